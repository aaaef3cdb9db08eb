/*
 * Keeps Device rows for Bluetooth instruments, found by address, and serves the style list as
 * LiveData. Its dao is read as one of two types chosen by kind. The lookup get runs a Room query
 * as a suspend call, and the three write methods each call it first. From its result they either
 * insert a row or update the row found, through the insert and update inherited from
 * BaseRepository.
 */
package app.data.repository2

import android.os.CancellationSignal

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import app.ble.device.BLEDevice
import app.data.model.Device
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.db.dao.AppDaoImpl
import com.jalrezo.masterapp.data.db.dao.DeviceQueryCallable
import com.jalrezo.masterapp.data.db.dao.StyleQueryCallable
import com.jalrezo.masterapp.data.db.dao.ViewModelDelegate

import storage.BaseDao
import app.sync.BaseRepository

class StyleDeviceDaoHolder(@JvmField val dao: BaseDao<*>, @JvmField val kind: Int) : BaseRepository<Device>() {

    @Suppress("UNCHECKED_CAST")
    override fun getDao(): BaseDao<Device> {
        // Kind 0 expects an AppDaoImpl and any other kind a ViewModelDelegate; a dao of another
        // class makes the cast throw.
        return when (kind) {
            0 -> dao as AppDaoImpl
            else -> dao as ViewModelDelegate
        } as BaseDao<Device>
    }

    fun observeStyles(): LiveData<Any?> {
        // This cast does not depend on kind, so it throws unless dao is a ViewModelDelegate.
        val styleDao = dao as ViewModelDelegate
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM style ORDER BY name ASC", 0)
        val queryCallable = StyleQueryCallable(styleDao, acquire, 3)
        val database = styleDao.database as AppDatabase_Impl
        // The LiveData runs the query again each time the style table is invalidated; false means
        // the query runs outside a transaction.
        return database.invalidationTracker.createLiveData(arrayOf("style"), false, queryCallable)
    }

    suspend fun get(str: String): Device? {
        val deviceDao = dao as AppDaoImpl
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM device WHERE address = ?", 1)
        // Bind indexes start at 1, and this fills the one placeholder with the address.
        acquire.bindString(1, str)
        val cancellationSignal = CancellationSignal()
        val deviceQueryCallable = DeviceQueryCallable(deviceDao, acquire, 0)
        // The query runs under the cancellation signal, so cancelling the coroutine stops it; when
        // no row matches, the result is null.
        return CoroutinesRoom.execute(deviceDao.database as AppDatabase_Impl, false, cancellationSignal, deviceQueryCallable) as Device?
    }

    /** Stores the instrument's row, or refreshes its firmware version and serial number. */
    suspend fun addOrUpdateDevice(device: BLEDevice) {
        // A new row takes this one instant for all three of its time fields.
        val now = System.currentTimeMillis()
        val info = device.deviceInformation
        val existing = get(device.bluetoothDevice.address)
        if (existing == null) {
            insert(Device(device.bluetoothDevice.address, device.type, device.isInBLMode, info.firmwareVersion, info.serialNumber, now, false, now, now))
            return
        }
        // A null from the instrument keeps the stored value: a missing firmware version leaves the
        // old one in place.
        existing.firmwareVersion = info.firmwareVersion ?: existing.firmwareVersion
        existing.serialNumber = info.serialNumber ?: existing.serialNumber
        existing.updatedAt = now
        update(existing)
    }

    suspend fun updateSoftwareVersion(device: BLEDevice, version: String) {
        // An address with no row returns at once; unlike addOrUpdateDevice, this never inserts.
        val existing = get(device.bluetoothDevice.address) ?: return
        existing.firmwareVersion = version
        existing.updatedAt = System.currentTimeMillis()
        update(existing)
    }

    suspend fun updateSerialNumber(device: BLEDevice, serialNumber: String) {
        val existing = get(device.bluetoothDevice.address) ?: return
        existing.serialNumber = serialNumber
        existing.updatedAt = System.currentTimeMillis()
        update(existing)
    }
}
