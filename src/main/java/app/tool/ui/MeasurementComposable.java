/*
 * Calls one of four selectable-option composables again with a captured option, selection flag,
 * modifier and callback, chosen by id: 0 a checkbox row with a text label, 1 a fermentation
 * option, 2 a measurement list view, and any other id a measurement mode option. Each call reuses
 * the captured changed mask with its lowest bit set.
 */
package app.tool.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.data.model2.MeasurementList;
import app.measurement.MeasurementModeHolder;
import app.ui.components2.MeasurementsViewsKt;
import app.weight.WeightKt;

import com.jalrezo.masterapp.enums.FermentationEnum;
import com.jalrezo.masterapp.enums.MeasurementMode;

import kotlin.Unit;

public final class MeasurementComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at 2 by the MeasurementList constructor; the general constructor accepts any id, and
     * ids above 2 fall through to the mode-option body.
     */
    public final int id;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * A String label, FermentationEnum, MeasurementList or MeasurementMode depending on id; the
     * cast in invoke throws ClassCastException if the constructor got the wrong kind.
     */
    public final Object option;
    public final boolean selected;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int changed;

    /**
     * Takes the modifier first, unlike the general constructor, which takes option, selected and
     * then modifier.
     */
    public MeasurementComposable(androidx.compose.ui.Modifier modifier, MeasurementList list, boolean selected, kotlin.jvm.functions.Function1 onSelect, int changed) {
        this.id = 2;
        this.modifier = modifier;
        this.option = list;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.id) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).getClass();
                    // Worked case: changed 0 is passed to updateChangedFlags as 1, and changed 6
                    // as 7.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    androidx.compose.ui.Modifier composeModifier = this.modifier;
                    kotlin.jvm.functions.Function1 callback = this.onSelect;
                    FormComponents.CheckboxRow((String) this.option, this.selected, composeModifier, callback, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer2 = (Composer) p1;
                    ((Integer) p2).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    androidx.compose.ui.Modifier composeModifier2 = this.modifier;
                    kotlin.jvm.functions.Function1 callback = this.onSelect;
                    WeightKt.FermentationOption((FermentationEnum) this.option, this.selected, composeModifier2, callback, composer2, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer3 = (Composer) p1;
                    ((Integer) p2).getClass();
                    int idx2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    boolean isSelected = this.selected;
                    kotlin.jvm.functions.Function1 callback3 = this.onSelect;
                    // MeasurementListView takes the modifier first; the other three bodies pass
                    // option, selected and modifier in that order.
                    MeasurementsViewsKt.MeasurementListView(this.modifier, (MeasurementList) this.option, isSelected, callback3, composer3, idx2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer compose = (Composer) p1;
                    ((Integer) p2).getClass();
                    int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    androidx.compose.ui.Modifier contextHolder = this.modifier;
                    kotlin.jvm.functions.Function1 callback = this.onSelect;
                    MeasurementModeHolder.MeasurementModeOption((MeasurementMode) this.option, this.selected, contextHolder, callback, compose, updateChangedFlags2);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor: id goes last, and option must match the type the chosen body casts it
     * to.
     */
    public MeasurementComposable(Object option, boolean selected, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onSelect, int changed, int id) {
        this.id = id;
        this.option = option;
        this.selected = selected;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.changed = changed;
    }
}
