/*
 * Runs one zero adjustment on the device against the repository's data store, with fixed flags.
 */
package app.ble.gatt

import app.ble.device.BleDevice

class DeviceStartCoroutine(private val device: BleDevice, private val repository: BluetoothRepository) {
    suspend fun start() {
        device.applyZeroAdjustment(repository.dataStore, hasCleanPrismError = false, updateTalvaLioTimestamp = true)
    }
}
