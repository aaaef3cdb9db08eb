/*
 * Binds an AccountViewModel to an included text input row and an included loading button. Account
 * changes set dirty bits, and executeBindings turns them into the button's loading and success
 * state and the row's text. On a full rebind it also sets fixed titles and the inverse listener.
 * It then runs the pending bindings of the input row and the button, in that order. Registration
 * slots 0 to 2 hold the account and the two included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;
import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.account.AccountViewModel;
import androidx.databinding.DataBindingComponent;

public final class FullNameFormBinding extends AccountFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five bound views: entry 1 includes the input row (entry 2) and the loading button (entry
        // 3), and the header is found by id in entry 4.
        sIncludes.setIncludes(1, new String[]{"layout_account_input", "layout_loading_button"}, new int[]{2, 3},
                new int[]{AppResources.layout.layout_account_input, AppResources.layout.layout_loading_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.header, 4);
    }

    public androidx.databinding.ViewDataBinding.PropertyChangedInverseListener previousInputState;
    public androidx.databinding.ViewDataBinding.PropertyChangedInverseListener currentInputState;
    /**
     * Bits: 1 means the account was replaced or changed as a whole, 2 the input row, 4 the loading
     * button, 8 account field 67, 16 account field 63, 32 a full rebind.
     */
    public long dirtyFlags;

    public FullNameFormBinding(DataBindingComponent component, @NonNull View view, @NonNull LoadingStatusBinding loadingButton,
     @NonNull TextInputBinding inputBinding) {
        super(component, view, loadingButton, inputBinding);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        AccountViewModel account = viewModel;
        boolean loading = false;
        boolean success = false;
        String serverAddress = null;
        // 57 is 32|16|8|1. Inside it, 49 (32|16|1) refreshes isLoading and 41 (32|8|1) refreshes
        // the server address and success, so a field-63 change touches only the button's loading
        // state.
        if ((flags & 57) != 0) {
            if ((flags & 49) != 0) {
                loading = (account != null) && account.isLoading;
            }
            if ((flags & 41) != 0) {
                serverAddress = (account != null) ? account.getServerAddress() : null;
                // success is false only for an empty string; null and non-empty values give true.
                // Example: "" gives false, while null gives true and puts null text in the row.
                success = serverAddress == null || !serverAddress.isEmpty();
            }
        }
        if ((flags & 32) != 0) {
            loadingButton.setMessage(getRoot().getResources().getString(AppResources.string.continue_button_title));
            accountInput.setHeader(getRoot().getResources().getString(AppResources.string.account_full_name_header));
            // The placeholder uses the same string resource as the header.
            accountInput.setPlaceholder(getRoot().getResources().getString(AppResources.string.account_full_name_header));
            setBindingInverseListener(accountInput, previousInputState, currentInputState);
        }
        if ((flags & 41) != 0) {
            loadingButton.setSuccess(success);
            // The row's text is the getServerAddress value, the same value that decided success.
            accountInput.setText(serverAddress);
        }
        if ((flags & 49) != 0) {
            loadingButton.setLoading(loading);
        }
        if ((flags & 32) != 0) {
            // Keeping the listener just installed as previous lets the next full rebind detach it
            // before attaching the current one.
            previousInputState = currentInputState;
        }
        // The included bindings run after their inputs were set here, the input row before the
        // loading button.
        executeBindingsOn(accountInput);
        executeBindingsOn(loadingButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        // Both included bindings are invalidated along with bit 32, so a full rebind refreshes all
        // three.
        accountInput.invalidateAll();
        loadingButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (accountInput.hasPendingBindings()) {
            return true;
        }
        if (loadingButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observed, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((AccountViewModel) observed, fieldId);
            }
            case 1: {
                return onChangeAccountInput((TextInputBinding) observed, fieldId);
            }
            case 2: {
                return onChangeLoadingButton((LoadingStatusBinding) observed, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(AccountViewModel observed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 67) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountInput(TextInputBinding observed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 2 and 4 pick no setter in executeBindings. They only schedule a pass, and that pass
     * runs both included bindings.
     */
    private boolean onChangeLoadingButton(LoadingStatusBinding observed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to both included bindings.
        accountInput.setLifecycleOwner(lifecycleOwner);
        loadingButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setViewModel((AccountViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(@Nullable AccountViewModel viewModel) {
        // Slot 0 holds the account. Passing null unregisters the previous account, and
        // executeBindings then treats every value as false or null.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
