/*
 * Lookup tables that map enum ordinals to small case numbers for switch statements over
 * MeasureType and DeviceType. Each array is sized to its enum's value count, so unlisted constants
 * keep 0. Each store is wrapped in a NoSuchFieldError catch, so a missing constant leaves its slot
 * at 0 instead of failing class initialization.
 */
package app.devices3;

import com.jalrezo.masterapp.enums.DeviceType;
import com.jalrezo.masterapp.enums.MeasureType;

public abstract class MeasureTypeSwitchMaps {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$MeasureType;
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$DeviceType;

    static {
        int[] measureTypes = new int[MeasureType.values().length];
        try {
            measureTypes[MeasureType.densitymeter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            measureTypes[MeasureType.refractometer.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$MeasureType = measureTypes;
        int[] deviceTypes = new int[DeviceType.values().length];
        try {
            deviceTypes[DeviceType.ED1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[DeviceType.ED2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[DeviceType.SMARTREF1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$DeviceType = deviceTypes;
    }
}
