package app.devices3;

import android.content.DialogInterface;

import app.ble.device.BLEDevice;

import com.jalrezo.masterapp.settings.devicesettings.views.EasyDeviceSettingsFragment;

/**
 * Dialog button handler for one BLEDevice. Kind 0 resets the device to its factory settings and any
 * other kind removes it.
 */
public final class DeviceSelectDialogClick implements DialogInterface.OnClickListener {
    public final int kind;
    public final EasyDeviceSettingsFragment fragment;
    public final BLEDevice bleDevice;

    public DeviceSelectDialogClick(EasyDeviceSettingsFragment fragment, BLEDevice bleDevice, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.bleDevice = bleDevice;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BLEDevice bleDevice = this.bleDevice;
        EasyDeviceSettingsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // The which argument is ignored, so only kind decides the action. The view model is
                // fetched at click time, not at construction.
                fragment.getDeviceViewModel().resetToFactorySettings2(bleDevice);
                return;
            default:
                fragment.getDeviceViewModel().forgetDeviceByAddress(bleDevice.bluetoothDevice.getAddress());
                return;
        }
    }
}
