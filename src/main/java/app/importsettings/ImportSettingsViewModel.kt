package app.importsettings

import analytics.SettingsRepository
import app.data.repository.SyncService
import app.mvi.BaseViewModel

/** The import settings' state: the stored settings and the sync that uploads a change. */
class ImportSettingsViewModel(
    val settingsRepository: SettingsRepository,
    val syncService: SyncService,
) : BaseViewModel()
