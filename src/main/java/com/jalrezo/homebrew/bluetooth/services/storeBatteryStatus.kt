package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase

/**
 * Stores the battery status in the database.
 *
 * @param address The device address.
 * @param battery The battery status.
 */
private fun EasyDense2BTService.storeBatteryStatus(address: String, battery: Int) {
    val database = AppDatabase(activity, "easyDens")
    // The battery value is written unchanged, with no scaling or range check here.
    try {
        database.easyDensDao().updateBatteryStatus(address, battery)
    } finally {
        database.close()
    }
}
