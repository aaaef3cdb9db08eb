package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Stores the hardware revision in the database.
 *
 * @param address The device address.
 * @param value The hardware revision value.
 */
private fun EasyDense2BTService.storeHardwareRevision(address: String, value: String) =
    GlobalScope.launch {
        // The write is fire-and-forget, and the returned Job is the only way to await it.
        val database = AppDatabase(activity, "easyDens")
        try {
            database.easyDensDao().updateHardwareRevision(address, value)
        } finally {
            database.close()
        }
    }
