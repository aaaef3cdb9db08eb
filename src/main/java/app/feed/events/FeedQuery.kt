/*
 * Builds the feed flows for a use case and chooses one by kind. The Room-backed kinds re-run their
 * query whenever the feeds table is invalidated. They pass each row or count through result
 * wrappers into Resource values, and transformLatest cancels unfinished processing when a newer
 * value arrives. The other kinds build cold flows that run their helper once for each collection.
 */
package app.feed.events

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.characteristic.CharacteristicUseCase
import app.usecase.FlowUseCase
import app.data.repository2.IntEmitter
import app.result.ErrorResult
import app.result.Resource
import app.result.SuccessResult
import com.jalrezo.masterapp.data.model.local.Feed
import com.jalrezo.masterapp.data.db.dao.FeedDaoImpl
import com.jalrezo.masterapp.data.db.dao.FeedQueryCallable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class FeedQuery(val local: CharacteristicUseCase, dispatcher: CoroutineDispatcher, val kind: Int) : FlowUseCase<Any?, Any>(dispatcher) {
    // kind 0: one feed by id, 1: feed list, 2: count of unseen feeds, otherwise: forced feed
    override fun execute(parameters: Any?): Flow<Resource<Any>> {
        return when (this.kind) {
            0 -> {
                // For kind 0, parameters must be a String id and local.dao a FeedDaoImpl, or the
                // casts throw ClassCastException.
                val id = parameters as String
                val dao = local.dao as FeedDaoImpl
                // The statement has one placeholder, so acquire gets 1 and bindString fills index
                // 1, because SQLite arguments are 1-based.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM feeds WHERE id=?", 1)
                query.bindString(1, id)
                val callable = FeedQueryCallable(dao, query, 2)
                // false means the query runs outside a transaction; the table list tells Room
                // which invalidations re-run it.
                val flow = CoroutinesRoom.createFlow(dao.db, false, arrayOf("feeds"), callable)
                // A value that is not a Feed, as when no row matches, becomes an ErrorResult
                // carrying the id, which FeedCollector turns into a business-rule FeedNotFound.
                return flow.transformLatest { emit(if (it is Feed) SuccessResult(it) else ErrorResult(app.feed.FeedNotFound(id))) }
                    .transformLatest { FeedCollector(it).collectFrom(this) }
            }
            1 -> {
                flow { FeedFlowCollector(local).collect(this) }
            }
            2 -> {
                val dao = local.dao as FeedDaoImpl
                val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM feeds WHERE hasSeen = 0", 0)
                val callable = FeedQueryCallable(dao, query, 3)
                val countResult = CoroutinesRoom.createFlow(dao.db, false, arrayOf("feeds"), callable)
                // The second step casts each value to SuccessResult, so the first step must emit
                // only SuccessResult values.
                return countResult.transformLatest { IntEmitter()(this, it as Int) }
                    .transformLatest { ResultEventEmitter().emitResult(this, it as SuccessResult) }
            }
            else -> {
                flow { ForcedFeedFinder(local).find(this) }
            }
        }
    }
}
