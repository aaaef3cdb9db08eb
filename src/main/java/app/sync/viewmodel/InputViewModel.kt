package app.sync.viewmodel

import analytics.SettingsRepository
import analytics.StoreMeasureDeviceEffect
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.ble.device.BleDevice
import app.data.repository.SyncService
import app.mvi.BaseViewModel
import kotlinx.coroutines.launch

class InputViewModel(val repository: SettingsRepository, val syncService: SyncService) : BaseViewModel() {
    var isValid = false

    /** True while a name is being stored. */
    var isSaving = false

    var text: String = ""
        set(value) {
            field = value
            // Exactly 30 characters is invalid. isValid is updated before observers are notified.
            isValid = value.length > 30
            // data binding ids of the changed properties
            notifyPropertyChanged(51)
            notifyPropertyChanged(27)
        }

    /**
     * Stores [text] as the name of [device] under its serial number (read back on each connect),
     * shows it at once and sends it with the user's settings; then runs [done].
     */
    fun saveName(device: BleDevice, done: () -> Unit) {
        val serialNumber = device.deviceInformation.serialNumber ?: return
        val name = text
        isSaving = true
        device.deviceInformation.name = name
        viewModelScope.launch {
            repository.dataStore.edit(StoreMeasureDeviceEffect(serialNumber, name))
            syncService.syncUserPreferences()
            isSaving = false
            done()
        }
    }
}
