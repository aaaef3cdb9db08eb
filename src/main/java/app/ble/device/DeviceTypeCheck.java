/*
 * A no-argument function over a BLEDevice: mode 0 returns whether the type is not SMARTREF1, and
 * any other mode returns 3 for non-SMARTREF1, 1 for SMARTREF1.
 */
package app.ble.device;

import com.jalrezo.masterapp.enums.DeviceType;

public final class DeviceTypeCheck implements kotlin.jvm.functions.Function0 {
    public final Object invoke() {
        switch (mode) {
            case 0:
                return Boolean.valueOf(this.owner.type != DeviceType.SMARTREF1);
            default:
                return Integer.valueOf(this.owner.type != DeviceType.SMARTREF1 ? 3 : 1);
        }
    }

    public final app.ble.device.BLEDevice owner;

    public final int mode;

    public DeviceTypeCheck(app.ble.device.BLEDevice owner, int i) {
        this.mode = i;
        this.owner = owner;
    }
}
