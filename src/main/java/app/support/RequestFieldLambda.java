package app.support;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;

import app.ui.Unit;

import app.ui.components2.FormComponents;

import com.jalrezo.masterapp.AppResources;

import app.feeddetail.ViewUtils;

/**
 * Text input labelled with the request string resource, whose Callback2 argument wraps callback.
 */
public final class RequestFieldLambda implements functions.SuspendFunction {
    public final MutableState state;
    public final functions.Function0 callback;

    public RequestFieldLambda(MutableState state, functions.Function0 callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only changed & 3 matters here: 2 or 6 may skip, while 1 or 3 always render. changed may
        // be any Number.
        composer = (Composer) composer;
        // Skips the content when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 3) != 2 || !(((ComposerImpl) composer).getSkipping())) {
            String s = ViewUtils.getString2((Composer) composer, AppResources.string.request);
            ((ComposerImpl) composer).startReplaceGroup(177548859);
            functions.Function0 callback = this.callback;
            boolean identityChangeX = ((ComposerImpl) composer).changed(callback);
            Object requestLambda = ((ComposerImpl) composer).rememberedValue();
            // The wrapper is rebuilt only when changed(callback) is true or the stored value is Empty.
            // It depends on callback alone, so a different state does not rebuild it.
            if (identityChangeX || requestLambda == Composer.Companion.getEmpty()) {
                requestLambda =
                        new SyncEntryContinuation(callback, 0);
                ((ComposerImpl) composer).updateRememberedValue(requestLambda);
            }
            // The stored object is cast to Callback2 on every composition, including when it is
            // reused.
            functions.Callback2 callbackLambda = (functions.Callback2) requestLambda;
            ((ComposerImpl) composer).endReplaceGroup();
            FormComponents.TextInputField(this.state, s, null, callbackLambda, (Composer) composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
