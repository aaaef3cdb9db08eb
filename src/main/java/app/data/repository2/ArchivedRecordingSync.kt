/*
 * Archives a project: deletes its rows, stamps the archive time and archived sync state, saves it
 * locally, then passes it to sync.
 */
package app.data.repository2

import app.data.model.Project
import com.jalrezo.masterapp.data.model.local.SyncState
import java.util.Date

class ArchivedRecordingSync(
    private val syncer: ProjectRepositoryImpl,
    private val recording: Project
) {
    suspend fun run() {
        syncer.deleteProjectRows(recording)
        recording.archivedAt = Date().time
        recording.syncState = SyncState.archived
        syncer.projectDao.update(recording)
        syncer.sync(listOf(recording))
    }
}
