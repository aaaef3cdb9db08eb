package app.status

import analytics.SettingsRepository
import androidx.databinding.ObservableBoolean
import app.feed.LogRepository
import app.mvi.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The firmware-update screen's state (fragment_force_easy_device_update): loading is set while the
 * update file is fetched; settings and logger are handed to the fragment.
 */
class StatusViewModel(
    val settings: SettingsRepository,
    val logger: LogRepository,
) : BaseViewModel() {
    @JvmField val loading = ObservableBoolean(false)

    /** Set once the update of the instrument has been started; a timeout then ends it with a failure alert. */
    @JvmField var updateStarted = false

    /** True while the instrument has a newer firmware waiting for it (it is among the pending updates). */
    val updateAvailable = MutableStateFlow(false)

    /** True from the start of the firmware transfer until it completes or fails. */
    val updateInProgress = MutableStateFlow(false)
}
