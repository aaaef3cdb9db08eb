/*
 * Binds a registered-devices screen to a LiveData of a Resource holding a device list. setVariable
 * stores and registers the LiveData, onFieldChange turns change callbacks into dirty bits, and
 * executeBindings works from a snapshot of those bits to update the included continue button and
 * loading indicator. The continue button shows success only when the list has fewer than two
 * entries and the resource reports success, and the loading indicator is visible while the
 * resource reports loading. invalidateAll, hasPendingBindings and setLifecycleOwner each also act
 * on both included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.devices.Resource;
import app.ui.widgets.AppUtils;
import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.account.RegisteredDevicesViewModel;

import java.util.List;

public final class DevicesListBinding extends LoadingBinding {


    /**
     * Slot 0, the root, includes the two layouts, which fill slots 1 and 2 in the order given;
     * slots 3 to 5 are the plain views listed in VIEW_IDS.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(
                0,
                new String[] {
                        "layout_loading_button",
                        "layout_loading_indicator"
                },
                new int[] {1, 2},
                new int[] {
                        AppResources.layout.layout_loading_button,
                        AppResources.layout.layout_loading_indicator
                });
    }

    /**
     * These views are located by id rather than by tag and take binding slots 3 to 5.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(AppResources.id.listContainer, 3);
        VIEW_IDS.put(AppResources.id.devicesList, 4);
        VIEW_IDS.put(AppResources.id.logoutButton, 5);
    }

    /**
     * Bits: 1 loading indicator, 2 continue button, 4 view model, 8 the LiveData, 16 full
     * invalidation; 32 and 64 are set only on the local copy in executeBindings to record which
     * branch the entry count took.
     */
    public long dirtyFlags;

    public DevicesListBinding(DataBindingComponent bindingComponent, View view,
                              LoadingStatusBinding continueButton, LayoutLoadingIndicatorBinding loadingIndicator) {
        super(bindingComponent, view, continueButton, loadingIndicator);
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving during binding
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Despite its name this is the registered LiveData, and its value is read as a Resource
        // whose data is a List.
        final LiveData localLifeCycleOwner = lifecycleOwner;
        boolean isSuccessTrue = false;

        int localLifeCycleOwnerGetValueJavaUtilListSize = 0;
        Resource ldL = null;
        boolean localLifeCycleOwnerGetValueIsNonIntentionalNull = false;
        boolean isCountLessThanTwo = false;
        // Mask 24 is bit 8 (LiveData changed) plus bit 16 (full invalidation), so the device data
        // is reread on either.
        if ((localDirtyFlags & 24L) != 0) {
            if (localLifeCycleOwner != null) {
                ldL = (Resource) localLifeCycleOwner.getValue();
            }
            if (ldL != null) {
                final List localLifeCycleOwnerGetValue = (List) ldL.getData();

                // A null data list counts as zero entries, so a missing list takes the
                // fewer-than-two branch like an empty one.
                localLifeCycleOwnerGetValueJavaUtilListSize = localLifeCycleOwnerGetValue != null
                        ? localLifeCycleOwnerGetValue.size() : 0;
                localLifeCycleOwnerGetValueIsNonIntentionalNull = ldL.isLoading();
            }

            // Example: one device gives size 1, which is below 2 and sets bit 64; three devices
            // set bit 32 instead.
            isCountLessThanTwo = localLifeCycleOwnerGetValueJavaUtilListSize < 2;
            if ((localDirtyFlags & 24L) != 0) {
                if (isCountLessThanTwo) {
                    localDirtyFlags |= 64L;
                } else {
                    localDirtyFlags |= 32L;
                }
            }
        }

        // isSuccess is consulted only on the fewer-than-two branch; with two or more devices it
        // stays false.
        if ((localDirtyFlags & 64L) != 0) {
            if (ldL != null) {
                isSuccessTrue = ldL.isSuccess();
            }
        }

        boolean localDevicesListEntryTypeBooleanIsNull = false;
        if ((localDirtyFlags & 24L) != 0) {
            // This is the value sent to setSuccess: one device on a successful resource gives
            // true, while three devices give false whatever the resource state.
            localDevicesListEntryTypeBooleanIsNull = isCountLessThanTwo ? isSuccessTrue : false;
        }

        // Bit 16 is set only by invalidateAll, so the button title is applied once per full
        // invalidation and not on data changes.
        if ((localDirtyFlags & 16L) != 0) {
            this.continueButton.setMessage(getRoot().getResources().getString(AppResources.string.continue_button_title));
        }

        if ((localDirtyFlags & 24L) != 0) {
            continueButton.setSuccess(localDevicesListEntryTypeBooleanIsNull);
            // The resource's loading flag drives the indicator, so a null resource hides it.
            AppUtils.setVisibleOrGone(this.loadingIndicator.getRoot(), localLifeCycleOwnerGetValueIsNonIntentionalNull);
        }
        // The included bindings run after their values are pushed, so those values are bound in
        // this same pass.
        executeBindingsOn(this.continueButton);
        executeBindingsOn(this.loadingIndicator);
    }

    @Override
    public final void invalidateAll() { synchronized(this) { dirtyFlags = 16; } continueButton.invalidateAll(); loadingIndicator.invalidateAll(); requestRebind(); }
    @Override
    public final boolean hasPendingBindings() { synchronized(this) { if (dirtyFlags != 0) { return true; } }
        if (continueButton.hasPendingBindings()) { return true; }
        return loadingIndicator.hasPendingBindings(); }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) { super.setLifecycleOwner(lifecycleOwner); this.continueButton.setLifecycleOwner(lifecycleOwner); loadingIndicator.setLifecycleOwner(lifecycleOwner); }


    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int bindingId) {
        // Field ids are registration slots: 0 loading indicator, 1 continue button, 2 view model,
        // 3 the LiveData from setVariable, mapped to dirty bits 1, 2, 4 and 8.
        switch (localFieldId) {
            case 0 : return onChangeLoadingIndicator(bindingId, (LayoutLoadingIndicatorBinding) object);
            case 1 : return onChangeContinueButton(bindingId, (LoadingStatusBinding) object);
            case 2 : return onChangeViewModel(bindingId, (RegisteredDevicesViewModel) object);
            case 3 : return onChangeLifecycleOwner(bindingId, (LiveData) object);
        }
        return false;
    }

    private boolean onChangeLoadingIndicator(final int bindingId, final LayoutLoadingIndicatorBinding listenable) {
        // Only binding id 0, a change of the whole object, marks this binding dirty; other ids are
        // ignored.
        if (bindingId == 0) {
            synchronized (this) { dirtyFlags |= 0x1L; } return true;
        }
        return false;
    }

    private boolean onChangeContinueButton(final int bindingId, final LoadingStatusBinding listenable) {
        if (bindingId == 0) {
            synchronized(this) { dirtyFlags |= 0x2L; } return true;
        }
        return false;
    }

    private boolean onChangeViewModel(final int bindingId, final RegisteredDevicesViewModel viewModel) {
        if (bindingId == 0) {
            synchronized(this) { dirtyFlags |= 0x4L; } return true;
        }
        return false;
    }

    private boolean onChangeLifecycleOwner(final int bindingId, final LiveData lifecycleOwner) {
        if (bindingId == 0) {
            synchronized(this) { dirtyFlags |= 0x8L; } return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Id 137 is cast and accepted without storing it or setting a bit. Id 77 registers the
        // LiveData in slot 3 so its updates reach onFieldChange, stores it, sets bit 8 and
        // schedules a rebind.
        if (137 == variableId) { final RegisteredDevicesViewModel viewModel = (RegisteredDevicesViewModel) object; return true; } else if (77 == variableId) { updateLiveDataRegistration(3, (LiveData) object);
            this.lifecycleOwner = (LiveData) object; synchronized(this) { dirtyFlags |= 0x8; } notifyPropertyChanged(77);
            requestRebind(); return true; } return false;
    }

}
