/*
 * Invoked with a device address and model number, it stores the number for that address in the
 * easyDens database on a GlobalScope coroutine and returns the Job.
 */
package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ModelNrUpdater(private val callback: EasyDensGen2ServiceCallback) : (String, String) -> Job {
    override operator fun invoke(address: String, value: String): Job {
        return GlobalScope.launch {
            val db = AppDatabase(callback.service.activity, "easyDens")
            db.easyDensDao().updateModelNr(address, value)
            db.close()
        }
    }
}
