/*
 * Drives the four value text views of the second-generation device information layout from
 * DeviceInformationEDGen2ViewModel's observable strings. setViewModel and the change callbacks OR
 * bits into mDirtyFlags under the object lock and request a rebind. executeBindings takes the
 * bits, re-registers listeners on the fields it reads and writes only the text views whose bits
 * are set. Here bit 0x10 is the view model and 0x8 the model number, the reverse of the
 * first-generation binding, so masks differ between the two.
 */
package com.jalrezo.homebrew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDeviceInformationEdgen2BindingImpl extends FragmentDeviceInformationEdgen2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDeviceInformationEdgen2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five mapped views (root plus four text views) and five observable slots, ids 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceInformationEdgen2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped order differs from the parameter order: serial is index 1, firmware 2,
        // software 3 and model 4, while index 0 is the root FrameLayout.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once the views are held in fields; setRootTag then marks the root with
        // this binding.
        this.fragmentEasyDensFirmwareValue.setTag(null);
        this.fragmentEasyDensModelValue.setTag(null);
        this.fragmentEasyDensSerialNumberValue.setTag(null);
        this.fragmentEasyDensSoftwareValue.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x20 set, which every mask below includes, so the first pass writes all
        // four text views; they get null text until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit instead of OR-ing it in.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, since mDirtyFlags
            // starts with every bit set.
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
            setViewModel((com.jalrezo.homebrew.settings.easy_dens.device_information.viewmodels.DeviceInformationEDGen2ViewModel) variable);
        }
        else {
            // Only variable id 1 is known; any other id returns false and leaves the binding
            // unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrezo.homebrew.settings.easy_dens.device_information.viewmodels.DeviceInformationEDGen2ViewModel ViewModel) {
        // Slot 4 holds the listener on the view model itself, so replacing the model moves that
        // listener to the new instance, or drops it for null.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four field masks, so a new or null view model refreshes every
            // text view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 software, 1 serial, 2 firmware, 3 model, 4 view model. They match the
        // updateRegistration calls in executeBindings and setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSoftwareRevision((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSerialNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirmwareRevision((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelModelNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.jalrezo.homebrew.settings.easy_dens.device_information.viewmodels.DeviceInformationEDGen2ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSoftwareRevision(androidx.databinding.ObservableField<java.lang.String> ViewModelSoftwareRevision, int fieldId) {
        // Only a whole-object change (fieldId 0) marks bit 0x1 and returns true, which leads the
        // base class to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSerialNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelSerialNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirmwareRevision(androidx.databinding.ObservableField<java.lang.String> ViewModelFirmwareRevision, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModelNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelModelNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalrezo.homebrew.settings.easy_dens.device_information.viewmodels.DeviceInformationEDGen2ViewModel ViewModel, int fieldId) {
        // Property-specific notifications from the view model are ignored; only fieldId 0 causes
        // all its fields to be read again.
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
            // Copy and clear under one lock, so bits raised during the writes below wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelFirmwareRevision = null;
        // Read once so all four sections use the same view model.
        com.jalrezo.homebrew.settings.easy_dens.device_information.viewmodels.DeviceInformationEDGen2ViewModel viewModel = mViewModel;
        java.lang.String viewModelFirmwareRevisionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSoftwareRevision = null;
        java.lang.String viewModelSoftwareRevisionGet = null;
        java.lang.String viewModelSerialNumberGet = null;
        java.lang.String viewModelModelNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSerialNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelModelNumber = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is software (0x1), view model (0x10) and full refresh (0x20). Example: a serial
            // number update leaves dirtyFlags at 0x2. Then 0x31, 0x34 and 0x38 give 0, and only
            // the 0x32 section runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.softwareRevision
                        viewModelSoftwareRevision = viewModel.getSoftwareRevision();
                    }
                    // Registering even a null field replaces or drops the slot 0 listener, so the
                    // binding follows whichever field instance the view model currently returns.
                    updateRegistration(0, viewModelSoftwareRevision);

                    // A null view model or field leaves the string null, and the text view is
                    // cleared.
                    if (viewModelSoftwareRevision != null) {
                        // read viewModel.softwareRevision.get()
                        viewModelSoftwareRevisionGet = viewModelSoftwareRevision.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serialNumber
                        viewModelSerialNumber = viewModel.getSerialNumber();
                    }
                    updateRegistration(1, viewModelSerialNumber);

                    if (viewModelSerialNumber != null) {
                        // read viewModel.serialNumber.get()
                        viewModelSerialNumberGet = viewModelSerialNumber.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firmwareRevision
                        viewModelFirmwareRevision = viewModel.getFirmwareRevision();
                    }
                    updateRegistration(2, viewModelFirmwareRevision);

                    if (viewModelFirmwareRevision != null) {
                        // read viewModel.firmwareRevision.get()
                        viewModelFirmwareRevisionGet = viewModelFirmwareRevision.get();
                    }
            }
            // 0x38 here is model number (0x8) with the view model and full-refresh bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modelNumber
                        viewModelModelNumber = viewModel.getModelNumber();
                    }
                    updateRegistration(3, viewModelModelNumber);

                    if (viewModelModelNumber != null) {
                        // read viewModel.modelNumber.get()
                        viewModelModelNumberGet = viewModelModelNumber.get();
                    }
            }
        }
        // The writes use the same masks as the reads, so no text view receives a string from a
        // skipped section.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentEasyDensFirmwareValue, viewModelFirmwareRevisionGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentEasyDensModelValue, viewModelModelNumberGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentEasyDensSerialNumberValue, viewModelSerialNumberGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentEasyDensSoftwareValue, viewModelSoftwareRevisionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.softwareRevision
        flag 1 (0x2L): viewModel.serialNumber
        flag 2 (0x4L): viewModel.firmwareRevision
        flag 3 (0x8L): viewModel.modelNumber
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
