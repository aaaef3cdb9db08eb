package app.data.repository2

import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.model.Project
import app.data.model.ProjectData
import app.data.model.ProjectWithData
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.data.model.remote.InstrumentAssociationApiModel
import app.feed.LocalDao
import app.project.markModified
import app.capture.CaptureUtils
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.feed.LogRepository
import app.sync.SyncRepository
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.data.db.dao.DatabaseAdapters
import com.jalrezo.masterapp.data.db.dao.ProjectQueryCallable
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.SortOption
import storage.BaseDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

/**
 * The projects in the local store: the list of active projects in the chosen order, lookups by
 * id and barcode, the live project with all of its data, and the fermentation start and
 * completion that the original and final gravity recordings mark.
 */
class ProjectRepositoryImpl(
    userProvider: UserProvider,
    logRepository: LogRepository,
    val projectDao: DatabaseAdapters,
    private val api: ApiService,
) : SyncRepository<ApiProject, Project>(userProvider, logRepository), LocalDao {
    override val logTag: String
        get() = "ProjectRepositoryImpl"

    val dao: DatabaseAdapters
        get() = projectDao

    override fun getDao(): BaseDao<Project> = projectDao

    suspend fun get(id: UUID): Project? = projectDao.get(id)

    suspend fun getProject(id: UUID): Project? = projectDao.get(id)

    suspend fun getProjectWithData(id: UUID): ProjectWithData? = projectDao.getWithData(id)

    /** The project with its recordings, gravities, ABV readings, recipe and instruments, live. */
    fun observe(id: UUID): LiveData<ProjectWithData?> = liveQuery(
        "SELECT * FROM project WHERE id = ?", id.toString(), 8,
        "projectData", "abvRecording", "recipe", "instrumentAssociations", "recordingLabels",
        "recordingCustomValues", "recordingAdditionalValues", "project",
    )

    fun observeById(id: UUID): LiveData<ProjectWithData?> = observe(id)

    fun getProjectWithDataLive(id: UUID): LiveData<ProjectWithData?> = observe(id)

    /** The project row alone, live. */
    fun getLive(id: UUID): LiveData<Project?> = liveQuery("SELECT * FROM project WHERE id = ?", id.toString(), 5, "project")

    fun loadById(id: UUID): LiveData<Project?> = getLive(id)

    /** The projects that are neither archived nor deleted, with their data, in [sortOption]'s order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun findProjectsByInstrument(sortOption: SortOption?): List<ProjectWithData> {
        val query = activeQuery(sortOption)
        return CoroutinesRoom.execute(
            projectDao.db, true, CancellationSignal(), ProjectQueryCallable(projectDao, query, 2)
        ) as List<ProjectWithData>
    }

    /** The same list as [findProjectsByInstrument], read again on each change of a project. */
    @Suppress("UNCHECKED_CAST")
    fun observeActive(sortOption: SortOption?): LiveData<List<ProjectWithData>> =
        projectDao.db.invalidationTracker.createLiveData(
            arrayOf("project", "projectData", "recipe"), true, ProjectQueryCallable(projectDao, activeQuery(sortOption), 3)
        ) as LiveData<List<ProjectWithData>>

    private fun activeQuery(sortOption: SortOption?): RoomSQLiteQuery {
        val order = when (sortOption ?: SortOption.default) {
            SortOption.alphabeticallyAsc -> "name COLLATE NOCASE ASC"
            SortOption.alphabeticallyDesc -> "name COLLATE NOCASE DESC"
            SortOption.createdAtAsc -> "createdAt ASC"
            SortOption.createdAtDesc -> "createdAt DESC"
            SortOption.updatedAtAsc -> "updatedAt ASC"
            SortOption.updatedAtDesc -> "updatedAt DESC"
        }
        return RoomSQLiteQuery.acquire("SELECT * FROM project WHERE $ACTIVE ORDER BY $order", 0)
    }

    /** Pulls the signed-in user's active projects from the backend into the local store. */
    suspend fun fetchAllProjects() {
        if (userProvider.currentUser() == null) return
        try {
            handleResponse(projectDao.getAll(), api.getProjects(0).getOrThrow())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logRepository.log("getProjects failed with error: $e", LogLevel.error, logTag, null)
        }
    }

    /** Pulls project [id] as the backend keeps it into the local store. */
    suspend fun refreshProject(id: UUID) {
        if (userProvider.currentUser() == null) return
        try {
            handleResponse(listOfNotNull(projectDao.get(id)), listOf(api.getProject(id.toString()).getOrThrow()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logRepository.log("getProject failed with error: $e", LogLevel.error, logTag, null)
        }
    }

    /** Stores [project] as archived and sends it (the detail's archive dialog). */
    suspend fun sendArchivedRecording(project: Project) = ArchivedRecordingSync(this, project).run()

    /** The archived projects as the backend keeps them. */
    suspend fun getArchivedProjects(): List<ApiProject> = api.getProjects(1).getOrThrow()

    /** Removes [project]'s readings and ABV recordings from the local store; the backend keeps the archived project's. */
    suspend fun deleteProjectRows(project: Project) = withContext(Dispatchers.IO) {
        val db = projectDao.db.openHelper.writableDatabase
        db.execSQL("DELETE FROM projectData WHERE projectId = ?", arrayOf<Any?>(project.id.toString()))
        db.execSQL("DELETE FROM abvRecording WHERE projectId = ?", arrayOf<Any?>(project.id.toString()))
    }

    /** Takes [projects] out of the archive on the backend and back into the local store. */
    suspend fun recoverProjects(projects: List<ApiProject>): List<ApiProject> {
        projects.forEach {
            it.archivedAt = null
            it.syncState = SyncState.modified
        }
        val recovered = api.uploadProjects(projects).getOrThrow()
        handleResponse(projectDao.getAll(), recovered)
        return recovered
    }

    /** Deletes archived [projects] on the backend. */
    suspend fun markProjectsDeleted(projects: List<ApiProject>): List<ApiProject> {
        projects.forEach {
            it.deletedAt = CaptureUtils.currentTimeMillis()
            it.syncState = SyncState.deleted
        }
        return api.uploadProjects(projects).getOrThrow()
    }

    override suspend fun makeSyncRequest(requestData: List<ApiProject>): Result<List<ApiProject>> =
        api.uploadProjects(requestData)

    override suspend fun toApiModel(dbModel: Project): ApiProject = toApiProject(dbModel)

    /** Updates [dbModel] in place when given, otherwise creates the project; the result is synced. */
    override suspend fun fromApiModel(apiModel: ApiProject, dbModel: Project?): Project =
        (dbModel ?: Project(id = apiModel.id, measureType = apiModel.measureType, createdAt = apiModel.createdAt)).apply {
            name = apiModel.name
            notes = apiModel.description
            originalGravityDataId = apiModel.originalGravityId
            finalGravityDataId = apiModel.finalGravityId
            measureType = apiModel.measureType
            zalraNexFactor = apiModel.zalraNexFactor
            fermentationMethod = apiModel.fermentationMethod
            projectState = apiModel.projectState
            styleIconName = apiModel.styleIcon
            barcode = apiModel.barcode
            recipeId = apiModel.recipeId
            updatedAt = apiModel.updatedAt
            archivedAt = apiModel.archivedAt
            deletedAt = apiModel.deletedAt
            syncState = SyncState.synced
        }

    /** The ids of the projects that [instrumentId] is attached to now. */
    suspend fun findProjectsByInstrument(instrumentId: String): List<UUID> = withContext(Dispatchers.IO) {
        projectDao.db.query(
            "SELECT projectId FROM instrumentAssociations WHERE instrumentId = ? AND `to` IS NULL",
            arrayOf<Any?>(instrumentId),
        ).use { cursor -> List(cursor.count) { cursor.moveToNext(); UUID.fromString(cursor.getString(0)) } }
    }

    /** Stores the projects as [SyncRepository.handleResponse] does, then takes in each project's instrument links. */
    override suspend fun handleResponse(models: List<Project>, modelsResponse: List<ApiProject>): List<Project> =
        super.handleResponse(models, modelsResponse).also {
            modelsResponse.filterNot { it.isDeleted }.forEach { syncInstrumentAssociations(it.id, it.instrumentAssociations) }
        }

    /** [projectId]'s instrument links as the backend names them. */
    private suspend fun instrumentAssociations(projectId: UUID): List<InstrumentAssociationApiModel> = withContext(Dispatchers.IO) {
        projectDao.db.query(
            "SELECT instrumentId, `from`, `to` FROM instrumentAssociations WHERE projectId = ?",
            arrayOf<Any?>(projectId.toString()),
        ).use { c -> List(c.count) { c.moveToNext(); InstrumentAssociationApiModel(c.getString(0), c.getLong(1), if (c.isNull(2)) null else c.getLong(2)) } }
    }

    /** Takes the backend's links of [projectId] into the local store: unknown ones are added, ones ended there are ended here. */
    suspend fun syncInstrumentAssociations(projectId: UUID, associations: List<InstrumentAssociationApiModel>?) {
        val local = instrumentAssociations(projectId)
        withContext(Dispatchers.IO) {
            projectDao.db.runInTransaction {
                val db = projectDao.db.openHelper.writableDatabase
                associations.orEmpty().forEach { remote ->
                    val known = local.firstOrNull { it.instrumentId == remote.instrumentId && it.from == remote.from }
                    if (known == null) db.execSQL(
                        "INSERT INTO instrumentAssociations (instrumentId, `from`, `to`, projectId) VALUES (?, ?, ?, ?)",
                        arrayOf<Any?>(remote.instrumentId, remote.from, remote.to, projectId.toString()),
                    ) else if (known.to == null && remote.to != null) db.execSQL(
                        "UPDATE instrumentAssociations SET `to` = ? WHERE projectId = ? AND instrumentId = ? AND `from` = ?",
                        arrayOf<Any?>(remote.to, projectId.toString(), remote.instrumentId, remote.from),
                    )
                }
            }
        }
    }

    /** The backend's form of [project] with its instrument links; its readings and recordings are sent on their own. */
    suspend fun toApiProject(project: Project): ApiProject = ApiProject(
        id = project.id,
        createdAt = project.createdAt,
        updatedAt = project.updatedAt,
        archivedAt = project.archivedAt,
        deletedAt = project.deletedAt,
        syncState = project.syncState,
        name = project.name,
        description = project.notes,
        originalGravityId = project.originalGravityDataId,
        finalGravityId = project.finalGravityDataId,
        measureType = project.measureType,
        zalraNexFactor = project.zalraNexFactor,
        fermentationMethod = project.fermentationMethod,
        projectState = project.projectState,
        styleIcon = project.styleIconName,
        barcode = project.barcode,
        lastMeasurement = null,
        lastMeasurements = null,
        lastLanraLia = null,
        recipeId = project.recipeId,
        instrumentAssociations = instrumentAssociations(project.id),
    )

    /** The active project that carries [barcode], or null. */
    suspend fun getActiveByBarcode(barcode: String): Project? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM project WHERE barcode = ? AND $ACTIVE LIMIT 1", 1)
        query.bindString(1, barcode)
        return CoroutinesRoom.execute(
            projectDao.db, false, CancellationSignal(), ProjectQueryCallable(projectDao, query, 4)
        ) as Project?
    }

    suspend fun countActiveProjects(): Long {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM project WHERE $ACTIVE", 0)
        return CoroutinesRoom.execute(
            projectDao.db, false, CancellationSignal(), ProjectQueryCallable(projectDao, query, 11)
        ) as Long
    }

    /** The number of active projects, live. */
    fun getActiveProjectCount(): LiveData<Int> {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM project WHERE $ACTIVE", 0)
        return projectDao.db.invalidationTracker
            .createLiveData(arrayOf("project"), false, ProjectQueryCallable(projectDao, query, 12))
            .map { (it as Long?)?.toInt() ?: 0 }
    }

    /**
     * [startingSample] becomes the original gravity and the project ferments; without a sample
     * the project is planned again. With [isStoppedFermentation] the project is stored here,
     * otherwise the caller stores it.
     */
    suspend fun startFermentation(project: Project, startingSample: ProjectData?, isStoppedFermentation: Boolean) {
        project.originalGravityDataId = startingSample?.id
        project.projectState = if (startingSample == null) ProjectState.planned else ProjectState.fermenting
        if (isStoppedFermentation) {
            project.markModified()
            update(project)
        }
    }

    /**
     * The project is completed; [closingSample], when given, becomes its final gravity. With
     * [isStoppedFermentation] the project is stored here, otherwise the caller stores it.
     */
    suspend fun completeProject(project: Project, closingSample: ProjectData?, isStoppedFermentation: Boolean) {
        closingSample?.let { project.finalGravityDataId = it.id }
        project.projectState = ProjectState.completed
        if (isStoppedFermentation) {
            project.markModified()
            update(project)
        }
    }

    private fun <T> liveQuery(sql: String, id: String, kind: Int, vararg tables: String): LiveData<T?> {
        val query = RoomSQLiteQuery.acquire(sql, 1)
        query.bindString(1, id)
        @Suppress("UNCHECKED_CAST")
        return projectDao.db.invalidationTracker.createLiveData(
            arrayOf(*tables), kind == 8, ProjectQueryCallable(projectDao, query, kind)
        ) as LiveData<T?>
    }

    private companion object {
        const val ACTIVE = "archivedAt IS NULL AND deletedAt IS NULL"
    }
}
