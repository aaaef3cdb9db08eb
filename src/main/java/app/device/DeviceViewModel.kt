/*
 * Holds the device registration as a StateFlow and updates it in response to UI events. Renames
 * and UUID regeneration each replace one field. A check-in event launches a coroutine that sends
 * the current name and UUID through userProvider, then writes a timestamped result or the caught
 * exception into backendResponse. Every write goes through a compare-and-set loop, so concurrent
 * edits to other fields are kept.
 */
package app.device

import analytics.DateFormats
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.capture.CaptureUtils
import app.data.repository.UserProvider
import app.mvi.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID

class DeviceViewModel(val userProvider: UserProvider) : BaseViewModel() {
    /**
     * Starts with the build's brand and model joined by " - ", no backend reply and a random UUID.
     */
    val deviceState: MutableStateFlow<DeviceRegistration> = MutableStateFlow(
        DeviceRegistration(CaptureUtils.concatThreeStrings(Build.BRAND, " - ", Build.MODEL), null, UUID.randomUUID())
    )

    val readOnlyDevice = deviceState.asStateFlow()

    private suspend fun checkin() {
        try {
            val registration = readOnlyDevice.value
            val success = userProvider.checkin(registration.deviceName, registration.uuid)
            val message = if (success) "Checkin success." else "Checkin failed."
            
            val flow = deviceState
            // Retries with a fresh timestamp until no other write lands between the read and the
            // set, so a concurrent rename or UUID change is not lost.
            do {
                val current = flow.value
                val timestamp = DateFormats.formatTimestamp(Date().time)
                val newBackendResponse = "Timestamp: $timestamp | $message"
                val newValue = current.copy(backendResponse = newBackendResponse)
            } while (!flow.compareAndSet(current, newValue))
        } catch (e: Exception) {
            val flow = deviceState
            do {
                val current = flow.value
                val timestamp = DateFormats.formatTimestamp(Date().time)
                val newValue = current.copy(backendResponse = "Timestamp: $timestamp | $e")
            } while (!flow.compareAndSet(current, newValue))
        }
    }

    fun onEvent(event: DeviceEvent) {
        when (event) {
            is RegenerateUuidEvent -> {
                val flow = deviceState
                // The UUID is drawn once, outside the loop, so every retry applies the same value.
                val newUuid = UUID.randomUUID()
                do {
                    val current = flow.value
                } while (!flow.compareAndSet(current, current.copy(uuid = newUuid)))
            }
            is DeviceName -> {
                val flow = deviceState
                do {
                    val current = flow.value
                    val newName = event.currentName
                } while (!flow.compareAndSet(current, current.copy(deviceName = newName)))
            }
            is CheckinEvent -> {
                viewModelScope.launch { checkin() }
            }
        }
    }
}
