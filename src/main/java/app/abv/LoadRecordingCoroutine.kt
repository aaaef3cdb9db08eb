/*
 * Builds a Room query for one ABV recording by id and forwards Room's LiveData for it, which
 * re-runs the query when the watched tables change.
 */
package app.abv

import androidx.lifecycle.liveData
import androidx.room.RoomSQLiteQuery
import app.converters.UuidConverter
import com.jalrezo.masterapp.data.db.dao.AbvRecordingQueryCallable
import java.util.UUID

fun AbvRecordingViewModel.loadRecording(recordingId: UUID) = liveData {
    val abvRecordingDao = abvRecordingRepository.dao
    // The 1 is the bind-argument count, matching the single placeholder.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM abvRecording WHERE id = ?", 1)
    val idValue = UuidConverter.uuidToString(recordingId)
    // A null id binds NULL, and "id = NULL" matches no rows in SQL.
    if (idValue == null) {
        query.bindNull(1)
    } else {
        query.bindString(1, idValue)
    }
    // Observes both tables so the result refreshes when either one changes
    emitSource(
        abvRecordingDao.database.invalidationTracker.createLiveData(
            arrayOf("project", "abvRecording"),
            true,
            AbvRecordingQueryCallable(abvRecordingDao, query, 5) as java.util.concurrent.Callable<app.data.model.ABVRecordingWithProject?>
        )
    )
}
