/*
 * Draws the download drawable as an icon in the fontGhostSmallButton color, skipping itself when
 * the changed flags and the composer allow.
 */
package app.tool.ui;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import kotlin.Unit;

import kotlin.collections.A_2;

public final class DownloadIconContent implements kotlin.jvm.functions.Function2 {
    /**
     * Holds no state, so one shared instance serves every use.
     */
    public static final DownloadIconContent INSTANCE = new DownloadIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            IconKt.b(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_baseline_download, composer, 6), null, null,
                    A_2.c(composer, R.color.fontGhostSmallButton), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
