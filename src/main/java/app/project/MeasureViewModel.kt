package app.project

import analytics.AnalyticsLogger
import analytics.DataStoreRepository
import androidx.lifecycle.asLiveData
import app.brewing.AbvMethodSelector
import app.data.repository2.ProjectDataRepositoryImpl
import app.feed.LogRepository
import app.feed.LocalDao
import app.feed.events.FeedQuery
import app.feed.events.FeedQueryResult
import app.mvi.BaseViewModel
import app.result.Resource
import measurement3.MeasureUnitFactory
import com.jalrezo.masterapp.enums.DeviceType
import kotlinx.coroutines.flow.transformLatest
import r2.j_2
import r2.k_2

class MeasureViewModel(
    val dataStoreRepository: DataStoreRepository,
    val measureUnitsFactory: MeasureUnitFactory,
    val logRepository: LogRepository,
    val analytics: AnalyticsLogger,
    feedQuery: FeedQuery,
    val projectRepository: LocalDao,
    val database: ProjectDataRepositoryImpl
) : BaseViewModel() {

    /** UI States */
    val loadingFlow = j_2(false)
    val errorFlow = j_2(false)
    val busyFlow = j_2(false)
    val valueText = k_2("--")
    val visibleState = k_2(false)
    val temperatureUnit = k_2("°C")
    val displayA = k_2("--")
    val displayB = k_2("--")
    val displayC = k_2("--")
    val displayD = k_2("--")
    val enabledState = k_2(false)
    val noteText = k_2("")
    val canSave = j_2(true)
    /**
     * Checked once at construction, so methods that become available later are not reflected here.
     */
    val hasAbvMethod = j_2(AbvMethodSelector.availableAbvMethods().isNotEmpty())
    val ready = j_2(false)

    /** Settings */
    val settingsFlow = dataStoreRepository.settings.asLiveData(context = io)

    /** Status monitoring */
    val statusFlow = feedQuery.execute(Unit).transformLatest {
        when (it) {
            is Resource.Success -> {
                val count = when (val data = it.data) {
                    is FeedQueryResult -> data.count
                }
                emit(count)
            }
            else -> emit(0)
        }
    }.asLiveData(io)

    var flag: Boolean = false

    /** Input states */
    var firstValue: Double? = null
    /**
     * DeviceProjectLoader saves firstValue as the alcohol value and secondValue as the
     * temperature. Both must be set and not NaN, or nothing is stored.
     */
    var secondValue: Double? = null
    var selectedDeviceType: DeviceType? = null
}
