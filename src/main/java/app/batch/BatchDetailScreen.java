/*
 * Builds the batch detail screen from the fragment's view model. invoke turns three view-model
 * sources into states and remembers two Boolean flags that start false. It starts two coroutines:
 * a sync keyed on the detail value and a notes load keyed on the detail's items list, each
 * coroutine object recreated only when the detail state or fragment changes. It then shows
 * BatchDetailContent, which receives every state, behind a visibility switch that turns on once
 * both the detail and the required state hold values. Content is a separate helper that feeds the
 * instrument section with padding and two remembered callbacks.
 */
package app.batch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import java.util.ArrayList;

import actions.FragmentStateAction;
import app.instruments.ui.InstrumentSectionKt;
import app.data.model.InstrumentEntity;
import app.data.model.ProjectWithData;

public final class BatchDetailScreen implements kotlin.jvm.functions.Function2 {
    public final BatchDetailFragment fragment;

    public BatchDetailScreen(BatchDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Content must run inside a composition: it opens its own replace group and closes it after
     * InstrumentSection, so the two remembered callbacks sit in nested groups with fixed keys.
     */
    public static final void Content(BatchDetailFragment batchDetailFragment, androidx.compose.runtime.b0_2 detailState,
            ComposerImpl composerImpl) {
        composerImpl.startReplaceGroup(1913366788);
        // The detail may be null before loading and is handed to InstrumentSection unchanged.
        InstrumentEntity detail = (InstrumentEntity) detailState.getValue();
        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.ui.Modifier.Companion,
                androidx.compose.ui.res.PrimitiveResources_androidKt.j(composerImpl, R.dimen.padding_small), 0.0F, 2);

        // Remembered callbacks handed to the instrument section
        composerImpl.startReplaceGroup(1876988747);
        // The first callback depends on both the fragment and detailState, so a change to either
        // rebuilds it; the second callback below watches only the fragment.
        boolean firstChanged = composerImpl.changedInstance(batchDetailFragment) | composerImpl.changed(detailState);
        Object firstAction = composerImpl.rememberedValue();
        androidx.compose.runtime.W_2 empty = Composer.Companion.getEmpty();
        if (firstChanged || firstAction == empty) {
            firstAction = new FragmentStateAction(12, batchDetailFragment, detailState);
            composerImpl.updateRememberedValue(firstAction);
        }
        kotlin.jvm.functions.Function0 onFirstAction = (kotlin.jvm.functions.Function0) firstAction;
        composerImpl.endReplaceGroup();

        composerImpl.startReplaceGroup(1876983898);
        boolean secondChanged = composerImpl.changedInstance(batchDetailFragment);
        Object secondAction = composerImpl.rememberedValue();
        if (secondChanged || secondAction == empty) {
            secondAction = new BatchDetailActionLambda(batchDetailFragment, 2);
            composerImpl.updateRememberedValue(secondAction);
        }
        kotlin.jvm.functions.Function0 onSecondAction = (kotlin.jvm.functions.Function0) secondAction;
        composerImpl.endReplaceGroup();

        InstrumentSectionKt.InstrumentSection(modifier, detail, onFirstAction, onSecondAction, false, composerImpl, 0, 16);
        composerImpl.endReplaceGroup();
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Composes unless the low two bits of the changed mask are 2 and the composer is skipping,
        // in which case the whole group is skipped.
        if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            androidx.compose.runtime.b0_2 detailState = j9.y_2.s(this.fragment.getViewModel().batchDetail, composer);
            androidx.compose.runtime.b0_2 secondaryState = j9.y_2.s(this.fragment.getViewModel().secondaryDetail, composer);
            androidx.compose.runtime.b0_2 requiredState = j9.y_2.s(this.fragment.getViewModel().requiredDetail, composer);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(1929580186);
            Object firstFlag = composerImpl.rememberedValue();
            androidx.compose.runtime.W_2 empty = Composer.Companion.getEmpty();
            androidx.compose.runtime.W_2 policy = androidx.compose.runtime.W_2.f;
            // Both flags are created once from Boolean.FALSE and have no keys, so they keep their
            // values for as long as this group stays in the composition.
            if (firstFlag == empty) {
                firstFlag = androidx.compose.runtime.d_2.M(Boolean.FALSE, policy);
                composerImpl.updateRememberedValue(firstFlag);
            }
            androidx.compose.runtime.b0_2 firstFlagState = (androidx.compose.runtime.b0_2) firstFlag;
            boolean visible = false;
            Object secondFlag = U8.e_2.i(composerImpl, false, 1929582682);
            if (secondFlag == empty) {
                secondFlag = androidx.compose.runtime.d_2.M(Boolean.FALSE, policy);
                composerImpl.updateRememberedValue(secondFlag);
            }
            androidx.compose.runtime.b0_2 secondFlagState = (androidx.compose.runtime.b0_2) secondFlag;
            composerImpl.endReplaceGroup();

            Object detailValue = detailState.getValue();
            composerImpl.startReplaceGroup(1929585327);
            // The sync coroutine object is recreated only when the detail state or the fragment
            // changes. It is then passed to LaunchedEffect together with the current detail value.
            boolean syncChanged = composerImpl.changed(detailState) | composerImpl.changedInstance(this.fragment);
            Object syncEffect = composerImpl.rememberedValue();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new BatchDetailSyncCoroutine(detailState, this.fragment, null);
                composerImpl.updateRememberedValue(syncEffect);
            }
            kotlin.jvm.functions.Function2 sync = (kotlin.jvm.functions.Function2) syncEffect;
            composerImpl.endReplaceGroup();
            androidx.compose.runtime.d_2.f(composerImpl, detailValue, sync);

            // The same detail value used as the sync key is cast here to ProjectWithData, and the
            // notes coroutine is handed to the same call with the items list instead of the whole
            // detail; the list is null while no detail is loaded.
            ProjectWithData detail = (ProjectWithData) detailState.getValue();
            ArrayList batches = detail != null ? detail.items : null;
            composerImpl.startReplaceGroup(1929593332);
            boolean notesChanged = composerImpl.changed(detailState) | composerImpl.changedInstance(this.fragment);
            Object notesEffect = composerImpl.rememberedValue();
            if (notesChanged || notesEffect == empty) {
                notesEffect = new BatchNotesLoadCoroutine(detailState, this.fragment, null);
                composerImpl.updateRememberedValue(notesEffect);
            }
            kotlin.jvm.functions.Function2 notesLoad = (kotlin.jvm.functions.Function2) notesEffect;
            composerImpl.endReplaceGroup();
            androidx.compose.runtime.d_2.f(composerImpl, batches, notesLoad);

            androidx.compose.runtime.b0_2 statusState = androidx.compose.runtime.d_2.w(this.fragment.getViewModel().detailStatus, composerImpl);
            // Visibility is true only when detailState and requiredState are both non-null; for
            // example a loaded detail with requiredState still null keeps it false.
            E.j_2.b(detailState.getValue() != null && requiredState.getValue() != null ? true : visible, null, null, null,
                    "Loading batch detail animation", null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.b(1981569927, new BatchDetailContent(detailState, this.fragment, firstFlagState, secondFlagState,
                            requiredState, secondaryState, statusState), composerImpl),
                    composerImpl, 1597440, 46);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
