/*
 * Renders a text button labeled with the show string that calls
 * BatchDetailFragment.onShowNotesButtonClicked when tapped. The click target is a
 * FragmentMethodReference to that method, remembered across recompositions and rebuilt only when
 * the fragment instance changes or nothing has been stored yet.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import app.ui.components2.ButtonsKt;
import references.FragmentMethodReference;

public final class ShowNotesButton implements kotlin.jvm.functions.Function2 {
    public final BatchDetailFragment fragment;

    public ShowNotesButton(BatchDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) obj;
        // Skips the group without reading resources when the low two bits of the mask are 2 and
        // the composer is skipping.
        if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            composerImpl = (ComposerImpl) composer;
            composerImpl.skipToGroupEnd();
        } else {
            String str = androidx.compose.ui.res.StringResources_androidKt.stringResource(composer, R.string.show);

            composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(14803515);
            BatchDetailFragment delegate = this.fragment;
            boolean fragmentChanged = composerImpl.changedInstance(delegate);
            Object reference = composerImpl.rememberedValue();
            if (fragmentChanged || reference == Composer.Companion.getEmpty()) {
                reference = new FragmentMethodReference(0, delegate, BatchDetailFragment.class, "onShowNotesButtonClicked",
                        "onShowNotesButtonClicked()V", 0, 8);
                composerImpl.updateRememberedValue(reference);
            }
            // The remembered value must be both a Ba.f_2 and a Function0, since it is cast to each
            // before TextButton receives it.
            Ba.f_2 function = (Ba.f_2) reference;
            composerImpl.endReplaceGroup();
            ButtonsKt.TextButton(str, null, false, (kotlin.jvm.functions.Function0) function, composerImpl, 0, 6);
        }

        return kotlin.Unit.INSTANCE;
    }
}
