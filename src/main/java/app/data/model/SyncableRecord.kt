/*
 * Base for records that sync. syncState starts as created and cannot move from created to
 * modified, and isDeleted is true for the deleted and archived states.
 */
package app.data.model

import entity.AbvRecordEntity
import com.jalrezo.masterapp.data.model.local.SyncState

abstract class SyncableRecord : AbvRecordEntity() {
    open var syncState: SyncState = SyncState.created
        set(value) {
            // Never allow created to be overwritten by modified
            if (field == SyncState.created && value == SyncState.modified) {
                return
            }

            field = value
        }

    open val isDeleted: Boolean
        get() = syncState == SyncState.deleted || syncState == SyncState.archived

    abstract val id: Any
}
