/*
 * Stores a battery level for one device address in the "easyDens" database, synchronously, with a
 * fresh database handle that is closed afterwards.
 */
package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase

class UpdateBatteryStatus(
    private val address: String,
    private val service: EasyDensGen2Service,
    private val battery: Int
) {

    fun run() {
        val db = AppDatabase(service.activity, "easyDens")
        db.easyDensDao().updateBatteryStatus(address, battery)
        db.close()
    }
}
