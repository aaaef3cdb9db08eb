package app.project

import app.data.model.SyncableRecord
import app.data.model.TimestampSetter
import com.jalrezo.masterapp.data.model.local.SyncState
import java.util.Date

/**
 * Marks a changed record for the next sync: a record still in created keeps that state, every
 * call refreshes its timestamp.
 */
fun SyncableRecord.markModified() {
    if (syncState != SyncState.created) {
        syncState = SyncState.modified
    }
    (this as? TimestampSetter)?.setTimestamp(Date().time)
}
