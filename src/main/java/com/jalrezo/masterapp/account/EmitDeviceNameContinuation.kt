/*
 * Emits a DeviceNameEvent carrying the given device's name on the repository's _effect stream,
 * suspending until emit returns.
 */
package com.jalrezo.masterapp.account

import com.jalrezo.masterapp.data.model.remote.Device
import kotlinx.coroutines.CoroutineScope

class EmitDeviceNameContinuation(
    private val repository: RecipeDaoImpl,
    private val device: Device
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val effect = repository._effect
        effect.emit(
            DeviceNameEvent(
                name = device.deviceName
            )
        )
    }
}
