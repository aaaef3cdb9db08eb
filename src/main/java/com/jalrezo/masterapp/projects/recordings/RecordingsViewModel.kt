package com.jalrezo.masterapp.projects.recordings

import analytics.SettingsRepository
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.brewing.AggregateType
import app.data.model.Project
import app.data.model.ProjectData
import app.data.model.ProjectWithData
import app.data.repository2.InstrumentRepositoryImpl
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.SyncRepositoryImpl
import app.data.repository2.ProjectRepositoryImpl
import app.mvi.BaseViewModel
import app.ui.devices.Resource
import com.jalrezo.masterapp.enums.TiltColor
import fermentation.FermentationMethodsFactory
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import measurement3.MeasureUnitFactory
import java.util.UUID

/**
 * The recordings of one project: the list, checking several of them to move them to another
 * project or delete them, and the polling of the project's cloud instrument.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class RecordingsViewModel(
    val dataStoreRepository: SettingsRepository,
    val measureUnitsFactory: MeasureUnitFactory,
    val fermentationMethodsFactory: FermentationMethodsFactory,
    val projectRepository: ProjectRepositoryImpl,
    val projectDataRepository: ProjectDataRepositoryImpl,
    val instrumentRepository: InstrumentRepositoryImpl,
    val instrumentMeasurementsRepository: SyncRepositoryImpl,
) : BaseViewModel() {

    val projectId = MutableStateFlow<UUID?>(null)
    val currentProject = projectId
        .flatMapLatest { id -> if (id == null) flowOf(null) else projectRepository.observe(id).asFlow() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    // Newest first, as the data layer returns them.
    val recordings = projectId
        .flatMapLatest { id -> if (id == null) flowOf(null) else projectDataRepository.observeRecordings(id).asFlow() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val checkedProjectDatas = mutableStateListOf<ProjectData>()
    val isEditing = mutableStateOf(false)
    val showMenu = MutableStateFlow(false)
    // Set once the project turns out to have a cloud instrument.
    val instrumentAggregate = MutableStateFlow<AggregateType?>(null)
    val tiltColor = MutableStateFlow<TiltColor?>(null)
    val delete = MutableLiveData<Resource<Unit>>()

    fun setProjectId(id: UUID) {
        projectId.value = id
        viewModelScope.launch(io) { SetRecordingInstrumentLambda(this@RecordingsViewModel, id)() }
    }

    fun updateInstrumentPolling(aggregate: AggregateType) {
        instrumentAggregate.value = aggregate
        viewModelScope.launch(io) { AttachInstrumentCoroutine(this@RecordingsViewModel, aggregate)(this) }
    }

    fun updateInstrumentMeasurements(aggregate: AggregateType) {
        viewModelScope.launch(io) { RecordingSyncCoroutine(this@RecordingsViewModel, aggregate)(this) }
    }

    // Deletes the checked recordings.
    fun archive() {
        viewModelScope.launch(io) { DeleteCheckedProjectDatasLambda(this@RecordingsViewModel)() }
    }

    // Moves the checked recordings to the project with the given id.
    fun updateProjectId(targetProjectId: UUID): LiveData<Resource<Project>> =
        liveData(io) { CheckedProjectsUpdateCoroutine(this@RecordingsViewModel, targetProjectId)(this) }

    /**
     * A checked recording that is the original or final gravity of its project no longer is once it
     * is moved or deleted, so the project forgets it.
     */
    suspend fun handleOgAndFgForCheckedProjectDatas(projectId: UUID) {
        val project = projectRepository.getProject(projectId) ?: return
        val checkedIds = checkedProjectDatas.map { it.dataId }
        var changed = false
        if (project.originalGravityDataId in checkedIds) {
            project.originalGravityDataId = null
            changed = true
        }
        if (project.finalGravityDataId in checkedIds) {
            project.finalGravityDataId = null
            changed = true
        }
        if (changed) projectRepository.update(project)
    }
}
