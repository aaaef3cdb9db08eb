/*
 * Composable content for a close control: it loads the ic_baseline_close drawable as a painter and
 * the general_close string through ViewUtils.getString2, passes both to IconKt.b, and returns
 * Unit. FeedComposables wraps the shared INSTANCE as closeButtonLambda.
 */
package app.feed3;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.feeddetail.ViewUtils;

import com.jalrezo.masterapp.R;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CloseButtonContent implements Function2 {
    public static final CloseButtonContent INSTANCE = new CloseButtonContent();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            IconKt.b(PainterResources_androidKt.painterResource(R.drawable.ic_baseline_close, composer, 6), ViewUtils.getString2(composer, R.string.general_close), null, 0L, composer, 0, 12);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
