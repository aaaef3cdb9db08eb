package app.data.remote

import com.jalrezo.masterapp.data.model.local.SyncState

/**
 * Base of the models the REST backend sends and receives. The sync merges them with the local
 * records by [id]; a model whose [isDeleted] is true removes the local record.
 */
abstract class RemoteModel {
    abstract val id: Any
    abstract var syncState: SyncState?

    /** Archived models count as deleted, as SyncableRecord counts them. */
    open val isDeleted: Boolean
        get() = syncState == SyncState.deleted || syncState == SyncState.archived

    /** Selection state and label of a model shown in a pick list; not part of the sync. */
    open var selected: Boolean = false
    open val icon: String?
        get() = null
    open val title: String
        get() = id.toString()
}
