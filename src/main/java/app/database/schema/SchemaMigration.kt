package app.database.schema

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One step of the chain in AppDatabase, from [startVersion] to [endVersion]. [index] is the
 * from-version minus 10. The statements of the steps below version 29 are not part of this
 * source, so a step changes nothing; a fresh database is created at 29 by createAllTables.
 */
class SchemaMigration(startVersion: Int, endVersion: Int, val index: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
    }
}
