/*
 * Returns a suspend block for a sync repository that maps the local records one to one into API
 * models. handleResponse then gets the original records alongside the server's list.
 */
package app.sync

import android.util.Log
import app.data.model.SyncableRecord
import app.data.remote.RemoteModel
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Converts [records] to API models, sends them and hands the response on.
 * Any failure is written to the log repository.
 */
internal fun <APIModel : RemoteModel, DBModel : SyncableRecord> SyncRepository<APIModel, DBModel>.syncProjectsBlock(
    records: List<DBModel>
): suspend CoroutineScope.() -> Unit = {
    try {
        val apiModels = records.map { toApiModel(it) }
        // Models already marked synced are still sent, and they only cause a warning that lists
        // them.
        val syncedModels = apiModels.filter { it.syncState == SyncState.synced }
        if (syncedModels.isEmpty().not()) {
            Log.w(
                "API",
                "Trying to send a model with syncState synced, which wont work: $syncedModels"
            )
        }
        @Suppress("UNCHECKED_CAST")
        val response = makeSyncRequest(apiModels).getOrThrow() as? List<APIModel> ?: emptyList()
        handleResponse(records, response)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        logRepository.log(
            "syncProjects failed with error: $exception",
            LogLevel.error,
            javaClass.simpleName,
            null
        )
    }
}
