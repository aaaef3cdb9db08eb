package app.settings.standby

import analytics.DataStoreRepository
import app.mvi.BaseViewModel

/**
 * Keeps the repository reference and declares no members of its own.
 */
class ChangeStandByTimeViewModel(private val dataStoreRepository: DataStoreRepository) : BaseViewModel()
