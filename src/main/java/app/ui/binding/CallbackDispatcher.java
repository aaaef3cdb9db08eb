/*
 * Inverse-binding listener that copies text typed into a DebugMenuBinding back into its
 * AccountSettingsViewModel, with the kind given at construction choosing the field and the sink.
 * Kind 0 reads inputField and sets the model's getTextState() ObservableField, while every other
 * kind reads getSecondInput() and calls setStringValue. If the model or its ObservableField is
 * null, the text is read and then dropped.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import settings.account.AccountSettingsViewModel;

public final class CallbackDispatcher implements androidx.databinding.InverseBindingListener {
    public final DebugMenuBinding target;
    public final int kind;

    public CallbackDispatcher(DebugMenuBinding target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.databinding.InverseBindingListener
    public final void onChange() {
        String text;
        switch (this.kind) {
            case 0:
                DebugMenuBinding valueState = this.target;
                text = TextViewBindingAdapter.getTextString(valueState.inputField);
                AccountSettingsViewModel accountSettingsViewModel = valueState.formModel;
                if (accountSettingsViewModel != null) {
                    androidx.databinding.ObservableField observableField = accountSettingsViewModel.getTextState();
                    if (observableField != null) {
                        observableField.set(text);
                        break;
                    }
                }
                break;
            // Every nonzero kind lands here, so kind 7 behaves exactly like kind 1.
            default:
                DebugMenuBinding itemState = this.target;
                text = TextViewBindingAdapter.getTextString(itemState.getSecondInput());
                AccountSettingsViewModel formModel = itemState.formModel;
                if (formModel != null) {
                    formModel.setStringValue(text);
                    break;
                }
                break;
        }
    }
}
