/*
 * Reads the measurement mode from the data store as a Flow; when a mode is picked, it saves it,
 * then syncs user preferences and requests a sync, in that order.
 */
package app.appsettings

import analytics.DataStoreRepository
import androidx.lifecycle.viewModelScope
import app.data.repository.SyncService
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.enums.MeasurementMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The measurement mode setting: continuous readings or one quick reading per start. */
class AppSettingsViewModel(val dataStoreRepository: DataStoreRepository, val syncService: SyncService) : BaseViewModel() {
    val measurementMode: Flow<MeasurementMode> = dataStoreRepository.measurementMode

    fun selectMeasurementMode(mode: MeasurementMode) {
        // Runs on viewModelScope, so the save and both sync calls are cancelled if the view model
        // is cleared before they finish.
        viewModelScope.launch {
            dataStoreRepository.saveMeasurementMode(mode)
            syncService.syncUserPreferences()
            syncService.requestSync()
        }
    }
}
