/*
 * Writes Project rows through Room's delete-or-update adapter: createQuery gives the SQL that Room
 * compiles, and bind fills its placeholders from one entity before each execution. The kind given
 * at construction picks a delete by id, an update that aborts on conflict, or a plain update. bind
 * switches on the same kind, so the placeholder count always matches the SQL. Both updates rewrite
 * all twenty columns from the entity, converting UUIDs through UuidConverter, named values through
 * their name text and the sync state through DatabaseAdapters.syncStateToString with this
 * adapter's dao. They then bind the id once more as the WHERE key.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.db.SupportSQLiteStatement
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import app.converters.UuidConverter
import app.data.model.Project

/**
 * EntityDeletionOrUpdateAdapter runs the statement with executeUpdateDelete and reports how many
 * rows were affected, whether this adapter deletes or updates.
 */
class ProjectWriteStatement(val dao: DatabaseAdapters, database: AppDatabase_Impl, val kind: Int) : androidx.room.EntityDeletionOrUpdateAdapter<Any>(database) {
    // kind 0 deletes by id, 1 updates or aborts, any other value is a plain update
    override fun createQuery(): String {
        // Only kinds 0 and 1 are matched explicitly; every other kind, for example 2, falls
        // through to the plain UPDATE.
        return when (kind) {
            // The delete matches on id alone, so bind fills a single placeholder for it.
            0 -> "DELETE FROM `project` WHERE `id` = ?"
            // UPDATE OR ABORT stops the current statement on a constraint violation and undoes
            // that statement's changes, while keeping earlier statements of the same transaction.
            1 -> "UPDATE OR ABORT `project` SET `id` = ?,`name` = ?,`notes` = ?,`originalGravityDataId` = ?,`finalGravityDataId` = ?,`measureType` = ?,`zalraNexFactor` = ?,`fermentationMethod` = ?,`projectState` = ?,`styleIconName` = ?,`barcode` = ?,`recordingsLastSyncedAt` = ?,`lanraLiaLastSyncedAt` = ?,`recipeId` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`rating` = ?,`syncState` = ? WHERE `id` = ?"
            else -> "UPDATE `project` SET `id` = ?,`name` = ?,`notes` = ?,`originalGravityDataId` = ?,`finalGravityDataId` = ?,`measureType` = ?,`zalraNexFactor` = ?,`fermentationMethod` = ?,`projectState` = ?,`styleIconName` = ?,`barcode` = ?,`recordingsLastSyncedAt` = ?,`lanraLiaLastSyncedAt` = ?,`recipeId` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`rating` = ?,`syncState` = ? WHERE `id` = ?"
        }
    }

    /**
     * The index layout has to track createQuery for the same kind: one placeholder for the delete
     * and twenty-one for each update.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (kind) {
            0 -> {
                // A delete needs only the key, so no other Project field is read in this branch.
                val entity = value as Project
                // If the converter yields null, the WHERE clause becomes id = NULL, which SQLite
                // never treats as true, so no row is deleted.
                val _tmp = UuidConverter.uuidToString(entity.projectId)
                if (_tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmp)
                }
            }
            1 -> {
                // Indices 1 to 20 repeat the insert layout for the SET list, and index 21 is the
                // WHERE key.
                val entity = value as Project
                val _tmp = UuidConverter.uuidToString(entity.projectId)
                if (_tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmp)
                }
                // projectName is bound without a null branch, because the entity gives it as a
                // non-null String.
                statement.bindString(2, entity.projectName)
                val _tmpNotes1 = entity.notes
                if (_tmpNotes1 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpNotes1)
                }
                val _tmp1 = UuidConverter.uuidToString(entity.originalGravityDataId)
                if (_tmp1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp1)
                }
                val _tmp2 = UuidConverter.uuidToString(entity.finalGravityDataId)
                if (_tmp2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp2)
                }
                // measureType, fermentationMethod and projectState are written as name text, and a
                // null fermentationMethod becomes NULL.
                statement.bindString(6, entity.measureType.name)
                val _tmpZalraNexFactor1 = entity.zalraNexFactor
                if (_tmpZalraNexFactor1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, _tmpZalraNexFactor1)
                }
                val _tmpName = entity.fermentationMethod?.name
                if (_tmpName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpName)
                }
                statement.bindString(9, entity.projectState.name)
                val _tmpStyleIconName1 = entity.styleIconName
                if (_tmpStyleIconName1 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmpStyleIconName1)
                }
                val _tmpBarcode1 = entity.barcode
                if (_tmpBarcode1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmpBarcode1)
                }
                val _tmpRecordingsLastSyncedAt1 = entity.recordingsLastSyncedAt
                if (_tmpRecordingsLastSyncedAt1 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, _tmpRecordingsLastSyncedAt1)
                }
                val _tmpLanraLiaLastSyncedAt1 = entity.lanraLiaLastSyncedAt
                if (_tmpLanraLiaLastSyncedAt1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, _tmpLanraLiaLastSyncedAt1)
                }
                val _tmp3 = UuidConverter.uuidToString(entity.recipeId)
                if (_tmp3 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, _tmp3)
                }
                // createdAt is part of the SET list, so an update overwrites it with whatever
                // value the entity carries.
                statement.bindLong(15, entity.createdAt)
                val _tmpUpdatedAt1 = entity.updatedAt
                if (_tmpUpdatedAt1 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, _tmpUpdatedAt1)
                }
                val _tmpDeletedAt1 = entity.deletedAt
                if (_tmpDeletedAt1 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, _tmpDeletedAt1)
                }
                val _tmpArchivedAt1 = entity.archivedAt
                if (_tmpArchivedAt1 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, _tmpArchivedAt1)
                }
                // rating is widened to Long for bindLong; for example, a rating of 4 binds 4L at
                // index 19, and a null rating clears the column.
                val _tmpRating1 = entity.rating
                if (_tmpRating1 == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, _tmpRating1.toLong())
                }
                // syncState is always written as the string from
                // DatabaseAdapters.syncStateToString, called with this adapter's dao.
                statement.bindString(20, DatabaseAdapters.syncStateToString(this.dao, entity.syncState))
                // Index 1 and index 21 both come from entity.projectId, so the row is found and
                // written by the same id. An entity whose id matches no row leaves the table
                // unchanged, and the reported count is 0.
                val _tmp5 = UuidConverter.uuidToString(entity.projectId)
                if (_tmp5 == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, _tmp5)
                }
            }
            else -> {
                // These bindings match kind 1 field for field; the two update queries differ only
                // in their conflict clause.
                val entity = value as Project
                val _tmp = UuidConverter.uuidToString(entity.projectId)
                if (_tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmp)
                }
                statement.bindString(2, entity.projectName)
                val _tmpNotes = entity.notes
                if (_tmpNotes == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpNotes)
                }
                val _tmp1 = UuidConverter.uuidToString(entity.originalGravityDataId)
                if (_tmp1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmp1)
                }
                val _tmp2 = UuidConverter.uuidToString(entity.finalGravityDataId)
                if (_tmp2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp2)
                }
                statement.bindString(6, entity.measureType.name)
                val _tmpZalraNexFactor = entity.zalraNexFactor
                if (_tmpZalraNexFactor == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, _tmpZalraNexFactor)
                }
                val _tmpName = entity.fermentationMethod?.name
                if (_tmpName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpName)
                }
                statement.bindString(9, entity.projectState.name)
                val _tmpStyleIconName = entity.styleIconName
                if (_tmpStyleIconName == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmpStyleIconName)
                }
                val _tmpBarcode = entity.barcode
                if (_tmpBarcode == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmpBarcode)
                }
                val _tmpRecordingsLastSyncedAt = entity.recordingsLastSyncedAt
                if (_tmpRecordingsLastSyncedAt == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, _tmpRecordingsLastSyncedAt)
                }
                val _tmpLanraLiaLastSyncedAt = entity.lanraLiaLastSyncedAt
                if (_tmpLanraLiaLastSyncedAt == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, _tmpLanraLiaLastSyncedAt)
                }
                val _tmp3 = UuidConverter.uuidToString(entity.recipeId)
                if (_tmp3 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, _tmp3)
                }
                statement.bindLong(15, entity.createdAt)
                val _tmpUpdatedAt = entity.updatedAt
                if (_tmpUpdatedAt == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, _tmpUpdatedAt)
                }
                val _tmpDeletedAt = entity.deletedAt
                if (_tmpDeletedAt == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, _tmpDeletedAt)
                }
                val _tmpArchivedAt = entity.archivedAt
                if (_tmpArchivedAt == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, _tmpArchivedAt)
                }
                val _tmpRating = entity.rating
                if (_tmpRating == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, _tmpRating.toLong())
                }
                statement.bindString(20, DatabaseAdapters.syncStateToString(this.dao, entity.syncState))
                // The WHERE key is bound last because it fills the final placeholder of the plain
                // UPDATE.
                val _tmp4 = UuidConverter.uuidToString(entity.projectId)
                if (_tmp4 == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, _tmp4)
                }
            }
        }
    }
}
