/*
 * Turns a Device into one row of the device table for Room's insertion adapter. createQuery
 * supplies the SQL that Room compiles, and bind fills its nine placeholders from one entity before
 * each execution. The kind given at construction sets only the conflict behaviour of the SQL. bind
 * writes the same nine columns in the same order for every kind, so the placeholder indices must
 * keep matching the column list in both queries.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.db.SupportSQLiteStatement
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import app.data.model.Device

class DeviceInsertStatement(val dao: AppDaoImpl, database: AppDatabase_Impl, val kind: Int) : androidx.room.EntityInsertionAdapter<Any>(database) {
    // kind 0 inserts or ignores, any other value is a plain insert
    override fun createQuery(): String {
        return when (kind) {
            0 -> "INSERT OR IGNORE INTO `device` (`address`,`bluetoothDeviceType`,`isBootloader`,`firmwareVersion`,`serialNumber`,`lastConnectedAt`,`hasCleanPrismError`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)"
            else -> "INSERT INTO `device` (`address`,`bluetoothDeviceType`,`isBootloader`,`firmwareVersion`,`serialNumber`,`lastConnectedAt`,`hasCleanPrismError`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)"
        }
    }

    /**
     * Placeholder indices are 1-based and follow the column list: address is 1 and updatedAt is 9.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (kind) {
            0 -> {
                // value arrives typed as Any, so anything that is not a Device fails here with
                // ClassCastException.
                val entity = value as Device
                statement.bindString(1, entity.address)
                // The device type is stored as its integer type code, widened to Long.
                statement.bindLong(2, entity.deviceType.type.toLong())
                // SQLite has no boolean type, so flags are stored as 1 or 0; for example
                // isBootloader = true with a null firmwareVersion binds 1 at index 3 and NULL at
                // index 4.
                statement.bindLong(3, if (entity.isBootloader) 1L else 0L)
                val _tmpFirmwareVersion1 = entity.firmwareVersion
                // Nullable columns get an explicit bindNull, because the Kotlin bind calls take
                // non-null values.
                if (_tmpFirmwareVersion1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpFirmwareVersion1)
                }
                val _tmpSerialNumber1 = entity.serialNumber
                if (_tmpSerialNumber1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpSerialNumber1)
                }
                val _tmpLastConnectedAt1 = entity.lastConnectedAt
                if (_tmpLastConnectedAt1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpLastConnectedAt1)
                }
                statement.bindLong(7, if (entity.hasCleanPrismError) 1L else 0L)
                statement.bindLong(8, entity.createdAt)
                statement.bindLong(9, entity.updatedAt)
            }
            else -> {
                // These bindings match the kind 0 branch exactly; only the SQL text differs
                // between the two kinds.
                val entity = value as Device
                statement.bindString(1, entity.address)
                statement.bindLong(2, entity.deviceType.type.toLong())
                statement.bindLong(3, if (entity.isBootloader) 1L else 0L)
                val _tmpFirmwareVersion = entity.firmwareVersion
                if (_tmpFirmwareVersion == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpFirmwareVersion)
                }
                val _tmpSerialNumber = entity.serialNumber
                if (_tmpSerialNumber == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpSerialNumber)
                }
                val _tmpLastConnectedAt = entity.lastConnectedAt
                if (_tmpLastConnectedAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpLastConnectedAt)
                }
                statement.bindLong(7, if (entity.hasCleanPrismError) 1L else 0L)
                statement.bindLong(8, entity.createdAt)
                statement.bindLong(9, entity.updatedAt)
            }
        }
    }
}
