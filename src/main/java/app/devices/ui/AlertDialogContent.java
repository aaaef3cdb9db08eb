/*
 * Composable content that draws a single secondary button labelled with the OK string. Clicking it
 * runs a ConfirmDialogAction built from the confirm and dismiss callbacks. That action is
 * remembered inside a replace group, so recompositions reuse one object until either callback
 * changes.
 */
package app.devices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.feeddetail.ViewUtils;
import app.instruments.ui.ConfirmDialogAction;
import app.ui.components2.ButtonsKt;
import com.jalrezo.masterapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContent implements Function2 {
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;

    public AlertDialogContent(Function0 function0, Function0 function02) {
        this.$onConfirm = function0;
        this.$onDismiss = function02;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // When the low two bits of the flags equal 2 and the composer reports skipping, the
        // content jumps to its group end and keeps the previous output.
        if ((((Number) p1).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String string = ViewUtils.getString(composer, R.string.general_alert_ok_btn);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The group key must stay the same on every pass, so the remembered slot lines up with the
        // one stored earlier.
        composerImpl.startReplaceGroup(114655843);
        Function0 onConfirm = this.$onConfirm;
        boolean confirmChanged = composerImpl.changed(onConfirm);
        Function0 onDismiss = this.$onDismiss;
        // The non-short-circuit OR makes both changed() checks run every time, so each callback's
        // slot is compared and kept current.
        boolean invalid = confirmChanged | composerImpl.changed(onDismiss);
        Object rememberedValue = composerImpl.rememberedValue();
        // Remembered click action, rebuilt when either callback changes
        if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ConfirmDialogAction(onConfirm, onDismiss, 1);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        Function0 onClick = (Function0) rememberedValue;
        composerImpl.endReplaceGroup();
        // The button receives the remembered action, not the raw callbacks, so its click target
        // stays stable between recompositions.
        ButtonsKt.SecondaryButton(string, null, false, onClick, composerImpl, 0, 6);
        return Unit.INSTANCE;
    }
}
