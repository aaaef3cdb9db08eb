/*
 * Backs a project's batch screen. Setting projectIdSource drives a chain of switchMap LiveData:
 * the project with its data, then the project row, the associated instrument and the recordings.
 * Each derived source emits null, or an empty list, when there is no id. The suspend methods read
 * projectDetails.value, so they return early until that LiveData is observed and loaded.
 * loadBatchData fetches an instrument's measurements for the span between the project's start and
 * end gravity data and passes them to the data repository.
 */
package app.batch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import fermentation.FermentationMethodsFactory
import app.data.model.InstrumentEntity
import app.data.model.Project
import app.data.model.ProjectData
import app.data.repository2.SyncRepositoryImpl
import app.data.repository2.AbvRecordingRepository
import app.data.repository2.InstrumentRepositoryImpl
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.ProjectSyncManager
import app.data.repository2.RecipeRepositoryImpl
import app.data.repository2.RecordingCustomValueRepositoryImpl
import app.data.repository2.ProjectRepositoryImpl
import app.feed.LogRepository
import measurement3.MeasureUnitFactory
import analytics.SettingsRepository
import app.mvi.BaseViewModel
import app.sync.viewmodel.ProjectDataFinder
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.projects.recordings.observeRecordings
import com.jalrezo.masterapp.enums.DeviceType
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProjectBatchViewModel
constructor(
    val dataStoreRepository: SettingsRepository,
    val fermentationMethodsFactory: FermentationMethodsFactory,
    val measureUnitsFactory: MeasureUnitFactory,
    val logRepository: LogRepository,
    val projectRepository: ProjectRepositoryImpl,
    val batchRepository: ProjectDataRepositoryImpl,
    val fermentationRepository: RecordingCustomValueRepositoryImpl,
    val measureRepository: RecipeRepositoryImpl,
    val sensorRepository: ProjectSyncManager,
    val deviceRepository: InstrumentRepositoryImpl,
    val batchDetailRepository: SyncRepositoryImpl,
    val abvRecordingRepository: AbvRecordingRepository,
) : BaseViewModel() {

    // Set to true the first time a non-null id is mapped to its observed project; nothing in this
    // class resets it.
    var dataLoaded = false

    val projectIdSource = MutableLiveData<UUID?>()
    val projectDetails = projectIdSource.switchMap { projectId ->
        if (projectId == null) {
            liveData { emit(null) }
        } else {
            projectRepository.observe(projectId).also { dataLoaded = true }
        }
    }

    val batchSource: LiveData<Project?> = projectDetails.switchMap { projectWithData ->
        if (projectWithData?.project?.projectId == null) {
            liveData { emit(null) }
        } else {
            // The id is read again with an elvis because the check above does not smart-cast it; a
            // null lambda result leaves batchSource with no source.
            projectRepository.getLive(projectWithData.project.projectId ?: return@switchMap null)
        }
    }

    val deviceSource: LiveData<InstrumentEntity?> = projectDetails.switchMap { projectWithData ->
        if (projectWithData?.project?.projectId == null) {
            liveData { emit(null) }
        } else {
            // ProjectDataFinder picks an association using the final gravity's createdAt, or null
            // when there is none, and its instrument is then loaded by id inside the block. A
            // missing association, id or row gives null.
            liveData { emit(ProjectDataFinder.find(projectWithData.instrumentAssociations, projectWithData.getFinalGravity()?.createdAt)?.instrumentId?.let { deviceRepository.instrumentDao.getById(it) }) }
        }
    }

    // The project's recordings that are not deleted, newest first; a null id gives an empty list.
    val recordingsSource: LiveData<List<ProjectDataWithProject>> = projectIdSource.switchMap { projectId ->
        if (projectId == null) liveData { emit(emptyList()) } else batchRepository.observeRecordings(projectId)
    }

    // projectState and currentProject are the same LiveData as projectDetails, while customDao and
    // unitSettings expose repositories under other names.
    val projectState get() = projectDetails
    val customDao get() = fermentationRepository
    val currentProject get() = projectDetails
    val unitSettings get() = dataStoreRepository
    // The cloud instrument that records this project's readings, when one is associated.
    val connectedDevice get() = deviceSource

    /** Completes the project with [measurement] as its final gravity and stores it. */
    suspend fun setProjectCompleted(measurement: ProjectData) {
        // Returns without storing anything when projectDetails has not yet emitted a project.
        val project = projectDetails.value?.project ?: return
        projectRepository.completeProject(project, measurement, true)
    }

    /** Detaches [instrument] from project [projectId], then stores and syncs the changed project. */
    fun unlinkInstrument(instrument: InstrumentEntity, projectId: UUID) {
        viewModelScope.launch(io) {
            // The project is read again only after refreshProjectState finishes, so upsertAndSync
            // receives the row as it stands after that call. The launch is tied to viewModelScope
            // and is cancelled with the view model.
            sensorRepository.refreshProjectState(instrument.identifier, projectId)
            projectRepository.get(projectId)?.let { projectRepository.upsertAndSync(it, true) }
        }
    }

    // Starts as null, and nothing in this class sets a non-null value.
    val deviceTypeState = MutableStateFlow<DeviceType?>(null)

    /** Forgets the instrument data of an earlier key. */
    fun clearBatchData() {
        deviceTypeState.value = null
    }

    // For every device type that is not an AP device, deleteMeasurementsExcept is called for this
    // project with an empty list of ids to keep. The call returns early when no project id is
    // loaded.
    suspend fun syncNonApDevices() {
        val projectId = projectDetails.value?.project?.projectId ?: return
        DeviceType.entries
            .filterNot { it.isApDevice() }
            .forEach { deviceType ->
                batchRepository.deleteMeasurementsExcept(projectId, deviceType.type, listOf())
            }
    }

    suspend fun loadBatchData(batchName: String?, deviceType: DeviceType?) {
        // Every missing input ends the call silently: a null batchName or deviceType, an unknown
        // instrument, no loaded project or id, or no lower bound from fetchDuration.
        if (batchName == null) {
            return
        }
        val batch = deviceRepository.instrumentDao.getById(batchName) ?: return
        val projectWithData = projectDetails.value ?: return
        val projectId = projectWithData.project.projectId ?: return
        // Either gravity id may be null; both are passed on unchanged.
        val startGravityDataId = projectWithData.project.originalGravityDataId
        val endGravityDataId = projectWithData.project.finalGravityDataId
        val deviceTypeId = deviceType?.type ?: return
        val minRecordId = batchDetailRepository.fetchDuration(startGravityDataId, endGravityDataId, projectId, batch.aggregate) ?: return
        // The upper bound comes from the record of the final gravity data, when there is one
        val maxRecordId = if (endGravityDataId == null) null else batchRepository.getDataById(endGravityDataId)?.createdAt
        val detail = batchDetailRepository.loadMeasurements(batch.aggregate, batchName, minRecordId, maxRecordId)
        // Nothing is written when loadMeasurements returns null; otherwise the data is stored with
        // the project, the device type id and both gravity ids.
        if (detail != null) {
            batchRepository.syncProjectDevices(detail, projectId, deviceTypeId, startGravityDataId, endGravityDataId)
        }
    }
}
