/*
 * Builds, once at class load, a table that gives each DeviceType ordinal a case number from 1 to
 * 7, in the listed order from ED2 to NONE. A switch reads table[type.ordinal()] and branches on
 * that number.
 */
package app.brewing;

import com.jalrezo.masterapp.enums.DeviceType;

/** Ordinal-to-case table used by switch statements over {@link DeviceType}. */
public abstract class DeviceTypeOrdinalMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$DeviceType;

    static {
        // The length comes from values(), so every ordinal is in range. Slots with no line below
        // stay 0.
        int[] types = new int[DeviceType.values().length];
        // Each store has its own try. A constant missing at run time throws NoSuchFieldError and
        // leaves only its own slot at 0.
        try {
            types[DeviceType.ED2.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[DeviceType.SMARTREF1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            types[DeviceType.ED1.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            types[DeviceType.TILT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            types[DeviceType.RAPTPILL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            types[DeviceType.ISPINDEL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            types[DeviceType.NONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$DeviceType = types;
    }
}
