/*
 * Calls one of four form or picker composables again with captured arguments, chosen by id: 0 a
 * text input row, 1 a unit picker over SetupUnits, 2 a unit picker over a list, and any other id a
 * converter row. The meanings of value and flags swap between bodies, so each constructor must
 * fill them the way its id expects.
 */
package app.tool.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.brewing.SetupUnits;
import app.converter.ConverterKt;
import app.setup.SetupUnitPickers;
import app.units.SetupUnit;

import kotlin.Unit;

import java.util.List;

public final class StatusComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Set to 0 by the text-row constructor, to 3 by the converter constructor, and to its last
     * argument by the general constructor.
     */
    public final int id;
    /**
     * For ids 0 and 3 this is the caller's changed mask and flags holds the defaults mask; for ids
     * 1 and 2 it is the picker's first argument and flags is the changed mask.
     */
    public final int value;
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onChange;
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * Modifier for ids 0 and 3, selection callback for ids 1 and 2.
     */
    public final Object tertiary;
    public final int flags;

    /**
     * General constructor, suited to ids 1 and 2: it stores a SetupUnit in secondary, which the
     * text-row body would cast to String and the converter body to Function0.
     */
    public StatusComposable(int i, Object o, SetupUnit setupUnit, boolean z, kotlin.jvm.functions.Function1 k, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function1 k2, int i1, int i2) {
        this.id = i2;
        this.value = i;
        this.primary = o;
        this.secondary = setupUnit;
        this.enabled = z;
        this.onChange = k;
        this.onDismiss = a1;
        this.tertiary = k2;
        this.flags = i1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Worked case: a changed mask of 4 in value is passed as 5, while flags goes
                    // through untouched as the defaults mask.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                    kotlin.jvm.functions.Function0 dismiss = this.onDismiss;
                    int defaults = this.flags;
                    FormComponents.TextInputRow((String) this.primary, (String) this.secondary, (androidx.compose.ui.Modifier) this.tertiary,
                            this.enabled, this.onChange, dismiss, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Here flags is the changed mask, so flags 2 is passed as 3, and value goes to
                    // the picker as its first argument.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    SetupUnitPickers.UnitPicker(this.value, (SetupUnits) this.primary, (SetupUnit) this.secondary,
                            this.enabled, this.onChange, this.onDismiss, (kotlin.jvm.functions.Function1) this.tertiary, composer2,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer3 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    kotlin.jvm.functions.Function0 dismiss = this.onDismiss;
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.tertiary;
                    // Same layout as id 1, except that primary is a List rather than SetupUnits.
                    SetupUnitPickers.UnitListPicker(this.value, (List) this.primary, (SetupUnit) this.secondary,
                            this.enabled, this.onChange, dismiss, onSelect, composer3, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer4 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                    // The converter keeps its extra action in secondary, where the converter
                    // constructor stored it.
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.secondary;
                    int defaults = this.flags;
                    ConverterKt.ConverterRow((String) this.primary, this.enabled, (androidx.compose.ui.Modifier) this.tertiary, this.onChange,
                            this.onDismiss, action, composer4, updateChangedFlags2, defaults);
                    return Unit.INSTANCE;
                }
        }
    }

    public StatusComposable(String label, String text, androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function0 onDismiss, int value, int flags) {
        this.id = 0;
        this.primary = label;
        this.secondary = text;
        this.tertiary = modifier;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.value = value;
        this.flags = flags;
    }

    /**
     * Converter constructor: label goes to primary, modifier to tertiary and action to secondary.
     */
    public StatusComposable(String label, boolean enabled, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 action, int value, int flags) {
        this.id = 3;
        this.primary = label;
        this.enabled = enabled;
        this.tertiary = modifier;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.secondary = action;
        this.value = value;
        this.flags = flags;
    }

}
