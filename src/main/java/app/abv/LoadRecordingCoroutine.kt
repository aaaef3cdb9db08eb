package app.abv

import androidx.lifecycle.liveData
import androidx.room.RoomSQLiteQuery
import app.converters.UuidConverter
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.db.dao.AbvRecordingQueryCallable
import java.util.UUID

/**
 * The block runs only while the returned LiveData has an active observer.
 */
fun AbvRecordingViewModel.loadRecording(recordingId: UUID) = liveData {
    val abvRecordingDao = abvRecordingRepository.abvRecordingDao
    val query = RoomSQLiteQuery.acquire("SELECT * FROM abvRecording WHERE id = ?", 1)
    val idValue = UuidConverter.fromUuid(recordingId)
    // Room parameters are 1-based; a null id binds SQL NULL, and id = NULL matches no row.
    if (idValue == null) {
        query.bindNull(1)
    } else {
        query.bindString(1, idValue)
    }
    // Observes both tables so the result refreshes when either one changes
    emitSource(
        (abvRecordingDao.database as AppDatabase_Impl).invalidationTracker.createLiveData(
            arrayOf("project", "abvRecording"),
            true,
            AbvRecordingQueryCallable(abvRecordingDao, query, 5)
        )
    )
}
