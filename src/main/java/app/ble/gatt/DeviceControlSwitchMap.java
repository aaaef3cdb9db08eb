/*
 * Builds a table that turns each BluetoothServiceDeviceControl constant into a fixed case number
 * from 1 to 6, so a switch over that enum can branch on plain ints. The static initializer fills
 * it once, when the class is first used.
 */
package app.ble.gatt;

import com.jalrezo.masterapp.bluetooth.services.BluetoothServiceDeviceControl;

public abstract class DeviceControlSwitchMap {
    /**
     * Indexed by ordinal. Any constant not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$jalrezo$masterapp$bluetooth$services$BluetoothServiceDeviceControl;

    static {
        int[] iArr = new int[BluetoothServiceDeviceControl.values().length];
        try {
            // Each assignment has its own try. A constant absent from the enum at run time throws
            // NoSuchFieldError, which leaves only its own slot at 0 and lets the rest of the table
            // build.
            iArr[BluetoothServiceDeviceControl.deviceState.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BluetoothServiceDeviceControl.deviceControlPoint.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[BluetoothServiceDeviceControl.statusLed.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[BluetoothServiceDeviceControl.standByTime.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[BluetoothServiceDeviceControl.deviceError.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[BluetoothServiceDeviceControl.deviceWarning.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$com$jalrezo$masterapp$bluetooth$services$BluetoothServiceDeviceControl = iArr;
    }
}
