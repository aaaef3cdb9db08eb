/*
 * Keeps the check marks of the temperature unit screen in step with TemperatureViewModel and
 * forwards taps on the two rows to it. setViewModel and the observable callbacks behind
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later copies
 * and clears those bits, rereads the celsiusChecked and fahrenheitChecked observables,
 * re-registers listeners on them, and makes each check image VISIBLE or INVISIBLE. Click listeners
 * go on the two row layouts and route through _internalCallbackOnClick by source id. mDirtyFlags
 * is touched only inside synchronized(this), so a change reported during a pass leaves bits for
 * the next pass instead of being lost.
 */
package com.jalrezo.homebrew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.homebrew.R;

public class FragmentTemperatureUnitBindingImpl extends FragmentTemperatureUnitBinding implements com.jalrezo.homebrew.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, mapped to their slot in the bindings
     * array; the two labels land in slots 5 and 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_temperature_unit_celsius_tv, 5);
        sViewsWithIds.put(R.id.fragment_temperature_unit_fahrenheit_tv, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The Celsius row (slot 1) and the Fahrenheit row (slot 3) receive the click listeners; slots
     * 2 and 4 hold their check images.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * mCallback14 carries source id 2 and is attached to the Fahrenheit row, while mCallback13
     * carries source id 1 and is attached to the Celsius row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    // long is large enough to support the number of properties
    // currently needing dirty flags and invalidateAll calls.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 7-slot array, indices 0 through 6, using the layout tags
     * for bound views and sViewsWithIds for the labels.
     */
    public FragmentTemperatureUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 2, 5, 4 and 6 go to the superclass in field order, and the layouts are kept here. The
     * 3 passed up is the number of observable slots used by updateRegistration: 0 and 1 for the
     * checked flags, 2 for the view model.
     */
    private FragmentTemperatureUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view's lookup tag is cleared once the view has been found. setRootTag then
        // stores this binding on the root so it can be looked up from the view later.
        this.fragmentTemperatureUnitCelsiusCheckIv.setTag(null);
        this.fragmentTemperatureUnitFahrenheitCheckIv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 2);
        // The listeners are created before invalidateAll, so they already exist when the first
        // executeBindings attaches them.
        mCallback13 = new com.jalrezo.homebrew.generated.callback.OnClickListener(this, 1);
        // Starts a pass right away; with no model set, both checked values stay false and both
        // check images become INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but 0x8 is inside both masks 0xd and 0xe used by
                // executeBindings. A full invalidate therefore still rereads both flags and also
                // reattaches the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left. Because mDirtyFlags starts at -1, a
            // new binding reports pending until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, the same id that setViewModel notifies, and the cast
        // throws ClassCastException for an object of another type. Any other id returns false, so
        // the caller knows the variable does not belong to this layout.
        if (1 == variableId) {
            setViewModel((com.jalrezo.homebrew.settings.temperature_unit.viewmodels.TemperatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.temperature_unit.viewmodels.TemperatureViewModel ViewModel) {
        // Moves slot 2's change listener from the old model to the new one before storing it, so
        // changes reported by a replaced model no longer reach onFieldChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so the next pass rereads both checked flags from
            // the new model.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding under id 1, then schedules the pass that applies the
        // new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Returning true tells the
        // superclass a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCelsiusChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFahrenheitChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.jalrezo.homebrew.settings.temperature_unit.viewmodels.TemperatureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCelsiusChecked(androidx.databinding.ObservableBoolean ViewModelCelsiusChecked, int fieldId) {
        // Only fieldId 0, the id an ObservableBoolean reports when its value changes, sets bit
        // 0x1. With that bit alone, executeBindings passes the 0xd test but not the 0xe test, so
        // only the Celsius check is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFahrenheitChecked(androidx.databinding.ObservableBoolean ViewModelFahrenheitChecked, int fieldId) {
        // Bit 0x2 passes the 0xe test but not the 0xd test (0x2 & 0xd = 0), so only the Fahrenheit
        // check is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.settings.temperature_unit.viewmodels.TemperatureViewModel ViewModel, int fieldId) {
        // A change to the whole model sets 0x4, the same bit setViewModel sets; any other property
        // id is ignored.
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
        // Copies the flags and clears them in one locked step, so bits set by a change that
        // arrives during this pass stay for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean ViewModelCelsiusChecked = null;
        int viewModelFahrenheitCheckedViewVISIBLEViewINVISIBLE = 0;
        int viewModelCelsiusCheckedViewVISIBLEViewINVISIBLE = 0;
        // The model is read into a local once, so every step of this pass uses the same instance
        // even if setViewModel runs in the meantime.
        com.jalrezo.homebrew.settings.temperature_unit.viewmodels.TemperatureViewModel viewModel = mViewModel;
        boolean viewModelCelsiusChecked = false;
        boolean viewModelFahrenheitChecked = false;
        androidx.databinding.ObservableBoolean ViewModelFahrenheitChecked = null;

        // 0xf covers all four source bits, while 0xd means celsius flag, model or full refresh,
        // and 0xe means fahrenheit flag, model or full refresh. Example: with only 0x1 set, 0x1 &
        // 0xd = 0x1 so Celsius is reread, and 0x1 & 0xe = 0 so Fahrenheit is skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.celsiusChecked
                            ViewModelCelsiusChecked = viewModel.getCelsiusChecked();
                        }
                        // Called even when the observable is null, so slot 0 drops any listener on
                        // a previous observable; otherwise the listener follows the current one.
                        updateRegistration(0, ViewModelCelsiusChecked);

                        // With no model or no observable the value stays false, which gives
                        // INVISIBLE below.
                        if (ViewModelCelsiusChecked != null) {
                            // read viewModel.celsiusChecked.get()
                            viewModelCelsiusChecked = ViewModelCelsiusChecked.get();
                        }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelCelsiusChecked) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                        // read viewModel.celsiusChecked.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelCelsiusCheckedViewVISIBLEViewINVISIBLE = ((viewModelCelsiusChecked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fahrenheitChecked
                            ViewModelFahrenheitChecked = viewModel.getFahrenheitChecked();
                        }
                        // Slot 1 tracks the Fahrenheit observable the same way, dropping its
                        // listener when the observable is null.
                        updateRegistration(1, ViewModelFahrenheitChecked);

                        if (ViewModelFahrenheitChecked != null) {
                            // read viewModel.fahrenheitChecked.get()
                            viewModelFahrenheitChecked = ViewModelFahrenheitChecked.get();
                        }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelFahrenheitChecked) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                        // read viewModel.fahrenheitChecked.get() ? View.VISIBLE : View.INVISIBLE
                        viewModelFahrenheitCheckedViewVISIBLEViewINVISIBLE = ((viewModelFahrenheitChecked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Visibility is applied only when its mask matched, so a change to one flag leaves the
        // other image untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            // INVISIBLE rather than GONE keeps the hidden check's space, so the row layout does
            // not shift when the selection changes.
            this.fragmentTemperatureUnitCelsiusCheckIv.setVisibility(viewModelCelsiusCheckedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.fragmentTemperatureUnitFahrenheitCheckIv.setVisibility(viewModelFahrenheitCheckedViewVISIBLEViewINVISIBLE);
        }
        // The listeners depend on no data. They are attached only when bit 0x8 was set by the
        // initial value or by invalidateAll, not on every flag change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView3.setOnClickListener(mCallback14);
        }
    }
    // source 1: Celsius row, source 2: Fahrenheit row
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.temperature_unit.viewmodels.TemperatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is copied to a local before the null test, so the test and the call
                // use the same reference; a tap with no model set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Changing the selection is left to the model; this binding updates the check
                    // images only when the model's observables report the change.
                    viewModel.onCelsiusClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.jalrezo.homebrew.settings.temperature_unit.viewmodels.TemperatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The Fahrenheit tap likewise only calls into the model and changes no view
                    // here.
                    viewModel.onFahrenheitClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.celsiusChecked
        flag 1 (0x2L): viewModel.fahrenheitChecked
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.celsiusChecked.get() ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): viewModel.celsiusChecked.get() ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): viewModel.fahrenheitChecked.get() ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.fahrenheitChecked.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
