/*
 * Builds the Room database that holds five tables, and upgrades older database files one version
 * at a time. Room chains the registered migrations in version order, so a file at version 12 runs
 * 12 to 13, then 13 to 14, then 14 to 15 before it opens at version 15. Each migration logs its
 * step under the ROOMDB tag. It runs its SQL inside a try block whose exceptions are caught and
 * dropped, so an error from the SQL never propagates out of the migrate call.
 */
package com.jalrezo.homebrew.database.databases

import android.content.Context
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.jalrezo.homebrew.database.daos.EasyDensDao
import com.jalrezo.homebrew.database.daos.ErrorDao
import com.jalrezo.homebrew.database.daos.LogDao
import com.jalrezo.homebrew.database.daos.ProjectDao
import com.jalrezo.homebrew.database.daos.ProjectDataDao
import com.jalrezo.homebrew.database.models.DBError
import com.jalrezo.homebrew.database.models.DBLogEvent
import com.jalrezo.homebrew.database.models.EasyDens
import com.jalrezo.homebrew.database.models.Project
import com.jalrezo.homebrew.database.models.ProjectData

@Database(entities = [Project::class, ProjectData::class, EasyDens::class, DBError::class, DBLogEvent::class], version = 15)
abstract class AppDatabase : RoomDatabase() {
    abstract fun projectDao(): ProjectDao

    abstract fun logDao(): LogDao
    abstract fun errorDao(): ErrorDao

    abstract fun projectDataDao(): ProjectDataDao

    abstract fun easyDensDao(): EasyDensDao

    companion object {
        /**
         * The invoke operator lets callers write AppDatabase(context, name). The name gets a .db
         * suffix, so "brew" opens brew.db, and every call builds a new instance.
         */
        operator fun invoke(context: Context, databaseName: String): AppDatabase {
            // A file whose version is below 11 has no path through these four registered
            // migrations.
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "$databaseName.db"
            ).addMigrations(
                MIGRATION_11_12,
                MIGRATION_12_13,
                MIGRATION_13_14,
                MIGRATION_14_15
            ).build()
        }

        /**
         * Adds both gravity link columns as NOT NULL with default 0, so existing project rows read
         * 0 in each. If the first ALTER throws, the second one is skipped.
         */
        val MIGRATION_11_12: Migration = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("ROOMDB", "Migration from 11 to 12")
                try {
                    database.execSQL("ALTER TABLE project ADD COLUMN originalGravityDataId INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE project ADD COLUMN finalGravityDataId INTEGER NOT NULL DEFAULT 0")
                } catch (ignore: Exception) {
                }
            }
        }

        val MIGRATION_12_13: Migration = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("ROOMDB", "Migration from 12 to 13")
                try {
                    val sql = "CREATE TABLE logEvent (" +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "text TEXT NOT NULL, " +
                            "date INTEGER NOT NULL" +
                            ");"
                    database.execSQL(sql)
                } catch (ignore: Exception) {
                }
            }
        }

        val MIGRATION_13_14: Migration = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("ROOMDB", "Migration from 13 to 14")
                try {
                    // Both new columns are nullable, so existing projectData rows get NULL in
                    // them.
                    database.execSQL("ALTER TABLE projectData ADD COLUMN manualValue REAL")
                    database.execSQL("ALTER TABLE projectData ADD COLUMN manualUnit TEXT")
                } catch (ignore: Exception) {
                }
            }
        }

        // Migration for renaming "log" table to "logEvent"
        val MIGRATION_14_15: Migration = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("ROOMDB", "Migration from 14 to 15")
                try {
                    database.execSQL("ALTER TABLE log RENAME TO logEvent")
                } catch (ignore: Exception) {
                }
            }
        }
    }
}
