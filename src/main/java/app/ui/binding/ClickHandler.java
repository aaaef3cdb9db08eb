/*
 * Copies text typed into a bound input back to an AccountViewModel. The source binding and a kind
 * are fixed at construction. Each onChange reads the current text and passes it to one setter,
 * skipping the call when no model is bound.
 */
package app.ui.binding;

import com.jalrezo.masterapp.account.AccountViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

public final class ClickHandler extends TextInputBinding.BindingChangeListener {
        public final int mKind;
        public final ViewDataBinding mSource;
        public ClickHandler(ViewDataBinding source, int kind) {
            mKind = kind;
            mSource = source;
        }
        @Override
        public final void onChange() {
            // Kind 0 sends mSubmitButton's text to setPassword. Kind 1 sends inputRow's text to
            // setEmail. Every other kind sends accountInput's text to setServerAddress. Each case
            // casts mSource to a specific binding class, so the kind must match the binding it was
            // built with.
            switch(mKind) {
            case 0: {
                AccountEditBinding handler = (LoginFragmentBinding) this.mSource;
                java.lang.String a1 = handler.mSubmitButton.text;
                AccountViewModel accountListener = handler.mAccountListener;
                if (accountListener != null) {
                    accountListener.setPassword(a1);
                }
                return;
            }
            case 1: {
                LinearTextBinding handler = (EmailInputBinding) this.mSource;
                java.lang.String a0 = handler.inputRow.text;
                AccountViewModel listener = handler.model;
                if (listener != null) {
                    listener.setEmail(a0);
                }
                return;
            }
            default: {
                AccountFormBinding handler = (FullNameFormBinding) this.mSource;
                java.lang.String a1 = handler.accountInput.text;
                AccountViewModel formViewModel = handler.viewModel;
                if (formViewModel != null) {
                    formViewModel.setServerAddress(a1);
                }
                return;
            }
            }
        }
    }
