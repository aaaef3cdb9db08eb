package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Stores the serial number in the database.
 *
 * @param address The device address.
 * @param value The serial number value.
 */
private fun EasyDense2BTService.storeSerialNumber(address: String, value: String) =
    GlobalScope.launch {
        // GlobalScope runs this write off the caller's thread, and the caller does not wait for
        // it.
        val database = AppDatabase(activity, "easyDens")
        database.easyDensDao().updateSerialNumber(address, value)
    }
