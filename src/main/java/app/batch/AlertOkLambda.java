/*
 * Composable content for an alert OK button that is built like AlertDismissLambda but uses its own
 * replace-group key and passes 4 to StateActionLambda. Unless the composer skips, it resolves the
 * OK label and takes the click action from the composer's remembered slot, creating it when
 * needed. It then draws a SecondaryButton wired to that action. The click handler therefore stays
 * the same object across recompositions until dismissState changes.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.feeddetail.ViewUtils;
import app.functions.Function0;
import app.functions.SuspendFunction;
import app.ui.Unit;
import app.ui.components.StateActionLambda;
import app.ui.components2.ButtonsKt;

import com.jalrezo.masterapp.AppResources;

public final class AlertOkLambda implements SuspendFunction {
    /**
     * Shared with the click action; a different state instance on a later composition makes
     * changed report true and forces a new action.
     */
    public final MutableState dismissState;

    public AlertOkLambda(MutableState dismissState) {
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippingComposer;
        // A skip is taken only when both hold: the low two bits of the flags are 2 and the
        // composer says skipping is allowed.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            String string2 = ViewUtils.getString2(composer, AppResources.string.general_alert_ok_btn);
            ComposerImpl composer2 = (ComposerImpl) composer;
            composer2.startReplaceGroup(-2072541562);
            MutableState dismissState = this.dismissState;
            boolean changed = composer2.changed(dismissState);
            Object remembered = composer2.rememberedValue();
            // The stored action is reused across recompositions. It is rebuilt only when changed reports
            // a change for dismissState or the stored value is Composer.Empty.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // The 4 is forwarded unchanged to StateActionLambda, which acts on dismissState
                // when the button is clicked.
                remembered = new StateActionLambda(dismissState, 4);
                composer2.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composer2.endReplaceGroup();
            // Draws the button with the label and the cached action; the other arguments are
            // passed as they stand.
            ButtonsKt.SecondaryButton(string2, null, false, function0, composer2, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
