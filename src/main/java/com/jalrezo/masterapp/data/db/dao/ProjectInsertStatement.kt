/*
 * Maps a Project onto the twenty columns of the project table for Room's insertion adapter.
 * createQuery returns the SQL Room compiles, and bind fills the twenty placeholders from one
 * entity before each insert. UUID fields go through UuidConverter, and measureType,
 * fermentationMethod and projectState go in as their name text. Optional fields go through
 * bindNull, and the sync state goes through DatabaseAdapters.syncStateToString, which is given the
 * dao held by this adapter. The kind chosen at construction decides whether a clashing row is
 * skipped or the insert fails; both bind branches write identical values in identical order.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.sqlite.db.SupportSQLiteStatement
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import app.converters.UuidConverter
import app.data.model.Project

/**
 * Within this class, dao is used only so that bind can hand it to
 * DatabaseAdapters.syncStateToString for the syncState column.
 */
class ProjectInsertStatement(val dao: DatabaseAdapters, database: AppDatabase_Impl, val kind: Int) : androidx.room.EntityInsertionAdapter<Any>(database) {
    // kind 0 inserts or ignores, any other value is a plain insert
    override fun createQuery(): String {
        // With INSERT OR IGNORE, a row that breaks a uniqueness constraint, such as an existing
        // id, is dropped without error and the stored row stays as it is; the plain INSERT fails
        // with a constraint exception instead.
        return when (kind) {
            0 -> "INSERT OR IGNORE INTO `project` (`id`,`name`,`notes`,`originalGravityDataId`,`finalGravityDataId`,`measureType`,`zalraNexFactor`,`fermentationMethod`,`projectState`,`styleIconName`,`barcode`,`recordingsLastSyncedAt`,`lanraLiaLastSyncedAt`,`recipeId`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`rating`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT INTO `project` (`id`,`name`,`notes`,`originalGravityDataId`,`finalGravityDataId`,`measureType`,`zalraNexFactor`,`fermentationMethod`,`projectState`,`styleIconName`,`barcode`,`recordingsLastSyncedAt`,`lanraLiaLastSyncedAt`,`recipeId`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`rating`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    /**
     * Placeholder indices are 1-based and must follow the column order in createQuery: id is 1,
     * name is 2, and so on up to syncState at 20.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any) {
        when (kind) {
            0 -> {
                // value arrives typed as Any, so anything that is not a Project fails here with
                // ClassCastException.
                val entity = value as Project
                // The UUID is written as text; when the converter yields null, the id column gets
                // NULL instead of a string.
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
                // The gravity-data and recipe references take the same UUID-to-text path as the
                // id, each with its own NULL fallback.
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
                // measureType and projectState are stored as the text of their name, not as a
                // number.
                statement.bindString(6, entity.measureType.name)
                // zalraNexFactor is optional and is bound as a double through bindDouble.
                val _tmpZalraNexFactor1 = entity.zalraNexFactor
                if (_tmpZalraNexFactor1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, _tmpZalraNexFactor1)
                }
                // The safe call turns a missing fermentationMethod into a null name, which becomes
                // NULL in column 8; a method that is present is stored by its name.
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
                // Both last-synced stamps are optional Longs, and a null one stays NULL in the
                // row.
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
                // createdAt is always bound as a number, while updatedAt, deletedAt and archivedAt
                // may each be NULL.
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
                // rating is widened with toLong because integer columns are bound through
                // bindLong; for example, a rating of 4 binds 4L at index 19.
                val _tmpRating1 = entity.rating
                if (_tmpRating1 == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, _tmpRating1.toLong())
                }
                // syncState has no null branch: it is always turned into a string by
                // DatabaseAdapters.syncStateToString, which takes this adapter's dao as its first
                // argument.
                statement.bindString(20, DatabaseAdapters.syncStateToString(this.dao, entity.syncState))
            }
            else -> {
                // This branch repeats the kind 0 bindings field for field, so a change to the
                // columns has to be made in both branches and in both queries.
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
            }
        }
    }
}
