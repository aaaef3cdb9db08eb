/*
 * Composable lambda that renders a secondary button labelled with change_button_title. Its
 * remembered click handler is a ResetActions in mode 1, which is rebuilt only when the holder
 * instance changes.
 */
package app.measure.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.feeddetail.ViewUtils;
import app.ui.components2.ButtonsKt;
import com.jalrezo.masterapp.R;

public final class ChangeButtonContent implements kotlin.jvm.functions.Function2 {
    public final HasViewModel viewModelHolder;

    public ChangeButtonContent(HasViewModel hasViewModel) {
        this.viewModelHolder = hasViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String string = ViewUtils.getString(composer, R.string.change_button_title);
            ComposerImpl impl = (ComposerImpl) composer;
            impl.startReplaceGroup(-882834329);
            boolean changed = impl.changedInstance(this.viewModelHolder);
            Object remembered = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || remembered == empty) {
                // Mode 1 differs from the cancel button's mode 2: besides clearing isEditing, it
                // recalculates the selected project, if there is one, with the flag true.
                remembered = new ResetActions(this.viewModelHolder, 1);
                impl.updateRememberedValue(remembered);
            }
            impl.endReplaceGroup();
            ButtonsKt.SecondaryButton(string, null, false, (kotlin.jvm.functions.Function0) remembered, composer, 0, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
