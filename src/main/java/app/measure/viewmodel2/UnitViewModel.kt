package app.measure.viewmodel2

import analytics.SettingsRepository
import app.data.repository.SyncService
import app.feed.LogRepository
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * The measurement-unit dialog's state (MeasurementUnitFragment): the settings that hold the
 * chosen unit, the log for the help link, and the sync that uploads a change.
 */
class UnitViewModel(
    val dataStoreRepository: SettingsRepository,
    val logRepository: LogRepository,
    val syncService: SyncService,
) : BaseViewModel() {
    /** The Pro unit picked while locked; applied once the purchase succeeds. */
    var unit: UnitEnum? = null
}
