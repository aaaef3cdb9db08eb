/*
 * Routes IME editor actions from four different fragments through one listener chosen by an action
 * code. Each branch casts the stored BaseViewModelFragment to the type its action expects, so a
 * mismatched pairing throws ClassCastException; returning true consumes the action, false leaves
 * default handling.
 */
package app.main;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.base.BaseViewModelFragment;
import app.util.KeyboardUtils;

import com.jalrezo.masterapp.account.LoginPasswordFragment;
import com.jalrezo.masterapp.account.RegisterEmailFragment;
import com.jalrezo.masterapp.account.RegisterNameFragment;
import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment;

public final class TemperatureEditorActionListener implements TextView.OnEditorActionListener {
    public final int action;
    public final BaseViewModelFragment fragment;

    public TemperatureEditorActionListener(BaseViewModelFragment baseViewModelFragment, int action) {
        this.action = action;
        this.fragment = baseViewModelFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.action) {
            case 0:
                // 6 is EditorInfo.IME_ACTION_DONE; the keyboard is hidden before applyInput runs.
                if (actionId == 6) {
                    TemperatureCoefficientFragment temperatureFragment = (TemperatureCoefficientFragment) this.fragment;
                    KeyboardUtils.hideKeyboard(temperatureFragment);
                    temperatureFragment.applyInput();
                    return true;
                }
                return false;
            case 1:
                // 5 is EditorInfo.IME_ACTION_NEXT; other actions fall through to default handling.
                if (actionId == 5) {
                    ((LoginPasswordFragment) this.fragment).proceed();
                    return true;
                }
                return false;
            case 2:
                // Case 2 and the default delegate the whole decision, including the return value,
                // to static handlers on the registration fragments.
                return RegisterEmailFragment.handleEditorAction((RegisterEmailFragment) this.fragment, textView, actionId, keyEvent);
            default:
                return RegisterNameFragment.handleEditorAction((RegisterNameFragment) this.fragment, textView, actionId, keyEvent);
        }
    }
}
