/*
 * Writes a byte array to one characteristic using the connection's gatt through
 * Assertions.writeCharacteristic. When that call reports success, it removes the matching WRITE
 * entry from the callbacks' command queue. Both switch branches do exactly this, so the stored
 * variant does not change the effect.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.device.BLEDevice;
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ble.util.Assertions;

public final class WriteCharacteristicTask implements Function0<Unit> {
    public final int variant;
    public final BluetoothGattCharacteristic $characteristic;
    public final byte[] $value;
    public final BLEDevice $connection;
    /**
     * Supplies the command queue that is updated after a successful write.
     */
    public final BluetoothServiceBase callbacks;

    public WriteCharacteristicTask(BluetoothGattCharacteristic characteristic, byte[] value,
                             BLEDevice connection, BluetoothServiceBase callbacks,
                             int variant) {
        this.variant = variant;
        this.$characteristic = characteristic;
        this.$value = value;
        this.$connection = connection;
        this.callbacks = callbacks;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                // The gatt is taken from the connection when the task runs and is passed on as is,
                // possibly null. How a null gatt is handled rests with
                // Assertions.writeCharacteristic.
                BluetoothGatt gatt = this.$connection.gatt;
                byte[] $value = this.$value;
                BluetoothGattCharacteristic $characteristic = this.$characteristic;
                // The queue entry is removed only when the write call returns true. A rejected write
                // stays queued and is retried.
                if (Assertions.writeCharacteristic(gatt, $characteristic, $value)) {
                    // The entry is identified by the characteristic UUID as a string together with
                    // the WRITE kind.
                    callbacks.commandQueue.dequeue($characteristic.getUuid().toString(), BLECommandQeueEnum.WRITE);
                }
                return Unit.INSTANCE;
            default:
                // Every variant other than 0 comes here and repeats the write-then-dequeue step.
                BluetoothGatt gatt2 = this.$connection.gatt;
                byte[] $value2 = this.$value;
                BluetoothGattCharacteristic $characteristic2 = this.$characteristic;
                if (Assertions.writeCharacteristic(gatt2, $characteristic2, $value2)) {
                    callbacks.commandQueue.dequeue($characteristic2.getUuid().toString(), BLECommandQeueEnum.WRITE);
                }
                return Unit.INSTANCE;
        }
    }
}
