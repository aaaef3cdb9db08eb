/*
 * Builds an int table once, at class load, indexed by MeasureType ordinal: densitymeter gives 1,
 * refractometer gives 2 and every other constant gives 0.
 */
package analytics;

import com.jalrezo.masterapp.enums.MeasureType;

public abstract class MeasureTypeMapping {
    // maps MeasureType ordinals to switch branch numbers
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$MeasureType;

    static {
        int[] mapping = new int[MeasureType.values().length];
        // NoSuchFieldError is caught so that an enum constant missing at run time leaves its slot
        // at 0.
        try {
            mapping[MeasureType.densitymeter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeasureType.refractometer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$MeasureType = mapping;
    }
}
