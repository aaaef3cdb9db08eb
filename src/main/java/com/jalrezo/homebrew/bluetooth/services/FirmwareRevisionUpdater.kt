/*
 * Invoked with a device address and firmware revision string, it launches a GlobalScope coroutine
 * that stores the revision for that address in the easyDens database and returns the coroutine's
 * Job.
 */
package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class FirmwareRevisionUpdater(private val callback: EasyDensGen2ServiceCallback) : (String, String) -> Job {
    override operator fun invoke(address: String, value: String): Job {
        return GlobalScope.launch {
            val db = AppDatabase(callback.service.activity, "easyDens")
            db.easyDensDao().updateFirmwareRevision(address, value)
            db.close()
        }
    }
}
