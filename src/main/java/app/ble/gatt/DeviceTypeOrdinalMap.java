/*
 * Fills a table once, at class load, mapping DeviceType ordinals to ED1 → 1, ED2 → 2, SMARTREF1 →
 * 3, with 0 for every other ordinal.
 */
package app.ble.gatt;

import com.jalrezo.masterapp.enums.DeviceType;

public abstract class DeviceTypeOrdinalMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$DeviceType;

    // Maps DeviceType ordinals to the case indices used by switch statements.
    static {
        // The array is sized from the enum present at run time, so any ordinal of it indexes in
        // range.
        int[] map = new int[DeviceType.values().length];
        try {
            map[DeviceType.ED1.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[DeviceType.ED2.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[DeviceType.SMARTREF1.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$jalrezo$masterapp$enums$DeviceType = map;
    }
}
