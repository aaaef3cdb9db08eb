/*
 * Invoked with a device address and software revision, it saves the revision in the easyDens
 * database on a background coroutine and asks the service to check for an update.
 */
package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SoftwareRevisionUpdater(private val callback: EasyDensGen2ServiceCallback) : (String, String) -> Unit {
    override operator fun invoke(address: String, value: String) {
        GlobalScope.launch {
            val db = AppDatabase(callback.service.activity, "easyDens")
            db.easyDensDao().updateSoftwareRevision(address, value)
            db.close()
        }
        // Runs at once, without waiting for the database write to finish.
        callback.service.checkForUpdate(value)
    }
}
