/*
 * Composable lambda that renders a secondary button labelled with the alert OK string. Its click
 * handler is a StateAction over the captured state with code 15, remembered in the composer. It is
 * recreated only when the state compares as changed or the slot is empty.
 */
package app.measure.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.b0_2;
import app.feeddetail.ViewUtils;
import app.ui.components.StateAction;
import app.ui.components2.ButtonsKt;
import com.jalrezo.masterapp.R;

public final class OkButtonContent implements kotlin.jvm.functions.Function2 {
    public final b0_2 $state;

    public OkButtonContent(b0_2 mutableState) {
        this.$state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skipping happens only when the low two bits of the mask equal 2 and the composer allows
        // it.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String string = ViewUtils.getString(composer, R.string.general_alert_ok_btn);
            ComposerImpl impl = (ComposerImpl) composer;
            // The replace group wraps just the remembered handler, so the handler's slot stays
            // apart from the button's own slots.
            impl.startReplaceGroup(941523052);
            boolean changed = impl.changed(this.$state);
            Object remembered = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || remembered == empty) {
                remembered = new StateAction(this.$state, 15);
                impl.updateRememberedValue(remembered);
            }
            impl.endReplaceGroup();
            ButtonsKt.SecondaryButton(string, null, false, (kotlin.jvm.functions.Function0) remembered, composer, 0, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
