package app.devices;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.p_2;

import app.feeddetail.ViewUtils;
import app.measure.ActionLambda;
import app.ui.components2.ButtonsKt;

import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.devices.ui.add.ConnectInstrumentsCompletionFragment;

public final class CompletionContent implements ua.n_2 {
    public final ConnectInstrumentsCompletionFragment completionFragment;

    public CompletionContent(ConnectInstrumentsCompletionFragment completionFragment) {
        this.completionFragment = completionFragment;
    }

    /**
     * When the low two bits of the flags equal 2 and x() is true, only K() runs and nothing is
     * emitted. Otherwise the close button is shown.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        p_2 skippingComposer;
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (p_2) composer).x()) {
            skippingComposer.K();
        } else {
            String label = ViewUtils.getString2(composer, AppResources.string.general_close);
            p_2 composerImpl = (p_2) composer;
            composerImpl.Q(-1392838980);
            boolean changed = composerImpl.h(this.completionFragment);
            Object rememberedAction = composerImpl.G();
            // The action is rebuilt only when the fragment instance changed or nothing is stored
            // yet. Otherwise the stored action is reused across recompositions.
            if (changed || rememberedAction == l_2.a) {
                ActionLambda callbackAction = new ActionLambda(this.completionFragment, 11);
                rememberedAction = callbackAction;
                composerImpl.a0(rememberedAction);
            }
            ua.a_2 onClick = (ua.a_2) rememberedAction;
            composerImpl.p(false);
            ButtonsKt.PrimaryRoundButton(label, null, 0.0f, false, onClick, composerImpl, 0, 14);
        }
        return app.ui.C_2.a;
    }
}
