package app.settings3

import analytics.AnalyticsLogger
import analytics.DataStoreRepository
import app.feed.LogRepository
import app.mvi.BaseViewModel

/**
 * View model holding the repositories and the mutable screen state.
 *
 * @property logRepository Repository for log data.
 * @property analytics Analytics sink.
 * @property dataStoreRepository Repository for persisted preferences.
 */
class SettingsState internal constructor(
    val logRepository: LogRepository,
    val analytics: AnalyticsLogger,
    val dataStoreRepository: DataStoreRepository,
) : BaseViewModel() {
    /**
     * Plain mutable fields, not flows, so changing them notifies no observer; defaults mean idle,
     * enabled, with empty texts.
     */
    var loading = false
    var message = ""
    var title = ""
    var subtitle = ""
    var enabled = true
}
