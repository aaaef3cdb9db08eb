/*
 * Reads a stand-by time from bytes 2 and 3 of decr and stores it for the device address in the
 * "easyDens" database.
 */
package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.utils.ByteUtil

class UpdateStandByTime(
    private val address: String,
    private val decr: ByteArray,
    private val service: EasyDensGen2Service
) {

    fun run() {
        val db = AppDatabase(service.activity, "easyDens")
        // decr needs at least four bytes; the byte order of the result is whatever
        // ByteUtil.byteArrayToShort uses.
        val standByTime = ByteUtil.byteArrayToShort(byteArrayOf(decr[2], decr[3]))
        db.easyDensDao().updateStandByTime(address, standByTime.toInt())
        db.close()
    }
}
