/*
 * Captures every argument of RecordingsScreenKt2.RecordingsDetail, including its change and
 * default masks, so the call can be repeated later with only a Composer and an Integer. invoke
 * passes the captured values unchanged, in RecordingsDetail's order, and returns that function's
 * result.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import analytics.SettingsRepository;

import app.brewing.AggregateType;
import app.data.model.ProjectWithData;
import fermentation.FermentationMethodsFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import measurement3.MeasureUnitFactory;

import com.jalrezo.masterapp.enums.TiltColor;
import com.jalrezo.masterapp.enums.UnitEnum;

import java.util.List;

public final class RecordingsDetailContent implements Function2 {
    public final boolean $editable;
    /**
     * Change masks from the original call, forwarded as they are. invoke does not update them.
     */
    public final int $$changed;
    public final int $$changed1;
    /**
     * Mask of the parameters left at their defaults, forwarded unchanged.
     */
    public final int $$default;
    public final MeasureUnitFactory $measureUnitFactory;
    public final SettingsRepository $settingsRepository;
    public final FermentationMethodsFactory $fermentationMethodsFactory;
    public final ProjectWithData $project;
    public final List $recordings;
    public final O0.x $listState;
    public final UnitEnum $unit;
    public final State $state;
    public final Function1 $onSelect;
    public final boolean $selectionMode;
    public final TiltColor $tiltColor;
    public final Function0 $onDismiss;
    public final AggregateType $aggregateType;
    public final Function1 $onAggregateSelected;

    /**
     * The constructor's order differs from the field order, and invoke follows RecordingsDetail's
     * order. Adding a parameter therefore means changing the constructor, a field and the call
     * together.
     */
    public RecordingsDetailContent(MeasureUnitFactory measureUnitFactory, SettingsRepository settingsRepository, FermentationMethodsFactory fermentationMethodsFactory, ProjectWithData projectWithData, List list, boolean z, O0.x listState, UnitEnum unitEnum, State state, Function1 cb, boolean z2, TiltColor tiltColor, Function0 function0, AggregateType aggregateType, Function1 cb2, int i, int i2, int i3) {
        this.$measureUnitFactory = measureUnitFactory;
        this.$settingsRepository = settingsRepository;
        this.$fermentationMethodsFactory = fermentationMethodsFactory;
        this.$project = projectWithData;
        // The list is stored by reference, so later changes to it are seen when invoke runs.
        this.$recordings = list;
        this.$editable = z;
        this.$listState = listState;
        this.$unit = unitEnum;
        this.$state = state;
        this.$onSelect = cb;
        this.$selectionMode = z2;
        this.$tiltColor = tiltColor;
        this.$onDismiss = function0;
        this.$aggregateType = aggregateType;
        this.$onAggregateSelected = cb2;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A wrong argument type throws ClassCastException. A null Integer is passed on as null.
        return RecordingsScreenKt2.RecordingsDetail(this.$measureUnitFactory, this.$settingsRepository, this.$fermentationMethodsFactory, this.$project, this.$recordings, this.$editable, this.$listState, this.$unit, this.$state, this.$onSelect, this.$selectionMode, this.$tiltColor, this.$onDismiss, this.$aggregateType, this.$onAggregateSelected, this.$$changed, this.$$changed1, this.$$default, (Composer) obj, (Integer) obj2);
    }
}
