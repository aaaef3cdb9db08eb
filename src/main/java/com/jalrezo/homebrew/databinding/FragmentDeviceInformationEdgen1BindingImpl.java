/*
 * Keeps four text views of a device information screen in step with a view model's observable
 * string fields, and rebinds only the views whose source changed. setViewModel and the onChange
 * handlers set bits in mDirtyFlags under the object lock and ask for a rebind. executeBindings
 * later takes and clears those bits, re-registers listeners on the view model's fields and writes
 * their current strings into the text views. Each bit stands for one source (see the flag
 * mapping). A text view is refreshed when its own field bit, the view model bit 0x8 or the
 * full-refresh bit 0x20 is set.
 */
package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The four text views and mViewModel are inherited from the parent binding; this subclass adds the
 * root FrameLayout and the dirty-bit tracking.
 */
public class FragmentDeviceInformationEdgen1BindingImpl extends FragmentDeviceInformationEdgen1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no extra id lookups, the mapped array holds only the root
        // and the four bound text views, which is the five entries passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDeviceInformationEdgen1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The first 5 is the size of the mapped view array (root plus four text views). The 5
        // given to the super call is the number of observable slots that updateRegistration uses
        // (ids 0 to 4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceInformationEdgen1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1 to 4 of the mapped array are the text views handed to the parent constructor;
        // index 0 is the root layout.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags only served to find the views in mapBindings, so they are cleared once the
        // views are held in fields.
        this.fragmentEasyDens1FirmwareValue.setTag(null);
        this.fragmentEasyDens1ModelValue.setTag(null);
        this.fragmentEasyDens1SerialNumberValue.setTag(null);
        this.fragmentEasyDens1SoftwareValue.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Leaves only the full-refresh bit set, so the first executeBindings fills every text view
        // even before a view model is set; the text is null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any earlier bits. 0x20 alone already selects every
                // section of executeBindings, because each mask contains it.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before it
        // runs are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still owed.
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
            setViewModel((com.jalrezo.homebrew.settings.easy_dens_1.device_information.viewmodels.DeviceInformationEDGen1ViewModel) variable);
        }
        else {
            // Any other id returns false to tell the caller this layout has no such variable; a
            // value of the wrong type for id 1 fails the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.easy_dens_1.device_information.viewmodels.DeviceInformationEDGen1ViewModel ViewModel) {
        // Slot 3 watches the view model object itself; passing null drops the listener on the
        // previous view model.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every field mask, so a new or null view model refreshes all four text
            // views.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel variable (id 1) has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 firmware, 1 unit serial, 2
        // model, 3 view model, 4 assembly serial. An unknown slot returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirmwareRevision((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUnitSerialNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelModelNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.jalrezo.homebrew.settings.easy_dens_1.device_information.viewmodels.DeviceInformationEDGen1ViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelAssemblySerialNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirmwareRevision(androidx.databinding.ObservableField<java.lang.String> ViewModelFirmwareRevision, int fieldId) {
        // Only fieldId 0, which an observable sends when it reports a change to itself as a whole,
        // marks the bit. Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitSerialNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelUnitSerialNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModelNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelModelNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.settings.easy_dens_1.device_information.viewmodels.DeviceInformationEDGen1ViewModel ViewModel, int fieldId) {
        // Property-specific notifications from the view model return false; only a whole-object
        // change makes every field be read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAssemblySerialNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelAssemblySerialNumber, int fieldId) {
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
            // Taking and zeroing the bits in one locked step means a change that arrives while the
            // views are being set raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelFirmwareRevision = null;
        java.lang.String viewModelUnitSerialNumberGet = null;
        java.lang.String viewModelModelNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelModelNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAssemblySerialNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnitSerialNumber = null;
        java.lang.String viewModelFirmwareRevisionGet = null;
        // mViewModel is read once so every section below works from the same instance.
        com.jalrezo.homebrew.settings.easy_dens_1.device_information.viewmodels.DeviceInformationEDGen1ViewModel viewModel = mViewModel;
        java.lang.String viewModelAssemblySerialNumberGet = null;

        // 0x3f covers all six bits, so this outer test only skips the reads when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x29 is firmware (0x1) plus view model (0x8) plus full refresh (0x20). Example: if
            // only the firmware field changes, dirtyFlags is 0x1 and this block runs. The masks
            // 0x2a, 0x2c and 0x38 all AND to 0, so only the firmware text view is touched.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firmwareRevision
                        viewModelFirmwareRevision = viewModel.getFirmwareRevision();
                    }
                    // Re-registering on each pass moves the slot 0 listener to whatever field the
                    // current view model returns, or removes it when that field is null.
                    updateRegistration(0, viewModelFirmwareRevision);

                    // A null view model or null field leaves the string null, which clears the
                    // text view below.
                    if (viewModelFirmwareRevision != null) {
                        // read viewModel.firmwareRevision.get()
                        viewModelFirmwareRevisionGet = viewModelFirmwareRevision.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitSerialNumber
                        viewModelUnitSerialNumber = viewModel.getUnitSerialNumber();
                    }
                    updateRegistration(1, viewModelUnitSerialNumber);

                    if (viewModelUnitSerialNumber != null) {
                        // read viewModel.unitSerialNumber.get()
                        viewModelUnitSerialNumberGet = viewModelUnitSerialNumber.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modelNumber
                        viewModelModelNumber = viewModel.getModelNumber();
                    }
                    updateRegistration(2, viewModelModelNumber);

                    if (viewModelModelNumber != null) {
                        // read viewModel.modelNumber.get()
                        viewModelModelNumberGet = viewModelModelNumber.get();
                    }
            }
            // 0x38 is assembly serial (0x10) with the view model and full-refresh bits; its value
            // goes to the software text view.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.assemblySerialNumber
                        viewModelAssemblySerialNumber = viewModel.getAssemblySerialNumber();
                    }
                    updateRegistration(4, viewModelAssemblySerialNumber);

                    if (viewModelAssemblySerialNumber != null) {
                        // read viewModel.assemblySerialNumber.get()
                        viewModelAssemblySerialNumberGet = viewModelAssemblySerialNumber.get();
                    }
            }
        }
        // Each text view is written under the same mask as the block that read its string, so a
        // string still null from a skipped block is never applied.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentEasyDens1FirmwareValue, viewModelFirmwareRevisionGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentEasyDens1ModelValue, viewModelModelNumberGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentEasyDens1SerialNumberValue, viewModelUnitSerialNumberGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentEasyDens1SoftwareValue, viewModelAssemblySerialNumberGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firmwareRevision
        flag 1 (0x2L): viewModel.unitSerialNumber
        flag 2 (0x4L): viewModel.modelNumber
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.assemblySerialNumber
        flag 5 (0x20L): null
    flag mapping end*/
}
