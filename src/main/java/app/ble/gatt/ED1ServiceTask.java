/*
 * Runs one step on an ED1 service, picked by the int action code given at construction. Each step
 * does one of the following: it logs and sends a fixed command, asks for the serial number,
 * switches density or temperature mode, starts periodic reads, or queues a read of the OS reply
 * characteristic. Steps that need a device first fetch it from the service and skip their device
 * work when it is null. Case 3 hands polling to PeriodicReadTask instances, which then reschedule
 * themselves on their own handlers.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import app.ble.device.BLEDevice;
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum;
import com.jalrezo.masterapp.enums.LogLevel;

/**
 * Runs one of several EasyDens1Service actions, selected by {@code action}.
 */

public final class ED1ServiceTask implements Runnable {
    /**
     * Values 0 to 7 pick a case. Any other value falls to the default, which sets density mode
     * just as case 5 does.
     */
    public final int action;
    public final EasyDens1Service service;

    public ED1ServiceTask(EasyDens1Service service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public final void run() {
        BLEDevice device;
        switch (action) {
            case 0:
                EasyDens1Service easyDens1Service = service;
                device = easyDens1Service.getDevice();
                if (device != null) {
                    easyDens1Service.logRepository.log(device.bluetoothDevice.getName() + ", ED1 | Get Firmware version called", LogLevel.debug, "EasyDens1Service", device.type);
                    easyDens1Service.sendCommand(new byte[]{});
                    return;
                }
                return;
            case 1:
                EasyDens1Service easyDens1Service2 = service;
                device = easyDens1Service2.getDevice();
                if (device != null) {
                    easyDens1Service2.logRepository.log(device.bluetoothDevice.getName() + ", ED1 | Get Assembly Serial number called", LogLevel.debug, "EasyDens1Service", device.type);
                    easyDens1Service2.sendCommand(new byte[]{});
                }
                // This sits outside the null check, so a serial number request is made even when
                // no device was found.
                easyDens1Service2.requestSerialNumber();
                return;
            case 2:
                service.requestSerialNumber();
                return;
            case 3:
                EasyDens1Service easyDens1Service3 = service;
                // Each missing reading starts its own poller: temperature after 100 ms with action
                // 0, and parameter after 500 ms with action 1. Both flags are checked only at this
                // moment. A poller that has started keeps reposting itself every second.
                if (!easyDens1Service3.temperatureReceived) {
                    android.util.Log.d("", "Didnt receive temperature, starting to read temp");
                    // A separate main-looper handler is created for each poller and given to the
                    // task, which reposts itself on it.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.postDelayed(new PeriodicReadTask(easyDens1Service3, mainHandler, 0), 100L);
                }
                if (!easyDens1Service3.parameterReceived) {
                    android.util.Log.d("", "Didnt receive parameter, starting to read parameter");
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.postDelayed(new PeriodicReadTask(easyDens1Service3, mainHandler, 1), 500L);
                    return;
                }
                return;
            case 4:
                EasyDens1Service easyDens1Service4 = service;
                // The flags are checked first, so getDevice is called only while zeroing is on and
                // not yet adjusted. A null device or a missing reply characteristic then ends the
                // case silently.
                if (easyDens1Service4.zeroing && !easyDens1Service4.zeroAdjusted && (device = easyDens1Service4.getDevice()) != null) {
                    BluetoothGattCharacteristic ch = easyDens1Service4.osReplyCharacteristic;
                    if (ch != null) {
                        String characteristicUuid = ch.getUuid().toString();
                        BLECommandQeueEnum bLECommandQeueEnum = BLECommandQeueEnum.READ;
                        ReadCharacteristicTask task = new ReadCharacteristicTask(device, ch, 8);
                        easyDens1Service4.commandQueue.enqueue(characteristicUuid, bLECommandQeueEnum, false, "", task);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                service.setDensityMode();
                return;
            case 6:
                EasyDens1Service easyDens1Service5 = service;
                device = easyDens1Service5.getDevice();
                if (device != null) {
                    easyDens1Service5.logRepository.log(device.bluetoothDevice.getName() + ", ED1 | Disable Heartbeat called", LogLevel.debug, "EasyDens1Service", device.type);
                    easyDens1Service5.sendCommand(new byte[]{13});
                    return;
                }
                return;
            case 7:
                service.setTemperatureMode();
                return;
            // Unknown action codes behave like case 5.
            default:
                service.setDensityMode();
        }
    }
}
