/*
 * Composable lambda that renders a secondary button labelled with the general delete string. Its
 * remembered click handler is a LabelSaveAction in mode 1. That handler sets firstState to false,
 * reads a RecordingValueType from secondState and, if one is present, launches a delete for it and
 * then clears secondState.
 */
package app.measure.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.b0_2;
import app.feeddetail.ViewUtils;
import app.ui.components2.ButtonsKt;
import com.jalrezo.masterapp.R;

public final class DeleteButtonContent implements kotlin.jvm.functions.Function2 {
    public final b0_2 firstState;
    public final b0_2 secondState;
    public final HasViewModel viewModelHolder;

    public DeleteButtonContent(b0_2 mutableState, b0_2 mutableState2, HasViewModel hasViewModel) {
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.viewModelHolder = hasViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String string = ViewUtils.getString(composer, R.string.general_delete);
            ComposerImpl impl = (ComposerImpl) composer;
            impl.startReplaceGroup(-1257587285);
            // The non-short-circuit | makes every changed call run, and each call reads its own
            // slot. Skipping one when an earlier one returned true would throw off the slots used
            // by later calls.
            boolean statesChanged = impl.changed(this.firstState) | impl.changed(this.secondState);
            HasViewModel hasViewModel = this.viewModelHolder;
            boolean changed = statesChanged | impl.changedInstance(hasViewModel);
            Object remembered = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || remembered == empty) {
                // The handler is rebuilt when either state or the holder instance differs, so it
                // never acts on stale state objects.
                remembered = new LabelSaveAction(1, hasViewModel, this.firstState, this.secondState);
                impl.updateRememberedValue(remembered);
            }
            impl.endReplaceGroup();
            ButtonsKt.SecondaryButton(string, null, false, (kotlin.jvm.functions.Function0) remembered, composer, 0, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
