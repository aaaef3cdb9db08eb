/*
 * Builds two lookup tables at class load, indexed by enum ordinal and holding fixed case numbers:
 * for DeviceType, ED1 is 1, ED2 is 2 and SMARTREF1 is 3; for UnitEnum, sg2020BeerByND is 1 and
 * platoByND is 2. Every other constant reads 0.
 */
package measurement3;

import com.jalrezo.masterapp.enums.DeviceType;
import com.jalrezo.masterapp.enums.UnitEnum;

/**
 * Switch tables mapping enum ordinals to case numbers.
 */
public abstract class DeviceSwitchMaps {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$DeviceType;
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$UnitEnum;
    static {
        int[] deviceTypeMap = new int[DeviceType.values().length];
        try {
            // A constant missing from the run-time enum throws NoSuchFieldError here; catching it
            // per line leaves only that slot at 0 instead of aborting class initialization.
            deviceTypeMap[DeviceType.ED1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypeMap[DeviceType.ED2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypeMap[DeviceType.SMARTREF1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$DeviceType = deviceTypeMap;
        // Sized to all UnitEnum constants even though only two are set, so any constant's ordinal
        // is a valid index and reads 0 unless listed.
        int[] unitEnumMap = new int[UnitEnum.values().length];
        try {
            unitEnumMap[UnitEnum.sg2020BeerByND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unitEnumMap[UnitEnum.platoByND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$UnitEnum = unitEnumMap;
    }

}
