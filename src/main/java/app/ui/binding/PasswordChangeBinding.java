/*
 * Binds an account view model, an enabled flag and a name to a password-change form made of two
 * included input bindings, one for the current password and one for the new one. Setters and
 * onFieldChange only OR bits into dirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the lock, pushes just the affected values into the child bindings and
 * runs their own pending bindings. invalidateAll sets the full-rebind bit, which also installs
 * headers, placeholders, input type and the AccountClickHandler listeners that write typed text
 * back.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import app.ui.widgets.AppUtils;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.account.AccountViewModel;

/**
 * Dirty bits: 0x1 account, 0x2 firstItem, 0x4 secondItem, 0x8 enabled, 0x10 name, 0x20 account
 * password (field 69), 0x40 full rebind from invalidateAll().
 */
@SuppressWarnings("ALL")
public final class PasswordChangeBinding extends ProfileBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * passwordListener and newPasswordListener hold what the inputs were last given; the Source
     * fields are copied into them at the end of a full rebind.
     */
    public AccountClickHandler passwordListener;
    public AccountClickHandler newPasswordListener;
    public AccountClickHandler passwordListenerSource;
    public AccountClickHandler newPasswordListenerSource;
    // Bit set of the bindings that still have to be re-evaluated.
    public long dirtyFlags;

    public PasswordChangeBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final TextInputBinding firstItem,
            final TextInputBinding secondItem
    ) {
        super(bindingComponent, root, firstItem, secondItem);
    }

    @Override
    public final void setEnabled(final Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        // 41 is the same id setVariable maps to enabled, so observers of this binding are told
        // about the change.
        this.notifyPropertyChanged(41);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
        // bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean enabled = this.enabled;
        final String name = this.name;
        final AccountViewModel account = this.account;
        boolean b = false;
        boolean b2 = false;
        String password = null;
        // 0x48 is the enabled bit plus the full-rebind bit. For example, after only
        // setEnabled(true) dirtyFlags is 0x8, so b becomes false and the name and password
        // branches are skipped.
        if ((dirtyFlags & 0x48L) != 0L) {
            b = !androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        // 0x50 is the name bit plus the full-rebind bit; b2 only records that the name must be
        // written, and a null name is written as it is.
        if ((dirtyFlags & 0x50L) != 0L) {
            b2 = true;
        }
        // 0x61 covers a new account object, a change of the account's field 69 and a full rebind;
        // with no account the password stays null and null is written to secondItem.
        if ((dirtyFlags & 0x61L) != 0L && account != null) {
            password = account.getPassword();
        }
        // Setup only a full rebind performs: header and placeholder strings from resources, the
        // inverse listeners and the input type for both inputs.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.firstItem.setHeader(getRoot().getResources().getString(R.string.current_password_hint));
            this.firstItem.setPlaceholder(getRoot().getResources().getString(R.string.password_input_placeholder));
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.firstItem, this.passwordListener, this.passwordListenerSource);
            this.firstItem.setInputType(129);
            this.secondItem.setHeader(getRoot().getResources().getString(R.string.new_password_hint));
            this.secondItem.setPlaceholder(getRoot().getResources().getString(R.string.password_input_placeholder));
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.secondItem, this.newPasswordListener, this.newPasswordListenerSource);
            this.secondItem.setInputType(129);
        }
        if (b2) {
            this.firstItem.setText(name);
        }
        // secondItem's root visibility follows b, the negation of enabled, with a null enabled
        // unboxed to false and so giving true.
        if ((dirtyFlags & 0x48L) != 0L) {
            AppUtils.setVisibleOrGone(this.secondItem.getRoot(), b);
        }
        if ((dirtyFlags & 0x61L) != 0x0L) {
            this.secondItem.setText(password);
        }
        // The listeners are copied after the ViewDataBinding.r calls above. Those calls therefore received
        // the listener value from before this pass.
        if ((dirtyFlags & 0x40L) != 0x0L) {
            this.passwordListener = this.passwordListenerSource;
            this.newPasswordListener = this.newPasswordListenerSource;
        }
        // Child bindings run after their setters above have marked them dirty, so their views
        // reflect this pass at once.
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.firstItem.hasPendingBindings() || this.secondItem.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops earlier bits; 0x40 is part of every mask
            // executeBindings tests, so nothing is missed.
            this.dirtyFlags = 64L;
        }
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the account registered in setAccount; 1 and 2 are routed to the first
        // and second input.
        switch (localFieldId) {
            case 2: {
                return this.onChangeSecondItem((TextInputBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeFirstItem((TextInputBinding) object, fieldId);
            }
            case 0: {
                return this.onChangeAccount((AccountViewModel) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeSecondItem(final TextInputBinding textInputBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstItem(final TextInputBinding textInputBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 marks bit 0x1 as if the account were replaced, and 69 marks the password bit; any
     * other id returns false and requests no rebind.
     */
    private boolean onChangeAccount(final AccountViewModel account, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (n == 69) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Returns false for ids it does not know, so the caller can tell the variable was not
        // applied: 41 enabled, 24 name, 1 account.
        boolean b = true;
        if (41 == n) {
            this.setEnabled((Boolean) o);
        } else if (24 == n) {
            this.setName((String) o);
        } else if (1 == n) {
            this.setAccount((AccountViewModel) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setAccount(final AccountViewModel account) {
        // Registers the new account in slot 0 before storing it, so its later changes reach
        // onFieldChange case 0.
        this.updateRegistration(0, account);
        this.account = account;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final void setName(final String name) {
        this.name = name;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(24);
        this.requestRebind();
    }

    static {
        // Three bound views: index 0 includes layout_account_input twice, as views 1 and 2.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        PasswordChangeBinding.includedLayouts.setIncludes(
                0,
                new String[]{"layout_account_input", "layout_account_input"},
                new int[]{1, 2},
                new int[]{R.layout.layout_account_input, R.layout.layout_account_input}
        );
    }
}
