/*
 * Maps each MeasureType ordinal to a case number so a switch can branch on densitymeter (1) and
 * refractometer (2); other constants stay 0.
 */
package app.measure;

import com.jalrezo.masterapp.enums.MeasureType;

public abstract class MeasureTypeOrdinals {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$MeasureType;

    static {
        int[] mapping = new int[MeasureType.values().length];
        // A NoSuchFieldError for a constant missing at run time is caught, leaving its slot 0
        // instead of failing class setup.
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
