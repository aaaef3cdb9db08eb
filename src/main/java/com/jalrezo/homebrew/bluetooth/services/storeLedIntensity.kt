package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase

/**
 * Stores the LED intensity in the database.
 *
 * @param address The device address.
 * @param decr The byte array containing the LED intensity information.
 */
private fun EasyDense2BTService.storeLedIntensity(address: String, decr: ByteArray) {
    val database = AppDatabase(activity, "easyDens")
    // Only the third byte is stored, so the array needs at least three bytes.
    try {
        database.easyDensDao().updateLedIntensity(address, decr[2])
    } finally {
        database.close()
    }
}
