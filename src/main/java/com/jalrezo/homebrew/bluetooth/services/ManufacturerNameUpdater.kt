/*
 * Invoked with a device address and manufacturer name, it writes the name to that device's
 * easyDens record on a GlobalScope coroutine and returns the Job.
 */
package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ManufacturerNameUpdater(private val callback: EasyDensGen2ServiceCallback) : (String, String) -> Job {
    override operator fun invoke(address: String, value: String): Job {
        return GlobalScope.launch {
            // Each call opens its own database instance and closes it after the update.
            val db = AppDatabase(callback.service.activity, "easyDens")
            db.easyDensDao().updateManufacturerName(address, value)
            db.close()
        }
    }
}
