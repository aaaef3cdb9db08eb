package app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.data.model2.MeasureDevice
import analytics.SettingsRepository
import com.jalrezo.masterapp.enums.DeviceType
import entity.AbvRecordEntity
import kotlinx.coroutines.flow.first

/**
 * The address is the primary key, so each device address maps to one row.
 */
@Entity(tableName = "device")
data class Device(
    @PrimaryKey
    @ColumnInfo("device_address")
    val address: String,
    @ColumnInfo("device_type")
    val deviceType: DeviceType,
    @ColumnInfo("boot_loader")
    val isBootloader: Boolean,
    @ColumnInfo("firmware_version", defaultValue = "null")
    var firmwareVersion: String?,
    @ColumnInfo("serial_number", defaultValue = "null")
    var serialNumber: String?,
    @ColumnInfo("connected_at", defaultValue = "null")
    var lastConnectedAt: Long?,
    @ColumnInfo("has_clean_prism_error", defaultValue = "0")
    var hasCleanPrismError: Boolean,
    @ColumnInfo("created_at")
    val createdAt: Long,
    @ColumnInfo("updated_at")
    var updatedAt: Long,
) : AbvRecordEntity() {

    /**
     * Try to get [MeasureDevice] from serial number, reading the name from the settings data store.
     * @param dataStoreRepository - settings repository
     * @return - [MeasureDevice], or null if there is no serial number
     */
    suspend fun resolveSerialNumber(dataStoreRepository: SettingsRepository): MeasureDevice? {
        // With no serial number there is no key to look up a stored name, so no MeasureDevice is
        // built.
        val serialNumber = serialNumber ?: return null
        // first() suspends until the stored name flow emits once and keeps only that value, so
        // later changes to the name are not reflected in the result.
        val name = dataStoreRepository.getDeviceName(serialNumber).first()
        return MeasureDevice(serialNumber, name, deviceType.type)
    }
}
