/*
 * Polls one ED1 characteristic about once a second by queuing a READ for it and then reposting
 * itself on its handler. Action 0 reads the temperature characteristic, and any other value reads
 * the parameter characteristic. A read is queued only while the service has a device, is connected
 * and holds that characteristic. The repost happens in every case, so polling goes on through
 * disconnects until the handler's callbacks are removed.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;

import app.ble.device.BLEDevice;
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum;

public final class PeriodicReadTask implements Runnable {
    public final int action;
    public final EasyDens1Service service;
    /**
     * The same handler is used for every repeat, so it is the one whose callbacks must be removed
     * to stop polling.
     */
    public final Handler handler;

    public PeriodicReadTask(EasyDens1Service service, Handler handler, int action) {
    this.action = action;
    this.service = service;
    this.handler = handler;
    }
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                BLEDevice device = this.service.getDevice();
                // All three conditions are checked again on every tick, so reads resume by
                // themselves once the device is back and the characteristic is set.
                if (device != null && this.service.connected && this.service.temperatureCharacteristic != null) {
                    BluetoothGattCharacteristic ch = this.service.temperatureCharacteristic;
                    String characteristicUuid = ch.getUuid().toString();
                    BLECommandQeueEnum bLECommandQeueEnum = BLECommandQeueEnum.READ;
                    ReadCharacteristicTask task = new ReadCharacteristicTask(device, ch, 6);
                    this.service.commandQueue.enqueue(characteristicUuid, bLECommandQeueEnum, false, "", task);
                }
                // Repeats itself every second
                this.handler.postDelayed(this, 1000L);
                return;
            }
            default: {
                BLEDevice device = this.service.getDevice();
                if (device != null && this.service.connected && this.service.parameterCharacteristic != null) {
                    BluetoothGattCharacteristic ch = this.service.parameterCharacteristic;
                    String characteristicUuid = ch.getUuid().toString();
                    BLECommandQeueEnum bLECommandQeueEnum = BLECommandQeueEnum.READ;
                    ReadCharacteristicTask task = new ReadCharacteristicTask(device, ch, 7);
                    this.service.commandQueue.enqueue(characteristicUuid, bLECommandQeueEnum, false, "", task);
                }
                // Reposts even when no read was queued, so this branch never stops on its own.
                this.handler.postDelayed(this, 1000L);
                return;
            }
        }
    }
}
