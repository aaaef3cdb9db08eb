package app.ble.gatt

import app.ble.device.BLEDevice
import app.data.model.Device
import app.sync.BaseRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Forgets an instrument: its stored row is deleted, so it is no longer listed as a known device.
 */
class DeviceRemovalJob(
    private val device: BLEDevice,
    private val repository: BluetoothRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stored = repository.dataStore.get(device.bluetoothDevice.address) ?: return
        (repository.dataStore as BaseRepository<Device>).delete(stored)
    }
}
