/*
 * Composable content for an alert dismiss button. When the composer does not skip it, it looks up
 * the OK button label and takes a StateActionLambda bound to dismissState from the composer's
 * remembered slot, building it when needed. It then renders a SecondaryButton that runs that
 * action on click. The action object lives in the composer slot between recompositions, so
 * repeated recompositions reuse one instance.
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

public final class AlertDismissLambda implements SuspendFunction {
    /**
     * The state captured at construction; it is handed to the click action and is also the key
     * that decides when that action is rebuilt.
     */
    public final MutableState dismissState;

    public AlertDismissLambda(MutableState dismissState) {
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippingComposer;
        // Skips the whole body when the low two bits of the incoming flags equal 2 and the
        // composer reports it may skip, leaving the earlier output in place.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            String string2 = ViewUtils.getString2(composer, AppResources.string.general_alert_ok_btn);
            ComposerImpl composer2 = (ComposerImpl) composer;
            composer2.startReplaceGroup(-1339438215);
            MutableState dismissState = this.dismissState;
            boolean changed = composer2.changed(dismissState);
            Object remembered = composer2.rememberedValue();
            // The action is rebuilt only when changed reports a change for dismissState or the stored
            // value is Composer.Empty. Otherwise the stored instance is reused.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // The value 5 is passed to StateActionLambda as it stands; AlertOkLambda builds
                // the same type with 4 over the same kind of state.
                remembered = new StateActionLambda(dismissState, 5);
                composer2.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composer2.endReplaceGroup();
            // Uses the resolved label as text and the remembered action as the click handler; null
            // and false fill the two parameters in between.
            ButtonsKt.SecondaryButton(string2, null, false, function0, composer2, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
