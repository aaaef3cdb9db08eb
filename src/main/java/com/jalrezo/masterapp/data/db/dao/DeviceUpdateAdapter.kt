/*
 * Binds a Device to a parameterised UPDATE of the device table, so that changed devices can be
 * written back one row at a time. The inherited EntityDeletionOrUpdateAdapter gets its statement
 * from createQuery, then calls bind for each entity before it runs the update. The row is matched
 * by the device's own address, so a Device whose address matches no stored row updates nothing.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.model.Device
import com.jalrezo.masterapp.data.db.AppDatabase_Impl

class DeviceUpdateAdapter(
    val dao: AppDaoImpl,
    database: AppDatabase_Impl,
    // 0 builds an "UPDATE OR ABORT" statement, any other value a plain "UPDATE"
    val mode: Int,
) : EntityDeletionOrUpdateAdapter<Device>(database) {

    /**
     * Both strings list the same nine columns in the same order, so one bind implementation serves
     * either mode.
     */
    override fun createQuery(): String =
        when (mode) {
            0 -> "UPDATE OR ABORT `device` SET `address` = ?,`bluetoothDeviceType` = ?,`isBootloader` = ?,`firmwareVersion` = ?,`serialNumber` = ?,`lastConnectedAt` = ?,`hasCleanPrismError` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `address` = ?"
            else -> "UPDATE `device` SET `address` = ?,`bluetoothDeviceType` = ?,`isBootloader` = ?,`firmwareVersion` = ?,`serialNumber` = ?,`lastConnectedAt` = ?,`hasCleanPrismError` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `address` = ?"
        }

    /**
     * Parameter indexes must follow the column order in createQuery. Nullable firmware, serial and
     * last-connected values are bound as SQL NULL when absent.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Device) {
        statement.bindString(1, entity.address)
        val bluetoothDeviceType = entity.deviceType
        statement.bindLong(2, bluetoothDeviceType.type.toLong())
        // Booleans are stored as integers; for example, isBootloader true binds 1 and false binds
        // 0.
        statement.bindLong(3, if (entity.isBootloader) 1L else 0L)
        val firmwareVersion = entity.firmwareVersion
        if (firmwareVersion == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, firmwareVersion)
        }
        val serialNumber = entity.serialNumber
        if (serialNumber == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, serialNumber)
        }
        val lastConnectedAt = entity.lastConnectedAt
        if (lastConnectedAt == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, lastConnectedAt)
        }
        statement.bindLong(7, if (entity.hasCleanPrismError) 1L else 0L)
        statement.bindLong(8, entity.createdAt)
        statement.bindLong(9, entity.updatedAt)
        // The address is bound a second time as the WHERE key, so the SET list writes back the
        // same address and this update never changes a device's stored address.
        statement.bindString(10, entity.address)
    }
}
