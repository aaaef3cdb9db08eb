package app.repository

import app.data.model.SyncableRecord
import app.data.remote.RemoteModel
import sync.ApiSyncable

/**
 * The sync half of a repository: how a record maps to and from the backend's model, and the
 * request that uploads them.
 */
interface SyncableRepository<APIModel : RemoteModel, DBModel : SyncableRecord> : ApiSyncable {
    suspend fun toApiModel(dbModel: DBModel): APIModel

    suspend fun fromApiModel(apiModel: APIModel, dbModel: DBModel?): DBModel

    /** The backend answers with the stored models, or with no body (Unit). */
    suspend fun makeSyncRequest(requestData: List<APIModel>): Result<Any?>
}
