package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.utils.ByteUtil

/**
 * Stores the standby time in the database.
 *
 * @param address The device address.
 * @param decr The byte array containing the standby time information.
 */
private fun EasyDense2BTService.storeStandByTime(address: String, decr: ByteArray) {
    // Bytes 2 and 3 together form the standby time, so the array needs at least four bytes.
    val byteArray = byteArrayOf(decr[2], decr[3])
    val standByTime = ByteUtil.byteArrayToShort(byteArray)
    val database = AppDatabase(activity, "easyDens")
    database.easyDensDao().updateStandByTime(address, standByTime)
}
