package app.measure

import analytics.SettingsRepository
import app.data.repository.SyncService
import app.mvi.BaseViewModel

/**
 * The unit picker's view model: the settings the chosen unit is read from and stored in, and the
 * sync service.
 */
class MeasureRepositoryViewModel(
    val dataStoreRepository: SettingsRepository,
    val syncService: SyncService,
) : BaseViewModel()
