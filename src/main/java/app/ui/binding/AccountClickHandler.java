/*
 * Inverse-binding listener that pushes text typed into one of the owner's two input bindings back
 * into the owner's state; kind selects which input is read and where its text goes.
 */
package app.ui.binding;

import com.jalrezo.masterapp.account.AccountViewModel;

@SuppressWarnings("ALL")
public final class AccountClickHandler extends TextInputBinding.BindingChangeListener {

    public final int kind;
    public final PasswordChangeBinding owner;

    @Override
    public final void onChange() {
        // Kind 0 copies firstItem's text into the owner through setName, which marks the name
        // dirty and requests a rebind. Any other kind writes secondItem's text to the account
        // password, and does nothing when no account is bound.
        switch (this.kind) {
            case 0: {
                final PasswordChangeBinding owner = this.owner;
                final String text = owner.firstItem.text;
                final String name = owner.name;
                if (owner != null) {
                    owner.setName(text);
                }
                return;
            }
            default: {
                final ProfileBinding owner = this.owner;
                final String text = owner.secondItem.text;
                final AccountViewModel account = owner.account;
                if (account != null) {
                    account.setPassword(text);
                }
                return;
            }
        }
    }

    public AccountClickHandler(final PasswordChangeBinding owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
