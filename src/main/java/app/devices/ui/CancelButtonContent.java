/*
 * Composable content that draws one secondary button labelled with the cancel string and passes
 * the stored callback to it unchanged as the click action.
 */
package app.devices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.feeddetail.ViewUtils;
import app.ui.components2.ButtonsKt;
import com.jalrezo.masterapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CancelButtonContent implements Function2 {
    public final Function0 $onCancel;

    public CancelButtonContent(Function0 function0) {
        this.$onCancel = function0;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // If the low two bits of the flags are 2 and the composer is skipping, the button from the
        // previous pass is kept and the string lookup is skipped.
        if ((((Number) p1).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String string = ViewUtils.getString(composer, R.string.general_cancel);
        // The callback is handed over directly with no remember step, so a new callback object
        // simply reaches the button on the next recomposition.
        ButtonsKt.SecondaryButton(string, null, false, this.$onCancel, composer, 0, 6);
        return Unit.INSTANCE;
    }
}
