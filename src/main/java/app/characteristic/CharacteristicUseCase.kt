package app.characteristic

import analytics.SettingsRepository
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.repository.ApiService
import app.feed.FeedError
import app.feed.FeedNotFound
import app.feed.FeedUpdateFailed
import app.result.AsyncResult
import app.result.ErrorResult
import app.result.OfflineResult
import app.result.SuccessResult
import com.jalrezo.masterapp.data.db.dao.FeedDaoImpl
import com.jalrezo.masterapp.data.db.dao.FeedQueryCallable
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.IOException

/**
 * The news feed kept in the local database: the feed queries read through [dao]; [settingsRepository]
 * holds the feed settings; [api] serves the current feeds.
 */
class CharacteristicUseCase(
    val dao: FeedDaoImpl,
    val settingsRepository: SettingsRepository,
    private val api: ApiService,
) {
    /**
     * Fetches the feeds and stores them, keeping each one's local seen flag. Without a connection the
     * stored feeds come back as offline; any other failure is [FeedError.Default].
     */
    suspend fun fetchFeeds(): AsyncResult {
        val remote = api.getFeeds()
        val error = remote.exceptionOrNull()
        // The call adapter wraps a lost connection in a RuntimeException whose cause is the IOException.
        if (error?.cause is IOException) return OfflineResult(dao.getAll())
        if (error != null) return ErrorResult(FeedError.Default)
        val seen = dao.getAll().filter { it.hasSeen }.map { it.id }.toSet()
        dao.upsert(remote.getOrThrow().map { it.toFeed(it.id in seen) })
        return SuccessResult(dao.getAll())
    }

    /** The stored feeds, newest first, again on every change of the table. */
    fun observeFeeds(): Flow<AsyncResult> = feedsFlow().map { SuccessResult(it) }

    fun feedsFlow(): Flow<List<Feed>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM feeds ORDER BY createdAt DESC", 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(dao.db, false, arrayOf("feeds"), FeedQueryCallable(dao, query, 0)) as Flow<List<Feed>>
    }

    /** Stores the changed feed; an unknown id is [FeedNotFound], a failed write [FeedUpdateFailed]. */
    suspend fun updateFeed(feed: Feed): AsyncResult {
        if (dao.getAll().none { it.id == feed.id }) return ErrorResult(FeedNotFound(feed.id))
        return try {
            dao.update(feed)
            SuccessResult(feed)
        } catch (e: Exception) {
            ErrorResult(FeedUpdateFailed(feed.id, e))
        }
    }
}
