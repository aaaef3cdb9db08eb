/*
 * Binds an InstrumentEntity to an UPDATE of its `instruments` row. Room's
 * EntityDeletionOrUpdateAdapter builds the statement from createQuery and calls bind for each
 * entity before it runs the statement.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.model.InstrumentEntity
import com.jalrezo.masterapp.data.db.AppDatabase_Impl

/**
 * Room update adapter for `instruments` rows. bind fills the twelve placeholders of createQuery in
 * the column order of InstrumentInsertionAdapter, then the id for the WHERE clause.
 */
class InstrumentUpdateAdapter(
    val dao: InstrumentDao,
    database: AppDatabase_Impl,
    // 0 builds an "UPDATE OR ABORT" statement, any other value a plain "UPDATE"
    val mode: Int,
) : EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String =
        when (mode) {
            0 -> "UPDATE OR ABORT `instruments` SET `id` = ?,`name` = ?,`type` = ?,`metadata` = ?,`deactivatedAt` = ?,`ingestionEndpoint` = ?,`measurementUnit` = ?,`latestMeasurementReceivedAt` = ?,`aggregate` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"
            else -> "UPDATE `instruments` SET `id` = ?,`name` = ?,`type` = ?,`metadata` = ?,`deactivatedAt` = ?,`ingestionEndpoint` = ?,`measurementUnit` = ?,`latestMeasurementReceivedAt` = ?,`aggregate` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"
        }

    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        val entity = value as InstrumentEntity
        // The id is written back to itself in the SET list and bound again at 12 for the WHERE
        // clause, so an entity whose identifier has no stored row updates nothing.
        statement.bindString(1, entity.identifier)
        statement.bindString(2, entity.displayName)
        statement.bindString(3, InstrumentDao.instrumentTypeToString(entity.instrumentType))
        statement.bindString(4, dao.metadataConverter.metadataToString(entity.metadata))
        // deactivatedAt and measurementUnit are the only nullable values here, and each binds NULL
        // when absent.
        val deactivatedAt = entity.deactivatedAt
        if (deactivatedAt == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, deactivatedAt)
        }
        statement.bindString(6, entity.ingestionEndpoint)
        val measurementUnit = entity.measurementUnit
        if (measurementUnit == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, measurementUnit)
        }
        // Bound as given. InstrumentDao.getAllUnmeasured treats a value of 0 or less as never
        // measured.
        statement.bindLong(8, entity.latestMeasurementReceivedAt)
        // type and aggregate go through the DAO's name converters, so both are stored as constant
        // names.
        statement.bindString(9, InstrumentDao.aggregateToString(dao, entity.aggregate))
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.updatedAt)
        statement.bindString(12, entity.identifier)
    }
}
