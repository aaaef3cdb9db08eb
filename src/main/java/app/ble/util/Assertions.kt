/*
 * Wraps characteristic writes and notification enabling so callers get one Boolean on every
 * Android version. From API 33 the value is passed into the call, and its status code is compared
 * with SUCCESS. Below API 33 the value is set on the object first, and the deprecated call's
 * Boolean is returned.
 */
package app.ble.util

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothStatusCodes
import android.os.Build
import java.util.UUID

/**
 * The GATT operations the command queue's tasks start. Each returns whether the operation went
 * out; without a gatt handle nothing is sent.
 */
@SuppressLint("MissingPermission")
object Assertions {
    /**
     * The standard Bluetooth UUID of the Client Characteristic Configuration descriptor, which the
     * peer reads to learn whether to send notifications.
     */
    private val clientConfiguration: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    @JvmStatic
    fun writeCharacteristic(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic, value: ByteArray): Boolean {
        if (gatt == null) return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The characteristic's own writeType decides whether the peer acknowledges the write.
            gatt.writeCharacteristic(characteristic, value, characteristic.writeType) == BluetoothStatusCodes.SUCCESS
        } else {
            @Suppress("DEPRECATION")
            characteristic.value = value
            @Suppress("DEPRECATION")
            gatt.writeCharacteristic(characteristic)
        }
    }

    /**
     * Turns on notifications locally and in the characteristic's client configuration descriptor.
     */
    @JvmStatic
    fun enableNotification(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic): Boolean {
        if (gatt == null || !gatt.setCharacteristicNotification(characteristic, true)) return false
        // A characteristic without that descriptor still counts as enabled, since the local
        // subscription above has already succeeded.
        val descriptor = characteristic.getDescriptor(clientConfiguration) ?: return true
        val enable = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeDescriptor(descriptor, enable) == BluetoothStatusCodes.SUCCESS
        } else {
            @Suppress("DEPRECATION")
            descriptor.value = enable
            @Suppress("DEPRECATION")
            gatt.writeDescriptor(descriptor)
        }
    }
}
