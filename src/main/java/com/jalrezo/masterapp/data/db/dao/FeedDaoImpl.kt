/*
 * Reads and writes Feed rows. Each BaseDao write wraps the feed or list in FeedWriteCallable or
 * FeedListWriteCallable with an operation code and runs it with Room's transaction flag set.
 * getAll passes a pooled query to FeedQueryCallable kind 1 and casts the result to a list. The
 * adapter fields are typed Any, so the callables cast them back.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.room.util.createCancellationSignal
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.model.local.Feed
import storage.BaseDao

/**
 * Room DAO for the `feeds` table. The writes run FeedWriteCallable and FeedListWriteCallable with
 * their operation codes: 0 update, 1 upsert, 2 insert, any other value delete.
 */
class FeedDaoImpl(@JvmField val database: AppDatabase_Impl) : BaseDao<Feed> {
    @JvmField val insertionAdapter: Any = FeedInsertionAdapter(this, database, 0)
    @JvmField val deleteAdapter: Any = DeleteUpdateStatementAdapter(database, 1)
    @JvmField val updateAdapter: Any = FeedUpdateAdapter(this, database, 0)
    /**
     * A second insertion adapter and a second update adapter, each built with 1 instead of 0, back
     * the upsert.
     */
    @JvmField val upsertAdapter: Any = EntityUpsertionAdapter<Any>(
        FeedInsertionAdapter(this, database, 1), FeedUpdateAdapter(this, database, 1)
    )

    val db: AppDatabase_Impl
        get() = database

    /**
     * These codes differ from those in DatabaseAdapters, where 0 means delete, so a code copied
     * between the two DAOs runs a different write.
     */
    override suspend fun update(obj: Feed) {
        CoroutinesRoom.execute(database, true, FeedWriteCallable(this, obj, 0))
    }

    override suspend fun update(obj: List<Feed>) {
        CoroutinesRoom.execute(database, true, FeedListWriteCallable(this, obj, 0))
    }

    override suspend fun upsert(obj: Feed) {
        CoroutinesRoom.execute(database, true, FeedWriteCallable(this, obj, 1))
    }

    override suspend fun upsert(obj: List<Feed>) {
        CoroutinesRoom.execute(database, true, FeedListWriteCallable(this, obj, 1))
    }

    override suspend fun insert(obj: Feed) {
        CoroutinesRoom.execute(database, true, FeedWriteCallable(this, obj, 2))
    }

    override suspend fun insert(obj: List<Feed>) {
        CoroutinesRoom.execute(database, true, FeedListWriteCallable(this, obj, 2))
    }

    override suspend fun delete(obj: Feed) {
        CoroutinesRoom.execute(database, true, FeedWriteCallable(this, obj, 3))
    }

    override suspend fun delete(obj: List<Feed>) {
        CoroutinesRoom.execute(database, true, FeedListWriteCallable(this, obj, 3))
    }

    /** All feeds, newest first. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<Feed> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM feeds ORDER BY createdAt DESC", 0)
        // The unchecked cast only checks that the result is a List. Its elements are not checked
        // until each one is read as a Feed.
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), FeedQueryCallable(this, query, 1)
        ) as List<Feed>
    }
}
