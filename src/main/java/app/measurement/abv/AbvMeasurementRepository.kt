package app.measurement.abv

import analytics.SettingsRepository
import app.data.repository.SyncService
import app.mvi.BaseViewModel

/**
 * Holds the settings repository and sync service used by AbvCalculationCoroutine.
 */
class AbvMeasurementRepository(
    val dataStoreRepository: SettingsRepository,
    val syncService: SyncService,
) : BaseViewModel()
