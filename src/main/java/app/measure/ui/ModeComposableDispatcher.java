/*
 * Restart lambda that reruns one measure screen composable chosen by mode. Each call passes only
 * the captured holder and the changed flags with bit 1 set, which Compose reads as a forced
 * recomposition. Several modes share a target. Modes 2 and 3 both call ValueInputRow, and modes 4
 * and 5 both call TemperatureRow. Mode 10 and every mode above it call showMeasureResult. The
 * incoming Integer is only unboxed; it does not affect the flags.
 */
package app.measure.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModeComposableDispatcher implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final int mode;
    public final HasViewModel viewModelHolder;

    /**
     * Argument i is the changed flags and i2 the mode, the reverse of how they are declared.
     */
    public ModeComposableDispatcher(HasViewModel hasViewModel, int i, int i2) {
        this.mode = i2;
        this.viewModelHolder = hasViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            // Mode 0 is the additional values content, the only target here from
            // AdditionalValuesScreenKt.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AdditionalValuesScreenKt.additionalValuesContent(this.viewModelHolder, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            // Modes 1 to 7 all target MeasurementContent, each rendering one input row or section.
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                MeasurementContent.BrixInputRow(this.viewModelHolder, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                MeasurementContent.ValueInputRow(this.viewModelHolder, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            // Same call as mode 2; the two mode numbers produce identical output.
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                MeasurementContent.ValueInputRow(this.viewModelHolder, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                MeasurementContent.TemperatureRow(this.viewModelHolder, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            // Same call as mode 4.
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                MeasurementContent.TemperatureRow(this.viewModelHolder, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                MeasurementContent.TemperatureInputRow(this.viewModelHolder, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                MeasurementContent.WortAndAlcoholSection(this.viewModelHolder, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            // Mode 8 reruns the notes content and mode 9 the override alert from TypeScreens.
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                RecordingNotesKt.NotesContent(this.viewModelHolder, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                TypeScreens.showFgogOverrideAlert(this.viewModelHolder, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                MeasureResultViewsKt.showMeasureResult(this.viewModelHolder, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            // Any mode other than 0 to 10 reaches this branch and shows the measure result, the
            // same as mode 10. An unhandled new mode number therefore does not fail; it renders
            // the result.
            default:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                MeasureResultViewsKt.showMeasureResult(this.viewModelHolder, composer12, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
