/*
 * Holds a project recording screen's state as flows. startDate drives two derived flows:
 * recentRecordings, the date seven days before it, and sizeState, which reloads measurements for
 * the seven-day window ending at startDate whenever startDate or deviceTypeState changes. The
 * extension functions alongside fill deviceTypeState, deviceType and the last-recording fields.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.viewModelScope
import app.brewing.AggregateType
import app.data.model2.InstrumentMeasurementsList
import app.data.repository2.InstrumentRepositoryImpl
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.SyncRepositoryImpl
import app.data.repository2.ProjectRepositoryImpl
import app.mvi.BaseViewModel
import app.tilt.addDays
import com.jalrezo.masterapp.enums.DeviceType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import measurement3.MeasureUnitFactory
import java.util.Date

class ProjectRecordingViewModel(
    val projectRepository: ProjectRepositoryImpl,
    val recordingRepository: ProjectDataRepositoryImpl,
    val deviceRepository: InstrumentRepositoryImpl,
    val storageRepository: SyncRepositoryImpl,
    val measureUnitsFactory: MeasureUnitFactory,
) : BaseViewModel() {
    /**
     * A plain var, so changing it alone triggers no reload; set it before sizeState is collected,
     * because the load reads it each time the combine runs.
     */
    var projectId: String = ""
    val startDate = MutableStateFlow(Date())
    val recentRecordings =
        startDate.transformLatest {
            // With startDate on the 10th, this emits the 3rd.
            val localDateTime = it.addDays(-7)
            emit(localDateTime)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            Date().addDays(-7),
        )

    var deviceType: DeviceType? = null

    /**
     * Null until a device lookup runs; until then the readings load with the default aggregate.
     */
    val deviceTypeState = MutableStateFlow<AggregateType?>(null)
    /**
     * Re-queries the repository on each change of either flow. A null result becomes an empty
     * list, which is also the value before the first load.
     */
    val sizeState =
        combine(deviceTypeState, startDate) { aggType, date ->
            storageRepository
                .loadMeasurements(
                    aggregate = aggType ?: AggregateType.DEFAULT,
                    instrumentId = projectId,
                    from = date.addDays(-7).time,
                    to = date.time,
                ) ?: InstrumentMeasurementsList(emptyList())
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            InstrumentMeasurementsList(emptyList()),
        )

    val isLoading = MutableStateFlow(true)
    val isRecording = MutableStateFlow(false)
    val isSaving = MutableStateFlow(false)

    /**
     * Both are written by projectSyncAction: the time comes from fetchStorage, the size from the
     * latest gravity's createdAt.
     */
    var lastRecordingTime: Long? = null
    var lastRecordingSize: Long? = null

}
