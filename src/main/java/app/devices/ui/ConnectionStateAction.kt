/*
 * Refreshes one instrument and marks the settings screen as loading while it runs. isLoading is
 * set and cleared in compareAndSet retry loops, so a concurrent state change is never overwritten.
 * refreshInstrument always runs, and syncInstruments runs only when not reconnecting. The reload
 * of the instrument into state is then launched in viewModelScope.
 */
package app.devices.ui

import androidx.lifecycle.viewModelScope
import app.data.model.InstrumentEntity
import kotlinx.coroutines.launch

internal class ConnectionStateAction constructor(
    private val owner: InstrumentsSettingsViewModel,
    private val reconnect: Boolean,
    private val info: InstrumentEntity
) {
    suspend fun run() {
        val stateFlow = owner.uiStateFlow
        while (true) {
            val value = stateFlow.value
            if (!stateFlow.compareAndSet(
                    value, value.copy(isLoading = true)
                )
            ) {
                continue
            }
            break
        }
        // The finally block resets isLoading even if this or syncInstruments throws.
        try {
            owner.settingsRepository.refreshInstrument(this.reconnect, this.info.identifier)
            if (!this.reconnect) {
                owner.syncInstruments(this.info.identifier)
            }
            val addedDeviceIdentifiers = info.identifier
            // The reload runs as its own coroutine, so isLoading can be cleared before the
            // refreshed instrument reaches the state.
            owner.viewModelScope.launch {
                UpdateStateAction(owner, addedDeviceIdentifiers).run()
            }
        } finally {
            while (true) {
                val value2 = stateFlow.value
                if (stateFlow.compareAndSet(
                        value2, value2.copy(isLoading = false)
                    )
                ) {
                    break
                }
            }
        }
    }
}
