/*
 * Captures every argument of RecordingsScreenKt2.RecordingsList, including modifier, firstIndex
 * and the change and default masks, so the list can be drawn again later from only a Composer and
 * an Integer. invoke forwards all of them unchanged and returns the call's result.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import analytics.SettingsRepository;

import app.data.model.ProjectWithData;
import fermentation.FermentationMethodsFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import measurement3.MeasureUnitFactory;

import com.jalrezo.masterapp.enums.TiltColor;
import com.jalrezo.masterapp.enums.UnitEnum;

import java.util.List;

public final class RecordingsListContent implements Function2 {
    public final boolean $editable;
    public final int $$changed;
    public final int $$default;
    /**
     * Comes from the first of the three trailing constructor ints and is not a mask. invoke passes
     * it just before $$changed.
     */
    public final int $firstIndex;
    public final androidx.compose.ui.Modifier $modifier;
    public final MeasureUnitFactory $measureUnitFactory;
    public final SettingsRepository $settingsRepository;
    public final FermentationMethodsFactory $fermentationMethodsFactory;
    /**
     * Held by reference, so later changes to the list are seen when invoke runs.
     */
    public final List $recordings;
    public final ProjectWithData $project;
    public final State $state;
    public final Function1 $onSelect;
    public final TiltColor $tiltColor;
    public final UnitEnum $unit;
    public final O0.x $listState;

    /**
     * The parameter order differs from RecordingsList's, so any reordering here must be matched in
     * the field assignments and in the call in invoke.
     */
    public RecordingsListContent(MeasureUnitFactory measureUnitFactory, SettingsRepository settingsRepository, FermentationMethodsFactory fermentationMethodsFactory, List list, ProjectWithData projectWithData, State state, Function1 cb, boolean z, TiltColor tiltColor, UnitEnum unitEnum, O0.x listState, androidx.compose.ui.Modifier modifier, int i, int i2, int i3) {
        this.$measureUnitFactory = measureUnitFactory;
        this.$settingsRepository = settingsRepository;
        this.$fermentationMethodsFactory = fermentationMethodsFactory;
        this.$recordings = list;
        this.$project = projectWithData;
        this.$state = state;
        this.$onSelect = cb;
        this.$editable = z;
        this.$tiltColor = tiltColor;
        this.$unit = unitEnum;
        this.$listState = listState;
        this.$modifier = modifier;
        this.$firstIndex = i;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A wrong argument type throws ClassCastException. A null Integer is passed on as null.
        return RecordingsScreenKt2.RecordingsList(this.$measureUnitFactory, this.$settingsRepository, this.$fermentationMethodsFactory, this.$recordings, this.$project, this.$state, this.$onSelect, this.$editable, this.$tiltColor, this.$unit, this.$listState, this.$modifier, this.$firstIndex, this.$$changed, this.$$default, (Composer) obj, (Integer) obj2);
    }
}
