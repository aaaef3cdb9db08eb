package app.support;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;

import app.ui.Unit;

import app.ui.components2.ButtonsKt;

import com.jalrezo.masterapp.AppResources;

import app.feeddetail.ViewUtils;

import launchers.ResultLauncher;

/**
 * Secondary button labelled with the select string resource, whose click runs launcher through a
 * cached LauncherLambda of kind 1.
 */
public final class SelectFieldLambda implements functions.SuspendFunction {
    public final ResultLauncher launcher;

    public SelectFieldLambda(ResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the low two bits of changed matter here: 6 & 3 = 2 may skip, while 5 & 3 = 1 always
        // renders. changed may be any Number, not just Integer.
        composer = (Composer) composer;
        // Skips the content when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 3) != 2 || !(((ComposerImpl) composer).getSkipping())) {
            String s = ViewUtils.getString2((Composer) composer, AppResources.string.select);
            ((ComposerImpl) composer).startReplaceGroup(259107159);
            boolean identityChangeX = ((ComposerImpl) composer).changedInstance(launcher);
            // The LauncherLambda is rebuilt only when changedInstance(launcher) is true or the
            // stored value is Empty. Otherwise the stored one is reused, so SecondaryButton gets
            // the same callback object across compositions.
            Object launcherLambda = ((ComposerImpl) composer).rememberedValue();
            if (identityChangeX || launcherLambda == Composer.Companion.getEmpty()) {
                launcherLambda = new LauncherLambda(launcher, 1);
                ((ComposerImpl) composer).updateRememberedValue(launcherLambda);
            }
            functions.Function0 callback = (functions.Function0) launcherLambda;
            ((ComposerImpl) composer).endReplaceGroup();
            ButtonsKt.SecondaryButton(s, null, false, callback, (Composer) composer, 0, 6);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
