/*
 * Keeps a project's instrument readings in the local store and in step with the backend. Reads go
 * straight to the DAO, while fetchMeasurements downloads changed readings and hands them with the
 * local rows to the inherited handleResponse. fromApiModel and toApiModel convert between stored
 * and API forms, and makeSyncRequest uploads a batch. syncProjectDevices inserts readings from a
 * connected instrument through insertMeasurement, then prunes that device type's rows with
 * deleteMeasurementsExcept, and the shared isSyncing flag makes overlapping calls return early.
 */
package app.data.repository2

import androidx.lifecycle.LiveData
import storage.BaseDao
import app.data.mapper.ProjectDataFactory
import app.data.model.Project
import app.data.model.ProjectData
import app.data.model.RecordingAdditionalValue
import app.data.model2.InstrumentMeasurementsList
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.feed.LogRepository
import app.feed.SyncDao
import app.sync.SyncRepository
import com.jalrezo.masterapp.data.db.dao.ProjectDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao
import com.jalrezo.masterapp.data.db.dao.StyleDao
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

class ProjectDataRepositoryImpl(
    userProvider: UserProvider,
    logRepository: LogRepository,
    val projectDataDao: StyleDao,
    private val additionalValueDao: RecordingAdditionalValueDao,
    private val api: ApiService
) : SyncRepository<Measurement, ProjectData>(userProvider, logRepository), SyncDao {

    // Guards syncProjectDevices against running more than once at a time
    private var isSyncing = false

    init {
        runBlocking {
            isSyncing = false
        }
    }

    fun observeProjectData(project: Project): LiveData<List<ProjectData>> {
        return projectDataDao.observeByProject(project.projectId)
    }

    suspend fun getProjectData(project: Project) = projectDataDao.getAllForProject(project.projectId)

    suspend fun getDataById(id: UUID): ProjectData? = projectDataDao.get(id)

    /**
     * Adds a reading only when no row with the same device type, project and creation time exists,
     * so importing the same reading again leaves the stored row unchanged.
     */
    suspend fun insertMeasurement(projectData: ProjectData) {
        val existing = projectDataDao.getByDeviceTypeAndCreatedAt(
            projectData.deviceType,
            projectData.projectId,
            projectData.createdAt
        )
        if (existing == null) {
            projectDataDao.insert(projectData)
        }
    }

    /**
     * Asks for readings changed since the project's lastSyncedAt, merges them with every local
     * reading of the project through handleResponse, and returns that result; null means there is
     * no signed-in user or the request failed.
     */
    suspend fun fetchMeasurements(project: Project): List<ProjectData>? {
        // Without a signed-in user, returns null without calling the API.
        if (userProvider.currentUser() == null) {
            return null
        }
        try {
            val syncedAt = System.currentTimeMillis()
            // getOrThrow turns a failed Result into an exception, so API errors reach the catch
            // below and give null.
            val measurements = api.getProjectMeasurements(project.projectId.toString(), project.lastSyncedAt).getOrThrow()
            val localData = projectDataDao.getAllForProject(project.projectId)
            return handleResponse(localData, measurements).also {
                // The next download asks only for the readings stored after this one started.
                project.recordingsLastSyncedAt = syncedAt
                // The new time is also written to the project table with raw SQL on the IO
                // dispatcher, which requires the DAO to be a ProjectDaoImpl for the cast to work.
                withContext(Dispatchers.IO) {
                    (projectDataDao as ProjectDaoImpl).database.openHelper.writableDatabase
                        .execSQL("UPDATE project SET recordingsLastSyncedAt = ? WHERE id = ?", arrayOf<Any?>(syncedAt, project.id.toString()))
                }
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being logged and reported
            // as null.
            throw exception
        } catch (exception: Exception) {
            logRepository.log(
                "Failed loading measurements for projectId ${project.projectId} with error $$exception",
                LogLevel.info,
                "ProjectDataRepositoryImpl"
            )
            return null
        }
    }

    /** Takes [project]'s readings that changed on the backend into the local store. */
    suspend fun refreshProjectData(project: Project) {
        // The returned list is ignored, and failures are already logged inside fetchMeasurements,
        // so nothing is thrown here except cancellation.
        fetchMeasurements(project)
    }

    override suspend fun fromApiModel(item: Measurement, existing: ProjectData?): ProjectData {
        return saveMeasurement(item, existing)
    }

    override suspend fun toApiModel(model: ProjectData): Measurement {
        val measurement = Measurement(
            model.id,
            model.createdAt,
            model.updatedAt,
            model.deletedAt,
            model.syncState,
            model.projectId,
            model.measuredValue,
            model.temperature,
            model.deviceType,
            model.manualValue,
            model.manualUnit,
            model.wortAlcoholCorrected,
            model.notes,
            model.label
        )
        // Extra values are stored separately, keyed by the recording id, so they are loaded,
        // converted and attached with copy.
        val additionalValues = additionalValueDao.getAllByRecordingId(model.id)
            .map { RecordingAdditionalValue.toApiModel(it) }
        return measurement.copy(additionalValues = additionalValues)
    }

    override suspend fun makeSyncRequest(measurements: List<Measurement>): Result<List<Measurement>> {
        return api.uploadMeasurements(measurements)
    }

    /**
     * The unchecked cast lets the inherited sync code use the same DAO as a BaseDao of
     * ProjectData.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getDao(): BaseDao<ProjectData> = projectDataDao as BaseDao<ProjectData>

    /**
     * Builds the local reading from the API measurement, on top of existing if given, then merges
     * its extra values. A null list leaves stored extra values untouched. Types match ignoring
     * case, so an incoming "ph" updates a stored "PH" row in place and keeps "PH", while an
     * unknown type makes a new row. Incoming values never remove stored ones.
     */
    suspend fun saveMeasurement(item: Measurement, existing: ProjectData?): ProjectData {
        val projectData = ProjectDataFactory.fromMeasurement(item, existing)
        val additionalValues = item.additionalValues ?: return projectData
        val currentValues = additionalValueDao.getAllByRecordingId(projectData.id)
        val upserts = mutableListOf<RecordingAdditionalValue>()

        additionalValues.forEach {
            var value = currentValues
                .firstOrNull { value -> value.typeIdentifier.lowercase() == it.type.lowercase() }
            if (value != null) {
                value.value = it.value
            } else {
                value = RecordingAdditionalValue(
                    typeIdentifier = it.type,
                    value = it.value,
                    recordingId = projectData.id
                )
            }
            upserts.add(value)
        }

        additionalValueDao.upsert(upserts)
        return projectData
    }

    /**
     * Stores an instrument's readings for one project and device type, then deletes that type's
     * readings except the kept ids: localSelectedSnId, onlySelectedSnId and stored recordings
     * whose createdAt equals some measuredAt in the list.
     */
    suspend fun syncProjectDevices(
        instrumentMeasurements: InstrumentMeasurementsList,
        project: UUID,
        deviceTypeId: Int,
        localSelectedSnId: UUID?,
        onlySelectedSnId: UUID?
    ) {
        // A call made while another is running returns at once and does nothing.
        if (isSyncing) {
            return
        }

        isSyncing = true

        val selectedDevices: MutableList<UUID> = mutableListOf()
        instrumentMeasurements.measurements.forEach {
            // The type is found by numeric id, skipping AP devices; if none matches, nothing is
            // inserted but the deletion below still runs.
            val deviceType: DeviceType? =
                DeviceType.values().firstOrNull { type -> type.type == deviceTypeId && !type.isApDevice() }

            if (deviceType != null) {
                // Each new reading gets a fresh random id, so duplicates are dropped by
                // insertMeasurement's lookup, not by id.
                val projectData = ProjectDataFactory.create(it, project, deviceType, UUID.randomUUID())
                insertMeasurement(projectData)
            }
        }

        localSelectedSnId?.let { selectedDevices.add(it) }
        onlySelectedSnId?.let { selectedDevices.add(it) }

        val existingRecordings =
            projectDataDao.queryRecordingsByProjectAndDeviceType(project, deviceTypeId)
        // For each measurement only the first recording with an equal timestamp is kept, and a
        // null query result keeps none.
        instrumentMeasurements.measurements.forEach {
            existingRecordings
                ?.firstOrNull { recording -> recording.createdAt == it.measuredAt }
                ?.let { measurement -> selectedDevices.add(measurement.id) }
        }

        deleteMeasurementsExcept(project, deviceTypeId, selectedDevices)

        isSyncing = false
    }

    /**
     * An empty list keeps nothing, so every reading of that device type in the project is removed;
     * with no selected ids and no timestamp matches, syncProjectDevices clears that type entirely.
     */
    suspend fun deleteMeasurementsExcept(project: UUID, deviceTypeId: Int, except: List<UUID>) {
        if (except.isEmpty()) {
            projectDataDao.deleteAllByTypeAndUuid(deviceTypeId, project)
        } else {
            projectDataDao.deleteExcept(except, deviceTypeId, project)
        }
    }
}
