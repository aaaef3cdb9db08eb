/*
 * Base repository that stores records through a local DAO and then pushes them to a remote service
 * in the background. Each plain insert, update, upsert and delete override calls its AndSync
 * variant with sync set to true, so it writes locally first and then calls sync. Deletes are soft:
 * records are kept with syncState deleted, plus a deletedAt time if Deletable. handleResponse
 * removes them through deleteOffline once a reply reports them deleted. Subclasses supply the DAO,
 * the request and the model conversions.
 */
package app.sync

import app.capture.CaptureUtils
import app.data.model.Deletable
import app.data.model.SyncableRecord
import app.data.remote.RemoteModel
import app.data.repository.UserProvider
import app.feed.LogRepository
import app.repository.SyncableRepository
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class SyncRepository<APIModel : RemoteModel, DBModel : SyncableRecord>(
    val userProvider: UserProvider,
    val logRepository: LogRepository,
) : BaseRepository<DBModel>(), SyncableRepository<APIModel, DBModel> {
    /**
     * Defaults to the runtime class's simple name, so each subclass logs under its own name.
     */
    open val logTag: String
        get() = javaClass.simpleName

    val io: CoroutineDispatcher = Dispatchers.IO
    /**
     * With a SupervisorJob, one failed sync coroutine does not cancel the scope or other running
     * syncs.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + io)

    // Merges the remote models into the local ones: remotely deleted records are removed
    // locally, all others are converted, marked as synced and stored.
    open suspend fun handleResponse(
        models: List<DBModel>,
        modelsResponse: List<APIModel>,
    ): List<DBModel> {
        val toDelete = ArrayList<DBModel>()
        // Example: local [A, B] and reply [A marked deleted, C] gives A queued for deletion, C
        // converted with no existing record, and a result of [C].
        val updated = modelsResponse.mapNotNull { apiModel ->
            val existing = models.firstOrNull { apiModel.id == it.id }
            if (apiModel.isDeleted && existing != null) {
                toDelete.add(existing)
                null
            } else {
                fromApiModel(apiModel, existing).also { it.syncState = SyncState.synced }
            }
        }
        // Upserts come before deletions, and the returned list never holds the deleted records.
        getDao().upsert(updated)
        toDelete.forEach { deleteOffline(it) }
        return updated
    }

    // Syncing only happens while a user is signed in.
    fun sync(models: List<DBModel>) {
        if (userProvider.currentUser() == null) return
        // The launch returns at once, so callers of the AndSync methods never wait for the
        // network; upload and handleResponse run one after the other on IO.
        coroutineScope.launch {
            val response = upload(models)
            handleResponse(models, response)
        }
    }

    // Uploads the records. A reply without models marks them synced; a failed request is logged
    // and leaves them unsynced for the next sync.
    suspend fun upload(models: List<DBModel>): List<APIModel> {
        val result = makeSyncRequest(models.map { toApiModel(it) })
        result.exceptionOrNull()?.let {
            logRepository.log("Sync failed with error: $it", LogLevel.error, logTag)
            // With an empty reply, handleResponse stores and deletes nothing, so local sync states
            // stay as they were.
            return emptyList()
        }
        @Suppress("UNCHECKED_CAST")
        val stored = result.getOrNull() as? List<APIModel>
        if (stored == null) {
            models.forEach { it.syncState = SyncState.synced }
            getDao().update(models)
        }
        return stored ?: emptyList()
    }

    open suspend fun deleteAndSync(model: DBModel, sync: Boolean) {
        if (model is Deletable) {
            model.deletedAt = CaptureUtils.currentTimeMillis()
        }
        // The record stays in the table with this state until a reply reports it deleted.
        model.syncState = SyncState.deleted
        super.update(model)
        if (sync) sync(listOf(model))
    }

    open suspend fun deleteOffline(model: DBModel) {
        getDao().delete(model)
        deleteRelationships(model)
    }

    /**
     * Hook for removing dependent records; by default it does nothing.
     */
    open suspend fun deleteRelationships(model: DBModel) {}

    open suspend fun insertAndSync(model: DBModel, sync: Boolean) {
        super.insert(model)
        if (sync) sync(listOf(model))
    }

    open suspend fun updateAndSync(model: DBModel, sync: Boolean) {
        super.update(model)
        if (sync) sync(listOf(model))
    }

    open suspend fun upsertAndSync(model: DBModel, sync: Boolean) {
        super.upsert(model)
        if (sync) sync(listOf(model))
    }

    open suspend fun insertAndSync(models: List<DBModel>, sync: Boolean) {
        super.insert(models)
        if (sync) sync(models)
    }

    open suspend fun updateAndSync(models: List<DBModel>, sync: Boolean) {
        super.update(models)
        if (sync) sync(models)
    }

    open suspend fun upsertAndSync(models: List<DBModel>, sync: Boolean) {
        super.upsert(models)
        if (sync) sync(models)
    }

    open suspend fun deleteAndSync(models: List<DBModel>, sync: Boolean) {
        models.forEach {
            if (it is Deletable) {
                it.deletedAt = CaptureUtils.currentTimeMillis()
            }
            it.syncState = SyncState.deleted
        }
        // Unlike the single-record variant, this writes through the DAO directly rather than
        // super.update.
        getDao().update(models)
        if (sync) sync(models)
    }

    /**
     * Because of these overrides, plain writes always sync; call an AndSync variant with false for
     * a local-only write.
     */
    override suspend fun delete(models: List<DBModel>) {
        deleteAndSync(models, true)
    }

    override suspend fun delete(model: DBModel) {
        deleteAndSync(model, true)
    }

    open suspend fun deleteOffline(models: List<DBModel>) {
        getDao().delete(models)
        deleteRelationships(models)
    }

    open suspend fun deleteRelationships(models: List<DBModel>) {}

    override suspend fun insert(models: List<DBModel>) {
        insertAndSync(models, true)
    }

    override suspend fun insert(model: DBModel) {
        insertAndSync(model, true)
    }

    override suspend fun update(models: List<DBModel>) {
        updateAndSync(models, true)
    }

    override suspend fun update(model: DBModel) {
        updateAndSync(model, true)
    }

    override suspend fun upsert(models: List<DBModel>) {
        upsertAndSync(models, true)
    }

    override suspend fun upsert(model: DBModel) {
        upsertAndSync(model, true)
    }
}
