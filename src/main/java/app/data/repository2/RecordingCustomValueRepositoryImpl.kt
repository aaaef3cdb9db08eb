/*
 * Keeps the user's recording value types in the local database and in step with the server by
 * overriding members that SyncRepository and CustomDao leave open. Reads go straight to
 * RecordingCustomValueDao2. getSyncable picks the rows to send, toApiModel turns each into an
 * AdditionalValueType, and makeSyncRequest sends the list through
 * ApiService.updateAdditionalValues. fromApiModel goes the other way, reusing a stored row when
 * there is one. deleteRelationships clears RecordingAdditionalValueDao rows whose type matches a
 * value's apiName.
 */
package app.data.repository2

import app.data.model.RecordingValueType
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.feed.CustomDao
import app.feed.LogRepository
import app.sync.SyncRepository
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDao2
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.AdditionalValueType

class RecordingCustomValueRepositoryImpl(
    userProvider: UserProvider,
    logRepository: LogRepository,
    private val recordingCustomValueDao: RecordingCustomValueDao2,
    private val recordingAdditionalValueDao: RecordingAdditionalValueDao,
    private val api: ApiService,
) : SyncRepository<AdditionalValueType, RecordingValueType>(userProvider, logRepository),
    CustomDao<RecordingValueType> {
    override val logTag get() = "RecordingCustomValueRepositoryImpl"
    override fun getDao() = recordingCustomValueDao

    override suspend fun deleteAllCustom() {
        // Only rows flagged isDeletable are removed, one at a time through deleteOffline, and the
        // others stay. An empty table does nothing.
        recordingCustomValueDao.getAll().forEach { value -> if (value.isDeletable) deleteOffline(value) }
    }

    override suspend fun deleteRelationships(model: RecordingValueType) {
        recordingAdditionalValueDao.deleteByType(model.apiName)
    }

    override suspend fun deleteRelationships(models: List<RecordingValueType>) {
        // Runs one deleteByType per model, in list order. An empty list deletes nothing, and a
        // duplicate apiName just repeats the delete.
        models.forEach { model -> deleteRelationships(model) }
    }

    override suspend fun getAll() = recordingCustomValueDao.getAll()
    override fun getAllLive() = recordingCustomValueDao.getAllLive()

    override suspend fun getSyncable() = recordingCustomValueDao.getSyncable()

    override suspend fun makeSyncRequest(requestData: List<AdditionalValueType>) =
        api.updateAdditionalValues(requestData)

    /**
     * Looks up by apiName, the same key that fromApiModel and deleteRelationships use.
     */
    override suspend fun get(apiName: String) = recordingCustomValueDao.get(apiName)

    //map db to api model
    override suspend fun toApiModel(dbModel: RecordingValueType) =
        AdditionalValueType(dbModel.apiName, syncState = dbModel.syncState)

    //map api to db model
    override suspend fun fromApiModel(apiModel: AdditionalValueType, dbModel: RecordingValueType?) =
        (dbModel ?: RecordingValueType(apiName = apiModel.name)).apply {
            // A reused row keeps its other fields and only has its syncState set to synced. With
            // dbModel null, a server name "x" becomes a new row with apiName "x", marked synced.
            syncState = SyncState.synced
        }
}
