package app.ble.filter

import app.ble.device.BLEDevice

/**
 * Picks the connected device with the given Bluetooth address from a device list, or null.
 */
class AddressMatcher(private val address: String) : (List<BLEDevice>?) -> BLEDevice? {
    override fun invoke(devices: List<BLEDevice>?): BLEDevice? =
        devices?.firstOrNull { it.bluetoothDevice.address == address }
}
