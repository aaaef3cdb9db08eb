/*
 * Composable body for a recordings section: it reduces the recordings list to the distinct device
 * types it contains, then draws ShowSection followed by ResetButton. ShowSection gets that
 * device-type list, the UI state taken from the shared MutableState and a remembered state-change
 * callback. The same MutableState and the item-click callback feed the remembered reset action.
 * Each remembered object sits in its own replace group, so its slot stays stable across
 * recompositions.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.W_2;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject;
import com.jalrezo.masterapp.enums.DeviceType;

import app.ui.Unit;

import app.feeddetail.AppUtils;

import functions.Callback2;
import functions.Function0;
import functions.SuspendFunction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.EmptyList;

import modifiers.Modifier;
import modifiers.ModifierCompanion;

import app.support.StateUpdateDispatcher;

import app.tool.ui.ClickCallbackAction;

import app.brewing.AggregateType;
import app.brewing.DeviceTypeLookup;
import types.RecordingsUiState;

public final class RecordingsScreenContent3 implements SuspendFunction {
    /**
     * May be null, in which case ShowSection receives an empty list instead of device types.
     */
    public final List<ProjectDataWithProject> $recordings;
    public final AggregateType $sectionState;
    public final Callback2 $onItemClick;
    /**
     * Shared by the state-change dispatcher and the reset action, and read for the UI state on
     * every run of the body.
     */
    public final MutableState $state$delegate;

    public RecordingsScreenContent3(List list, AggregateType aggregateType, Callback2 callback2, MutableState mutableState) {
        this.$recordings = list;
        this.$sectionState = aggregateType;
        this.$onItemClick = callback2;
        this.$state$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // When the low two bits of the flag argument equal 2 and the composer reports skipping,
        // the whole body is skipped and nothing is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            List list;
            List<ProjectDataWithProject> list2 = this.$recordings;
            if (list2 != null) {
                Iterable iterable = (Iterable) list2;
                HashSet hashSet = new HashSet<>();
                ArrayList arrayList = new ArrayList<>();
                // Keep only the first recording of each device type
                for (Object item : iterable) {
                    if (hashSet.add(((ProjectDataWithProject) item).projectData.deviceType)) {
                        arrayList.add(item);
                    }
                }
                // Maps each kept recording to its DeviceType and drops codes for which fromType
                // returns null, so recordings with device types 5, 5, 7 yield at most two entries,
                // one per distinct code.
                ArrayList<DeviceType> arrayList2 = new ArrayList<>();
                list = arrayList2;
                for (ProjectDataWithProject recording : (ArrayList<ProjectDataWithProject>) arrayList) {
                    DeviceTypeLookup deviceTypeLookup = DeviceType.Companion;
                    int deviceType = recording.projectData.deviceType;
                    deviceTypeLookup.getClass();
                    DeviceType deviceTypeFromType = DeviceTypeLookup.fromType(deviceType);
                    if (deviceTypeFromType != null) {
                        arrayList2.add(deviceTypeFromType);
                    }
                }
            } else {
                list = EmptyList.INSTANCE;
            }
            MutableState stateDelegate = this.$state$delegate;
            RecordingsUiState recordingsUiStateRecordingsScreen$lambda$5 = RecordingsScreenKt2.RecordingsScreen$lambda$5(stateDelegate);
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startReplaceGroup(-195901180);
            Object rememberedState = composerImpl2.rememberedValue();
            W_2 empty = Composer.Companion.getEmpty();
            // Created only on the first composition; later runs reuse the stored dispatcher
            // because no key is compared here.
            if (rememberedState == empty) {
                rememberedState = new StateUpdateDispatcher(stateDelegate, 10);
                composerImpl2.updateRememberedValue(rememberedState);
            }
            Callback2 onStateChange = (Callback2) rememberedState;
            composerImpl2.endReplaceGroup();
            Callback2 onItemClick = this.$onItemClick;
            RecordingsScreenKt2.ShowSection(this.$sectionState, onItemClick, list, recordingsUiStateRecordingsScreen$lambda$5, onStateChange, composerImpl2, 24576);
            // The padding comes from the padding_standard dimension, resolved through AppUtils
            // with the current composer.
            Modifier modifier = androidx.compose.foundation.layout.a_2.j(ModifierCompanion.INSTANCE, 0.0f,
                    AppUtils.getDimensionInDp(composerImpl2, R.dimen.padding_standard), 1);
            composerImpl2.startReplaceGroup(-195896259);
            Callback2 onItemClick2 = this.$onItemClick;
            boolean changed = composerImpl2.changed(onItemClick2);
            Object rememberedReset = composerImpl2.rememberedValue();
            // Rebuilt on first composition or whenever onItemClick differs from the last run, so
            // the reset action never keeps an old click callback; the state delegate itself is not
            // compared.
            if (changed || rememberedReset == empty) {
                rememberedReset = new ClickCallbackAction(onItemClick2, stateDelegate, 2);
                composerImpl2.updateRememberedValue(rememberedReset);
            }
            Function0 onReset = (Function0) rememberedReset;
            composerImpl2.endReplaceGroup();
            RecordingsScreenKt2.ResetButton(modifier, onReset, composerImpl2, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
