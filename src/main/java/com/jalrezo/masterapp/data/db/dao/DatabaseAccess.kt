/*
 * Reads and writes log lines through Room's CoroutinesRoom.execute, which suspends the caller
 * until the Callable has run on Room's executors. insert and deleteAll each open their own
 * transaction inside the Callable, and deleteOld hands its work to
 * TransactionalOrCrashReportCallable. getAll passes a one-shot query to LogQueryCallable, which
 * maps the rows and then releases the query. The adapter and statement fields are typed Any and
 * cast back where they are used.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.data.model.Log
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import java.util.concurrent.Callable

/**
 * Room DAO for the `logEvent` table: the app's log lines, trimmed to those after a given date and
 * to the newest 10 000 rows.
 */
class DatabaseAccess(@JvmField val database: AppDatabase_Impl) {
    /**
     * insert casts this back to LogEventStyleInsertionAdapter, so the class built here and that
     * cast must change together, or the cast fails at run time.
     */
    @JvmField val insertionAdapter: Any = LogEventStyleInsertionAdapter(database, 0)
    @JvmField val deleteStatements: Any = DeleteAllRecipesStatement(database, 10)
    @JvmField val deleteAllStatement: Any = DeleteAllRecipesStatement(database, 8)

    suspend fun insert(log: Log) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                (insertionAdapter as LogEventStyleInsertionAdapter).insert(log)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /** Deletes the rows dated up to [date] and all but the newest 10 000; returns the count. */
    suspend fun deleteOld(date: Long): Int =
        CoroutinesRoom.execute(database, true, TransactionalOrCrashReportCallable(this, 0, date)) as Int

    /**
     * The pooled statement is acquired outside the transaction and released in the outer finally.
     * It therefore goes back to the pool even when beginTransaction or the delete throws.
     */
    suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, Callable {
            val statements = deleteAllStatement as DeleteAllRecipesStatement
            val statement = statements.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                statements.release(statement)
            }
        })
    }

    /** All log lines, newest first. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<Log> {
        // Ownership of the pooled query passes to LogQueryCallable, and kind 0 releases it when
        // call() ends.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM logEvent ORDER BY date DESC", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), LogQueryCallable(this, query, 0)) as List<Log>
    }

    val db: AppDatabase_Impl
        get() = database
}
