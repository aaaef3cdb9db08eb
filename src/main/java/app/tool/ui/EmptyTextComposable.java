/*
 * Shows the literal text "0", with the supplied style and the inputHint color both passed into
 * J_2.a to form the text style.
 */
package app.tool.ui;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;

import kotlin.Unit;

import kotlin.collections.A_2;

import text.style.J_2;

public final class EmptyTextComposable implements kotlin.jvm.functions.Function2 {

    public final J_2 style;

    public EmptyTextComposable(J_2 style) {
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skips when the low two changed bits equal 2 and the composer is skipping; any other
        // bits, such as 0 or 3, compose the text again.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            long color = A_2.c(composer, R.color.inputHint);
            TextKt.b("0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    J_2.a(this.style, color, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 6, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}
