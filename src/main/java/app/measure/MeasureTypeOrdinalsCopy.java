/*
 * Maps each MeasureType ordinal to a case number, densitymeter 1 and refractometer 2, for a
 * switch; any other constant reads 0.
 */
package app.measure;

import com.jalrezo.masterapp.enums.MeasureType;

public abstract class MeasureTypeOrdinalsCopy {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$MeasureType;

    static {
        int[] mapping = new int[MeasureType.values().length];
        // Catching NoSuchFieldError keeps class setup going when a constant is missing at run
        // time; its slot stays 0.
        try {
            mapping[MeasureType.densitymeter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MeasureType.refractometer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$jalrezo$masterapp$enums$MeasureType = mapping;
    }
}
