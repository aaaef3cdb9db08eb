/*
 * Registers the device through userProvider and frames the attempt with RegisterDeviceResult(true)
 * before it and RegisterDeviceResult(false) after it, both on _effect.
 */
package com.jalrezo.masterapp.account

import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineScope
import util.writeLog

class RegisterDeviceContinuation(private val repository: RecipeDaoImpl) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val effect = repository._effect
        try {
            effect.emit(RegisterDeviceResult(true))
            val result = repository.userProvider.registerDevice()
            if (result) {
                val fragmentEffect = repository._fragmentEffect
                // Success goes to _fragmentEffect through postValue, which delivers on the main
                // thread, unlike the flow emits.
                fragmentEffect.postValue(DeviceRegistered)
            } else {
                effect.emit(RegisterDeviceFailed)
            }
        } catch (e: Exception) {
            val logRepository = repository.logRepository
            val module = repository.module
            writeLog(
                logRepository,
                "Error occurred whilst registering device: $e",
                LogLevel.error,
                module
            )
            // Thrown errors and a false result both end in RegisterDeviceFailed; an exception is
            // logged first.
            effect.emit(RegisterDeviceFailed)
        }
        effect.emit(RegisterDeviceResult(false))
    }
}
