/*
 * Downloads a project's ABV recordings from the remote API and reads the project's local
 * recordings that are neither archived nor deleted through a raw Room query. It passes both lists
 * to handleResponse from the SyncRepository base. After a successful merge it records when the
 * download started, on the project object and in the project table. The other overrides supply
 * what the base class needs for uploads: the batch upload request, the DAO, and the mapping
 * between local and API models in each direction.
 */
package app.data.repository2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import app.data.remote.RemoteModel
import app.converters.UuidConverter
import storage.BaseDao
import app.data.model.ABVRecording
import app.data.model.Project
import app.data.model.SyncableRecord
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.feed.LogRepository
import app.remote.RemoteSyncable
import app.sync.SyncRepository
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.db.dao.AbvRecordingDao
import com.jalrezo.masterapp.data.db.dao.AbvRecordingQueryCallable
import com.jalrezo.masterapp.data.model.remote.ApiAbvRecording
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * this class is providing all abvRecording information
 */
@Suppress("UNCHECKED_CAST")
class AbvRecordingRepository(
    val dao: AbvRecordingDao,
    private val remoteApi: ApiService,
    userProvider: UserProvider,
    logRepository: LogRepository,
) : SyncRepository<ApiAbvRecording, ABVRecording>(userProvider, logRepository), RemoteSyncable {

    /**
     * Returns null without touching the network when no user is signed in; otherwise it returns an
     * empty list, whether the download and merge succeed or fail.
     */
    suspend fun getLanraLia(project: Project): List<ABVRecording>? {
        if (userProvider.currentUser() == null) return null
        val abvRecordingFlow: List<ABVRecording>?
        try {
            val syncedAt = System.currentTimeMillis()
            // getOrThrow turns a failed result into an exception, so a failed download jumps to
            // the catch below and leaves the stored sync time unchanged.
            val remoteData =
                remoteApi.getLanraLia(project.projectId.toString(), project.lanraLiaLastSyncedAt)
                    .getOrThrow()
            val roomRawQuery = RoomSQLiteQuery.acquire(
                "SELECT * FROM abvRecording WHERE archivedAt IS NULL AND deletedAt IS NULL AND projectId = ? ORDER BY createdAt DESC",
                1
            )

            val projectIdString = UuidConverter.uuidToString(project.projectId)

            // With a null id the parameter is bound to NULL, and projectId = NULL is never true in
            // SQL, so the local list comes back empty.
            if (projectIdString == null) {
                roomRawQuery.bindNull(1)
            } else {
                roomRawQuery.bindString(1, projectIdString)
            }
            abvRecordingFlow = CoroutinesRoom.execute(
                dao.database as AppDatabase_Impl,
                false,
                CancellationSignal(),
                AbvRecordingQueryCallable(dao, roomRawQuery, 2)
            ) as List<ABVRecording>
            handleResponse(abvRecordingFlow, remoteData)
            // The next download asks only for the recordings stored after this one started.
            project.lanraLiaLastSyncedAt = syncedAt
            // The same syncedAt is written to the project row so the in-memory and stored sync
            // times agree; the write runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                dao.database.openHelper.writableDatabase
                    .execSQL("UPDATE project SET lanraLiaLastSyncedAt = ? WHERE id = ?", arrayOf<Any?>(syncedAt, projectIdString))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch so it is not logged and swallowed
            // as an ordinary error.
            throw e
        } catch (e: Exception) {
            (logRepository as LogRepositoryImpl).log(
                "Error loading lanraLia: $e",
                LogLevel.error,
                AbvRecordingRepository::class.java.simpleName,
                null
            )
        }
        return emptyList()
    }
override suspend fun makeSyncRequest(payload: List<ApiAbvRecording>) = remoteApi.uploadLanraLia(payload)
    override fun getDao(): BaseDao<ABVRecording> = dao

    /**
     * Copies the fields one to one, except that the two temperature fields take different names in
     * the API model.
     */
    override suspend fun toApiModel(model: ABVRecording): ApiAbvRecording {
        (model as ABVRecording).let {
            return ApiAbvRecording(
                id = model.id,
                createdAt = model.createdAt,
                updatedAt = model.updatedAt,
                deletedAt = model.deletedAt,
                syncState = model.syncState,
                projectId = model.projectId,
                density = model.density,
                temperatureDensity = model.densitymeterTemperature,
                refractiveIndex = model.refractiveIndex,
                temperatureRefractiveIndex = model.refractometerTemperature,
                abvCalculationMethod = model.abvCalculationMethod,
            )
        }
    }

    /**
     * localRecord may be null; the result is whatever applyRecording on the remote record builds
     * from it.
     */
    override suspend fun fromApiModel(
        remoteRecord: ApiAbvRecording,
        localRecord: ABVRecording?
    ): ABVRecording =
        remoteRecord.applyRecording(
            localRecord
        )
}
