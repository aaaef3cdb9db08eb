/*
 * Given a device address and a hardware revision string, launches a coroutine that writes the
 * revision into the "easyDens" database and then closes it.
 */
package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StoreHardwareRevision(private val service: EasyDensGen2Service) : (String, String) -> Job {
    /**
     * GlobalScope.launch runs on Dispatchers.Default, off the calling thread, and the returned Job
     * lets callers join or cancel it.
     */
    override fun invoke(address: String, value: String): Job = GlobalScope.launch {
        val db = AppDatabase(service.activity, "easyDens")
        db.easyDensDao().updateHardwareRevision(address, value)
        db.close()
    }
}
