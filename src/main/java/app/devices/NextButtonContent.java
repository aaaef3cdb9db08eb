package app.devices;

import android.content.Context;

import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.p_2;

import app.devices.state.AddDeviceUiState;
import app.feeddetail.ViewUtils;
import app.measure.CallbackAction;
import app.ui.components2.ButtonsKt;

import com.jalrezo.masterapp.AppResources;

public final class NextButtonContent implements ua.n_2 {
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
        m_2 composer = (m_2) obj;
        p_2 skippingComposer;
        // When the low two bits of the flags equal 2 and x() is true, only K() runs and no button
        // is emitted this pass.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (p_2) composer).x()) {
            skippingComposer.K();
        } else {
            String label = ViewUtils.getString2(composer, AppResources.string.next);
            // The button stays disabled while the input is empty and enables at the first
            // character.
            boolean enabled = ((AddDeviceUiState) this.inputText.getValue()).input.length() > 0;
            p_2 composerImpl = (p_2) composer;
            composerImpl.Q(-47793510);
            boolean stateChanged = composerImpl.h(state);
            boolean changed = stateChanged | composerImpl.h(context);
            Object rememberedAction = composerImpl.G();
            // The click action is rebuilt only when the view model or context changed or nothing
            // is stored yet. Otherwise the stored instance is reused, so recomposition does not
            // allocate a new one.
            if (changed || rememberedAction == l_2.a) {
                CallbackAction callbackAction = new CallbackAction(15, this.state, this.context);
                rememberedAction = callbackAction;
                composerImpl.a0(rememberedAction);
            }
            ua.a_2 onClick = (ua.a_2) rememberedAction;
            composerImpl.p(false);
            ButtonsKt.PrimaryRoundButton(label, null, 0.0f, enabled, onClick, composerImpl, 0, 6);
        }
        return app.ui.C_2.a;
    }
}
