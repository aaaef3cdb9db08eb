/*
 * Composable content for the add-device Next button. On each composition that is not skipped it
 * reads the current AddDeviceUiState from inputText, enabling the button only for non-empty input,
 * and uses a click action remembered in the composer that is rebuilt only when the view model or
 * context instance changes.
 */
package app.devices;

import android.content.Context;

import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.devices.state.AddDeviceUiState;
import app.feeddetail.ViewUtils;
import app.measure.CallbackAction;
import app.ui.components2.ButtonsKt;

import com.jalrezo.masterapp.AppResources;

public final class NextButtonContent implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the AddDeviceViewModel passed in as viewModel; it is one of the two instances the
     * remembered action is keyed on.
     */
    public final AddDeviceViewModel state;

    public final Context context;

    public final b0_2 inputText;

    public NextButtonContent(AddDeviceViewModel viewModel, Context context, b0_2 inputText) {
        this.state = viewModel;
        this.context = context;
        this.inputText = inputText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippingComposer;
        // Low two bits equal to 2 plus a skipping composer means the previous button is reused as
        // is.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            String label = ViewUtils.getString2(composer, AppResources.string.next);
            // Recomputed on every composition: input "" has length 0 and disables the button,
            // while "a" has length 1 and enables it.
            boolean enabled = ((AddDeviceUiState) this.inputText.getValue()).input.length() > 0;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-47793510);
            boolean stateChanged = composerImpl.changedInstance(state);
            // The non-short-circuit | makes both changedInstance calls run, so each records its
            // current instance even when the first already reports a change.
            boolean changed = stateChanged | composerImpl.changedInstance(context);
            Object rememberedAction = composerImpl.rememberedValue();
            // A new action is built only when either instance changed or the slot is still the
            // Empty sentinel.
            if (changed || rememberedAction == Composer.Companion.getEmpty()) {
                CallbackAction callbackAction = new CallbackAction(15, this.state, this.context);
                rememberedAction = callbackAction;
                composerImpl.updateRememberedValue(rememberedAction);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedAction;
            composerImpl.endReplaceGroup();
            ButtonsKt.PrimaryRoundButton(label, null, 0.0f, enabled, onClick, composerImpl, 0, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
