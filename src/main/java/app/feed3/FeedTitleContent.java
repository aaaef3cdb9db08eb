/*
 * Composable content for the feed top bar title: it reads the feed_title string through
 * ViewUtils.getString2, renders it with TopBarTitle and returns Unit. FeedComposables wraps its
 * single INSTANCE as feedTitleLambda.
 */
package app.feed3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.feeddetail.ViewUtils;
import app.ui.components2.TopBarTitleKt;

import com.jalrezo.masterapp.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FeedTitleContent implements Function2 {
    public static final FeedTitleContent INSTANCE = new FeedTitleContent();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            TopBarTitleKt.TopBarTitle(ViewUtils.getString2(composer, R.string.feed_title), null, composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
