/*
 * Builds three static int tables, each indexed by an enum's ordinal, for use as switch case
 * numbers. In MeasureType, densitymeter maps to 1 and refractometer to 2. In UnitEnum, density
 * maps to 1 and refractiveIndex to 2. In RecordingLabel.DefaultType, originalGravity maps to 1 and
 * finalGravity to 2. Every other entry stays 0.
 */
package app.measure.viewmodel;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;
import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.masterapp.enums.UnitEnum;

/**
 * Ordinal tables for switches over MeasureType, UnitEnum and RecordingLabel.DefaultType.
 */
public abstract class MeasureTypeSwitchMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$MeasureType;
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$UnitEnum;
    public static final int[] $SwitchMap$com$jalrezo$masterapp$data$model$local$RecordingLabel$DefaultType;

    static {
        // Sized by the enum's current entry count, so new constants get slots that stay 0.
        int[] measureTypes = new int[MeasureType.values().length];
        // A constant missing at run time raises NoSuchFieldError. It is caught, so only that slot
        // stays 0 and the rest of the table is still filled.
        try {
            measureTypes[MeasureType.densitymeter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            measureTypes[MeasureType.refractometer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Published only after both slots are filled, so readers see the complete table.
        $SwitchMap$com$jalrezo$masterapp$enums$MeasureType = measureTypes;
        int[] units = new int[UnitEnum.values().length];
        try {
            units[UnitEnum.density.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            units[UnitEnum.refractiveIndex.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$UnitEnum = units;
        int[] defaultTypes = new int[RecordingLabel.DefaultType.values().length];
        try {
            defaultTypes[RecordingLabel.DefaultType.originalGravity.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            defaultTypes[RecordingLabel.DefaultType.finalGravity.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$data$model$local$RecordingLabel$DefaultType = defaultTypes;
    }
}
