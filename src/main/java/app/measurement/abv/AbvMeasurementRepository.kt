package app.measurement.abv

import analytics.SettingsRepository
import app.data.repository.SyncService
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import kotlinx.coroutines.launch

/**
 * Holds the settings repository and sync service used by AbvCalculationCoroutine.
 */
class AbvMeasurementRepository(
    val dataStoreRepository: SettingsRepository,
    val syncService: SyncService,
) : BaseViewModel() {

    /** Saves the chosen method and syncs it; runs in the settings scope, so it outlives the sheet. */
    fun setCalculationMethod(method: ABVCalculationMethod) {
        dataStoreRepository.scope.launch {
            dataStoreRepository.saveAbvMethod(method)
            syncService.sync()
        }
    }
}
