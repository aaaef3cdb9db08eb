/*
 * Deletes one registered device through the repository's api and, on success, removes it from the
 * shared state. On any failure it logs, clears that device's loading flag and launches
 * EmitDeviceNameContinuation to report the device's name.
 */
package com.jalrezo.masterapp.account

import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.data.model.remote.Device
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.writeLog

class DeleteDeviceContinuation(
    private val repository: RecipeDaoImpl,
    private val device: Device
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val api = repository.api
            val id = device.id
            val deviceId = id.toString()
            api.deleteUserDevice(deviceId).getOrThrow()
            val state = repository._state
            val registeredDevices = state.value.registeredDevices
            // Devices are matched by id, and a null list stays null.
            val newDevices = registeredDevices?.filter { registeredDevice ->
                val device = registeredDevice.device
                device.id != id
            }
            state.update { value ->
                val hasMore = (newDevices?.size ?: 0) < repository.userProvider.limit
                value.copy(
                    registeredDevices = newDevices,
                    hasMoreDevices = hasMore
                )
            }
        } catch (e: Exception) {
            val logRepository = repository.logRepository
            val module = repository.module
            writeLog(
                logRepository,
                "Error occurred whilst deleting device: $e",
                LogLevel.error,
                module
            )
            repository.updateLoadingOfRegisteredDevice(device, false)
            val viewModelScope = repository.viewModelScope
            val coroutine = EmitDeviceNameContinuation(repository, device)
            // The name event is launched separately on the view-model scope rather than awaited
            // here.
            viewModelScope.launch(block = coroutine)
        }
    }
}
