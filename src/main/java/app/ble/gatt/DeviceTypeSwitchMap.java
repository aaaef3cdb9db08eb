/*
 * Builds a table from each DeviceType constant's ordinal to a case number from 1 to 7 (NONE is 7),
 * so a switch over device types can branch on ints. It is filled once, in the static initializer.
 */
package app.ble.gatt;

import com.jalrezo.masterapp.enums.DeviceType;

public abstract class DeviceTypeSwitchMap {
    /**
     * Indexed by ordinal. A constant without an assignment below stays 0, and a caught
     * NoSuchFieldError leaves the other slots filled.
     */
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$DeviceType;

    static {
        int[] iArr = new int[DeviceType.values().length];
        try {
            iArr[DeviceType.ED1.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DeviceType.ED2.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[DeviceType.SMARTREF1.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[DeviceType.TILT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[DeviceType.RAPTPILL.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[DeviceType.ISPINDEL.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[DeviceType.NONE.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$com$jalrezo$masterapp$enums$DeviceType = iArr;
    }

}
