package app.data.repository

import android.content.Context
import android.os.CancellationSignal
import android.util.Log
import analytics.SettingsRepository
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.model.ProjectData
import app.data.model.ProjectWithData
import app.data.repository2.AbvRecordingRepository
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.ProjectRepositoryImpl
import app.data.repository2.RecordingCustomValueRepositoryImpl
import app.data.repository2.StyleDeviceDaoHolder
import app.feed.LocalDao
import app.feed.LogRepository
import app.sync.SyncRepository
import com.jalrezo.masterapp.data.db.dao.ProjectDataDaoImpl
import com.jalrezo.masterapp.data.db.dao.ProjectDataQueryCallable
import com.jalrezo.masterapp.data.db.dao.ProjectQueryCallable
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SyncService(
    private val context: Context,
    private val logger: LogRepository,
    private val preferences: UserProvider,
    private val apiService: ApiService,
    private val localStore: LocalDao,
    private val database: ProjectDataRepositoryImpl,
    private val cache: AbvRecordingRepository,
    private val globalSource: RecordingCustomValueRepositoryImpl,
    private val dataRepository: StyleDeviceDaoHolder,
    private val dataRepository2: SettingsRepository,
    private val scope: CoroutineScope
) {

    /**
     * Both steps run one after another in one coroutine, so project data is read only after every
     * project batch has finished.
     */
    fun startSync() {
        scope.launch {
            syncProjects()

            syncProjectData()
        }
    }

    private suspend fun syncProjectData() {
        val projectDataDao = database.projectDataDao as ProjectDataDaoImpl
        // Selects only unsynced rows that have a manual or measured value and whose project exists
        // locally. Rows with deviceType 99 or above are included only when the subquery finds a
        // project with a matching gravity data id.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM projectData data WHERE EXISTS (SELECT 1 FROM project WHERE projectId = data.projectId) AND syncState != 'synced' AND (manualValue IS NOT NULL OR measuredValue IS NOT NULL) AND (deviceType < 99 OR (SELECT 1 FROM project WHERE finalGravityDataId = data.projectId OR originalGravityDataId = data.projectId))",
            0
        )
        val signal = CancellationSignal()
        val projectDatasToSync = CoroutinesRoom.execute(
            projectDataDao.db,
            false,
            signal,
            ProjectDataQueryCallable(projectDataDao, query, 2)
        ) as List<ProjectData>
        val measurementsToSync = projectDatasToSync.map { database.toApiMeasurement(it) }
        logger.log("projectDatasToSync: $measurementsToSync", LogLevel.debug, "SyncService", null);

        processInBatches(measurementsToSync) { it ->
            val response = apiService.uploadProjectData(it).getOrNull()

            Log.d("SyncService", "projectDataResponse: $response");
            // A failed upload gives null here, so nothing is marked and the rows are picked up
            // again on the next sync.
            response?.let {
                projectDatasToSync.forEach {
                    // Only rows whose id the server echoed back are marked synced; the rest stay
                    // pending.
                    if (response.map { r -> r.id }.contains(it.projectDataId)) {
                        it.syncState = SyncState.synced
                        (localStore as SyncRepository).updateAndSync(listOf(it), false)
                    }
                }
            }
        }
    }

    private suspend fun syncProjects() {
        val projectDao = (localStore as ProjectRepositoryImpl).projectDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM project WHERE syncState != 'synced'", 0)
        val signal = CancellationSignal()
        // Runs in a transaction so each project and its related data are read together.
        val projectsToSync = CoroutinesRoom.execute(
            projectDao.db,
            true,
            signal,
            ProjectQueryCallable(projectDao, query, 2)
        ) as List<ProjectWithData>
        val projects = projectsToSync.map { it.project }
        val apiProjects = projects.map { (localStore as ProjectRepositoryImpl).toApiProject(it) }

        logger.log("projectsToSync: $apiProjects", LogLevel.debug, "SyncService", null);
        // For example, 250 pending projects give batches of 100, 100 and 50, with two pauses
        // between them.
        val batches = apiProjects.chunked(100)
        if (apiProjects.isEmpty()) {
            return
        }
        batches.forEach { batch ->
            val projectsResponse = try {
                apiService.uploadProjects(batch)
            } catch (e: Throwable) {
                null
            }
            Log.d("SyncService", "projectsResponse: $projectsResponse");

            projectsResponse?.getOrNull()?.let { uploadedProjects ->
                projects.forEach {
                    if (uploadedProjects.map { r -> r.id }.contains(it.projectId)) {
                        it.syncState = SyncState.synced
                    }
                }
                (localStore as SyncRepository).updateAndSync(projects, false)
            }

            // Add delay between batches except for the last one
            if (batches.size > 1 && batch != batches.last()) {
                delay(500) // 0.5 seconds
            }
        }
    }
}
