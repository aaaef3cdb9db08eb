/*
 * Repeats a RecordingsScreen call with the captured view model, name, project, flags and
 * callbacks, so the screen can be drawn again with only a new Composer.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.data.model.ProjectWithData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.jalrezo.masterapp.projects.recordings.ProjectRecordingViewModel;

public final class RecordingsScreenContent implements Function2 {
    public final boolean $editable;
    public final boolean $showSheet;
    /**
     * ORed with 1 before updateChangedFlags on every call, so a stored 6 is passed in as 7.
     */
    public final int $$changed;
    /**
     * Default mask, passed straight through without changes.
     */
    public final int $$default;
    public final Function1 $onRecordingSelected;
    public final Function1 $onSelect;
    public final Function0 $onDismiss;
    public final ProjectWithData $project;
    public final ProjectRecordingViewModel viewModel;
    public final String name;

    /**
     * The last two ints are the change mask and the default mask, in that order.
     */
    public RecordingsScreenContent(ProjectRecordingViewModel projectRecordingViewModel, String str, ProjectWithData projectWithData, boolean z, Function0 function0, boolean z2, Function1 cb, Function1 cb2, int i, int i2) {
        this.viewModel = projectRecordingViewModel;
        this.name = str;
        this.$project = projectWithData;
        this.$editable = z;
        this.$onDismiss = function0;
        this.$showSheet = z2;
        this.$onSelect = cb;
        this.$onRecordingSelected = cb2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // getClass only checks the Integer argument for null. Its value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        RecordingsScreenKt.RecordingsScreen(this.viewModel, this.name, this.$project, this.$editable, this.$onDismiss, this.$showSheet, this.$onSelect, this.$onRecordingSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
