/*
 * Room DAO for styles: two reads and eight writes, all run through CoroutinesRoom.execute. Reads
 * acquire a RoomSQLiteQuery, bind their arguments and pass it to StyleQueryCallable with a mode: 2
 * for the list, 0 for one row. They pass false and a cancellation signal, so they run outside a
 * transaction. Writes pass true and hand the model or list to StyleWriteTask or StyleListWriteTask
 * with an operation code.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.room.util.createCancellationSignal
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.model.local.Style
import storage.BaseDao

/**
 * Room DAO for the `style` table. The writes run StyleWriteTask and StyleListWriteTask with their
 * codes: 0 update, 1 upsert, 2 insert, any other value delete.
 */
class ViewModelDelegate(@JvmField val database: AppDatabase_Impl) : BaseDao<Style> {
    @JvmField val insertionAdapter: Any = LogEventStyleInsertionAdapter(database, 1)
    @JvmField val deletionAdapter: Any = DeleteUpdateStatementAdapter(database, 6)
    @JvmField val updateAdapter: Any = DeleteUpdateStatementAdapter(database, 7)
    /**
     * Room's EntityUpsertionAdapter pairs an insert adapter with an update adapter. It tries the
     * insert first and falls back to the update when the insert hits a unique-key conflict.
     */
    @JvmField val upsertionAdapter: Any = EntityUpsertionAdapter<Any>(
        LogEventStyleInsertionAdapter(database, 2), DeleteUpdateStatementAdapter(database, 8)
    )

    val db: AppDatabase_Impl
        get() = database

    /** All styles, ordered by name. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<Style> {
        // The 0 is the number of bind arguments the pooled query is acquired with. get passes 1 to
        // match its single placeholder.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM style ORDER BY name", 0)
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), StyleQueryCallable(this, query, 2)
        ) as List<Style>
    }

    /** The style with this name, or null. */
    suspend fun get(name: String): Style? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM style WHERE name = ?", 1)
        // Bind index 1 is SQLite's first placeholder. The cast to Style? lets a null result
        // through when no style has this name.
        query.bindString(1, name)
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), StyleQueryCallable(this, query, 0)
        ) as Style?
    }

    override suspend fun update(obj: Style) {
        CoroutinesRoom.execute(database, true, StyleWriteTask(this, obj, 0))
    }

    override suspend fun update(obj: List<Style>) {
        CoroutinesRoom.execute(database, true, StyleListWriteTask(this, obj, 0))
    }

    override suspend fun upsert(obj: Style) {
        CoroutinesRoom.execute(database, true, StyleWriteTask(this, obj, 1))
    }

    override suspend fun upsert(obj: List<Style>) {
        CoroutinesRoom.execute(database, true, StyleListWriteTask(this, obj, 1))
    }

    override suspend fun insert(obj: Style) {
        CoroutinesRoom.execute(database, true, StyleWriteTask(this, obj, 2))
    }

    override suspend fun insert(obj: List<Style>) {
        CoroutinesRoom.execute(database, true, StyleListWriteTask(this, obj, 2))
    }

    override suspend fun delete(obj: Style) {
        // The 3 only needs to lie outside 0–2. Under the codes listed above, any such value
        // deletes.
        CoroutinesRoom.execute(database, true, StyleWriteTask(this, obj, 3))
    }

    override suspend fun delete(obj: List<Style>) {
        CoroutinesRoom.execute(database, true, StyleListWriteTask(this, obj, 3))
    }
}
