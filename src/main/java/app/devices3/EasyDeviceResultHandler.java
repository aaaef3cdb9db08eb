/*
 * Receives a DeviceStatus result and forwards it to the fragment's handleAdjustmentResult. Kind 0
 * passes true as the second argument, and any other kind passes false. A null result is dropped,
 * and the handler still returns Unit.
 */
package app.devices3;

import app.ble.device.DeviceStatus;

import com.jalrezo.masterapp.settings.devicesettings.views.EasyDeviceSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EasyDeviceResultHandler implements Function1 {
    public final int kind;
    public final EasyDeviceSettingsFragment fragment;

    public EasyDeviceResultHandler(EasyDeviceSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        EasyDeviceSettingsFragment fragment = this.fragment;
        int kind = this.kind;
        // The cast lets a null result through, but any non-null value of another type throws
        // ClassCastException.
        DeviceStatus deviceStatus = (DeviceStatus) result;
        switch (kind) {
            case 0:
                if (deviceStatus != null) {
                    fragment.handleAdjustmentResult(deviceStatus, true);
                }
                return unit;
            default:
                if (deviceStatus != null) {
                    fragment.handleAdjustmentResult(deviceStatus, false);
                }
                return unit;
        }
    }
}
