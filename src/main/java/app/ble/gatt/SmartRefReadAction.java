package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import app.ble.device.BLEDevice;
import app.ble.util.Assertions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Enables notifications on a characteristic of a SmartRef device. On success, it posts a
 * SmartRefNotifyTask 500 ms later to drop the queued NOTIFY commands for the payload key. Action 0
 * also reports the device as ready through the bluetooth provider, and it does so whether or not
 * enabling worked. Any other action only enables notifications and clears the queue.
 */
public final class SmartRefReadAction implements Function0<Unit> {
    /**
     * 0 also posts device-ready; any other value does not.
     */
    public final int action;
    public final BluetoothGattCharacteristic characteristic;
    public final BLEDevice session;
    public final SmartRef1Service repository;
    public final String payload;
    public SmartRefReadAction(BluetoothGattCharacteristic characteristic, BLEDevice session, SmartRef1Service repository, String payload,
                                 int action) {
        this.action = action;
        this.characteristic = characteristic;
        this.session = session;
        this.repository = repository;
        this.payload = payload;
    }
        @Override
    public final Unit invoke() {
        
                switch (this.action) {
                    case 0:
                        boolean canWriteCharacteristic = Assertions.enableNotification(this.session.gatt, this.characteristic);
                        if (canWriteCharacteristic) {
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(new SmartRefNotifyTask(this.repository, this.payload, 1), 500L);
                        }
                        // This sits outside the success check, so the device is reported ready
                        // even if notifications could not be enabled.
                        this.repository.bluetoothProvider.postDeviceReady(this.session);
                        break;
                    default:
                        boolean canWrite = Assertions.enableNotification(this.session.gatt, this.characteristic);
                        if (canWrite) {
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(new SmartRefNotifyTask(this.repository, this.payload, 0), 500L);
                        }
                }
        
        return Unit.INSTANCE;
    }
}
