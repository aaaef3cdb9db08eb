/*
 * Given a device address and a serial number string, launches a coroutine that writes the serial
 * number into the "easyDens" database and then closes it.
 */
package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StoreSerialNumber(private val service: EasyDensGen2Service) : (String, String) -> Job {
    /**
     * GlobalScope.launch runs on Dispatchers.Default, off the calling thread, and the returned Job
     * lets callers join or cancel it.
     */
    override fun invoke(address: String, value: String): Job = GlobalScope.launch {
        val db = AppDatabase(service.activity, "easyDens")
        db.easyDensDao().updateSerialNumber(address, value)
        db.close()
    }
}
