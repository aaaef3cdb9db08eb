package app.feed3;

import A0.e2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.feeddetail.ViewUtils;

import com.jalrezo.masterapp.R;

import app.sync.viewmodel.c_2;

import app.ui.C_2;

import ua.n_2;

/**
 * Stateless singleton body for the close button, so one shared instance serves every call site.
 */
public final class CloseButtonContent implements n_2 {
    public static final CloseButtonContent INSTANCE = new CloseButtonContent();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
            // The icon and its description both come from resources, so the label follows the
            // general_close string.
            e2_2.b(c_2.w(R.drawable.ic_baseline_close, composer, 6), ViewUtils.getString2(composer, R.string.general_close), null, 0L, composer, 0, 12);
        } else {
            ((ComposerImpl) composer).K();
        }
        return C_2.a;
    }
}
