/*
 * Re-applies zero adjustment with the prism error flag forced to true and the timestamp update
 * turned on, whatever the stored record holds.
 */
package app.ble.gatt

import app.ble.device.BleDevice

class DeviceStateRefresher(
    private val device: BleDevice,
    private val repository: BluetoothRepository,
) {
    suspend operator fun invoke() {
        device.applyZeroAdjustment(
            deviceRepository = repository.dataStore,
            hasCleanPrismError = true,
            updateTalvaLioTimestamp = true,
        )
    }
}
