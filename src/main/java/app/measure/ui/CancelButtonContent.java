/*
 * Composable lambda that renders a secondary button labelled with the general cancel string. Its
 * click handler is a ResetActions in mode 2, which only sets the view model's isEditing to false.
 * The handler is kept in the composer's remembered slot and rebuilt only when the holder instance
 * changes or the slot is still empty, so recompositions reuse one handler object.
 */
package app.measure.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.feeddetail.ViewUtils;
import app.ui.components2.ButtonsKt;
import com.jalrezo.masterapp.R;

public final class CancelButtonContent implements kotlin.jvm.functions.Function2 {
    public final HasViewModel viewModelHolder;

    public CancelButtonContent(HasViewModel hasViewModel) {
        this.viewModelHolder = hasViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // The body is skipped when the low two bits of the changed mask equal 2 and the composer
        // allows skipping; otherwise the button is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String string = ViewUtils.getString(composer, R.string.general_cancel);
            ComposerImpl impl = (ComposerImpl) composer;
            impl.startReplaceGroup(-882818304);
            boolean changed = impl.changedInstance(this.viewModelHolder);
            Object remembered = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || remembered == empty) {
                remembered = new ResetActions(this.viewModelHolder, 2);
                impl.updateRememberedValue(remembered);
            }
            impl.endReplaceGroup();
            ButtonsKt.SecondaryButton(string, null, false, (kotlin.jvm.functions.Function0) remembered, composer, 0, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
