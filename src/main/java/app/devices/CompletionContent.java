/*
 * Composable content for the completion screen's close button: it renders a PrimaryRoundButton
 * labelled with the general_close string, with a click action kept in the composer's remembered
 * slot and rebuilt only when the fragment instance changes.
 */
package app.devices;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.feeddetail.ViewUtils;
import app.measure.ActionLambda;
import app.ui.components2.ButtonsKt;

import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.devices.ui.add.ConnectInstrumentsCompletionFragment;

public final class CompletionContent implements kotlin.jvm.functions.Function2 {
    public final ConnectInstrumentsCompletionFragment completionFragment;

    public CompletionContent(ConnectInstrumentsCompletionFragment completionFragment) {
        this.completionFragment = completionFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippingComposer;
        // When the low two bits of the change flags equal 2 and the composer is skipping, the
        // earlier output is kept by jumping to the group end, and nothing is rebuilt.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            String label = ViewUtils.getString2(composer, AppResources.string.general_close);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The group key must stay the same across compositions so the remembered slot lines up
            // with the value stored last time.
            composerImpl.startReplaceGroup(-1392838980);
            boolean changed = composerImpl.changedInstance(this.completionFragment);
            Object rememberedAction = composerImpl.rememberedValue();
            // A new action is created when the fragment instance differs from the recorded one or
            // the slot still holds the Empty sentinel, so the button never holds a stale fragment.
            if (changed || rememberedAction == Composer.Companion.getEmpty()) {
                ActionLambda callbackAction = new ActionLambda(this.completionFragment, 11);
                rememberedAction = callbackAction;
                composerImpl.updateRememberedValue(rememberedAction);
            }
            // The cast relies on the slot only ever holding the ActionLambda stored just above.
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedAction;
            composerImpl.endReplaceGroup();
            ButtonsKt.PrimaryRoundButton(label, null, 0.0f, false, onClick, composerImpl, 0, 14);
        }
        return kotlin.Unit.INSTANCE;
    }
}
