package app.bluetooth.ui2

import app.ble.device.FoundBluetoothDevice
import app.ui.devices.DeviceClickListener

/** Told of a tap on a row of the found-devices list, with the device of that row. */
fun interface BluetoothDeviceListener : DeviceClickListener {
    fun onDeviceClick(device: FoundBluetoothDevice)

    override fun onItemClick(item: Any) = onDeviceClick(item as FoundBluetoothDevice)
}
