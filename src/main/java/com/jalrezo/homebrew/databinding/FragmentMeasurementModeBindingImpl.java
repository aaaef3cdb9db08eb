/*
 * Keeps the measurement-mode screen in step with a MeasurementModeViewModel. Each row's check
 * ImageView is shown only while its ObservableBoolean is true, and clicks on the two rows are
 * forwarded to the view model. Changes arrive through setViewModel or onFieldChange, which set
 * bits in mDirtyFlags. requestRebind later runs executeBindings, which takes and clears those bits
 * and updates only the views whose inputs changed. The observers, the bindings pass and the click
 * callbacks all read the one mViewModel reference afresh each time.
 */
package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.BR;
import com.jalrezo.homebrew.R;

public class FragmentMeasurementModeBindingImpl extends FragmentMeasurementModeBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two TextViews carry only ids, so they land in slots 5 and 6 of the bindings array,
        // after the bound views in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_measurement_mode_quick_tv, 5);
        sViewsWithIds.put(R.id.fragment_measurement_mode_continuous_tv, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 gets mCallback27 and mboundView3 gets mCallback28 in executeBindings;
     * mboundView0 is the root FrameLayout from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Built once with source ids 1 and 2, which _internalCallbackOnClick switches on. They do not
     * change when the view model does.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public FragmentMeasurementModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a 7-slot array that the private constructor unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMeasurementModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives one slot each to continuousChecked (0), the view model (1) and
        // quickChecked (2), the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings read. setRootTag then records this binding on the root view
        // so it can be looked up from there.
        this.fragmentMeasurementModeContinuousCheckIv.setTag(null);
        this.fragmentMeasurementModeQuickCheckIv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        // Forces a first pass, so the listeners are attached and both icons start INVISIBLE even
        // if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with 0x8. That bit lies in both masks 0xb and
                // 0xe and is the only one that reattaches the click listeners, so it forces a full
                // pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flags, and again after any later
        // change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is known; any other id leaves the binding untouched and returns false. A value
        // of another type throws ClassCastException.
        boolean variableSet = true;
        // 1 is the variable id of viewModel
        if (1 == variableId) {
            setViewModel((com.jalrezo.homebrew.settings.measurement_mode.viewmodels.MeasurementModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.measurement_mode.viewmodels.MeasurementModeViewModel ViewModel) {
        // Observes the new view model as local field 1 in place of the old one, then sets 0x2,
        // which both masks contain. Passing null hides both icons on the next pass.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true lets ViewDataBinding schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContinuousChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalrezo.homebrew.settings.measurement_mode.viewmodels.MeasurementModeViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelQuickChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContinuousChecked(androidx.databinding.ObservableBoolean ViewModelContinuousChecked, int fieldId) {
        // Only field id BR._all marks flag 0x1; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.settings.measurement_mode.viewmodels.MeasurementModeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Same bit setViewModel uses, so a change to the view model object refreshes both
                // rows.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuickChecked(androidx.databinding.ObservableBoolean ViewModelQuickChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Only the quick-row mask 0xe contains 0x4, so toggling quick leaves the
                // continuous icon untouched.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelContinuousCheckedViewVISIBLEViewINVISIBLE = 0;
        com.jalrezo.homebrew.settings.measurement_mode.viewmodels.MeasurementModeViewModel viewModel = mViewModel;
        int viewModelQuickCheckedViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelContinuousChecked = null;
        androidx.databinding.ObservableBoolean viewModelQuickChecked = null;
        boolean viewModelContinuousCheckedGet = false;
        boolean viewModelQuickCheckedGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb is continuousChecked, viewModel and full invalidation. Example:
                // continuousChecked set true gives flags 0x1, so this block reads true and the
                // icon becomes VISIBLE. Since 0x1 & 0xe is 0, the quick icon is skipped.
                if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.continuousChecked
                        viewModelContinuousChecked = viewModel.getContinuousChecked();
                    }
                    // Observes whichever ObservableBoolean the view model now returns. With a null
                    // view model this passes null, stops observing, and the value falls back to
                    // false, giving INVISIBLE.
                    updateRegistration(0, viewModelContinuousChecked);

                    if (viewModelContinuousChecked != null) {
                        // read viewModel.continuousChecked.get()
                        viewModelContinuousCheckedGet = viewModelContinuousChecked.get();
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(viewModelContinuousCheckedGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.continuousChecked.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelContinuousCheckedViewVISIBLEViewINVISIBLE = ((viewModelContinuousCheckedGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // 0xe is viewModel, quickChecked and full invalidation: the quick-row counterpart
                // of the block above.
                if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quickChecked
                        viewModelQuickChecked = viewModel.getQuickChecked();
                    }
                    updateRegistration(2, viewModelQuickChecked);

                    if (viewModelQuickChecked != null) {
                        // read viewModel.quickChecked.get()
                        viewModelQuickCheckedGet = viewModelQuickChecked.get();
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelQuickCheckedGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.quickChecked.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelQuickCheckedViewVISIBLEViewINVISIBLE = ((viewModelQuickCheckedGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }
        // Uses the same masks as the reads, so the unset local of 0 is never written to a view.
        if ((dirtyFlags & 0xbL) != 0) {

            this.fragmentMeasurementModeContinuousCheckIv.setVisibility(viewModelContinuousCheckedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.fragmentMeasurementModeQuickCheckIv.setVisibility(viewModelQuickCheckedViewVISIBLEViewINVISIBLE);
        }
        // The listeners depend on no view model value, so only a full invalidation attaches them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback27);
            this.mboundView3.setOnClickListener(mCallback28);
        }
    }
    // callback 1 is the quick row, callback 2 the continuous row
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Clicks read mViewModel at click time, so a click before any view model is set does
        // nothing.
        switch(sourceId) {
            case 1: {
                com.jalrezo.homebrew.settings.measurement_mode.viewmodels.MeasurementModeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onQuickClicked();
                }
                break;
            }
            case 2: {
                com.jalrezo.homebrew.settings.measurement_mode.viewmodels.MeasurementModeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onContinuousClicked(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.continuousChecked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.quickChecked
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.continuousChecked.get() ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): viewModel.continuousChecked.get() ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): viewModel.quickChecked.get() ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.quickChecked.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
