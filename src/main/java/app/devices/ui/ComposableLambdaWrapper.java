/*
 * Reinvokes one of three composables with arguments captured at construction. Each constructor
 * fixes variant 0, 1 or 2 and spreads its arguments over the six shared Object fields. For
 * variants 1 and 2 the field names do not describe what the fields hold. invoke casts the fields
 * back in the order its variant expects: variant 0 calls instrumentContent, variant 1 calls
 * showGraphSection, and any other variant calls RecordingComposables.SecondLineEntry. Moving a
 * value to another field in a constructor without changing the matching cast causes a
 * ClassCastException at run time.
 */
package app.devices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import analytics.SettingsRepository;
import app.context.ContextHolder;
import app.data.model.ProjectWithData;
import app.data.model2.InstrumentMeasurementsList;
import app.ui.components2.MeasurementsGraphSection;
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject;
import com.jalrezo.masterapp.projects.recordings.composables.RecordingComposables;
import fermentation.FermentationMethodsFactory;
import instrument.ConnectionInfo;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import measurement3.MeasureUnitFactory;
import measurement3.Measurement2;

public final class ComposableLambdaWrapper implements Function2 {
    public final int variant;
    /**
     * Changed flags recorded at the first composition and reused on every reinvocation.
     */
    public final int $$changed;
    public final Object $onChange;
    public final Object $onClick;
    public final Object $onConfirm;
    public final Object $onDismiss;
    public final Object $onSelect;
    public final Object $state;

    /**
     * Variant 0 mapping: $state holds the connection info, and the callbacks sit in the order
     * instrumentContent takes them: click, change, dismiss, confirm, select.
     */
    public ComposableLambdaWrapper(ConnectionInfo state, Function0 function0, Function1 callback, Function0 function02, Function0 function03, Function1 callback2, int changed) {
        this.variant = 0;
        this.$state = state;
        this.$onClick = function0;
        this.$onChange = callback;
        this.$onDismiss = function02;
        this.$onConfirm = function03;
        this.$onSelect = callback2;
        this.$$changed = changed;
    }

    /**
     * Variant 1 mapping: $state is the measurement, $onClick the context holder, $onDismiss the
     * measurement list, $onConfirm and $onSelect the start and end dates, and $onChange the
     * callback.
     */
    public ComposableLambdaWrapper(Measurement2 bleMeasurement, ContextHolder contextHolder, InstrumentMeasurementsList instrumentMeasurementsList, Date startMeasurementDate, Date endMeasurementDate, Function1 callback, int changed) {
        this.variant = 1;
        this.$state = bleMeasurement;
        this.$onClick = contextHolder;
        this.$onDismiss = instrumentMeasurementsList;
        this.$onConfirm = startMeasurementDate;
        this.$onSelect = endMeasurementDate;
        this.$onChange = callback;
        this.$$changed = changed;
    }

    /**
     * Variant 2 mapping: $state is the measure unit factory, $onClick the settings repository,
     * $onDismiss the fermentation factory, $onConfirm the project, $onChange the measurement and
     * $onSelect the project data. $$changed is passed through as its own argument.
     */
    public ComposableLambdaWrapper(MeasureUnitFactory measureUnitFactory, SettingsRepository settingsRepository, FermentationMethodsFactory fermentationMethodsFactory, ProjectWithData projectWithData, Measurement2 measurement, ProjectDataWithProject projectDataWithProject, int changed) {
        this.variant = 2;
        this.$state = measureUnitFactory;
        this.$onClick = settingsRepository;
        this.$onDismiss = fermentationMethodsFactory;
        this.$onConfirm = projectWithData;
        this.$onChange = measurement;
        this.$onSelect = projectDataWithProject;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) num).intValue();
                // Setting bit 0 forces recomposition. For example, stored flags 4 become 5 before
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                InstrumentScreensKt.instrumentContent((ConnectionInfo) this.$state, (Function0) this.$onClick, (Function1) this.$onChange, (Function0) this.$onDismiss, (Function0) this.$onConfirm, (Function1) this.$onSelect, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Integer) num).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MeasurementsGraphSection.showGraphSection((Measurement2) this.$state, (ContextHolder) this.$onClick, (InstrumentMeasurementsList) this.$onDismiss, (Date) this.$onConfirm, (Date) this.$onSelect, (Function1) this.$onChange, composer3, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composer;
                // Here the incoming int is unboxed and passed on beside the unmodified stored
                // flags. SecondLineEntry's return value becomes this call's result instead of
                // Unit.
                int changedFlags = (Integer) num;
                return RecordingComposables.SecondLineEntry((MeasureUnitFactory) this.$state, (SettingsRepository) this.$onClick, (FermentationMethodsFactory) this.$onDismiss, (ProjectWithData) this.$onConfirm, (Measurement2) this.$onChange, (ProjectDataWithProject) this.$onSelect, this.$$changed, composer4, changedFlags);
        }
    }
}
