/*
 * Pairs a Bluetooth device with its DeviceType; the two body flags stay outside equals and
 * hashCode.
 */
package app.ble.device

import android.bluetooth.BluetoothDevice
import com.jalrezo.masterapp.enums.DeviceType

data class FoundBluetoothDevice(
    val type: DeviceType,
    val bluetoothDevice: BluetoothDevice
) {
    var isSelected = false
    var isNew = false
}
