/*
 * Reads and writes instrument rows. Every read goes through select, which binds at most one string
 * and lets the InstrumentQueryCallable kind decide the shape of the result: 0 for the list reads
 * and 2 for the single-row reads. Single writes use EntityTransactionCallable and list writes use
 * DatabaseTransactionCallable, with different operation codes, and both run with Room's
 * transaction flag set. The companion turns the enum columns into their constant names for the
 * adapters and parses them back.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.room.util.createCancellationSignal
import app.brewing.AggregateType
import app.converters.MetadataConverter
import app.data.model.InstrumentEntity
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.enums.InstrumentType
import storage.BaseDao
import java.util.concurrent.Callable

/**
 * Room DAO for the `instruments` table (cloud hydrometers). The writes run
 * EntityTransactionCallable (0 update, 1 upsert, 2 insert, any other value delete) and
 * DatabaseTransactionCallable (0 delete, 1 update, 2 upsert, any other value insert).
 */
class InstrumentDao(@JvmField val database: AppDatabase_Impl) : BaseDao<InstrumentEntity> {
    /**
     * The adapters share this converter and reach it through their dao reference when they bind.
     * InstrumentUpdateAdapter, for example, uses it to turn metadata into a string.
     */
    @JvmField val metadataConverter = MetadataConverter()
    @JvmField val insertionAdapter: Any = InstrumentInsertionAdapter(this, database, 0)
    @JvmField val deletionAdapter: Any = DeleteUpdateStatementAdapter(database, 3)
    @JvmField val updateAdapter: Any = InstrumentUpdateAdapter(this, database, 0)
    @JvmField val upsertionAdapter: Any = EntityUpsertionAdapter<Any>(
        InstrumentInsertionAdapter(this, database, 1), InstrumentUpdateAdapter(this, database, 1)
    )
    private val deleteAllStatement = DeleteAllRecipesStatement(database, 7)

    val db: AppDatabase_Impl
        get() = database

    @Suppress("UNCHECKED_CAST")
    private suspend fun select(sql: String, id: String?, kind: Int): Any? {
        // The argument count follows id: null gives a query with no arguments, and any string
        // gives one argument bound to placeholder 1. A caller must pass an id exactly when its SQL
        // has one ?, as getById does and getAll does not.
        val query = RoomSQLiteQuery.acquire(sql, if (id == null) 0 else 1)
        if (id != null) query.bindString(1, id)
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), InstrumentQueryCallable(this, query, kind)
        )
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<InstrumentEntity> =
        select("SELECT * FROM instruments", null, 0) as List<InstrumentEntity>

    /** Instruments that have not received a measurement yet. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAllUnmeasured(): List<InstrumentEntity> =
        select("SELECT * FROM instruments WHERE latestMeasurementReceivedAt <= 0", null, 0) as List<InstrumentEntity>

    /**
     * Kind 2 yields one entity or null. The barcode lookup reuses it with an extra deactivatedAt
     * filter.
     */
    suspend fun getById(id: String): InstrumentEntity? =
        select("SELECT * FROM instruments WHERE id = ?", id, 2) as InstrumentEntity?

    suspend fun findById(id: String): InstrumentEntity? = getById(id)

    /** The instrument with [barcode] as its id, unless it is deactivated. */
    suspend fun getActiveByBarcode(barcode: String): InstrumentEntity? =
        select("SELECT * FROM instruments WHERE id = ? AND deactivatedAt IS NULL", barcode, 2) as InstrumentEntity?

    @Suppress("UNCHECKED_CAST")
    suspend fun findByType(type: InstrumentType): List<InstrumentEntity> =
        select("SELECT * FROM instruments WHERE type = ?", type.name, 0) as List<InstrumentEntity>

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

    override suspend fun update(obj: InstrumentEntity) {
        CoroutinesRoom.execute(database, true, EntityTransactionCallable(this, obj, 0))
    }

    override suspend fun upsert(obj: InstrumentEntity) {
        CoroutinesRoom.execute(database, true, EntityTransactionCallable(this, obj, 1))
    }

    override suspend fun insert(obj: InstrumentEntity) {
        CoroutinesRoom.execute(database, true, EntityTransactionCallable(this, obj, 2))
    }

    override suspend fun delete(obj: InstrumentEntity) {
        CoroutinesRoom.execute(database, true, EntityTransactionCallable(this, obj, 3))
    }

    /**
     * List codes differ from single codes: a list delete uses 0, while a single delete uses 3.
     * Each code must match the switch of its own callable.
     */
    override suspend fun delete(obj: List<InstrumentEntity>) {
        CoroutinesRoom.execute(database, true, DatabaseTransactionCallable(this, obj, 0))
    }

    override suspend fun update(obj: List<InstrumentEntity>) {
        CoroutinesRoom.execute(database, true, DatabaseTransactionCallable(this, obj, 1))
    }

    override suspend fun upsert(obj: List<InstrumentEntity>) {
        CoroutinesRoom.execute(database, true, DatabaseTransactionCallable(this, obj, 2))
    }

    override suspend fun insert(obj: List<InstrumentEntity>) {
        CoroutinesRoom.execute(database, true, DatabaseTransactionCallable(this, obj, 3))
    }

    companion object {
        /**
         * findByType binds type.name directly, so its lookup matches stored rows only while this
         * converter keeps writing the constant name.
         */
        @JvmStatic
        fun instrumentTypeToString(type: InstrumentType): String = type.name

        /**
         * valueOf throws IllegalArgumentException for a stored string that is not the name of a
         * current InstrumentType constant.
         */
        @JvmStatic
        fun stringToInstrumentType(dao: InstrumentDao, value: String): InstrumentType = InstrumentType.valueOf(value)

        @JvmStatic
        fun aggregateToString(dao: InstrumentDao, aggregate: AggregateType): String = aggregate.name

        /**
         * The same rule holds for aggregate: the stored string must exactly match the name of an
         * AggregateType constant.
         */
        @JvmStatic
        fun stringToAggregateType(dao: InstrumentDao, value: String): AggregateType = AggregateType.valueOf(value)
    }
}
