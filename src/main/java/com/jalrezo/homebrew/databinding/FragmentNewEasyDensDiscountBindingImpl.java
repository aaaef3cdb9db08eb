/*
 * Binds a layout to a NewEasyDensDiscountViewModel: the model's showDiscountText flag shows or
 * hides two text views, one of them shows discountText, and taps on two views call the model.
 * Observable changes and setViewModel only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock and refreshes only the views whose
 * mask matches. The bits are 0x1 showDiscountText, 0x2 the model, 0x4 discountText and 0x8 full
 * refresh, which is the only case that attaches the click listeners.
 */
package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.homebrew.R;

/**
 * The click listeners built in the constructor call back into _internalCallbackOnClick with their
 * source id.
 */
public class FragmentNewEasyDensDiscountBindingImpl extends FragmentNewEasyDensDiscountBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The view with this id lands in slot 5 of the mapBindings array, which the constructor
        // passes to the superclass as its ImageView.
        sViewsWithIds.put(R.id.fragment_home_nc_easydens_iv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentNewEasyDensDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewEasyDensDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable local fields, matching the cases of onFieldChange: 0
        // showDiscountText, 1 the model, 2 discountText.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        // Source id 1 goes on textView and id 2 on mboundView4; _internalCallbackOnClick switches
        // on these ids.
        mCallback31 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial value with 0x8 so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x8 lies in every mask that executeBindings
                // tests, so this bit alone already means refresh everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 1 returns false and changes nothing, which tells the caller this
        // layout has no such variable.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.jalrezo.homebrew.custom_views.viewmodels.NewEasyDensDiscountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.homebrew.custom_views.viewmodels.NewEasyDensDiscountViewModel ViewModel) {
        // Observation of local field 1 moves to the new model; the model's own observable fields
        // are re-registered in executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both 0xb and 0xe, so a new model refreshes visibility and text but not the
            // listeners, which read mViewModel at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDiscountText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.homebrew.custom_views.viewmodels.NewEasyDensDiscountViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelDiscountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowDiscountText(androidx.databinding.ObservableBoolean ViewModelShowDiscountText, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and schedules nothing, and the
        // two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.custom_views.viewmodels.NewEasyDensDiscountViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountText(androidx.databinding.ObservableField<java.lang.String> ViewModelDiscountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDiscountTextGet = null;
        int viewModelShowDiscountTextViewGONEViewVISIBLE = 0;
        com.jalrezo.homebrew.custom_views.viewmodels.NewEasyDensDiscountViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowDiscountText = null;
        boolean viewModelShowDiscountTextGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiscountText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb = 0x1 | 0x2 | 0x8. Example: showDiscountText becomes true, so dirtyFlags is 0x1;
            // this branch yields VISIBLE, while the 0xe branch (0x2 | 0x4 | 0x8) and the listener
            // step are skipped.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDiscountText
                    viewModelShowDiscountText = viewModel.getShowDiscountText();
                }
                // Re-registers local field 0 on the current flag object, so the flag of a replaced
                // model is the one observed.
                updateRegistration(0, viewModelShowDiscountText);


                // A null model or flag leaves the value false, so both views become GONE.
                if (viewModelShowDiscountText != null) {
                    // read viewModel.showDiscountText.get()
                    viewModelShowDiscountTextGet = viewModelShowDiscountText.get();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelShowDiscountTextGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModelShowDiscountTextGet ? View.VISIBLE : View.GONE
                viewModelShowDiscountTextViewGONEViewVISIBLE = ((viewModelShowDiscountTextGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.discountText
                    viewModelDiscountText = viewModel.getDiscountText();
                }
                updateRegistration(2, viewModelDiscountText);


                // A null model or field leaves the text null, and that null is what setText
                // receives.
                if (viewModelDiscountText != null) {
                    // read viewModel.discountText.get()
                    viewModelDiscountTextGet = viewModelDiscountText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Both text views take the same value, so they appear and disappear together.
            this.mboundView1.setVisibility(viewModelShowDiscountTextViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelShowDiscountTextViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDiscountTextGet);
        }
        // Listeners are attached only on a full refresh (0x8).
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView4.setOnClickListener(mCallback31);
            this.textView.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.custom_views.viewmodels.NewEasyDensDiscountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is read once into a local; with a null model the tap on textView is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.getNowClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.custom_views.viewmodels.NewEasyDensDiscountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same handling for id 2, the tap on mboundView4.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
