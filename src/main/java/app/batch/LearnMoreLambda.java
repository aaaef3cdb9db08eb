/*
 * Composable slot content for the batch detail screen that shows a learn-more SecondaryButton only
 * while the project has no active ABV readings. The click action is a function reference to the
 * fragment's onABVLearnMoreButtonClicked. It is kept in the composer's remembered slot and rebuilt
 * only when the fragment instance changes. When readings exist, nothing is emitted apart from the
 * skip check.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.data.model.ProjectWithData;
import app.feeddetail.ViewUtils;
import app.functions.Function0;
import app.functions.SuspendFunction;
import app.internal.FunctionRef;
import app.onboarding.ActionLambda;
import app.ui.Unit;
import app.ui.components2.ButtonsKt;

import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import java.util.Collection;

public final class LearnMoreLambda implements SuspendFunction {
    /**
     * Read on every composition that is not skipped. A change in its value is what makes the
     * button appear or disappear.
     */
    public final MutableState contentState;
    public final BatchDetailFragment this$0;

    public LearnMoreLambda(MutableState contentState, BatchDetailFragment batchDetailFragment) {
        this.contentState = contentState;
        this.this$0 = batchDetailFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippingComposer;
        // Skips only when the low two bits of the flags are 2 and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ProjectWithData uiState = (ProjectWithData) this.contentState.getValue();
            // A null project state yields null here, which counts as no readings, so the button
            // also shows before details load.
            Collection activeAbvReadings = (Collection) (uiState != null ? uiState.getActiveAbvReadings() : null);
            // The button is only shown while there are no ABV readings yet.
            if (activeAbvReadings == null || activeAbvReadings.isEmpty()) {
                String learnMoreText = ViewUtils.getString2(composer, AppResources.string.learn_more);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The replace group wraps only the remembered-action lookup, so the slot is tied
                // to this call position.
                composerImpl.startReplaceGroup(-1237218845);
                BatchDetailFragment fragment = this.this$0;
                // changedInstance compares the fragment by instance identity, so a different
                // fragment object forces a new action.
                boolean modified = composerImpl.changedInstance(fragment);
                Object remembered = composerImpl.rememberedValue();
                // The action is rebuilt only when changedInstance reports a change for the fragment or the
                // stored value is Composer.Empty. Otherwise the same instance is reused.
                if (modified || remembered == Composer.Companion.getEmpty()) {
                    // ActionLambda is given the fragment as receiver plus the method's name and
                    // signature. The numbers 0, 0 and 3 are passed as they stand.
                    remembered = new ActionLambda(0, fragment,
                            BatchDetailFragment.class,
                            "onABVLearnMoreButtonClicked",
                            "onABVLearnMoreButtonClicked()V", 0, 3);
                    composerImpl.updateRememberedValue(remembered);
                }
                // The remembered value is cast to FunctionRef and then to Function0, so
                // ActionLambda must be both.
                FunctionRef learnMoreAction = (FunctionRef) remembered;
                composerImpl.endReplaceGroup();
                // Draws the button with the learn-more label and the remembered click action.
                ButtonsKt.SecondaryButton(learnMoreText, null, false,
                        (Function0) learnMoreAction, composerImpl, 0, 6);
            }
        }
        return Unit.INSTANCE;
    }
}
