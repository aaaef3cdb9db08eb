/*
 * Composable lambda that draws a secondary button labelled with the back string, whose click runs
 * an InvokeRefresh action for the fragment. The action is kept in the composer's remembered slot,
 * so recompositions reuse it until the fragment instance changes.
 */
package instrument;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.components2.ButtonsKt;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment;

import kotlin.Unit;

import app.feeddetail.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackButtonContent implements Function2 {
    public final InstrumentMeasurementsFragment openCurrentFile;

    public BackButtonContent(InstrumentMeasurementsFragment instrumentMeasurementsFragment) {
        this.openCurrentFile = instrumentMeasurementsFragment;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed2 = ((Number) changedArg).intValue();
        // The low two bits of the changed mask equal 2 when the caller reports no changed inputs;
        // if the composer is also skipping, the whole body is skipped and the earlier output
        // stays.
        if ((changed2 & 3) == 2) {
            if (((ComposerImpl) composer).getSkipping()) {
                ((ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        String title = ViewUtils.getString2(composer, R.string.back);
        ((ComposerImpl) composer).startReplaceGroup(-1950416648);
        boolean changed3 = ((ComposerImpl) composer).changedInstance(this.openCurrentFile);
        Object rememberedValue = ((ComposerImpl) composer).rememberedValue();
        // A new action is built only when the fragment instance differs or nothing is stored yet,
        // so SecondaryButton gets the same Function0 across recompositions.
        if (changed3 || rememberedValue == Composer.Companion.getEmpty()) {
            // Value 1 selects the default branch of InvokeRefresh.
            rememberedValue = new InvokeRefresh(this.openCurrentFile, 1);
            ((ComposerImpl) composer).updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        ((ComposerImpl) composer).endReplaceGroup();
        ButtonsKt.SecondaryButton(title, null, false, function0, (ComposerImpl) composer, 0, 6);
        return Unit.INSTANCE;
    }
}
