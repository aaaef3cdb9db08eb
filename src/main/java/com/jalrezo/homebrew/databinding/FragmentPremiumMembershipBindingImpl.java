/*
 * Binds the premium membership layout to a PremiumMembershipViewModel: the model's
 * alreadyReceivedProcducts flag switches which of two containers is visible, two text views show
 * yearlyPriceText and subscribeMonthlyButtonText, and three tappable views call the model.
 * Observable changes and setViewModel only OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose mask
 * matches. The bits are 0x1 subscribeMonthlyButtonText, 0x2 alreadyReceivedProcducts, 0x4 the
 * model, 0x8 yearlyPriceText and 0x10 full refresh, which is the only case that attaches click
 * listeners.
 */
package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.homebrew.R;

/**
 * The three click listeners report back through _internalCallbackOnClick with their source ids 1
 * to 3.
 */
public class FragmentPremiumMembershipBindingImpl extends FragmentPremiumMembershipBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three ids map to slots 7 to 9 of the mapBindings array. The constructor passes
        // slots 7, 9 and 8 so they line up with the superclass parameters: divider 1, divider 2,
        // then the text view.
        sViewsWithIds.put(R.id.fragment_premium_membership_or_dividor_1, 7);
        sViewsWithIds.put(R.id.fragment_premium_membership_or_tv, 8);
        sViewsWithIds.put(R.id.fragment_premium_membership_or_dividor_2, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public FragmentPremiumMembershipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: 0 to 6 become the private views below, and 7 to 9 are the
        // id-mapped views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumMembershipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observable local fields, matching the cases of onFieldChange: 0
        // subscribeMonthlyButtonText, 1 alreadyReceivedProcducts, 2 the model, 3 yearlyPriceText.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // Each captured view's tag has been cleared above; setRootTag then marks the root so this
        // binding can be found from it.
        setRootTag(root);
        // listeners
        mCallback21 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial value with 0x10 so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x10 lies in every mask that executeBindings
                // tests (0x15, 0x16, 0x1c and 0x10).
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipViewModel) variable);
        }
        else {
            // Any other variable id returns false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipViewModel ViewModel) {
        // Observation of local field 2 moves to the new model; its three observable fields are
        // re-registered in executeBindings.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in 0x15, 0x16 and 0x1c, so a new model refreshes both texts and both
            // visibilities, but not the listeners, which read mViewModel at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscribeMonthlyButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAlreadyReceivedProcducts((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelYearlyPriceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubscribeMonthlyButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscribeMonthlyButtonText, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and schedules nothing, and the
        // three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyReceivedProcducts(androidx.databinding.ObservableBoolean ViewModelAlreadyReceivedProcducts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYearlyPriceText(androidx.databinding.ObservableField<java.lang.String> ViewModelYearlyPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change that arrives during this pass set
            // fresh bits for the next pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubscribeMonthlyButtonTextGet = null;
        com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipViewModel viewModel = mViewModel;
        java.lang.String viewModelYearlyPriceTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeMonthlyButtonText = null;
        int viewModelAlreadyReceivedProcductsViewVISIBLEViewGONE = 0;
        int viewModelAlreadyReceivedProcductsViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelYearlyPriceText = null;
        androidx.databinding.ObservableBoolean viewModelAlreadyReceivedProcducts = null;
        boolean viewModelAlreadyReceivedProcductsGet = false;

        // 0x1f covers every input bit.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 = 0x1 | 0x4 | 0x10. Example: only subscribeMonthlyButtonText changes, so
            // dirtyFlags is 0x1; this branch runs, while 0x16 and 0x1c give 0 and the other views
            // are left as they are.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subscribeMonthlyButtonText
                    viewModelSubscribeMonthlyButtonText = viewModel.getSubscribeMonthlyButtonText();
                }
                // Re-registers local field 0 on the current field object, so the text of a
                // replaced model is the one observed.
                updateRegistration(0, viewModelSubscribeMonthlyButtonText);


                if (viewModelSubscribeMonthlyButtonText != null) {
                    // read viewModel.subscribeMonthlyButtonText.get()
                    viewModelSubscribeMonthlyButtonTextGet = viewModelSubscribeMonthlyButtonText.get();
                }
            }
            // 0x16 = 0x2 | 0x4 | 0x10.
            if ((dirtyFlags & 0x16L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.alreadyReceivedProcducts
                        viewModelAlreadyReceivedProcducts = viewModel.getAlreadyReceivedProcducts();
                    }
                    updateRegistration(1, viewModelAlreadyReceivedProcducts);


                    // With a null model or flag the value stays false, so mboundView1 ends up GONE
                    // and mboundView5 VISIBLE.
                    if (viewModelAlreadyReceivedProcducts != null) {
                        // read viewModel.alreadyReceivedProcducts.get()
                        viewModelAlreadyReceivedProcductsGet = viewModelAlreadyReceivedProcducts.get();
                    }
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelAlreadyReceivedProcductsGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModelAlreadyReceivedProcductsGet ? View.VISIBLE : View.GONE
                    viewModelAlreadyReceivedProcductsViewVISIBLEViewGONE = ((viewModelAlreadyReceivedProcductsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModelAlreadyReceivedProcductsGet ? View.GONE : View.VISIBLE
                    viewModelAlreadyReceivedProcductsViewGONEViewVISIBLE = ((viewModelAlreadyReceivedProcductsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1c = 0x4 | 0x8 | 0x10. Example: yearlyPriceText changes, so dirtyFlags is 0x8 and
            // 0x8 & 0x1c is 0x8; only mboundView2's text is reset below.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.yearlyPriceText
                        viewModelYearlyPriceText = viewModel.getYearlyPriceText();
                    }
                    updateRegistration(3, viewModelYearlyPriceText);


                    // A null model or field leaves the text null, and that null is what setText
                    // receives.
                    if (viewModelYearlyPriceText != null) {
                        // read viewModel.yearlyPriceText.get()
                        viewModelYearlyPriceTextGet = viewModelYearlyPriceText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            // The two containers take opposite values, so exactly one of mboundView1 and
            // mboundView5 is visible after each update.
            this.mboundView1.setVisibility(viewModelAlreadyReceivedProcductsViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelAlreadyReceivedProcductsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelYearlyPriceTextGet);
        }
        // Listeners are attached only on a full refresh (0x10).
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback19);
            this.mboundView4.setOnClickListener(mCallback20);
            this.mboundView6.setOnClickListener(mCallback21);
        }
        // mboundView4 both carries the monthly button text and takes the id 2 tap.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSubscribeMonthlyButtonTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is read once into a local; a null model ignores the tap on
                // mboundView3.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTryAndSubscribeClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Id 2 handles the tap on mboundView4.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSubscribeMonthlyClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Id 3 handles the tap on mboundView6.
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
