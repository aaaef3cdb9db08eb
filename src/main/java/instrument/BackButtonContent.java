package instrument;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.p_2;

import app.ui.components2.ButtonsKt;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment;

import app.ui.C_2;

import app.feeddetail.ViewUtils;

import ua.a_2;
import ua.n_2;

/**
 * Compose content for a secondary Back button that runs InvokeRefresh.
 */
public final class BackButtonContent implements n_2 {
    public final InstrumentMeasurementsFragment openCurrentFile;

    public BackButtonContent(InstrumentMeasurementsFragment instrumentMeasurementsFragment) {
        this.openCurrentFile = instrumentMeasurementsFragment;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed2 = ((Number) changedArg).intValue();
        // Low two bits equal to 2 mean no argument changed. If the composer also allows skipping,
        // the body is skipped.
        if ((changed2 & 3) == 2) {
            if (((p_2) composer).x()) {
                ((p_2) composer).K();
                return C_2.a;
            }
        }
        String title = ViewUtils.getString2(composer, R.string.back);
        ((p_2) composer).Q(-1950416648);
        // The click lambda is rebuilt only when the fragment changes or nothing is remembered yet,
        // so recompositions reuse one instance.
        boolean changed3 = ((p_2) composer).h(this.openCurrentFile);
        Object rememberedValue = ((p_2) composer).G();
        if (changed3 || rememberedValue == l_2.a) {
            rememberedValue = new InvokeRefresh(this.openCurrentFile, 1);
            ((p_2) composer).a0(rememberedValue);
        }
        a_2 function0 = (a_2) rememberedValue;
        ((p_2) composer).p(false);
        ButtonsKt.SecondaryButton(title, null, false, function0, (p_2) composer, 0, 6);
        return C_2.a;
    }
}
