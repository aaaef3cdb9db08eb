/*
 * Fetches the user's devices and replaces the shared state's list with them, each marked as not
 * loading. On any failure it empties the list, emits LoadDevicesFailed and logs the error.
 */
package com.jalrezo.masterapp.account

import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import util.writeLog

class LoadDevicesContinuation(private val repository: RecipeDaoImpl) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val api = repository.api
            val devices = api.getUserDevices().getOrThrow()
            val state = repository._state
            state.update { current ->
                val newDevices = devices.map { device ->
                    RegisteredDevice(
                        device = device,
                        isLoading = false
                    )
                }
                // For example, with a limit of 10, receiving 10 devices gives hasMoreDevices
                // false, and receiving 7 gives true.
                val hasMore = devices.size < repository.userProvider.limit
                current.copy(registeredDevices = newDevices, hasMoreDevices = hasMore)
            }
        } catch (e: Exception) {
            val state = repository._state
            // The state is reset before the effect and the log, so collectors already see an empty
            // list when the failure event arrives.
            state.update { current ->
                current.copy(registeredDevices = emptyList(), hasMoreDevices = false)
            }
            repository._effect.emit(LoadDevicesFailed)
            val logRepository = repository.logRepository
            val module = repository.module
            writeLog(
                logRepository,
                "Error occurred whilst loading devices: $e",
                LogLevel.error,
                module
            )
        }
    }
}
