package app.data.repository2

import androidx.room.CoroutinesRoom
import app.capture.CaptureUtils
import storage.BaseDao
import app.data.model.InstrumentAssociation
import app.diskcache.CacheQueryCallable
import app.project.markModified
import app.sync.BaseRepository
import com.jalrezo.masterapp.data.db.dao.DatabaseAdapters
import com.jalrezo.masterapp.data.db.dao.DeleteByTypeTransaction
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import com.jalrezo.masterapp.data.db.dao.InstrumentDao
import com.jalrezo.masterapp.data.db.dao.StyleDao
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.ProjectState
import java.util.Date
import java.util.UUID

class ProjectSyncManager(
    private val cacheDao: InstrumentAssociationDaoImpl,
    private val accountDao: InstrumentDao,
    private val projectDao: DatabaseAdapters,
    private val deviceDao: StyleDao
) : BaseRepository<InstrumentAssociation>() {

    @Suppress("UNCHECKED_CAST")
    override fun getDao(): BaseDao<InstrumentAssociation> = cacheDao as BaseDao<InstrumentAssociation>

    @Suppress("UNCHECKED_CAST")
    private suspend fun findByProjectId(projectId: UUID): List<InstrumentAssociation>? =
        cacheDao.findByProjectId(projectId) as List<InstrumentAssociation>?

    /**
     * Runs the association transaction for an existing instrument/project link or
     * inserts a new link, then marks the project as modified and saves it.
     */
    suspend fun syncEntry(instrumentId: String, projectId: UUID) {
        val capacity = findByProjectId(projectId)
        // A null lookup result is treated like "no link" and inserts a new association.
        val devInfo = capacity?.find { it.instrumentId == instrumentId }

        if (devInfo != null) {
            CoroutinesRoom.execute(cacheDao.database as AppDatabase_Impl, true, CacheQueryCallable(cacheDao, projectId, instrumentId))
        } else {
            insert(
                InstrumentAssociation(
                    instrumentId = instrumentId,
                    id = null,
                    from = CaptureUtils.currentTimeMillis(),
                    to = null,
                    projectId = projectId
                )
            )
        }

        val projects = projectDao.get(projectId)
        if (projects != null) {
            projects.markModified()
            projectDao.upsert(projects)
        }
    }

    /**
     * Runs the association transaction for every association of the project
     * whose validTo matches the given value.
     */
    suspend fun purgeMatching(projectId: UUID, instrumentId: Long) {
        val buckets = findByProjectId(projectId) ?: return
        buckets.forEach { bucket ->
            if (bucket.to != null && instrumentId == bucket.to) {
                CoroutinesRoom.execute(cacheDao.database as AppDatabase_Impl, true, CacheQueryCallable(cacheDao, bucket.projectId, bucket.instrumentId))
            }
        }
    }

    /**
     * Detaches the instrument from the project: closes the association, clears gravity
     * data references of the instrument's device type, resets the project state and
     * marks the project's remaining gravity data as deleted.
     */
    suspend fun refreshProjectState(instrumentId: String, projectId: UUID) {
        // An unknown instrument returns before anything is written.
        val deviceStore = accountDao.findById(instrumentId) ?: return

        // 1. Update the association inside a transaction
        CoroutinesRoom.execute(cacheDao.database as AppDatabase_Impl, true, DeleteByTypeTransaction(cacheDao, CaptureUtils.currentTimeMillis(), projectId, instrumentId, 0))

        // 2. Load the project and mark it modified
        val targetProject = projectDao.get(projectId) ?: return
        targetProject.markModified()

        // 3. Collect the project's data that is neither from an AP device nor only locally created
        val associated = deviceDao.getAllForProject(projectId).filter {
            val genericType = DeviceType.fromType(it.deviceType)
            // Keeps data whose device type is unknown or non-AP and that has been synced at least
            // once; an unrecognised type counts as non-AP, so that data is kept and marked
            // deleted.
            !(genericType != null && genericType.isApDevice() || it.syncState == SyncState.created)
        }
        
        val origId = targetProject.originalGravityDataId
        if (origId != null) {
            val gData = deviceDao.get(origId)
            if (gData?.deviceType == deviceStore.instrumentType.deviceType.type) {
                targetProject.originalGravityDataId = null
            }
        }
        val finishId = targetProject.finalGravityDataId
        if (finishId != null) {
            val gData = deviceDao.get(finishId)
            if (gData?.deviceType == deviceStore.instrumentType.deviceType.type) {
                targetProject.finalGravityDataId = null
            }
        }
        
        // Derive the project state from the remaining gravity references
        if (targetProject.originalGravityDataId == null) {
            targetProject.projectState = ProjectState.planned
        } else if (targetProject.finalGravityDataId == null) {
            targetProject.projectState = ProjectState.fermenting
        }

        // Mark the collected data as deleted
        associated.forEach { 
            // The time is read per item, so items in one batch may get slightly different
            // timestamps.
            it.deletedAt = Date().time
            it.syncState = SyncState.deleted 
        }
        deviceDao.upsert(associated)

        // 4. Update the project's data of the instrument's device type inside a transaction
        deviceDao.deleteAllByTypeAndUuid(deviceStore.instrumentType.deviceType.type, projectId)

        // 5. Save the project
        projectDao.upsert(targetProject)
    }
}
