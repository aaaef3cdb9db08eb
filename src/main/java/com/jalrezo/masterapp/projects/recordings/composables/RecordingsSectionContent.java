/*
 * Captures every argument of RecordingComposables.RecordingViewEntry, including the three trailing
 * masks, so the entry call can be repeated later from only a Composer and an Integer. invoke
 * forwards the values in order and returns the call's result.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;

import analytics.SettingsRepository;

import app.data.model.ProjectWithData;
import fermentation.FermentationMethodsFactory;
import kotlin.jvm.functions.Function2;
import measurement3.MeasureUnitFactory;

import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject;
import com.jalrezo.masterapp.enums.TiltColor;
import com.jalrezo.masterapp.enums.UnitEnum;

public final class RecordingsSectionContent implements Function2 {
    public final boolean $editable;
    public final boolean $highlighted;
    public final boolean $showDetails;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final androidx.compose.ui.Modifier $modifier;
    public final ProjectDataWithProject $projectData;
    public final ProjectWithData $project;
    public final MeasureUnitFactory $measureUnitFactory;
    public final SettingsRepository $settingsRepository;
    public final FermentationMethodsFactory $fermentationMethodsFactory;
    public final UnitEnum $unit;
    public final TiltColor $tiltColor;

    /**
     * The three trailing ints map to $$changed, $$changed1 and $$default in that order. Swapping
     * them would send the wrong masks to RecordingViewEntry.
     */
    public RecordingsSectionContent(androidx.compose.ui.Modifier modifier, ProjectDataWithProject projectDataWithProject, ProjectWithData projectWithData, MeasureUnitFactory measureUnitFactory, SettingsRepository settingsRepository, FermentationMethodsFactory fermentationMethodsFactory, boolean z, UnitEnum unitEnum, boolean z2, TiltColor tiltColor, boolean z3, int i, int i2, int i3) {
        this.$modifier = modifier;
        this.$projectData = projectDataWithProject;
        this.$project = projectWithData;
        this.$measureUnitFactory = measureUnitFactory;
        this.$settingsRepository = settingsRepository;
        this.$fermentationMethodsFactory = fermentationMethodsFactory;
        this.$editable = z;
        this.$unit = unitEnum;
        this.$showDetails = z2;
        this.$tiltColor = tiltColor;
        // The three booleans arrive in separate slots: z for editable, z2 for showDetails and z3
        // for highlighted. Keep that pairing when changing the signature.
        this.$highlighted = z3;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A wrong argument type throws ClassCastException. A null Integer is passed on as null.
        return RecordingComposables.RecordingViewEntry(this.$modifier, this.$projectData, this.$project, this.$measureUnitFactory, this.$settingsRepository, this.$fermentationMethodsFactory, this.$editable, this.$unit, this.$showDetails, this.$tiltColor, this.$highlighted, this.$$changed, this.$$changed1, this.$$default, (Composer) obj, (Integer) obj2);
    }
}
