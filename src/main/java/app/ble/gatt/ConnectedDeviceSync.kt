/*
 * Keeps the stored device record in step with a newly connected BLE device. A device in BL mode
 * copies its firmware version from a stored record and starts its measuring session, then stops.
 * Any other device either refreshes the timestamps on the record stored under its GATT address and
 * applies zero adjustment, or gets a new record when that address is unknown.
 */
package app.ble.gatt

import android.bluetooth.BluetoothGatt
import android.os.CancellationSignal
import app.ble.device.BleDevice
import app.data.model.Device
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.db.dao.AppDaoImpl
import com.jalrezo.masterapp.data.db.dao.DeviceQueryCallable
import com.jalrezo.masterapp.enums.DeviceType
import kotlinx.coroutines.CoroutineScope

class ConnectedDeviceSync(
    private val device: BleDevice,
    private val repository: BluetoothRepository,
    private val gatt: BluetoothGatt,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (device.isInBLMode) {
            when (device.type) {
                DeviceType.ED2 -> {
                    // Most recently connected stored device of the same type
                    val dao = repository.dataStore.dao as AppDaoImpl
                    val query = RoomSQLiteQuery.acquire(
                        "SELECT * FROM device WHERE bluetoothDeviceType = ? ORDER BY lastConnectedAt DESC LIMIT 1",
                        1,
                    )
                    // Binds the numeric type code to the single placeholder, so only rows of the
                    // same type can match.
                    query.bindLong(1, device.type.type.toLong())
                    val cancellationSignal = CancellationSignal()
                    // Room's coroutine helper runs the query outside a transaction (false); a null
                    // result leaves the firmware version unchanged.
                    val latestDevice = CoroutinesRoom.execute(
                        dao.database as AppDatabase_Impl,
                        false,
                        cancellationSignal,
                        DeviceQueryCallable(dao, query, 2),
                    ) as Device?
                    latestDevice?.let { deviceFromDb ->
                        device.deviceInformation.firmwareVersion = deviceFromDb.firmwareVersion
                    }
                }

                DeviceType.SMARTREF1 -> {
                    // Looks up the stored record by the peripheral's address instead of by type.
                    repository.dataStore.get(gatt.device.address)?.let { deviceFromDb ->
                        device.deviceInformation.firmwareVersion = deviceFromDb.firmwareVersion
                    }
                }

                else -> Unit
            }
            // Runs after the firmware copy for every BL-mode type; the return means BL-mode
            // connections never update timestamps or insert rows.
            repository.getMeasuringSession(device)?.initDevice()
            return
        }

        // The same value goes into lastConnectedAt, updatedAt and the new record, so these fields
        // match exactly.
        val now = System.currentTimeMillis()
        val existingDevice = repository.dataStore.get(gatt.device.address)
        if (existingDevice != null) {
            existingDevice.lastConnectedAt = now
            existingDevice.updatedAt = now
            repository.dataStore.update(existingDevice)

            // Zero adjustment uses the stored prism flag and does not update the timestamp, unlike
            // DeviceStateRefresher.
            device.applyZeroAdjustment(
                deviceRepository = repository.dataStore,
                hasCleanPrismError = existingDevice.hasCleanPrismError,
                updateTalvaLioTimestamp = false,
            )
            return
        }

        // Reached only for an unknown address; device.isInBLMode is always false here, because
        // BL-mode devices returned earlier.
        val newDevice = Device(
            gatt.device.address,
            device.type,
            device.isInBLMode,
            null,
            null,
            now,
            false,
            now,
            now,
        )
        repository.dataStore.insert(newDevice)
    }
}
