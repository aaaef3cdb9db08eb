/*
 * Reads, writes and deletes Project rows and loads the child rows that a ProjectWithData needs.
 * Lookups bind the UUID in its string form and pass a pooled query to ProjectQueryCallable, whose
 * kind decides the result type that the caller casts to. Each write wraps the project or list in
 * SingleWriteCallable or BatchWriteCallable and runs it with Room's transaction flag set. The load
 * helpers fill an ArrayMap keyed by id string that the caller has filled with keys in advance, and
 * run one IN query per chunk of keys through queryByKeys.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.room.util.createCancellationSignal
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import app.data.model.ABVRecording
import app.data.model.InstrumentAssociation
import app.data.model.Project
import app.data.model.ProjectData
import app.data.model.ProjectWithData
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.model.local.SyncState
import storage.BaseDao
import java.util.UUID
import java.util.concurrent.Callable

/**
 * Room DAO for the `project` table and the relations of ProjectWithData. The writes run
 * SingleWriteCallable (0 delete, 1 update, 2 upsert, any other value insert) and
 * BatchWriteCallable (0 insert, 1 delete, 2 update, any other value upsert).
 */
class DatabaseAdapters(@JvmField val database: AppDatabase_Impl) : BaseDao<Project> {
    @JvmField val insertionAdapter: Any = ProjectInsertStatement(this, database, 0)
    @JvmField val deletionAdapter: Any = ProjectWriteStatement(this, database, 0)
    @JvmField val updateAdapter: Any = ProjectWriteStatement(this, database, 1)
    /**
     * EntityUpsertionAdapter runs the insert statement first. If that fails on a unique
     * constraint, it runs the update statement for the same entity instead.
     */
    @JvmField val upsertionAdapter: Any = EntityUpsertionAdapter<Any>(
        ProjectInsertStatement(this, database, 1), ProjectWriteStatement(this, database, 2)
    )

    val db: AppDatabase_Impl
        get() = database

    /** The project with this id, or null. */
    suspend fun get(id: UUID): Project? {
        // Ids are compared as text, so a row matches only if its stored id equals the output of
        // UUID.toString for this id.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM project WHERE id = ?", 1)
        query.bindString(1, id.toString())
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), ProjectQueryCallable(this, query, 10)
        ) as Project?
    }

    /** Every project that is neither deleted nor archived, newest first. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<Project> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM project WHERE deletedAt IS NULL AND archivedAt IS NULL ORDER BY createdAt DESC", 0
        )
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), ProjectQueryCallable(this, query, 0)
        ) as List<Project>
    }

    /** The project with this id and all of its relations, or null. */
    suspend fun getWithData(id: UUID): ProjectWithData? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM project WHERE id = ?", 1)
        query.bindString(1, id.toString())
        // Unlike get, this passes true, so the whole ProjectQueryCallable kind 6 read, including
        // any further queries it makes, runs inside one transaction.
        return CoroutinesRoom.execute(
            database, true, createCancellationSignal(), ProjectQueryCallable(this, query, 6)
        ) as ProjectWithData?
    }

    private val deleteAllStatement = DeleteAllRecipesStatement(database, 12)

    /** Deletes every project. */
    suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = deleteAllStatement.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteAllStatement.release(statement)
            }
        })
    }

    /**
     * These codes must match the switch in SingleWriteCallable. A wrong code runs a different
     * write with no error: passing 0 from insert would delete the project instead.
     */
    override suspend fun delete(obj: Project) {
        CoroutinesRoom.execute(database, true, SingleWriteCallable(this, obj, 0))
    }

    override suspend fun update(obj: Project) {
        CoroutinesRoom.execute(database, true, SingleWriteCallable(this, obj, 1))
    }

    override suspend fun upsert(obj: Project) {
        CoroutinesRoom.execute(database, true, SingleWriteCallable(this, obj, 2))
    }

    override suspend fun insert(obj: Project) {
        CoroutinesRoom.execute(database, true, SingleWriteCallable(this, obj, 3))
    }

    /**
     * Batch codes are numbered differently from the single-object codes: inserting a list uses 0,
     * while inserting one project uses 3.
     */
    override suspend fun insert(obj: List<Project>) {
        CoroutinesRoom.execute(database, true, BatchWriteCallable(this, obj, 0))
    }

    override suspend fun delete(obj: List<Project>) {
        CoroutinesRoom.execute(database, true, BatchWriteCallable(this, obj, 1))
    }

    override suspend fun update(obj: List<Project>) {
        CoroutinesRoom.execute(database, true, BatchWriteCallable(this, obj, 2))
    }

    override suspend fun upsert(obj: List<Project>) {
        CoroutinesRoom.execute(database, true, BatchWriteCallable(this, obj, 3))
    }

    /**
     * Runs [sql] with one placeholder per key of [map] (in chunks of 999, SQLite's bind limit)
     * and reads the rows with the callable that [reader] builds.
     */
    private fun <V> queryByKeys(
        map: ArrayMap<String, V>,
        sql: String,
        reader: (RoomSQLiteQuery) -> Callable<*>,
        fill: (ArrayMap<String, V>, List<*>) -> Unit,
    ) {
        // An empty map returns before any SQL is built, so no query runs and nothing is filled.
        if (map.isEmpty()) return
        // Above 999 keys, recursiveFetchArrayMap splits the map into chunks and calls back into
        // this function for each one, so 2500 keys give chunks of 999, 999 and 502. The flag tells
        // it whether the values are lists. It is judged from the first value, which exists because
        // the map is not empty.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, map.valueAt(0) is ArrayList<*>) { queryByKeys(it, sql, reader, fill) }
            return
        }
        // Builds the IN list after the column clause passed in. For three keys and the projectData
        // clause, the SQL becomes SELECT * FROM projectData WHERE projectId IN (?,?,?).
        val builder = newStringBuilder().append(sql).append(" IN (")
        appendPlaceholders(builder, map.size)
        builder.append(")")
        val query = RoomSQLiteQuery.acquire(builder.toString(), map.size)
        // Placeholders are numbered from 1, so the key at index 0 binds to parameter 1, following
        // the map's own key order.
        map.keys.forEachIndexed { index, key -> query.bindString(index + 1, key) }
        // The reader's callable runs right here on the current thread, and fill then matches its
        // rows back to map keys. The list relations use ?.add, so a row whose key has no entry is
        // dropped. The single-value relations assign every row, whatever its key.
        fill(map, reader(query).call() as List<*>)
    }

    /**
     * The cast assumes the database returns its ProjectDaoImpl, which is the type
     * RecordingQueryTask takes.
     */
    private fun projectDataDao() = database.getProjectDataDao() as ProjectDaoImpl

    /** Project id to the list of its measurements. */
    fun loadDataRelation(map: ArrayMap<String, ArrayList<Any?>>) =
        queryByKeys(map, "SELECT * FROM projectData WHERE projectId", { RecordingQueryTask(projectDataDao(), it, 0) }) { m, rows ->
            rows.forEach { row -> m[(row as ProjectData).projectId.toString()]?.add(row) }
        }

    /** Measurement id to the measurement (original and final gravity). */
    fun loadProjectDataRelation(map: ArrayMap<String, Any?>) =
        queryByKeys(map, "SELECT * FROM projectData WHERE id", { RecordingQueryTask(projectDataDao(), it, 0) }) { m, rows ->
            rows.forEach { row -> m[(row as ProjectData).id.toString()] = row }
        }

    /** Project id to the list of its ABV recordings. */
    fun loadLanraLiaRelation(map: ArrayMap<String, ArrayList<Any?>>) =
        queryByKeys(map, "SELECT * FROM abvRecording WHERE projectId", { AbvRecordingQueryCallable(database.getAbvRecordingDao(), it, 0) }) { m, rows ->
            rows.forEach { row -> m[(row as ABVRecording).projectId.toString()]?.add(row) }
        }

    /** Recipe id to the recipe. */
    fun loadRecipeRelation(map: ArrayMap<String, Any?>) =
        queryByKeys(map, "SELECT * FROM recipe WHERE id", { RecipeQueryCallable(database.getRecipeDao() as RecipeDaoImpl, it, 4) }) { m, rows ->
            rows.forEach { row -> m[(row as app.data.model.RecipeEntity).id.toString()] = row }
        }

    /** Project id to the list of its instrument associations. */
    fun loadInstrumentAssociationsRelation(map: ArrayMap<String, ArrayList<Any?>>) =
        queryByKeys(map, "SELECT * FROM instrumentAssociations WHERE projectId", { InstrumentAssociationQueryCallable(database.getInstrumentAssociationDao(), it, 0) }) { m, rows ->
            rows.forEach { row -> m[(row as InstrumentAssociation).projectId.toString()]?.add(row) }
        }

    companion object {
        /**
         * Stores the name of the enum constant. toSyncState must read back the same form.
         */
        @JvmStatic
        fun syncStateToString(dao: DatabaseAdapters, syncState: SyncState): String = syncState.name

        /**
         * valueOf throws IllegalArgumentException for any string that is not exactly a constant
         * name. Renaming a SyncState constant therefore makes rows stored under the old name
         * unreadable.
         */
        @JvmStatic
        fun toSyncState(value: String): SyncState = SyncState.valueOf(value)
    }
}
