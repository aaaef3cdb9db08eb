package app.measurement.abv

import analytics.SettingsRepository
import app.data.repository.SyncService
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import androidx.lifecycle.liveData
import app.ui.devices.Resource
import kotlinx.coroutines.Dispatchers

/**
 * Holds the settings repository and sync service used by AbvCalculationCoroutine.
 */
class AbvMeasurementRepository(
    val dataStoreRepository: SettingsRepository,
    val syncService: SyncService,
) : BaseViewModel() {

    /** Saves the chosen method and syncs it; observed forever, so it outlives the sheet. */
    fun setCalculationMethod(method: ABVCalculationMethod) {
        liveData<Resource<Unit>>(Dispatchers.IO) { AbvCalculationCoroutine(this@AbvMeasurementRepository, method)(this) }
            .observeForever { }
    }
}
