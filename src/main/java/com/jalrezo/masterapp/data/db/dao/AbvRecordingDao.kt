/*
 * Each write wraps a callable in CoroutinesRoom.execute with the transaction flag set, choosing
 * the single-item or list callable by overload. The adapter fields carry the statements those
 * callables use. The upsert adapter tries the insert statement and, on a conflict, falls back to
 * the update adapter. The read runs without that flag, and the companion functions turn the two
 * enums into stored text and back.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.collection.ArrayMap
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.EntityUpsertionAdapter
import app.data.model.ABVRecording
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import storage.BaseDao

/**
 * Room DAO for the `abvRecording` table. The writes run SingleTransactionCallable and
 * BatchDeleteCallable with their operation codes: 0 insert, 1 update, 2 upsert, any other value
 * delete. Enums are stored by name.
 */
class AbvRecordingDao(@JvmField val database: AppDatabase_Impl) : BaseDao<ABVRecording> {
    @JvmField val insertionAdapter: Any = AbvRecordingInsertStatement(this, database, 0)
    /**
     * Adapter codes differ from the operation codes: write adapter 0 deletes, 1 updates and 2 is
     * the upsert's update half, while insert statement 1 is the upsert's insert half.
     */
    @JvmField val deleteAdapter: Any = AbvRecordingWriteAdapter(this, database, 0)
    @JvmField val updateAdapter: Any = AbvRecordingWriteAdapter(this, database, 1)
    @JvmField val upsertAdapter: Any = EntityUpsertionAdapter<Any>(
        AbvRecordingInsertStatement(this, database, 1), AbvRecordingWriteAdapter(this, database, 2)
    )

    val db: AppDatabase_Impl
        get() = database

    /** The recordings that are not yet synced with the backend. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getUnsyncedRecordings(): List<ABVRecording> {
        // No bind arguments, hence the count 0. Every row whose stored state text differs from
        // synced is returned.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM abvRecording WHERE syncState != 'synced'", 0)
        // false runs it outside a transaction. Cancelling the calling coroutine cancels the signal
        // and with it the query.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), AbvRecordingQueryCallable(this, query, 0)) as List<ABVRecording>
    }

    /** Fills the map of project id to project for ABVRecordingWithProject. */
    fun fetchProjects(map: ArrayMap<String, Any?>) {
        (database.getProjectDataDao() as ProjectDaoImpl).loadProjects(map)
    }

    override suspend fun insert(obj: ABVRecording) {
        // true has Room run the callable on its transaction dispatcher instead of the query one.
        CoroutinesRoom.execute(database, true, SingleTransactionCallable(this, obj, 0))
    }

    override suspend fun insert(obj: List<ABVRecording>) {
        CoroutinesRoom.execute(database, true, BatchDeleteCallable(this, obj, 0))
    }

    override suspend fun update(obj: ABVRecording) {
        CoroutinesRoom.execute(database, true, SingleTransactionCallable(this, obj, 1))
    }

    override suspend fun update(obj: List<ABVRecording>) {
        CoroutinesRoom.execute(database, true, BatchDeleteCallable(this, obj, 1))
    }

    override suspend fun upsert(obj: ABVRecording) {
        CoroutinesRoom.execute(database, true, SingleTransactionCallable(this, obj, 2))
    }

    override suspend fun upsert(obj: List<ABVRecording>) {
        CoroutinesRoom.execute(database, true, BatchDeleteCallable(this, obj, 2))
    }

    override suspend fun delete(obj: ABVRecording) {
        CoroutinesRoom.execute(database, true, SingleTransactionCallable(this, obj, 3))
    }

    override suspend fun delete(obj: List<ABVRecording>) {
        CoroutinesRoom.execute(database, true, BatchDeleteCallable(this, obj, 3))
    }

    companion object {
        /**
         * Rows hold the constant's name, so renaming an ABVCalculationMethod constant leaves older
         * rows unreadable, because valueOf throws IllegalArgumentException for text with no
         * matching constant.
         */
        @JvmStatic
        fun calculationMethodToString(dao: AbvRecordingDao, method: ABVCalculationMethod): String = method.name

        @JvmStatic
        fun toCalculationMethod(dao: AbvRecordingDao, value: String): ABVCalculationMethod =
            ABVCalculationMethod.valueOf(value)

        @JvmStatic
        fun syncStateToString(dao: AbvRecordingDao, syncState: SyncState): String = syncState.name

        /**
         * The same round trip for SyncState, with the same exception on unknown text.
         */
        @JvmStatic
        fun toSyncState(value: String): SyncState = SyncState.valueOf(value)
    }
}
