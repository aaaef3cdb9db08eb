package app.feed

import androidx.lifecycle.LiveData
import app.data.model.RecordingAdditionalValue
import java.util.UUID

/**
 * Kotlin form of RecordingItemDao.java: the additional values of the recordings. It has no sync.
 */
interface RecordingItemDao {
    suspend fun getAll(): List<RecordingAdditionalValue>

    /** Only the values of the recording with [recordingId]. */
    suspend fun getAllByRecordingId(recordingId: UUID): List<RecordingAdditionalValue>

    fun getAllLive(): LiveData<List<RecordingAdditionalValue>>
}
