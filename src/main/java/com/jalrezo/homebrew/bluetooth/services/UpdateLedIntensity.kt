/*
 * Stores the LED intensity for one device address, read from index 2 of decr.
 */
package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase

class UpdateLedIntensity(
    private val address: String,
    private val decr: ByteArray,
    private val service: EasyDensGen2Service
) {

    fun run() {
        val db = AppDatabase(service.activity, "easyDens")
        // decr needs at least three bytes, and Byte.toInt() sign-extends, so a raw 0xC8 is stored
        // as -56, not 200.
        db.easyDensDao().updateLedIntensity(address, decr[2].toInt())
        db.close()
    }
}
