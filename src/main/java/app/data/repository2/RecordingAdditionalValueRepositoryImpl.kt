/*
 * Gives access to recording additional values by delegating every read directly to their database
 * DAO, whether all rows, rows for one recording id, or a LiveData list. It hands the same DAO to
 * the base repository through getDao and adds no caching, conversion or sync logic of its own.
 */
package app.data.repository2

import androidx.lifecycle.LiveData
import app.data.model.RecordingAdditionalValue
import storage.BaseDao
import app.feed.RecordingItemDao
import app.sync.BaseRepository
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao
import java.util.UUID

class RecordingAdditionalValueRepositoryImpl(private val recordingAdditionalValueDao: RecordingAdditionalValueDao) : BaseRepository<RecordingAdditionalValue>(), RecordingItemDao {
	override suspend fun getAll(): List<RecordingAdditionalValue> = recordingAdditionalValueDao.getAll()

	override suspend fun getAllByRecordingId(recordingId: UUID): List<RecordingAdditionalValue> = recordingAdditionalValueDao.getAllByRecordingId(recordingId)

	override fun getAllLive(): LiveData<List<RecordingAdditionalValue>> = recordingAdditionalValueDao.getAllLive()

	override fun getDao(): BaseDao<RecordingAdditionalValue> = recordingAdditionalValueDao
}
