/*
 * Records a scanned device in the data store under its Bluetooth address. An existing entry gets
 * its last-connected and updated times set to now and its firmware version set to the given device
 * name; otherwise a new entry is inserted.
 */
package app.ble.gatt

import android.bluetooth.le.ScanResult
import app.data.model.Device2
import com.jalrezo.masterapp.enums.DeviceType
import java.lang.System.currentTimeMillis

class ScanResultSaver(private val repository: BluetoothRepository, private val scanResult: ScanResult, private val deviceName: String) {
    suspend fun save() {
        val now = currentTimeMillis()
        val dataStore = repository.dataStore
        val deviceInfo = dataStore.get(scanResult.device.address)
        if (deviceInfo != null) {
            deviceInfo.lastConnectedAt = now
            deviceInfo.updatedAt = now
            deviceInfo.firmwareVersion = deviceName
            repository.dataStore.update(deviceInfo)
        } else {
            // A new entry takes the address as its name, is always typed SMARTREF1, and uses one
            // timestamp for its created, updated and last-connected times.
            val newInfo = Device2(
                name = scanResult.device.address,
                type = DeviceType.SMARTREF1,
                isNameStandard = true,
                firmwareVersion = deviceName,
                defaultCalibration = null,
                lastConnectedAt = now,
                hasCalibration = false,
                createdAt = now,
                updatedAt = now
            )
            repository.dataStore.insert(newInfo)
        }
    }
}
