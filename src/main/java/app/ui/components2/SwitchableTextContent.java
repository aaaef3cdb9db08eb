/*
 * Renders one stored text through AppText.Label in one of three looks picked by mode. Mode 0 uses
 * a bold, standard-size TextStyleSpec, and mode 1 uses standard weight at small size. Any other
 * value passes no style but a Modifier built from Modifier.Companion. Each branch first decides
 * whether it may skip: it draws unless the low two bits of changed equal 2 while the composer is
 * skipping.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.ui.text.TextStyleSpec;
import app.ui.theme.FontWeightOption;
import app.ui.theme.TextSizeOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableTextContent implements Function2 {
    public final String text;
    public final int mode;

    public SwitchableTextContent(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }


    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                // Example: changed 2 with a skipping composer takes the else branch, while changed
                // 3, or 2 while not skipping, draws the label. The composer must be a ComposerImpl
                // or the cast throws.
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    String str = this.text;
                    AppText.Label(str, null, null, new TextStyleSpec(FontWeightOption.bold, TextSizeOption.standard, null, 0, null, null, 60), 0, 0, composer, 0, 54);
                    break;
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                    break;
                }

            case 1:
                composer = (Composer) obj;
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    String str = this.text;
                    AppText.Label(str, null, null, new TextStyleSpec(FontWeightOption.standard, TextSizeOption.small, null, 0, null, null, 60), 0, 0, composer, 0, 54);
                    break;
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                    break;
                }

            default:
                composer = (Composer) obj;
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    Modifier normal = androidx.compose.foundation.layout.a_2.k(Modifier.Companion, 0.0f, 0.0f, 0.0f, 16, 7);
                    String str = this.text;
                    AppText.Label(str, normal, null, null, 0, 0, composer, 48, 60);
                    break;
                } else {
                    // skipToGroupEnd lets Compose keep what this group drew last time instead of
                    // drawing it again.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
