package app.sync.viewmodel

import analytics.SettingsRepository
import app.data.repository.SyncService
import app.mvi.BaseViewModel

class InputViewModel(val repository: SettingsRepository, val syncService: SyncService) : BaseViewModel() {
    var isValid = false

    var text: String = ""
        set(value) {
            field = value
            // Exactly 30 characters is invalid. isValid is updated before observers are notified.
            isValid = value.length > 30
            // data binding ids of the changed properties
            notifyPropertyChanged(51)
            notifyPropertyChanged(27)
        }
}
