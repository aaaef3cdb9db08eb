/*
 * Given a device address and a value, launches a GlobalScope coroutine that opens the "easyDens"
 * database and stores the manufacturer name for that address. It returns the Job.
 */
package com.jalrezo.homebrew.bluetooth.services

import com.jalrezo.homebrew.database.databases.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdateManufacturerName(private val callback: EasyDense2BTServiceGattCallback) :
    (String, String) -> Job {
    override fun invoke(address: String, value: String): Job {
        return GlobalScope.launch {
            AppDatabase(callback.service.activity, "easyDens").easyDensDao()
                .updateManufacturerName(address, value)
        }
    }
}
