package app.tool.ui;

import A0.e2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import app.ui.C_2;

import kotlin.collections.A_2;

/**
 * Stateless composable that draws the download icon tinted with fontGhostSmallButton. It captures
 * nothing, so one shared INSTANCE is enough.
 */
public final class DownloadIconContent implements ua.n_2 {
    public static final DownloadIconContent INSTANCE = new DownloadIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // When the low two flag bits are 2 and the composer is skipping, the previously drawn icon
        // is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            e2_2.b(h6.c_2.w(R.drawable.ic_baseline_download, composer, 6), null, null,
                    A_2.c(composer, R.color.fontGhostSmallButton), composer, 48, 4);
        }
        return C_2.a;
    }
}
