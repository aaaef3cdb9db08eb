package app.fragment

import analytics.SettingsRepository
import app.data.repository.SyncService
import app.mvi.BaseViewModel

/** A settings screen's state: the stored settings and the sync that uploads a change. */
class FragmentSettingsViewModel(
    val settingsRepository: SettingsRepository,
    val syncService: SyncService,
) : BaseViewModel()
