package app.appsettings

import analytics.SettingsRepository
import app.data.repository.SyncService
import app.mvi.BaseViewModel

/** The export settings' state: the stored settings and the sync that uploads a change. */
class ExportSettingsViewModel(
    val settingsRepository: SettingsRepository,
    val syncService: SyncService,
) : BaseViewModel()
