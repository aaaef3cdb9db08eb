/*
 * Registers the device through the view model's user provider and reports progress to a LiveData
 * scope: loading first, then success carrying the returned flag, or an error after the exception
 * is logged.
 */
package com.jalrezo.masterapp.account

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.enums.LogLevel
import app.logging2.LoggingData
import app.ui.devices.Resource

class DeviceRegistrationCoroutine(private val viewModel: AccountViewModel) {
    suspend fun DeviceRegistrationCoroutine.run(collector: LiveDataScope<Resource<Boolean>>) {
        try {
            collector.emit(Resource.loading())
            val registered: Boolean = viewModel.userProvider.registerDevice()
            collector.emit(Resource.success(registered))
        } catch (e: Exception) {
            // The module tag is the collector's runtime class simple name, not this class's name.
            val log: LoggingData = LoggingData(message = "Error registering device: $e", level = LogLevel.error, module = collector.javaClass.simpleName, null)
            viewModel.logRepository.execute(log)
            collector.emit(Resource.fromException(e))
        }
    }
}
