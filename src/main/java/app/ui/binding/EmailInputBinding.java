/*
 * Binds an AccountViewModel to an included email input row and a label. The account's
 * notifications set dirty bits, and executeBindings clears them. It then pushes the account's
 * email into the row and its validity into the label's enabled state. Last, it runs the included
 * row's own pending bindings. Fixed strings, the inverse listener and the input type are set only
 * on a full rebind (bit 16).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;
import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.account.AccountViewModel;
import androidx.databinding.DataBindingComponent;

public final class EmailInputBinding extends LinearTextBinding {

    /**
     * Four bound views: entry 0 includes layout_account_input, whose binding sits in entry 2, and
     * the header is found by id in entry 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_account_input"}, new int[]{2},
                new int[]{AppResources.layout.layout_account_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.header, 3);
    }

    public androidx.databinding.ViewDataBinding.PropertyChangedInverseListener previousInput;
    public androidx.databinding.ViewDataBinding.PropertyChangedInverseListener currentInput;
    /**
     * Bits: 1 means the account was replaced or changed as a whole, 2 the row's own change, 4
     * account field 33, 8 account field 38, 16 a full rebind.
     */
    public long dirtyFlags;

    public EmailInputBinding(DataBindingComponent component, @NonNull View view, @NonNull LinearLayout layout,
     @NonNull TextView text, @NonNull TextInputBinding input) {
        super(component, view, layout, text, input);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        AccountViewModel account = model;
        boolean valid = false;
        String email = null;
        // 29 is 16|8|4|1. Inside it, 25 (16|8|1) refreshes the validity and 21 (16|4|1) the email.
        // Example: flags 4 read only the email and call setText, skipping getEmailValid.
        if ((flags & 29) != 0) {
            if ((flags & 25) != 0) {
                valid = (account != null) && account.getEmailValid();
            }
            if ((flags & 21) != 0) {
                email = (account != null) ? account.getEmail() : null;
            }
        }
        if ((flags & 25) != 0) {
            // A null account leaves valid false, which disables the label.
            label.setEnabled(valid);
        }
        if ((flags & 16) != 0) {
            inputRow.setHeader(getRoot().getResources().getString(AppResources.string.email_input_header));
            inputRow.setPlaceholder(getRoot().getResources().getString(AppResources.string.email_placeholder));
            // Swaps the row's inverse listener from the previous one to the current one. Storing
            // current as previous afterwards lets the next full rebind detach it.
            setBindingInverseListener(inputRow, previousInput, currentInput);
            inputRow.setInputType(33);
        }
        if ((flags & 21) != 0) {
            // A null account sets null text in the row.
            inputRow.setText(email);
        }
        if ((flags & 16) != 0) {
            previousInput = currentInput;
        }
        // Runs the row's pending bindings in this same pass, after its header, placeholder and
        // text were set. Bit 2 selects no setter above.
        executeBindingsOn(inputRow);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the row.
        inputRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row counts as pending here.
        if (inputRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observed, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeModel((AccountViewModel) observed, fieldId);
            }
            case 1: {
                return onChangeInputRow((TextInputBinding) observed, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeModel(AccountViewModel observed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputRow(TextInputBinding observed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that LiveData inside the included row follows the same
        // lifecycle.
        inputRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setAccount((AccountViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setAccount(@Nullable AccountViewModel account) {
        // Registering in slot 0 routes the account's notifications to onChangeModel and drops any
        // previous account's listener.
        updateRegistration(0, account);
        this.model = account;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
