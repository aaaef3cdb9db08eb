/*
 * Inverse-binding listener that copies text typed into one of two text-input rows back into the
 * account view model. kind picks the row: 0 sends createRow's text to setEmail, and any other
 * value sends nameRow's text to setServerAddress.
 */
package app.ui.binding;

import com.jalrezo.masterapp.account.AccountViewModel;
import androidx.databinding.InverseBindingListener;

public final class ArchiveItemClickListener
        extends TextInputBinding.BindingChangeListener
{
    public final int kind;

    public final AccountBindingImpl owner;

    public ArchiveItemClickListener(AccountBindingImpl viewHolder, int method)
    {
        this.kind = method;
        this.owner = viewHolder;
    }

    @Override
    final public void onChange() {

        switch (kind) {

            case 0: {
                ProjectItemBinding binding = owner;
                // The text is read from the included input binding at the moment of the change.
                String createText = binding.createRow.text;
                AccountViewModel accountCallbacks = binding.accountCallbacks;
                // Until account callbacks are bound the typed text is dropped; no update is
                // queued.
                if (accountCallbacks != null) {
                    accountCallbacks.setEmail(createText);
                }
                return;
            }

            default: {
                ProjectItemBinding binding = owner;
                String nameText = binding.nameRow.text;
                AccountViewModel accountCallbacks = binding.accountCallbacks;
                if (accountCallbacks != null) {
                    accountCallbacks.setServerAddress(nameText);
                }
                return;
            }
        }
    }
}
