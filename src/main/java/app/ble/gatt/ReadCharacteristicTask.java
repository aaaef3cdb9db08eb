/*
 * Asks the connection's current gatt to read one characteristic, and does nothing when that gatt
 * is null. The variant is stored from the constructor, but every branch of invoke makes the same
 * null check and read. That includes the default branch for values outside 0 to 7, so the variant
 * never changes the effect.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.device.BLEDevice;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReadCharacteristicTask implements Function0<Unit> {
    /**
     * Any int is accepted. Values 0 to 7 hit a numbered case and all others fall to the default,
     * which behaves identically.
     */
    public final int variant;
    public final BLEDevice $connection;
    public final BluetoothGattCharacteristic $characteristic;

    public ReadCharacteristicTask(BLEDevice connection, BluetoothGattCharacteristic characteristic, int variant) {
        this.variant = variant;
        this.$connection = connection;
        this.$characteristic = characteristic;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                // The gatt is read from the connection when the task runs, not when it is built. A
                // null gatt at that moment makes the task a no-op instead of throwing.
                BluetoothGatt gatt = this.$connection.gatt;
                if (gatt != null) {
                    // The boolean returned by readCharacteristic is discarded. The read value
                    // itself arrives later through the gatt callback, not from this call.
                    gatt.readCharacteristic(this.$characteristic);
                }
                // Returns Unit whether or not a read was issued, so the caller cannot tell the two
                // outcomes apart.
                return Unit.INSTANCE;
            case 1:
                BluetoothGatt gatt2 = this.$connection.gatt;
                if (gatt2 != null) {
                    gatt2.readCharacteristic(this.$characteristic);
                }
                return Unit.INSTANCE;
            case 2:
                BluetoothGatt gatt3 = this.$connection.gatt;
                if (gatt3 != null) {
                    gatt3.readCharacteristic(this.$characteristic);
                }
                return Unit.INSTANCE;
            case 3:
                BluetoothGatt gatt4 = this.$connection.gatt;
                if (gatt4 != null) {
                    gatt4.readCharacteristic(this.$characteristic);
                }
                return Unit.INSTANCE;
            case 4:
                BluetoothGatt gatt5 = this.$connection.gatt;
                if (gatt5 != null) {
                    gatt5.readCharacteristic(this.$characteristic);
                }
                return Unit.INSTANCE;
            case 5:
                BluetoothGatt gatt6 = this.$connection.gatt;
                if (gatt6 != null) {
                    gatt6.readCharacteristic(this.$characteristic);
                }
                return Unit.INSTANCE;
            case 6:
                BluetoothGatt gatt7 = this.$connection.gatt;
                if (gatt7 != null) {
                    gatt7.readCharacteristic(this.$characteristic);
                }
                return Unit.INSTANCE;
            case 7:
                BluetoothGatt gatt8 = this.$connection.gatt;
                if (gatt8 != null) {
                    gatt8.readCharacteristic(this.$characteristic);
                }
                return Unit.INSTANCE;
            default:
                // Values outside 0 to 7 land here and perform the same guarded read.
                BluetoothGatt gatt9 = this.$connection.gatt;
                if (gatt9 != null) {
                    gatt9.readCharacteristic(this.$characteristic);
                }
                return Unit.INSTANCE;
        }
    }
}
