/*
 * Declares the app's Room database: one abstract accessor per DAO, implemented by
 * AppDatabase_Impl, plus a companion that holds the shared instance slot, the open callback and a
 * chain of manual schema migrations. buildDatabase ties these together and registers every
 * migration from version 10 up to 29. An existing file at any version in that range is therefore
 * upgraded step by step when it is opened.
 */
package com.jalrezo.masterapp.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.database.schema.DatabaseCallback
import app.database.schema.SchemaMigration
import com.jalrezo.masterapp.data.db.dao.AbvRecordingDao
import com.jalrezo.masterapp.data.db.dao.AppDaoImpl
import com.jalrezo.masterapp.data.db.dao.DatabaseAccess
import com.jalrezo.masterapp.data.db.dao.DatabaseAdapters
import com.jalrezo.masterapp.data.db.dao.FeedDaoImpl
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import com.jalrezo.masterapp.data.db.dao.InstrumentDao
import com.jalrezo.masterapp.data.db.dao.RecipeDao
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDao2
import com.jalrezo.masterapp.data.db.dao.RecordingLabelDao
import com.jalrezo.masterapp.data.db.dao.StyleDao
import com.jalrezo.masterapp.data.db.dao.ViewModelDelegate

/**
 * Room needs an abstract class here. AppDatabase_Impl supplies each accessor with a DAO that is
 * created lazily and cached for the lifetime of the database object.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun getAbvRecordingDao(): AbvRecordingDao

    abstract fun getDeviceDao(): AppDaoImpl

    abstract fun getFeedsDao(): FeedDaoImpl

    abstract fun getInstrumentAssociationDao(): InstrumentAssociationDaoImpl

    abstract fun getInstrumentDao(): InstrumentDao

    abstract fun getLogEventDao(): DatabaseAccess

    abstract fun getProjectDao(): DatabaseAdapters

    abstract fun getProjectDataDao(): StyleDao

    abstract fun getRecipeDao(): RecipeDao

    abstract fun getRecordingAdditionalValueDao(): RecordingAdditionalValueDao

    abstract fun getRecordingCustomValueDao(): RecordingCustomValueDao2

    abstract fun getRecordingLabelsDao(): RecordingLabelDao

    abstract fun getStyleDao(): ViewModelDelegate

    companion object {

        /**
         * Volatile, so a database stored from one thread is seen by readers on other threads. It
         * stays null until something assigns it.
         */
        @Volatile
        var instance: AppDatabase? = null

        /**
         * One callback object is shared by every database this companion builds.
         */
        private val callback: RoomDatabase.Callback = DatabaseCallback()

        /**
         * Each migration covers one version step, and its third argument counts up from 0, always
         * equal to the start version minus 10. Room chains them, so a version-15 file runs 15→16
         * through 28→29 in order. No step here starts below 10.
         */
        val MIGRATION_10_11: Migration = SchemaMigration(10, 11, 0)
        val MIGRATION_11_12: Migration = SchemaMigration(11, 12, 1)
        val MIGRATION_12_13: Migration = SchemaMigration(12, 13, 2)
        val MIGRATION_13_14: Migration = SchemaMigration(13, 14, 3)
        val MIGRATION_14_15: Migration = SchemaMigration(14, 15, 4)
        val MIGRATION_15_16: Migration = SchemaMigration(15, 16, 5)
        val MIGRATION_16_17: Migration = SchemaMigration(16, 17, 6)
        val MIGRATION_17_18: Migration = SchemaMigration(17, 18, 7)
        val MIGRATION_18_19: Migration = SchemaMigration(18, 19, 8)
        val MIGRATION_19_20: Migration = SchemaMigration(19, 20, 9)
        val MIGRATION_20_21: Migration = SchemaMigration(20, 21, 10)
        val MIGRATION_21_22: Migration = SchemaMigration(21, 22, 11)
        val MIGRATION_22_23: Migration = SchemaMigration(22, 23, 12)
        val MIGRATION_23_24: Migration = SchemaMigration(23, 24, 13)
        val MIGRATION_24_25: Migration = SchemaMigration(24, 25, 14)
        val MIGRATION_25_26: Migration = SchemaMigration(25, 26, 15)
        val MIGRATION_26_27: Migration = SchemaMigration(26, 27, 16)
        val MIGRATION_27_28: Migration = SchemaMigration(27, 28, 17)
        val MIGRATION_28_29: Migration = SchemaMigration(28, 29, 18)

        /**
         * The file name under the app's database folder. Changing it makes Room open a different,
         * new file.
         */
        const val DATABASE_NAME = "masterapp.db"

        /**
         * Builds the database in the app's database folder with the callback and the migration
         * chain above. DependencyFactory calls this once and keeps the result in [instance].
         */
        fun buildDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                .addCallback(callback)
                .addMigrations(
                    MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14,
                    MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17, MIGRATION_17_18,
                    MIGRATION_18_19, MIGRATION_19_20, MIGRATION_20_21, MIGRATION_21_22,
                    MIGRATION_22_23, MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26,
                    MIGRATION_26_27, MIGRATION_27_28, MIGRATION_28_29,
                )
                .build()

    }


}
