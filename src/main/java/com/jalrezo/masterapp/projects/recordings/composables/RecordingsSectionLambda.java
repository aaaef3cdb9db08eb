/*
 * Composable body that draws ProjectMeasurementSummary when classId is 0 and
 * ProjectMeasurementDetails for any other value, with the same project, unit factory and change
 * mask.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import androidx.compose.runtime.Composer;

import app.data.model.ProjectWithData;
import kotlin.jvm.functions.Function2;
import measurement3.MeasureUnitFactory;

public final class RecordingsSectionLambda implements Function2 {
    public final int classId;
    public final ProjectWithData project;
    public final MeasureUnitFactory measureUnitFactory;
    public final int $$changed;

    /**
     * The change mask comes before the classId here, so swapping the two ints would pick the wrong
     * function and pass the wrong mask.
     */
    public RecordingsSectionLambda(ProjectWithData projectWithData, MeasureUnitFactory measureUnitFactory, int i, int i2) {
        this.classId = i2;
        this.project = projectWithData;
        this.measureUnitFactory = measureUnitFactory;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return RecordingsScreenKt2.ProjectMeasurementSummary(this.project, this.measureUnitFactory, this.$$changed, (Composer) obj, (Integer) obj2);
            default:
                return RecordingsScreenKt2.ProjectMeasurementDetails(this.project, this.measureUnitFactory, this.$$changed, (Composer) obj, (Integer) obj2);
        }
    }
}
