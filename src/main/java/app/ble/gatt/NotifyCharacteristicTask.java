/*
 * Turns on notifications for one characteristic of a connected device. If that succeeds, it posts
 * a NotifyCommandTask to the main thread 500 ms later. The first constructor sets variant 0, which
 * also logs the tag and the outcome. The second, which takes an EasyDens2Service as listener, sets
 * variant 1, which skips the log and hands 1 to the follow-up task. Both variants read the gatt
 * from the connection when invoke runs, not at construction.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ble.device.BLEDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ble.util.Assertions;

public final class NotifyCharacteristicTask implements Function0<Unit> {
    /**
     * Fixed at 0 or 1 by whichever constructor ran. It chooses the branch in invoke and the
     * variant given to the follow-up task.
     */
    public final int variant;
    public final BluetoothGattCharacteristic $characteristic;
    public final BLEDevice $connection;
    public final String $tag;
    public final BluetoothServiceBase listener;

    public NotifyCharacteristicTask(BluetoothGattCharacteristic characteristic, BLEDevice connection,
                              String tag, BluetoothServiceBase listener) {
        this.variant = 0;
        this.$characteristic = characteristic;
        this.$connection = connection;
        this.$tag = tag;
        this.listener = listener;
    }

    public NotifyCharacteristicTask(BluetoothGattCharacteristic bluetoothGattCharacteristic, BLEDevice bleDevice, EasyDens2Service easyDens2Service, String str) {
        this.variant = 1;
        this.$characteristic = bluetoothGattCharacteristic;
        this.$connection = bleDevice;
        this.listener = easyDens2Service;
        this.$tag = str;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                BluetoothGattCharacteristic bluetoothGattCharacteristic = this.$characteristic;
                BluetoothGatt gatt = this.$connection.gatt;
                // A false result posts nothing, so the follow-up for this tag does not run. The
                // log line below still records the false.
                boolean enable = Assertions.enableNotification(gatt, bluetoothGattCharacteristic);
                String tag = this.$tag;
                if (enable) {
                    // The follow-up runs on the main looper 500 ms after the enable call, with
                    // this task's listener and tag passed through unchanged.
                    new Handler(Looper.getMainLooper()).postDelayed(new NotifyCommandTask(this.listener, tag, 0), 500L);
                }
                Log.v("LOG_BLE", "notified: " + tag + ", result: " + enable);
                return Unit.INSTANCE;
            default:
                BluetoothGattCharacteristic bluetoothGattCharacteristic2 = this.$characteristic;
                BluetoothGatt gatt2 = this.$connection.gatt;
                // Same enable-then-post step as variant 0, without logging.
                if (Assertions.enableNotification(gatt2, bluetoothGattCharacteristic2)) {
                    new Handler(Looper.getMainLooper()).postDelayed(new NotifyCommandTask(this.listener, this.$tag, 1), 500L);
                }
                return Unit.INSTANCE;
        }
    }
}
