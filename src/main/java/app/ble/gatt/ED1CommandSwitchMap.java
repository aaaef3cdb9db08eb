/*
 * Builds a table from each ED1OSCommand constant's ordinal to a case number from 1 to 11, so a
 * switch over commands can branch on ints. The static initializer fills it once. The numbers
 * follow the order of the assignments here, not the enum's declaration order.
 */
package app.ble.gatt;

import com.jalrezo.masterapp.bluetooth.constants.ED1OSCommand;

public abstract class ED1CommandSwitchMap {
    /**
     * Indexed by ordinal. Commands not listed stay 0, which matches no numbered case of a switch
     * that reads this table.
     */
    public static final int[] $SwitchMap$com$jalrezo$masterapp$bluetooth$constants$ED1OSCommand;

    static {
        int[] iArr = new int[ED1OSCommand.values().length];
        try {
            // Each slot is set in its own try. A NoSuchFieldError for one command is swallowed, so
            // only that command's slot stays 0.
            iArr[ED1OSCommand.SET_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ED1OSCommand.GET_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ED1OSCommand.SET_TEMPERATURE_UNIT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ED1OSCommand.GET_HARDWARE_PART_NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ED1OSCommand.GET_ADJUSTMENT.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[ED1OSCommand.SET_BACKLIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[ED1OSCommand.POWER_OFF.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[ED1OSCommand.ZERO_ADJUST.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[ED1OSCommand.GET_FIRMWARE_VERSION.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[ED1OSCommand.ENABLE_MODE.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr[ED1OSCommand.GET_ENABLE_CODE.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        $SwitchMap$com$jalrezo$masterapp$bluetooth$constants$ED1OSCommand = iArr;
    }
}
