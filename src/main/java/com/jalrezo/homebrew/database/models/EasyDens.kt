/*
 * Maps one row of the easyDens table, which holds a device's identity strings, its address, three
 * integer settings and a version number. Room builds rows through the primary constructor. The two
 * ignored constructors leave id null so that SQLite assigns it on insert. The shorter one lets a
 * record start from only a name, an address and a version.
 */
package com.jalrezo.homebrew.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "easyDens")
class EasyDens(
    @PrimaryKey(autoGenerate = true) var id: Int?,
    @ColumnInfo(name = "name") var name: String,
    @ColumnInfo(name = "userName") var userName: String,
    @ColumnInfo(name = "serialNumber") var serialNumber: String,
    @ColumnInfo(name = "assemblySerialNumber") var assemblySerialNumber: String,
    @ColumnInfo(name = "hardwareRevision") var hardwareRevision: String,
    @ColumnInfo(name = "firmwareRevision") var firmwareRevision: String,
    @ColumnInfo(name = "softwareRevision") var softwareRevision: String,
    @ColumnInfo(name = "manufacturerName") var manufacturerName: String,
    @ColumnInfo(name = "modelNr") var modelNr: String,
    @ColumnInfo(name = "address") var address: String,
    @ColumnInfo(name = "batteryStatus") var batteryStatus: Int,
    @ColumnInfo(name = "standByTime") var standByTime: Int,
    @ColumnInfo(name = "ledIntensity") var ledIntensity: Int,
    @ColumnInfo(name = "easyDensVersion") var easyDensVersion: Int,
) {
    /**
     * Takes the same fields as the primary constructor except id, which stays null until insert.
     */
    @Ignore
    constructor(
        name: String,
        userName: String,
        serialNumber: String,
        assemblySerialNumber: String,
        hardwareRevision: String,
        firmwareRevision: String,
        softwareRevision: String,
        manufacturerName: String,
        modelNr: String,
        address: String,
        batteryStatus: Int,
        standByTime: Int,
        ledIntensity: Int,
        easyDensVersion: Int
    ) : this(
        null,
        name,
        userName,
        serialNumber,
        assemblySerialNumber,
        hardwareRevision,
        firmwareRevision,
        softwareRevision,
        manufacturerName,
        modelNr,
        address,
        batteryStatus,
        standByTime,
        ledIntensity,
        easyDensVersion
    )

    /**
     * All other strings are set empty, and battery, standby time and LED intensity start at 0
     * until the address-keyed DAO updates fill them in.
     */
    @Ignore
    constructor(name: String, address: String, easyDensVersion: Int) : this(
        null,
        name,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        address,
        0,
        0,
        0,
        easyDensVersion
    )

    /**
     * Maps the version to a label: 1 gives "ED1", 2 gives "ED2", and any other value, such as 0 or
     * 3, leaves "N/A".
     */
    fun getDeviceTypeString(): String {
        var deviceTypeString = "N/A"
        if (easyDensVersion == 1) {
            deviceTypeString = "ED1"
        }

        if (easyDensVersion == 2) {
            deviceTypeString = "ED2"
        }

        return deviceTypeString
    }
}
