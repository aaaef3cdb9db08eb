/*
 * Binds a device settings form to two view models: a save-state model that supplies LiveData
 * devices looked up by address, and a photo-upload model that supplies StateFlow booleans and
 * plain attached getters. Setting either variable, or a change reported by an observed source,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those
 * bits, reads only the sources whose bits are set, and toggles visibility and flags on the form
 * fields, the seven dividers and the five included layouts. The included bindings get the same
 * invalidation, lifecycle owner and pending checks, and they are executed after this binding has
 * pushed values into them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ble.device.BLEDevice;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.ViewDataBinding;
import app.ui.widgets.AppUtils;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementDivider;
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementIconText;
import androidx.databinding.ViewDataBindingKtx;

/**
 * Bits 0x1 to 0x1000 track observed local fields 0 to 12. Bits 0x2000 and 0x4000 track the two
 * variables, 0x8000 and 0x10000 two properties of the photo-upload model, and 0x20000 a full
 * invalidation. Higher bits are set only inside executeBindings, to record which branch an
 * intermediate value took.
 */
public final class DeviceFormBinding extends DeviceFormBindingBase  {

    /**
     * There are twenty binding slots. The static block registers five included layouts inside the
     * view at slot 1 and puts their bindings in slots 15 to 19, in the order of the name and
     * layout arrays.
     */
    public static final ViewDataBinding.IncludedLayouts LAYOUT_IDS = new ViewDataBinding.IncludedLayouts(20);
    static {
        int[] arr = {15, 16, 17, 18, 19};
        int[] componentIds = {R.layout.layout_form_standard_element,
            R.layout.layout_form_start_text_end_button,
            R.layout.layout_form_standard_element,
            R.layout.layout_form_start_text_end_button,
            R.layout.layout_form_add_new_device};
        LAYOUT_IDS.setIncludes(1,
            new String[] {"layout_form_standard_element",
                "layout_form_start_text_end_button",
                "layout_form_standard_element",
                "layout_form_start_text_end_button",
                "layout_form_add_new_device"},
            arr, componentIds);
    }
    
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the single
     * full-invalidation bit 0x20000. It is read and written only under the instance lock.
     */
    public long mDirtyFlags = -1L;
            
    public final CustomFormElementDivider divider1;
    
    public final CustomFormElementDivider divider2;
    
    public final CustomFormElementDivider divider3;
    
    public final CustomFormElementDivider divider4;
    
    public final CustomFormElementDivider divider5;
    
    public final CustomFormElementDivider divider6;
    
    public final CustomFormElementDivider divider7;
               
    public DeviceFormBinding(View root) {
      // mapBindings walks the inflated tree and returns the 20 views and included bindings,
      // indexed as LAYOUT_IDS describes.
      this(root, mapBindings(null, root, 20, LAYOUT_IDS, null));
    }

    private DeviceFormBinding(View root, Object[] bindings) {
      // Slots 15 to 19 hold included bindings and are cast to the binding type of their layout;
      // the other indices used here are views. Which slot becomes which inherited field follows
      // the argument order of the superclass constructor.
      super(null, root, (BooleanBinding) bindings[19], (TextToggleBinding) bindings[16],
          (TextToggleBinding) bindings[18], (CustomFormElementIconText) bindings[14],
          (ResultBindingBase) bindings[15], (CustomFormElementIconText) bindings[10],
          (CustomFormElementIconText) bindings[4], (CustomFormElementIconText) bindings[8],
          (ResultBindingBase) bindings[17], (CustomFormElementIconText) bindings[12],
          (CustomFormElementIconText) bindings[6]);
      // Each included binding is registered as contained so that it follows this binding's
      // rebinds; a null slot is skipped.
      if (addNewDevice != null) {
        setContainedBinding(addNewDevice);
      }
      if (easydensConnect != null) {
        setContainedBinding(easydensConnect);
      }
      if (smartrefConnect != null) {
        setContainedBinding(smartrefConnect);
      }
      // Clearing the tags removes the markers mapBindings used to locate these views.
      mEmailField.setTag(null);
      if (easydensConnected != null) {
        setContainedBinding(easydensConnected);
      }
      mInfoField.setTag(null);
      mFirstNameField.setTag(null);
      ((FrameLayout) bindings[0]).setTag(null);
      ((LinearLayout) bindings[1]).setTag(null);
      this.divider1 = (CustomFormElementDivider) bindings[11];
      this.divider1.setTag(null);
      this.divider2 = (CustomFormElementDivider) bindings[13];
      this.divider2.setTag(null);
      this.divider3 = (CustomFormElementDivider) bindings[2];
      this.divider3.setTag(null);
      this.divider4 = (CustomFormElementDivider) bindings[3];
      this.divider4.setTag(null);
      this.divider5 = (CustomFormElementDivider) bindings[5];
      this.divider5.setTag(null);
      this.divider6 = (CustomFormElementDivider) bindings[7];
      this.divider6.setTag(null);
      this.divider7 = (CustomFormElementDivider) bindings[9];
      this.divider7.setTag(null);
      mCompanyField.setTag(null);
      if (smartrefConnected != null) {
        setContainedBinding(smartrefConnected);
      }
      mCountryField.setTag(null);
      mNoteField.setTag(null);
      // Associates the root view with this binding so the binding can later be looked up from the
      // view.
      setRootTag(root);
      // Sets the full-invalidation bit and requests the first rebind, so every view gets its
      // initial state even if no variable is ever set.
      invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full bit appears in every mask
                // executeBindings tests on incoming bits, which makes any other pending bits
                // redundant.
                mDirtyFlags = 0x20000L;
        }
        // The included layouts are invalidated too, so their own values are reapplied on the next
        // pass.
        easydensConnected.invalidateAll();
        easydensConnect.invalidateAll();
        smartrefConnected.invalidateAll();
        smartrefConnect.invalidateAll();
        addNewDevice.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits under the lock first, then asks each included binding in turn;
            // the first one with pending work makes the answer true.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (easydensConnected.hasPendingBindings()) {
            return true;
        }
        if (easydensConnect.hasPendingBindings()) {
            return true;
        }
        if (smartrefConnected.hasPendingBindings()) {
            return true;
        }
        if (smartrefConnect.hasPendingBindings()) {
            return true;
        }
        if (addNewDevice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is handed to each included binding so that LiveData they observe follows the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        easydensConnected.setLifecycleOwner(lifecycleOwner);
        easydensConnect.setLifecycleOwner(lifecycleOwner);
        smartrefConnected.setLifecycleOwner(lifecycleOwner);
        smartrefConnect.setLifecycleOwner(lifecycleOwner);
        addNewDevice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Variable id 11 takes the save-state model. It is stored without registration, so only
        // reassigning it marks 0x4000; its LiveData members are registered separately inside
        // executeBindings.
        if (11 == variableId) {
            mSaveState = (app.devices2.DeviceViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else {
            if (137 != variableId) {
                return false;
            }
            // Id 137 takes the photo-upload model, which is a different DeviceViewModel class. It
            // is registered as observable local field 13 so that its property notifications reach
            // onFieldChange. Any other id is rejected with false.
            app.viewmodel2.DeviceViewModel photoUpload = (app.viewmodel2.DeviceViewModel) variable;
            updateRegistration(13, photoUpload);
            mPhotoUpload = photoUpload;
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(137);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a change notification to its dirty bit: local field n with field id 0 sets bit 1 <<
        // n. Returning true tells the framework a rebind is needed, and false ignores the
        // notification.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13 :
                // Field 13 is the photo-upload model. A whole-object change (id 0) sets 0x2000,
                // while ids 115 and 118 set the narrower bits 0x8000 and 0x10000. These two bits
                // refresh only the easydens-related and smartref-related outputs respectively.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                } else if (fieldId == 115) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                } else if (fieldId == 118) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        app.devices2.DeviceViewModel saveState = mSaveState;
        app.viewmodel2.DeviceViewModel photoUpload = mPhotoUpload;
        BLEDevice device;
        boolean deviceReady;
        LiveData<BLEDevice> deviceByAddress;
        LiveData<BLEDevice> deviceGroupByAddress;
        BLEDevice groupDevice;
        boolean groupDeviceReady;
        // 0x25080 joins the full, save-state, field 7 and field 12 bits. Each LiveData is fetched
        // and re-registered only when its own subset is dirty, and an absent model, LiveData or
        // value counts as not ready.
        if ((dirtyFlags & 0x25080L) != 0L) {
            if ((dirtyFlags & 0x24080L) != 0L) {
                deviceByAddress = saveState != null ? (LiveData<BLEDevice>) saveState.getDeviceByAddress() : null;
                updateLiveDataRegistration(7, deviceByAddress);
                device = deviceByAddress != null ? deviceByAddress.getValue() : null;
                deviceReady = device != null ? device.deviceReady : false;
            } else {
                deviceByAddress = null;
                device = null;
                deviceReady = false;
            }
            if ((dirtyFlags & 0x25000L) != 0L) {
                deviceGroupByAddress = saveState != null ? (LiveData<BLEDevice>) saveState.getDeviceGroupByAddress() : null;
                updateLiveDataRegistration(12, deviceGroupByAddress);
                groupDevice = deviceGroupByAddress != null ? deviceGroupByAddress.getValue() : null;
                groupDeviceReady = groupDevice != null ? groupDevice.deviceReady : false;
            } else {
                deviceGroupByAddress = null;
                groupDevice = null;
                groupDeviceReady = false;
            }
        } else {
            deviceByAddress = null;
            deviceGroupByAddress = null;
            groupDevice = null;
            groupDeviceReady = false;
            device = null;
            deviceReady = false;
        }
        boolean notEasydensVisible;
        boolean easydensPresent;
        boolean smartrefPresent;
        boolean smartrefAttached;
        boolean smartrefVisible;
        Boolean smartrefVisibleValue;
        Boolean smartrefFlagValue;
        StateFlow<Boolean> easydensFlag;
        Boolean easydensFlagValue;
        boolean easydensAttached;
        // 0x3f7b2 is the union of every bit that any photo-upload value depends on. Each value
        // below is fetched only if its own mask hits, and its StateFlow is re-registered at the
        // local field whose bit appears in that mask, so later emissions come back through
        // onFieldChange.
        if ((dirtyFlags & 0x3f7b2L) != 0L) {
            long easydensVisibleDirty = dirtyFlags & 0x2a002L;
            if (easydensVisibleDirty != 0L) {
                StateFlow<Boolean> easydensVisibleFlow = photoUpload != null ? photoUpload.getEasydensVisible() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, easydensVisibleFlow);
                boolean easydensVisible = ViewDataBinding.safeUnbox(easydensVisibleFlow != null ? easydensVisibleFlow.getValue() : null);
                notEasydensVisible = !easydensVisible;
                if (easydensVisibleDirty != 0L) {
                    // Records the branch taken. 0x2000000 marks easydens as not visible, which
                    // later forces easydensAttached to be read, because the info field can show
                    // only in that case.
                    dirtyFlags |= !easydensVisible ? 0x2000000L : 0x1000000L;
                }
            } else {
                notEasydensVisible = false;
            }
            if ((dirtyFlags & 0x2e090L) != 0L) {
                StateFlow<Boolean> easydensPresentFlow = photoUpload != null ? photoUpload.getEasydensPresent() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, easydensPresentFlow);
                easydensPresent = ViewDataBinding.safeUnbox(easydensPresentFlow != null ? easydensPresentFlow.getValue() : null);
                if ((dirtyFlags & 0x26090L) != 0L) {
                    // When easydens is present, 0x80000 requests the device readiness check for
                    // the easydens connect row and 0x200000 requests easydensAttached for
                    // divider3.
                    dirtyFlags |= easydensPresent ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x2a010L) != 0L) {
                    dirtyFlags |= easydensPresent ? 0x200000L : 0x100000L;
                }
            } else {
                easydensPresent = false;
            }
            if ((dirtyFlags & 0x37020L) != 0L) {
                StateFlow<Boolean> smartrefPresentFlow = photoUpload != null ? photoUpload.getSmartrefPresent() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, smartrefPresentFlow);
                smartrefPresent = ViewDataBinding.safeUnbox(smartrefPresentFlow != null ? smartrefPresentFlow.getValue() : null);
                if ((dirtyFlags & 0x32020L) != 0L) {
                    // When smartref is present, 0x800000 requests smartrefAttached for divider4
                    // and 0x20000000 requests the group-device readiness check for the smartref
                    // connect row.
                    dirtyFlags |= smartrefPresent ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x27020L) != 0L) {
                    dirtyFlags |= smartrefPresent ? 0x20000000L : 0x10000000L;
                }
            } else {
                smartrefPresent = false;
            }
            // The attached values come from plain getters, not flows, so they refresh only through
            // the model's bits, including 0x8000 and 0x10000 from ids 115 and 118.
            if ((dirtyFlags & 0x32000L) != 0L && photoUpload != null) {
                smartrefAttached = photoUpload.getSmartrefAttached();
            } else {
                smartrefAttached = false;
            }
            if ((dirtyFlags & 0x22100L) != 0L) {
                easydensFlag = photoUpload != null ? photoUpload.getEasydensFlag() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, easydensFlag);
                easydensFlagValue = easydensFlag != null ? easydensFlag.getValue() : null;
            } else {
                easydensFlag = null;
                easydensFlagValue = null;
            }
            if ((dirtyFlags & 0x2a000L) != 0L && photoUpload != null) {
                easydensAttached = photoUpload.getEasydensAttached();
            } else {
                easydensAttached = false;
            }
            if ((dirtyFlags & 0x22200L) != 0L) {
                StateFlow<Boolean> smartrefFlag = photoUpload != null ? photoUpload.getSmartrefFlag() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, smartrefFlag);
                smartrefFlagValue = smartrefFlag != null ? smartrefFlag.getValue() : null;
            } else {
                smartrefFlagValue = null;
            }
            long smartrefVisibleDirty = dirtyFlags & 0x22500L;
            if (smartrefVisibleDirty != 0L) {
                StateFlow<Boolean> smartrefVisibleFlow = photoUpload != null ? photoUpload.getSmartrefVisible() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, smartrefVisibleFlow);
                smartrefVisibleValue = smartrefVisibleFlow != null ? smartrefVisibleFlow.getValue() : null;
                smartrefVisible = ViewDataBinding.safeUnbox(smartrefVisibleValue);
                if (smartrefVisibleDirty != 0L) {
                    // 0x4000000 marks smartref as not visible, which makes the checked flag fall
                    // back to the easydens flag further down.
                    dirtyFlags |= smartrefVisible ? 0x8000000L : 0x4000000L;
                }
            } else {
                smartrefVisibleValue = null;
                smartrefVisible = false;
            }
        } else {
            smartrefVisibleValue = null;
            smartrefVisible = false;
            smartrefFlagValue = null;
            smartrefPresent = false;
            easydensPresent = false;
            smartrefAttached = false;
            easydensAttached = false;
            notEasydensVisible = false;
            easydensFlag = null;
            easydensFlagValue = null;
        }
        // Reads smartrefAttached again for divider4 whenever smartref is present. For example, if
        // only bit 0x20 changed, mask 0x32000 missed above but 0x32020 set 0x800000.
        if ((dirtyFlags & 0x800000L) != 0L && photoUpload != null) {
            smartrefAttached = photoUpload.getSmartrefAttached();
        }
        // Values that are only needed by a branch chosen above are read lazily here.
        boolean deviceNotReady;
        boolean groupDeviceNotReady;
        // Device readiness is needed only when its kind is present; the LiveData is fetched here
        // if the first block skipped it. With no device, ready stays false, so notReady becomes
        // true.
        if ((dirtyFlags & 0x20080000L) != 0L) {
            if ((dirtyFlags & 0x80000L) != 0L) {
                if (saveState != null) {
                    deviceByAddress = (LiveData<BLEDevice>) saveState.getDeviceByAddress();
                }
                updateLiveDataRegistration(7, deviceByAddress);
                if (deviceByAddress != null) {
                    device = deviceByAddress.getValue();
                }
                if (device != null) {
                    deviceReady = device.deviceReady;
                }
                deviceNotReady = !deviceReady;
            } else {
                deviceNotReady = false;
            }
            if ((dirtyFlags & 0x20000000L) != 0L) {
                if (saveState != null) {
                    deviceGroupByAddress = (LiveData<BLEDevice>) saveState.getDeviceGroupByAddress();
                }
                updateLiveDataRegistration(12, deviceGroupByAddress);
                if (deviceGroupByAddress != null) {
                    groupDevice = deviceGroupByAddress.getValue();
                }
                if (groupDevice != null) {
                    groupDeviceReady = groupDevice.deviceReady;
                }
                groupDeviceNotReady = !groupDeviceReady;
            } else {
                groupDeviceNotReady = false;
            }
        } else {
            groupDeviceNotReady = false;
            deviceNotReady = false;
        }
        boolean checked;
        // When smartref is not visible, checked takes the easydens flag, with null counting as
        // false through safeUnbox. The flow is fetched and registered at field 8 here if mask
        // 0x22100 missed above.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (photoUpload != null) {
                easydensFlag = photoUpload.getEasydensFlag();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 8, easydensFlag);
            if (easydensFlag != null) {
                easydensFlagValue = easydensFlag.getValue();
            }
            checked = ViewDataBinding.safeUnbox(easydensFlagValue);
        } else {
            checked = false;
        }
        // easydensAttached is also needed when easydens is not visible (0x2000000) or present
        // (0x200000), even if 0x2a000 was clear.
        if ((dirtyFlags & 0x2200000L) != 0L && photoUpload != null) {
            easydensAttached = photoUpload.getEasydensAttached();
        }
        long easydensConnectDirty = dirtyFlags & 0x26090L;
        // The easydens connect row shows only when easydens is present and its device is not
        // ready. For example, present with deviceReady true gives false and hides the row.
        if (easydensConnectDirty == 0L || !easydensPresent) {
            deviceNotReady = false;
        }
        long divider3Dirty = dirtyFlags & 0x2a010L;
        // By precedence this reads (dirty && present) ? attached : false, so divider3 shows only
        // when easydens is present and attached.
        boolean showDivider3 = divider3Dirty != 0L && easydensPresent ? easydensAttached : false;
        long divider4Dirty = dirtyFlags & 0x32020L;
        boolean showDivider4;
        if (divider4Dirty != 0L) {
            showDivider4 = smartrefPresent ? smartrefAttached : false;
        } else {
            showDivider4 = false;
        }
        long infoDirty = dirtyFlags & 0x2a002L;
        boolean showInfo;
        if (infoDirty != 0L) {
            // The info field shows only when easydens is not visible but is still attached.
            showInfo = notEasydensVisible ? easydensAttached : false;
        } else {
            showInfo = false;
        }
        long checkedDirty = dirtyFlags & 0x22500L;
        // checked ends as smartrefVisible OR the easydens flag. With smartrefVisible false and the
        // flag true it is true through the fallback above; with smartrefVisible true it is forced
        // to true.
        if (checkedDirty != 0L) {
            if (smartrefVisible) {
                checked = true;
            }
        } else {
            checked = false;
        }
        long smartrefConnectDirty = dirtyFlags & 0x27020L;
        // The smartref connect row shows only when smartref is present and its group device is not
        // ready.
        boolean showSmartrefConnect = smartrefConnectDirty != 0L ? smartrefPresent ? groupDeviceNotReady : false : false;
        if ((dirtyFlags & 0x22200L) != 0L) {
            addNewDevice.setEnabled(smartrefFlagValue);
        }
        // The static titles depend only on the full-invalidation bit, so they are set once per
        // invalidateAll from the root view's resources.
        if ((dirtyFlags & 0x20000L) != 0L) {
            easydensConnect.setTitleText(getRoot().getResources().getString(R.string.easydens));
            easydensConnect.setSubtitleText(getRoot().getResources().getString(R.string.settings_connect));
            smartrefConnect.setTitleText(getRoot().getResources().getString(R.string.smartref));
            smartrefConnect.setSubtitleText(getRoot().getResources().getString(R.string.settings_connect));
            easydensConnected.setUnitLabel(getRoot().getResources().getString(R.string.easydens));
            easydensConnected.setValueText(getRoot().getResources().getString(R.string.settings_connected));
            smartrefConnected.setUnitLabel(getRoot().getResources().getString(R.string.smartref));
            smartrefConnected.setValueText(getRoot().getResources().getString(R.string.settings_connected));
        }
        if ((dirtyFlags & 0x22100L) != 0L) {
            easydensConnect.setEnabledFlag(easydensFlagValue);
        }
        // Both connect rows get the same checked value.
        if (checkedDirty != 0L) {
            easydensConnect.setCheckedFlag(checked);
            smartrefConnect.setCheckedFlag(checked);
        }
        if (easydensConnectDirty != 0L) {
            AppUtils.setVisibleOrGone(easydensConnect.getRoot(), deviceNotReady);
        }
        if ((dirtyFlags & 0x22400L) != 0L) {
            smartrefConnect.setEnabledFlag(smartrefVisibleValue);
        }
        if (smartrefConnectDirty != 0L) {
            AppUtils.setVisibleOrGone(smartrefConnect.getRoot(), showSmartrefConnect);
        }
        if ((dirtyFlags & 0x2a000L) != 0L) {
            // These six views follow easydensAttached directly; divider3 and the info field
            // combine it with other conditions below.
            AppUtils.setVisibleOrGone(mEmailField, easydensAttached);
            AppUtils.setVisibleOrGone(mFirstNameField, easydensAttached);
            AppUtils.setVisibleOrGone(divider1, easydensAttached);
            AppUtils.setVisibleOrGone(divider5, easydensAttached);
            AppUtils.setVisibleOrGone(divider7, easydensAttached);
            AppUtils.setVisibleOrGone(mCompanyField, easydensAttached);
        }
        if ((dirtyFlags & 0x24080L) != 0L) {
            // The connected row follows deviceReady alone, without the present check that gates
            // the connect row.
            AppUtils.setVisibleOrGone(easydensConnected.getRoot(), deviceReady);
        }
        if (infoDirty != 0L) {
            AppUtils.setVisibleOrGone(mInfoField, showInfo);
        }
        if ((dirtyFlags & 0x32000L) != 0L) {
            AppUtils.setVisibleOrGone(divider2, smartrefAttached);
            AppUtils.setVisibleOrGone(divider6, smartrefAttached);
            AppUtils.setVisibleOrGone(mCountryField, smartrefAttached);
            AppUtils.setVisibleOrGone(mNoteField, smartrefAttached);
        }
        if (divider3Dirty != 0L) {
            AppUtils.setVisibleOrGone(divider3, showDivider3);
        }
        if (divider4Dirty != 0L) {
            AppUtils.setVisibleOrGone(divider4, showDivider4);
        }
        if ((dirtyFlags & 0x25000L) != 0L) {
            AppUtils.setVisibleOrGone(smartrefConnected.getRoot(), groupDeviceReady);
        }
        // The included bindings run last so that the values just set on them are applied in this
        // same pass.
        executeBindingsOn(easydensConnected);
        executeBindingsOn(easydensConnect);
        executeBindingsOn(smartrefConnected);
        executeBindingsOn(smartrefConnect);
        executeBindingsOn(addNewDevice);
    }
}
