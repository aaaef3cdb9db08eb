/*
 * Keeps the user's recording labels in the local database and in step with the server by
 * overriding members that SyncRepository and RecordingLabelRepository leave open. Reads and live
 * queries go to RecordingLabelDao. getSyncable picks the rows to send, toApiModel maps each to a
 * Label carrying its name and sync state, and makeSyncRequest sends the list through
 * ApiService.updateUserLabels. fromApiModel maps a server Label back, updating the stored row or
 * creating one keyed by apiName.
 */
package app.data.repository2

import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.feed.LogRepository
import app.feed.RecordingLabelRepository
import app.sync.SyncRepository
import com.jalrezo.masterapp.data.db.dao.RecordingLabelDao
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.Label

class RecordingLabelRepositoryImpl(
    userProvider: UserProvider,
    logRepository: LogRepository,
    private val recordingLabelDao: RecordingLabelDao,
    private val api: ApiService
) : SyncRepository<Label, RecordingLabel>(userProvider, logRepository),
    RecordingLabelRepository {
    override val logTag get() = "RecordingLabelRepositoryImpl"
    override fun getDao() = recordingLabelDao

    override suspend fun deleteAllCustom() {
        // Custom labels are removed in one DAO call, not row by row through deleteOffline.
        recordingLabelDao.deleteAllCustom()
    }

    override suspend fun getAll() = recordingLabelDao.getAll()
    override fun getAllLive() = recordingLabelDao.getAllLive()
    /**
     * Live query narrowed to one RecordingLabel.DefaultType, handled wholly by the DAO.
     */
    override fun getByDefaultTypeLive(defaultType: RecordingLabel.DefaultType) =
        recordingLabelDao.getByDefaultTypeLive(defaultType)

    override suspend fun getSyncable() = recordingLabelDao.getSyncable()

    override suspend fun makeSyncRequest(requestData: List<Label>) =
        api.updateUserLabels(requestData)

    override suspend fun get(apiName: String) = recordingLabelDao.get(apiName)

    //map db to api model
    override suspend fun toApiModel(dbModel: RecordingLabel) =
        Label(name = dbModel.apiName, syncState = dbModel.syncState)

    //map api to db model
    override suspend fun fromApiModel(apiModel: Label, dbModel: RecordingLabel?) =
        (dbModel ?: RecordingLabel(apiName = apiModel.name)).apply {
            // A reused row keeps its other fields and only has syncState set to synced. With no
            // stored row, a server Label named "work" becomes a new RecordingLabel with apiName
            // "work", marked synced.
            syncState = SyncState.synced
        }
}
