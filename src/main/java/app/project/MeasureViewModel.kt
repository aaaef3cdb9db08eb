/*
 * Holds the measurement screen's state: data-binding observables that layouts read, a LiveData of
 * the higher-resolution setting, and a feed-count LiveData. The input fields at the end are plain
 * mutable state. DeviceProjectLoader reads them, together with projectRepository and database,
 * when it saves a reading.
 */
package app.project

import analytics.AnalyticsLogger
import analytics.DataStoreRepository
import androidx.lifecycle.asLiveData
import app.brewing.AbvMethodSelector
import app.data.repository2.ProjectDataRepositoryImpl
import app.feed.LogRepository
import app.data.repository2.ProjectRepositoryImpl
import app.feed.events.FeedQuery
import app.feed.events.FeedQueryResult
import app.mvi.BaseViewModel
import app.result.Resource
import measurement3.MeasureUnitFactory
import com.jalrezo.masterapp.enums.DeviceType
import kotlinx.coroutines.flow.transformLatest
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class MeasureViewModel(
    val dataStoreRepository: DataStoreRepository,
    val measureUnitsFactory: MeasureUnitFactory,
    val logRepository: LogRepository,
    val analytics: AnalyticsLogger,
    feedQuery: FeedQuery,
    val projectRepository: ProjectRepositoryImpl,
    val database: ProjectDataRepositoryImpl
) : BaseViewModel() {

    /** UI States */
    val loadingFlow = ObservableBoolean(false)
    val errorFlow = ObservableBoolean(false)
    val busyFlow = ObservableBoolean(false)
    /**
     * Text fields start as "--", a placeholder kept until a value is written into them.
     */
    val valueText = ObservableField("--")
    val visibleState = ObservableField(false)
    val temperatureUnit = ObservableField("°C")
    val displayA = ObservableField("--")
    val displayB = ObservableField("--")
    val displayC = ObservableField("--")
    val displayD = ObservableField("--")
    val enabledState = ObservableField(false)
    val noteText = ObservableField("")
    val canSave = ObservableBoolean(true)
    /**
     * Evaluated once at construction, so later changes to availableAbvMethods() are not reflected.
     */
    val hasAbvMethod = ObservableBoolean(AbvMethodSelector.availableAbvMethods().isNotEmpty())
    val ready = ObservableBoolean(false)
    val measurementHasError = ObservableBoolean(false)
    val temperatureHighResolution = ObservableBoolean(false)
    val proFeatureActivity = androidx.lifecycle.MutableLiveData<Boolean>()

    /** Settings */
    val settingsFlow = dataStoreRepository.higherResolutionEnabled.asLiveData(context = io)

    /** Status monitoring */
    val statusFlow = feedQuery.execute(Unit).transformLatest {
        // Same mapping as AppViewModel.appState: a success carrying a FeedQueryResult yields its
        // count, and every other state yields 0.
        when (it) {
            is Resource.Success -> {
                val count = when (val data = it.data) {
                    is FeedQueryResult -> data.count
                    else -> 0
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
     * If either value is null or NaN, DeviceProjectLoader emits InvalidValuesException instead of
     * saving.
     */
    var secondValue: Double? = null
    /**
     * Nullable and unset until assigned; DeviceProjectLoader takes its device type as a
     * constructor argument instead of reading this field.
     */
    var selectedDeviceType: DeviceType? = null
}
