/*
 * Renders a text button with the show label that calls
 * BatchDetailFragment.onShowRecipeButtonClicked when tapped. The notes button uses the same show
 * string resource, so only the bound method tells the two apart. The FragmentMethodReference is
 * remembered under key -634802629 and replaced only when the fragment instance changes.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import app.ui.components2.ButtonsKt;
import references.FragmentMethodReference;

public final class ShowRecipeButton implements kotlin.jvm.functions.Function2 {
    public final BatchDetailFragment fragment;

    public ShowRecipeButton(BatchDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) obj;
        if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            composerImpl = (ComposerImpl) composer;
            composerImpl.skipToGroupEnd();
        } else {
            String str = androidx.compose.ui.res.StringResources_androidKt.stringResource(composer, R.string.show);
            composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-634802629);
            // Reusing the stored reference means each recomposition hands TextButton the same
            // object rather than a new one.
            boolean fragmentChanged = composerImpl.changedInstance(this.fragment);
            Object reference = composerImpl.rememberedValue();
            if (fragmentChanged || reference == Composer.Companion.getEmpty()) {
                reference = new FragmentMethodReference(0, this.fragment, BatchDetailFragment.class, "onShowRecipeButtonClicked",
                        "onShowRecipeButtonClicked()V", 0, 10);
                composerImpl.updateRememberedValue(reference);
            }
            // The stored value is cast to Ba.f_2 and then to Function0, so it must implement both.
            Ba.f_2 function = (Ba.f_2) reference;
            composerImpl.endReplaceGroup();
            ButtonsKt.TextButton(str, null, false, (kotlin.jvm.functions.Function0) function, composerImpl, 0, 6);
        }

        return kotlin.Unit.INSTANCE;
    }
}
