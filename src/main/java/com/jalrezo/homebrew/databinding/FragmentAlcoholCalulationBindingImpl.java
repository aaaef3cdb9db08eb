/*
 * Binds the alcohol-calculation screen to an AlcoholCalculationViewModel. Three check icons are
 * shown or hidden from the model's three ObservableBoolean flags, a TextView shows the model's
 * Spanned description, and four clickable views pass taps on to the model's click methods.
 * setViewModel and onFieldChange only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the observables whose bits are
 * set, re-registers listeners on them and updates the matching views. Click listeners are attached
 * only on a full invalidation, and they look up the current model at click time.
 */
package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.homebrew.R;

public class FragmentAlcoholCalulationBindingImpl extends FragmentAlcoholCalulationBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the three TextViews that have an id but no binding expression the fixed slots 9,
        // 10 and 11 in the 12-slot array that mapBindings fills; slots 0 to 8 hold the views found
        // through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_alcohol_calculation_hanghofer_tv, 9);
        sViewsWithIds.put(R.id.fragment_alcohol_calculation_standard_tv, 10);
        sViewsWithIds.put(R.id.fragment_alcohol_calculation_alternative_tv, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    /**
     * mapBindings walks the inflated tree once and returns the 12-slot array that the private
     * constructor unpacks by index.
     */
    public FragmentAlcoholCalulationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAlcoholCalulationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 reserves observable slots 0 to 4, which are the same slot numbers that
        // updateRegistration and onFieldChange use for the three flags, the description and the
        // model.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags after mapping leaves the views without the binding markers that were
        // only needed to locate them in the array.
        this.fragmentAlcoholCalculationAlternativeCheckIv.setTag(null);
        this.fragmentAlcoholCalculationHanghoferCheckIv.setTag(null);
        this.fragmentAlcoholCalculationStandardCheckIv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Ties the root view to this binding so that a later lookup of the binding from that root
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback118 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        // Each listener carries the id that _internalCallbackOnClick switches on: 1 goes on
        // mboundView1 and calls onHanghoferClicked, 2 on mboundView3 for onStandardClicked, 3 on
        // mboundView5 for onAlternativeClicked, and 4 on mboundView8 for onLearnMoreClicked.
        mCallback120 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 4);
        mCallback117 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        mCallback119 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 3);
        // Runs last, after all four callbacks exist, so the first executeBindings attaches real
        // listeners rather than null ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is enough, because each read mask (0x31, 0x32, 0x34, 0x38)
                // contains it. It is also the only bit that attaches the click listeners. Plain
                // assignment drops any bits set earlier.
                mDirtyFlags = 0x20L;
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
        // Id 1 is the same id that setViewModel announces through notifyPropertyChanged; any other
        // id leaves the binding unchanged and reports false.
        if (1 == variableId) {
            setViewModel((com.jalrezo.homebrew.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel ViewModel) {
        // Slot 4 moves its change listener from the old model to the new one; a null model only
        // drops the old listener.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in all four read masks, so a new model makes executeBindings re-read and
            // re-register every observable it holds.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot that was registered; a slot number outside 0 to 4 is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlternativeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStandardChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDescriptionText((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 3 :
                return onChangeViewModelHanghoferChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.jalrezo.homebrew.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlternativeChecked(androidx.databinding.ObservableBoolean ViewModelAlternativeChecked, int fieldId) {
        // Only field id 0, which these observables report on any change, marks the binding dirty;
        // any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 appears only in mask 0x31, so the next pass redoes only the
                    // alternative check icon.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStandardChecked(androidx.databinding.ObservableBoolean ViewModelStandardChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 appears only in mask 0x32, so only the standard check icon is
                    // refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(androidx.databinding.ObservableField<android.text.Spanned> ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 appears only in mask 0x34, so only the description TextView is
                    // refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHanghoferChecked(androidx.databinding.ObservableBoolean ViewModelHanghoferChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 appears only in mask 0x38, so only the hanghofer check icon is
                    // refreshed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel ViewModel, int fieldId) {
        // A field-id-0 change on the model itself sets 0x10, the same bit as setViewModel, so all
        // four observables are fetched again from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every branch below works from the same instance even if
        // setViewModel runs in the meantime.
        com.jalrezo.homebrew.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel viewModel = mViewModel;
        android.text.Spanned viewModelDescriptionTextGet = null;
        int viewModelAlternativeCheckedViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelStandardChecked = null;
        boolean viewModelHanghoferCheckedGet = false;
        androidx.databinding.ObservableBoolean viewModelHanghoferChecked = null;
        boolean viewModelAlternativeCheckedGet = false;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelDescriptionText = null;
        int viewModelHanghoferCheckedViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelAlternativeChecked = null;
        boolean viewModelStandardCheckedGet = false;
        int viewModelStandardCheckedViewINVISIBLEViewVISIBLE = 0;

        // 0x3f covers bits 0 to 5, the only bits that callers set; the click-listener step below
        // is checked separately.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x20, 0x10 and 0x1 combined. For example, if only standardChecked changed,
            // the flags are 0x2, 0x2 & 0x31 is 0, this branch is skipped and the alternative icon
            // keeps its visibility.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alternativeChecked
                        viewModelAlternativeChecked = viewModel.getAlternativeChecked();
                    }
                    // The registration runs even when the observable is null, so slot 0 drops its
                    // listener from the previous model's flag.
                    updateRegistration(0, viewModelAlternativeChecked);


                    if (viewModelAlternativeChecked != null) {
                        // read viewModel.alternativeChecked.get()
                        viewModelAlternativeCheckedGet = viewModelAlternativeChecked.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelAlternativeCheckedGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.alternativeChecked.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelAlternativeCheckedViewINVISIBLEViewVISIBLE = ((viewModelAlternativeCheckedGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // This branch mirrors the alternative branch for slot 1 and mask 0x32. A missing model
            // or flag leaves the value false, which gives INVISIBLE.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.standardChecked
                        viewModelStandardChecked = viewModel.getStandardChecked();
                    }
                    updateRegistration(1, viewModelStandardChecked);


                    if (viewModelStandardChecked != null) {
                        // read viewModel.standardChecked.get()
                        viewModelStandardCheckedGet = viewModelStandardChecked.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelStandardCheckedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.standardChecked.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelStandardCheckedViewINVISIBLEViewVISIBLE = ((viewModelStandardCheckedGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // When the model or its field is null, the text stays null and the description view is
            // cleared.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionText
                        viewModelDescriptionText = viewModel.getDescriptionText();
                    }
                    updateRegistration(2, viewModelDescriptionText);


                    if (viewModelDescriptionText != null) {
                        // read viewModel.descriptionText.get()
                        viewModelDescriptionTextGet = viewModelDescriptionText.get();
                    }
            }
            // This branch mirrors the other flags for slot 3 and mask 0x38.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hanghoferChecked
                        viewModelHanghoferChecked = viewModel.getHanghoferChecked();
                    }
                    updateRegistration(3, viewModelHanghoferChecked);


                    if (viewModelHanghoferChecked != null) {
                        // read viewModel.hanghoferChecked.get()
                        viewModelHanghoferCheckedGet = viewModelHanghoferChecked.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelHanghoferCheckedGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.hanghoferChecked.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelHanghoferCheckedViewINVISIBLEViewVISIBLE = ((viewModelHanghoferCheckedGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // Each icon is written under the same mask that computed its value, so it is touched
            // only when its input changed. INVISIBLE keeps the icon's space in the layout.
            this.fragmentAlcoholCalculationAlternativeCheckIv.setVisibility(viewModelAlternativeCheckedViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.fragmentAlcoholCalculationHanghoferCheckIv.setVisibility(viewModelHanghoferCheckedViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.fragmentAlcoholCalculationStandardCheckIv.setVisibility(viewModelStandardCheckedViewINVISIBLEViewVISIBLE);
        }
        // The listeners are set only on 0x20 and not on a model change. They need no reattaching,
        // because each click reads mViewModel when it happens.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback117);
            this.mboundView3.setOnClickListener(mCallback118);
            this.mboundView5.setOnClickListener(mCallback119);
            this.mboundView8.setOnClickListener(mCallback120);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Runs for a change to the description field or to the model, and sets the Spanned
            // value, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDescriptionTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The case numbers match the ids given to the four listeners in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel viewModel = mViewModel;


                // The model is copied into a local so that the null check and the call use the
                // same reference; a tap with no model does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {



                    viewModel.onHanghoferClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {



                    viewModel.onStandardClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {



                    viewModel.onAlternativeClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrezo.homebrew.settings.alcohol_calculation.viewmodels.AlcoholCalculationViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {



                    viewModel.onLearnMoreClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.alternativeChecked
        flag 1 (0x2L): viewModel.standardChecked
        flag 2 (0x4L): viewModel.descriptionText
        flag 3 (0x8L): viewModel.hanghoferChecked
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.alternativeChecked.get() ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.alternativeChecked.get() ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): viewModel.standardChecked.get() ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): viewModel.standardChecked.get() ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): viewModel.hanghoferChecked.get() ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): viewModel.hanghoferChecked.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
