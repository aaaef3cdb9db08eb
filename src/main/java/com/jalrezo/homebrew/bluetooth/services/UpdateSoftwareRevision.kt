/*
 * Given a device address and a value, launches a GlobalScope coroutine that opens the "easyDens"
 * database and stores the software revision for that address. It returns the Job.
 */
package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdateSoftwareRevision(private val callback: EasyDense2BTServiceGattCallback) :
    (String, String) -> Job {
    override fun invoke(address: String, value: String): Job {
        return GlobalScope.launch {
            AppDatabase(callback.service.activity, "easyDens").easyDensDao()
                .updateSoftwareRevision(address, value)
        }
    }
}
