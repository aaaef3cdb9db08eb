package lanralia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.room.RoomSQLiteQuery
import app.converters.UuidConverter
import app.data.model.ABVRecording
import app.data.repository2.AbvRecordingRepository
import app.feed.LocalDao
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.data.db.dao.AbvRecordingQueryCallable
import java.util.UUID

/** The state of a project's ABV recordings: the projects and the recordings' repository. */
class LanraLiaViewModel(
    val projectRepository: LocalDao,
    val abvRecordingRepository: AbvRecordingRepository,
) : BaseViewModel() {
    /** Posting a project id here drives recordings. */
    val projectId = MutableLiveData<UUID>()

    /** The project's recordings that are neither archived nor deleted, newest first. */
    val recordings = projectId.switchMap { loadRecordings(it) }

    @Suppress("UNCHECKED_CAST")
    private fun loadRecordings(projectId: UUID): LiveData<List<ABVRecording>> = abvRecordingRepository.dao.let { abvRecordingDao ->
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM abvRecording WHERE archivedAt IS NULL AND deletedAt IS NULL AND projectId = ? ORDER BY createdAt DESC",
            1
        )
        query.bindString(1, UuidConverter.uuidToString(projectId))
        abvRecordingDao.database.invalidationTracker.createLiveData(
            arrayOf("abvRecording"),
            false,
            AbvRecordingQueryCallable(abvRecordingDao, query, 3)
        ) as LiveData<List<ABVRecording>>
    }
}
