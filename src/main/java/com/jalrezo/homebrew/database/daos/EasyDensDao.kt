/*
 * Defines the Room queries for the easyDens table, where each row is one device record. New rows
 * come in through the insert methods. Most later changes are single-column updates keyed on the
 * address column, so a caller needs only the address to refresh one attribute. Deletes and lookups
 * by primary key use the generated id instead.
 */
package com.jalrezo.homebrew.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalrezo.homebrew.database.models.EasyDens

@Dao
interface EasyDensDao {

    /**
     * Uses Room's default abort strategy, so a constraint conflict on any element makes the whole
     * call fail.
     */
    @Insert
    fun insertAll(easyDenses: List<EasyDens>)

    @Insert
    fun insert(easyDens: EasyDens): Long

    @Query("DELETE FROM easyDens WHERE id = :id")
    fun delete(id: Int)

    @Query("SELECT * FROM easyDens")
    fun getAll(): List<EasyDens>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM easyDens WHERE id = :id")
    fun get(id: Int): EasyDens?

    @Query("SELECT * FROM easyDens WHERE address = :address")
    fun getByAddress(address: String): EasyDens?

    @Query("UPDATE easyDens SET assemblySerialNumber = :serialNumber WHERE address = :address")
    fun updateAssemblySerialNumber(address: String, serialNumber: String)

    /**
     * Each address-keyed update writes to every row whose address matches and changes nothing when
     * no row matches. No method here changes the address column itself.
     */
    @Query("UPDATE easyDens SET batteryStatus = :battery WHERE address = :address")
    fun updateBatteryStatus(address: String, battery: Int)

    @Query("UPDATE easyDens SET firmwareRevision = :firmware WHERE address = :address")
    fun updateFirmwareRevision(address: String, firmware: String)

    @Query("UPDATE easyDens SET hardwareRevision = :hardware WHERE address = :address")
    fun updateHardwareRevision(address: String, hardware: String)

    @Query("UPDATE easyDens SET ledIntensity = :led WHERE address = :address")
    fun updateLedIntensity(address: String, led: Int)

    @Query("UPDATE easyDens SET manufacturerName = :manufacturer WHERE address = :address")
    fun updateManufacturerName(address: String, manufacturer: String)

    @Query("UPDATE easyDens SET modelNr = :model WHERE address = :address")
    fun updateModelNr(address: String, model: String)

    @Query("UPDATE easyDens SET name = :name WHERE address = :address")
    fun updateName(address: String, name: String)

    @Query("UPDATE easyDens SET serialNumber  = :serialNumber WHERE address = :address")
    fun updateSerialNumber(address: String, serialNumber: String)

    @Query("UPDATE easyDens SET softwareRevision = :software WHERE address = :address")
    fun updateSoftwareRevision(address: String, software: String)

    @Query("UPDATE easyDens SET standByTime   = :sbt WHERE address = :address")
    fun updateStandByTime(address: String, sbt: Int)

    @Query("UPDATE easyDens SET userName = :name WHERE address = :address")
    fun updateUserName(address: String, name: String)

    /**
     * Removes every device row, whatever its address or id.
     */
    @Query("DELETE FROM easyDens")
    fun deleteAll()
}
