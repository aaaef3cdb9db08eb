/*
 * Supplies Room's open-helper delegate for a schema at version 29. It writes the DDL for thirteen
 * app tables plus Room's master table, drops those thirteen on a destructive reset, and forwards
 * lifecycle events to the callbacks registered on the database object. It also checks an existing
 * file against the column layout it expects. Room drives the order: createAllTables then onCreate
 * for a new file; onPreMigrate, the migration steps, onValidateSchema and onPostMigrate for an
 * older one; and onOpen on every open. The CREATE statements and the column maps in
 * onValidateSchema describe the same tables, so they must be changed together.
 */
package app.database.schema

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalrezo.masterapp.data.db.AppDatabase_Impl

/**
 * The database object is the only state kept here. Its callbacks list is read in dropAllTables,
 * onCreate and onOpen, and onOpen hands it the live connection. The version argument passed to the
 * base Delegate is the schema number this layout corresponds to.
 */
class DatabaseSchemaCallback(private val database: AppDatabase_Impl) :
    RoomOpenHelper.Delegate(version = 29) {

    /**
     * Every table statement uses IF NOT EXISTS, so a table that already has the same name is left
     * exactly as it is. Its columns are not altered, and no error is raised. Only the master-table
     * row at the end is written unconditionally.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Keyed by a TEXT id with no AUTOINCREMENT, so every row must arrive with its id already
        // set. Of the 20 columns, only id, name, measureType, projectState, createdAt and
        // syncState are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `project` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `notes` TEXT, `originalGravityDataId` TEXT, `finalGravityDataId` TEXT, `measureType` TEXT NOT NULL, `zalraNexFactor` REAL, `fermentationMethod` TEXT, `projectState` TEXT NOT NULL, `styleIconName` TEXT, `barcode` TEXT, `recordingsLastSyncedAt` INTEGER, `lanraLiaLastSyncedAt` INTEGER, `recipeId` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER, `deletedAt` INTEGER, `archivedAt` INTEGER, `rating` INTEGER, `syncState` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // projectId is a plain NOT NULL column with no FOREIGN KEY clause. SQLite therefore
        // accepts a row whose projectId matches no project, and deleting a project leaves its rows
        // in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `projectData` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `temperature` REAL NOT NULL, `measuredValue` REAL, `manualValue` REAL, `manualUnit` TEXT, `deviceType` INTEGER NOT NULL, `wortAlcoholCorrected` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER, `deletedAt` INTEGER, `archivedAt` INTEGER, `notes` TEXT, `label` TEXT, `syncState` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // All four measurement columns and abvCalculationMethod are NOT NULL. An insert that
        // leaves any of them out fails with a constraint error instead of storing a null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `abvRecording` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `density` REAL NOT NULL, `densitymeterTemperature` REAL NOT NULL, `refractiveIndex` REAL NOT NULL, `refractometerTemperature` REAL NOT NULL, `abvCalculationMethod` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER, `deletedAt` INTEGER, `archivedAt` INTEGER, `syncState` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // An INTEGER PRIMARY KEY column is SQLite's rowid alias, so inserting a null id assigns
        // the next number. AUTOINCREMENT keeps deleted ids from being handed out again. The column
        // carries no NOT NULL, and the validation map reflects that.
        db.execSQL("CREATE TABLE IF NOT EXISTS `logEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL, `date` INTEGER NOT NULL, `formattedDate` TEXT)")
        // Keyed by address rather than a generated id. Inserting a second row with the same
        // address violates the primary key unless the insert uses a replace strategy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`address` TEXT NOT NULL, `bluetoothDeviceType` INTEGER NOT NULL, `isBootloader` INTEGER NOT NULL, `firmwareVersion` TEXT, `serialNumber` TEXT, `lastConnectedAt` INTEGER, `hasCleanPrismError` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`address`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `feeds` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `forced` INTEGER NOT NULL, `imageUrl` TEXT, `link` TEXT, `hasSeen` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by name. `group` must stay backticked because GROUP is an SQL keyword, and the
        // bare word would make this statement fail to parse.
        db.execSQL("CREATE TABLE IF NOT EXISTS `style` (`name` TEXT NOT NULL, `category` TEXT NOT NULL, `group` TEXT NOT NULL, `styleIcon` TEXT NOT NULL, `lastUsedAt` INTEGER, `minOriginalGravitySG` REAL, `maxOriginalGravitySG` REAL, `minFinalGravitySG` REAL, `maxFinalGravitySG` REAL, `minBitternessIBU` INTEGER, `maxBitternessIBU` INTEGER, `minColorSRM` INTEGER, `maxColorSRM` INTEGER, `minABV` REAL, `maxABV` REAL, `minHarvestBrix` REAL, `maxHarvestBrix` REAL, `minSugarInHoney` REAL, `maxSugarInHoney` REAL, `minPotentialAlcohol` REAL, `maxPotentialAlcohol` REAL, `minTotalAcid` REAL, `maxTotalAcid` REAL, `minPHValue` REAL, `maxPHValue` REAL, `minResidualSugar` REAL, `maxResidualSugar` REAL, `colorImpression` TEXT, `clarityImpression` TEXT, `perceivedMaltAromaAndFlavor` TEXT, `perceivedHopAromaAndFlavor` TEXT, `perceivedBitterness` TEXT, `fermentation` TEXT, `body` TEXT, `notes` TEXT, PRIMARY KEY(`name`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `recipe` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `projectCount` INTEGER, `styleName` TEXT, `styleIcon` TEXT, `originalGravitySG` REAL NOT NULL, `finalGravitySG` REAL NOT NULL, `abv` REAL NOT NULL, `bitternessIBU` INTEGER NOT NULL, `colorSRM` INTEGER NOT NULL, `fermentationDays` INTEGER NOT NULL, `harvestBrix` REAL, `sugarInHoney` REAL, `potentialAlcohol` REAL, `totalAcid` REAL, `phValue` REAL, `residualSugar` REAL, `url` TEXT, `notes` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deletedAt` INTEGER, `archivedAt` INTEGER, `syncState` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // This table and recordingCustomValues below have identical columns, with apiName as the
        // key. Only the table name tells them apart, so queries must name the right one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recordingLabels` (`apiName` TEXT NOT NULL, `name` TEXT, `defaultType` INTEGER, `syncState` TEXT NOT NULL, PRIMARY KEY(`apiName`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `recordingCustomValues` (`apiName` TEXT NOT NULL, `name` TEXT, `defaultType` INTEGER, `syncState` TEXT NOT NULL, PRIMARY KEY(`apiName`))")
        // recordingId has no FOREIGN KEY clause, so the link to a recording is kept only by the
        // code that writes these rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recordingAdditionalValues` (`id` TEXT NOT NULL, `typeIdentifier` TEXT NOT NULL, `value` REAL NOT NULL, `recordingId` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `instruments` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `metadata` TEXT NOT NULL, `deactivatedAt` INTEGER, `ingestionEndpoint` TEXT NOT NULL, `measurementUnit` TEXT, `latestMeasurementReceivedAt` INTEGER NOT NULL, `aggregate` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // `from` and `to` are SQL keywords and need the backticks. `to` is nullable while `from`
        // is not, so a row can exist with only a starting value. The id is an AUTOINCREMENT rowid
        // like logEvent's.
        db.execSQL("CREATE TABLE IF NOT EXISTS `instrumentAssociations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `instrumentId` TEXT NOT NULL, `from` INTEGER NOT NULL, `to` INTEGER, `projectId` TEXT NOT NULL)")
        // The master table is created alongside the app tables but is not in the drop list below,
        // so it survives a destructive reset.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id together with INSERT OR REPLACE keeps a single row. Running this again
        // overwrites the stored text instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b80798e38002ded70fc38dc7439fc65c')")
    }

    /**
     * Drops the same thirteen tables that createAllTables makes. No foreign keys are declared, so
     * the drop order carries no constraint. IF EXISTS lets a partly built file be cleared without
     * an error on missing tables.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `project`")
        db.execSQL("DROP TABLE IF EXISTS `projectData`")
        db.execSQL("DROP TABLE IF EXISTS `abvRecording`")
        db.execSQL("DROP TABLE IF EXISTS `logEvent`")
        db.execSQL("DROP TABLE IF EXISTS `device`")
        db.execSQL("DROP TABLE IF EXISTS `feeds`")
        db.execSQL("DROP TABLE IF EXISTS `style`")
        db.execSQL("DROP TABLE IF EXISTS `recipe`")
        db.execSQL("DROP TABLE IF EXISTS `recordingLabels`")
        db.execSQL("DROP TABLE IF EXISTS `recordingCustomValues`")
        db.execSQL("DROP TABLE IF EXISTS `recordingAdditionalValues`")
        db.execSQL("DROP TABLE IF EXISTS `instruments`")
        db.execSQL("DROP TABLE IF EXISTS `instrumentAssociations`")
        // Callbacks are read only after every drop has run, so each onDestructiveMigration sees a
        // file with no app tables. A null list means nothing is registered, and the loop is
        // skipped.
        val _callbacks = database.callbacks
        if (_callbacks != null) {
            for (_callback in _callbacks) {
                _callback.onDestructiveMigration(db)
            }
        }
    }

    /**
     * No SQL runs here, because the tables already exist by the time Room calls this. The method
     * only gives registered callbacks a chance to act on the new file, for example to seed rows.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = database.callbacks
        if (_callbacks != null) {
            for (_callback in _callbacks) {
                _callback.onCreate(db)
            }
        }
    }

    /**
     * The order matters. The connection is handed to the database object and its invalidation
     * tracker is set up before any user callback runs, so code in those callbacks already has a
     * database that holds this connection.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        database.setDatabase(db)
        // Passing the same db here ties the tracker to the connection just stored. Swapping this
        // line with the one above would set the tracker up before the database object holds that
        // connection.
        database.internalInitInvalidationTracker(db)
        val _callbacks = database.callbacks
        if (_callbacks != null) {
            for (_callback in _callbacks) {
                _callback.onOpen(db)
            }
        }
    }

    // Drops leftover FTS content sync triggers before a migration runs.
    override fun onPreMigrate(db: SupportSQLiteDatabase) {
      // Trigger names are collected into a list first and dropped only after the cursor is closed.
      // This avoids changing sqlite_master while a query over it is still open. The use block
      // closes the cursor even if reading throws.
      val _sql = mutableListOf<String>()
      db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _cursor ->
         while (_cursor.moveToNext()) {
            // Column 0 is the only column selected, the trigger name, so each entry is a name
            // rather than a statement.
            _sql.add(_cursor.getString(0))
         }
      }
      for (_stmt in _sql) {
         // Only names that start with this exact prefix are dropped, and any other trigger is
         // kept. For example, a trigger named room_fts_content_sync_notes_BEFORE_UPDATE is
         // dropped, while one named audit_notes stays.
         if (_stmt.startsWith("room_fts_content_sync_")) {
            // IF EXISTS keeps the drop from failing if the trigger has already gone between the
            // query and this statement.
            db.execSQL("DROP TRIGGER IF EXISTS $_stmt")
         }
      }
   }

    /**
     * Nothing runs after migration. None of the tables created above is a full-text virtual table,
     * so there are no sync triggers to put back after the ones removed in onPreMigrate.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * Checks the tables one after another and returns at the first mismatch. The message therefore
     * names only the first table that differs, and tables later in the order go unchecked. The
     * result is valid only when all thirteen compare equal. Room treats an invalid result as a
     * failed migration and reports the message.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The initial capacity equals the column count. Java rounds 20 up to 32 buckets, with a
        // resize threshold of 24, so all 20 puts fit without a rehash.
        val _columnsProject: MutableMap<String, TableInfo.Column> = HashMap(20)
        // The arguments are the name, type affinity, NOT NULL flag, position in the primary key (0
        // means not part of it), default value and origin. Here id is TEXT, NOT NULL and the first
        // key column, which matches `id` TEXT NOT NULL with PRIMARY KEY(`id`).
        _columnsProject.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("originalGravityDataId", TableInfo.Column("originalGravityDataId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("finalGravityDataId", TableInfo.Column("finalGravityDataId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The map key and the column name inside the Column are the same string. If the two drift
        // apart, the expected table no longer describes the same columns as the live one.
        _columnsProject.put("measureType", TableInfo.Column("measureType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("zalraNexFactor", TableInfo.Column("zalraNexFactor", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("fermentationMethod", TableInfo.Column("fermentationMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("projectState", TableInfo.Column("projectState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("styleIconName", TableInfo.Column("styleIconName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("barcode", TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("recordingsLastSyncedAt", TableInfo.Column("recordingsLastSyncedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The flag false here must match the nullable INTEGER in the CREATE statement. Declaring
        // the column NOT NULL in only one of the two places makes the project check fail.
        _columnsProject.put("lanraLiaLastSyncedAt", TableInfo.Column("lanraLiaLastSyncedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("recipeId", TableInfo.Column("recipeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Nullable on project, while device, feeds, recipe and instruments declare updatedAt NOT
        // NULL. Each map copies its own table's rule, not a shared one.
        _columnsProject.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("deletedAt", TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("archivedAt", TableInfo.Column("archivedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("rating", TableInfo.Column("rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("syncState", TableInfo.Column("syncState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean no foreign keys or indices are expected. A table that has since gained
        // an index or key through SQL elsewhere can then fail the comparison, even if its columns
        // match.
        val _foreignKeysProject: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesProject: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoProject: TableInfo = TableInfo("project", _columnsProject, _foreignKeysProject, _indicesProject)
        // The found side is read from the live file, so it reflects what migrations actually
        // produced, not what createAllTables would have made.
        val _existingProject: TableInfo = TableInfo.read(db, "project")
        // The check compares the table name and the column, foreign-key and index descriptions as
        // a whole. One differing flag, type or key position on any column is enough to stop
        // validation here.
        if (!_infoProject.equals(_existingProject)) {
            // trimMargin strips each line up to and including the leading bar. The message
            // therefore reads as the table name with its entity class, then the expected
            // description, then the found one, each on its own lines.
            return RoomOpenHelper.ValidationResult(false, """
                |project(com.jalrezo.masterapp.data.model.local.Project).
                | Expected:
                |${_infoProject}
                | Found:
                |${_existingProject}
                """.trimMargin())
        }
        // The same pattern as project, for 15 columns. Here temperature, deviceType,
        // wortAlcoholCorrected, createdAt, syncState and the two ids are the only NOT NULL
        // entries.
        val _columnsProjectData: MutableMap<String, TableInfo.Column> = HashMap(15)
        _columnsProjectData.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectData.put("projectId", TableInfo.Column("projectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // temperature is REAL and NOT NULL, while measuredValue and manualValue are both nullable
        // REAL. This matches the CREATE statement column for column.
        _columnsProjectData.put("temperature", TableInfo.Column("temperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectData.put("measuredValue", TableInfo.Column("measuredValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectData.put("manualValue", TableInfo.Column("manualValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectData.put("manualUnit", TableInfo.Column("manualUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectData.put("deviceType", TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectData.put("wortAlcoholCorrected", TableInfo.Column("wortAlcoholCorrected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectData.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectData.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectData.put("deletedAt", TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectData.put("archivedAt", TableInfo.Column("archivedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectData.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectData.put("label", TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectData.put("syncState", TableInfo.Column("syncState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProjectData: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesProjectData: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoProjectData: TableInfo = TableInfo("projectData", _columnsProjectData, _foreignKeysProjectData, _indicesProjectData)
        val _existingProjectData: TableInfo = TableInfo.read(db, "projectData")
        // A mismatch here is reported only after project has already passed, because the checks
        // run in the order the tables are listed.
        if (!_infoProjectData.equals(_existingProjectData)) {
            return RoomOpenHelper.ValidationResult(false, """
                |projectData(com.jalrezo.masterapp.data.model.local.ProjectData).
                | Expected:
                |${_infoProjectData}
                | Found:
                |${_existingProjectData}
                """.trimMargin())
        }
        // Twelve columns. As in the CREATE statement, all four measurement values and
        // abvCalculationMethod are expected NOT NULL, while updatedAt, deletedAt and archivedAt
        // are nullable.
        val _columnsAbvRecording: MutableMap<String, TableInfo.Column> = HashMap(12)
        _columnsAbvRecording.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAbvRecording.put("projectId", TableInfo.Column("projectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAbvRecording.put("density", TableInfo.Column("density", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAbvRecording.put("densitymeterTemperature", TableInfo.Column("densitymeterTemperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAbvRecording.put("refractiveIndex", TableInfo.Column("refractiveIndex", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAbvRecording.put("refractometerTemperature", TableInfo.Column("refractometerTemperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // TEXT and NOT NULL. A migration that added this column as nullable would make the
        // abvRecording check fail on the flag alone.
        _columnsAbvRecording.put("abvCalculationMethod", TableInfo.Column("abvCalculationMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAbvRecording.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAbvRecording.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAbvRecording.put("deletedAt", TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAbvRecording.put("archivedAt", TableInfo.Column("archivedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAbvRecording.put("syncState", TableInfo.Column("syncState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAbvRecording: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesAbvRecording: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoAbvRecording: TableInfo = TableInfo("abvRecording", _columnsAbvRecording, _foreignKeysAbvRecording, _indicesAbvRecording)
        val _existingAbvRecording: TableInfo = TableInfo.read(db, "abvRecording")
        if (!_infoAbvRecording.equals(_existingAbvRecording)) {
            return RoomOpenHelper.ValidationResult(false, """
                |abvRecording(com.jalrezo.masterapp.data.model.local.ABVRecording).
                | Expected:
                |${_infoAbvRecording}
                | Found:
                |${_existingAbvRecording}
                """.trimMargin())
        }
        // Four columns, matching the only table that uses an INTEGER key with AUTOINCREMENT apart
        // from instrumentAssociations.
        val _columnsLogEvent: MutableMap<String, TableInfo.Column> = HashMap(4)
        // The NOT NULL flag is false even though this is the primary key. The CREATE statement
        // gives the column no NOT NULL, and SQLite reports notnull 0 for it. Setting true here
        // would make every logEvent table fail the check.
        _columnsLogEvent.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogEvent.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogEvent.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogEvent.put("formattedDate", TableInfo.Column("formattedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLogEvent: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLogEvent: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoLogEvent: TableInfo = TableInfo("logEvent", _columnsLogEvent, _foreignKeysLogEvent, _indicesLogEvent)
        val _existingLogEvent: TableInfo = TableInfo.read(db, "logEvent")
        if (!_infoLogEvent.equals(_existingLogEvent)) {
            // The table name is logEvent but the message names the Log class. The first word of
            // the message is the table, and the name in brackets is the class it maps to.
            return RoomOpenHelper.ValidationResult(false, """
                |logEvent(com.jalrezo.masterapp.data.model.local.Log).
                | Expected:
                |${_infoLogEvent}
                | Found:
                |${_existingLogEvent}
                """.trimMargin())
        }
        // Nine columns, with address as the only key column, at position 1.
        val _columnsDevice: MutableMap<String, TableInfo.Column> = HashMap(9)
        _columnsDevice.put("address", TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevice.put("bluetoothDeviceType", TableInfo.Column("bluetoothDeviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevice.put("isBootloader", TableInfo.Column("isBootloader", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevice.put("firmwareVersion", TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevice.put("serialNumber", TableInfo.Column("serialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevice.put("lastConnectedAt", TableInfo.Column("lastConnectedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // INTEGER and NOT NULL, like isBootloader. A row can never leave it unset, and the
        // expected flag must stay true to match the table.
        _columnsDevice.put("hasCleanPrismError", TableInfo.Column("hasCleanPrismError", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevice.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // NOT NULL on this table, unlike project's nullable updatedAt. Copying a map entry from
        // another table without checking this flag would break the device check.
        _columnsDevice.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDevice: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDevice: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoDevice: TableInfo = TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice)
        val _existingDevice: TableInfo = TableInfo.read(db, "device")
        if (!_infoDevice.equals(_existingDevice)) {
            return RoomOpenHelper.ValidationResult(false, """
                |device(com.jalrezo.masterapp.data.model.local.Device).
                | Expected:
                |${_infoDevice}
                | Found:
                |${_existingDevice}
                """.trimMargin())
        }
        // Nine columns keyed by a TEXT id. imageUrl and link are the only nullable ones.
        val _columnsFeeds: MutableMap<String, TableInfo.Column> = HashMap(9)
        _columnsFeeds.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeeds.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeeds.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeeds.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeeds.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeeds.put("forced", TableInfo.Column("forced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeeds.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFeeds.put("link", TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // hasSeen is INTEGER and NOT NULL, as in the CREATE statement. The expected flag true is
        // what lets an existing feeds table pass.
        _columnsFeeds.put("hasSeen", TableInfo.Column("hasSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFeeds: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesFeeds: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoFeeds: TableInfo = TableInfo("feeds", _columnsFeeds, _foreignKeysFeeds, _indicesFeeds)
        val _existingFeeds: TableInfo = TableInfo.read(db, "feeds")
        if (!_infoFeeds.equals(_existingFeeds)) {
            return RoomOpenHelper.ValidationResult(false, """
                |feeds(com.jalrezo.masterapp.data.model.local.Feed).
                | Expected:
                |${_infoFeeds}
                | Found:
                |${_existingFeeds}
                """.trimMargin())
        }
        // 35 columns, the widest map here. Java rounds 35 up to 64 buckets, with a threshold of
        // 48, so no rehash happens while the puts run.
        val _columnsStyle: MutableMap<String, TableInfo.Column> = HashMap(35)
        _columnsStyle.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The map key is the plain word group. Backticks are needed only in SQL text, not in the
        // names that TableInfo compares.
        _columnsStyle.put("group", TableInfo.Column("group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("styleIcon", TableInfo.Column("styleIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // From here down, every column except the four above is nullable, so a style row needs
        // only name, category, group and styleIcon.
        _columnsStyle.put("lastUsedAt", TableInfo.Column("lastUsedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("minOriginalGravitySG", TableInfo.Column("minOriginalGravitySG", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("maxOriginalGravitySG", TableInfo.Column("maxOriginalGravitySG", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("minFinalGravitySG", TableInfo.Column("minFinalGravitySG", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("maxFinalGravitySG", TableInfo.Column("maxFinalGravitySG", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("minBitternessIBU", TableInfo.Column("minBitternessIBU", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("maxBitternessIBU", TableInfo.Column("maxBitternessIBU", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("minColorSRM", TableInfo.Column("minColorSRM", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("maxColorSRM", TableInfo.Column("maxColorSRM", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("minABV", TableInfo.Column("minABV", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("maxABV", TableInfo.Column("maxABV", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("minHarvestBrix", TableInfo.Column("minHarvestBrix", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("maxHarvestBrix", TableInfo.Column("maxHarvestBrix", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("minSugarInHoney", TableInfo.Column("minSugarInHoney", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("maxSugarInHoney", TableInfo.Column("maxSugarInHoney", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("minPotentialAlcohol", TableInfo.Column("minPotentialAlcohol", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("maxPotentialAlcohol", TableInfo.Column("maxPotentialAlcohol", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("minTotalAcid", TableInfo.Column("minTotalAcid", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("maxTotalAcid", TableInfo.Column("maxTotalAcid", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("minPHValue", TableInfo.Column("minPHValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("maxPHValue", TableInfo.Column("maxPHValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("minResidualSugar", TableInfo.Column("minResidualSugar", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("maxResidualSugar", TableInfo.Column("maxResidualSugar", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("colorImpression", TableInfo.Column("colorImpression", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("clarityImpression", TableInfo.Column("clarityImpression", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("perceivedMaltAromaAndFlavor", TableInfo.Column("perceivedMaltAromaAndFlavor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("perceivedHopAromaAndFlavor", TableInfo.Column("perceivedHopAromaAndFlavor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("perceivedBitterness", TableInfo.Column("perceivedBitterness", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("fermentation", TableInfo.Column("fermentation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("body", TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStyle.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStyle: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesStyle: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoStyle: TableInfo = TableInfo("style", _columnsStyle, _foreignKeysStyle, _indicesStyle)
        val _existingStyle: TableInfo = TableInfo.read(db, "style")
        if (!_infoStyle.equals(_existingStyle)) {
            return RoomOpenHelper.ValidationResult(false, """
                |style(com.jalrezo.masterapp.data.model.local.Style).
                | Expected:
                |${_infoStyle}
                | Found:
                |${_existingStyle}
                """.trimMargin())
        }
        // 24 columns. Unlike on style, the core numbers originalGravitySG through fermentationDays
        // are NOT NULL here, while the extra measures from harvestBrix down are nullable.
        val _columnsRecipe: MutableMap<String, TableInfo.Column> = HashMap(24)
        _columnsRecipe.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("projectCount", TableInfo.Column("projectCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("styleName", TableInfo.Column("styleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("styleIcon", TableInfo.Column("styleIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("originalGravitySG", TableInfo.Column("originalGravitySG", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("finalGravitySG", TableInfo.Column("finalGravitySG", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // abv is REAL and NOT NULL. A recipe row always carries a value here, even where the style
        // ranges are all null.
        _columnsRecipe.put("abv", TableInfo.Column("abv", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("bitternessIBU", TableInfo.Column("bitternessIBU", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("colorSRM", TableInfo.Column("colorSRM", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("fermentationDays", TableInfo.Column("fermentationDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("harvestBrix", TableInfo.Column("harvestBrix", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("sugarInHoney", TableInfo.Column("sugarInHoney", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("potentialAlcohol", TableInfo.Column("potentialAlcohol", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("totalAcid", TableInfo.Column("totalAcid", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("phValue", TableInfo.Column("phValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("residualSugar", TableInfo.Column("residualSugar", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // NOT NULL on recipe, while deletedAt and archivedAt below stay nullable. This mirrors
        // `updatedAt` INTEGER NOT NULL in the CREATE statement.
        _columnsRecipe.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("deletedAt", TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("archivedAt", TableInfo.Column("archivedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecipe.put("syncState", TableInfo.Column("syncState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecipe: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesRecipe: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoRecipe: TableInfo = TableInfo("recipe", _columnsRecipe, _foreignKeysRecipe, _indicesRecipe)
        val _existingRecipe: TableInfo = TableInfo.read(db, "recipe")
        if (!_infoRecipe.equals(_existingRecipe)) {
            return RoomOpenHelper.ValidationResult(false, """
                |recipe(com.jalrezo.masterapp.data.model.local.Recipe).
                | Expected:
                |${_infoRecipe}
                | Found:
                |${_existingRecipe}
                """.trimMargin())
        }
        // Four columns keyed by apiName. Only apiName and syncState are NOT NULL.
        val _columnsRecordingLabels: MutableMap<String, TableInfo.Column> = HashMap(4)
        _columnsRecordingLabels.put("apiName", TableInfo.Column("apiName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingLabels.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingLabels.put("defaultType", TableInfo.Column("defaultType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingLabels.put("syncState", TableInfo.Column("syncState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecordingLabels: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesRecordingLabels: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoRecordingLabels: TableInfo = TableInfo("recordingLabels", _columnsRecordingLabels, _foreignKeysRecordingLabels, _indicesRecordingLabels)
        val _existingRecordingLabels: TableInfo = TableInfo.read(db, "recordingLabels")
        if (!_infoRecordingLabels.equals(_existingRecordingLabels)) {
            return RoomOpenHelper.ValidationResult(false, """
                |recordingLabels(com.jalrezo.masterapp.data.model.local.RecordingLabel).
                | Expected:
                |${_infoRecordingLabels}
                | Found:
                |${_existingRecordingLabels}
                """.trimMargin())
        }
        // Same column set as recordingLabels. A layout change made to one of the two tables must
        // also be made here, or this check fails on its own.
        val _columnsRecordingCustomValues: MutableMap<String, TableInfo.Column> = HashMap(4)
        _columnsRecordingCustomValues.put("apiName", TableInfo.Column("apiName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingCustomValues.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingCustomValues.put("defaultType", TableInfo.Column("defaultType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingCustomValues.put("syncState", TableInfo.Column("syncState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecordingCustomValues: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesRecordingCustomValues: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoRecordingCustomValues: TableInfo = TableInfo("recordingCustomValues", _columnsRecordingCustomValues, _foreignKeysRecordingCustomValues, _indicesRecordingCustomValues)
        val _existingRecordingCustomValues: TableInfo = TableInfo.read(db, "recordingCustomValues")
        if (!_infoRecordingCustomValues.equals(_existingRecordingCustomValues)) {
            return RoomOpenHelper.ValidationResult(false, """
                |recordingCustomValues(com.jalrezo.masterapp.data.model.local.RecordingCustomValue).
                | Expected:
                |${_infoRecordingCustomValues}
                | Found:
                |${_existingRecordingCustomValues}
                """.trimMargin())
        }
        // Four NOT NULL columns. The empty foreign-key set below matches the absence of a FOREIGN
        // KEY clause on recordingId.
        val _columnsRecordingAdditionalValues: MutableMap<String, TableInfo.Column> = HashMap(4)
        _columnsRecordingAdditionalValues.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingAdditionalValues.put("typeIdentifier", TableInfo.Column("typeIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // `value` is REAL and NOT NULL, so each row stores exactly one number for its
        // typeIdentifier.
        _columnsRecordingAdditionalValues.put("value", TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecordingAdditionalValues.put("recordingId", TableInfo.Column("recordingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecordingAdditionalValues: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesRecordingAdditionalValues: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoRecordingAdditionalValues: TableInfo = TableInfo("recordingAdditionalValues", _columnsRecordingAdditionalValues, _foreignKeysRecordingAdditionalValues, _indicesRecordingAdditionalValues)
        val _existingRecordingAdditionalValues: TableInfo = TableInfo.read(db, "recordingAdditionalValues")
        if (!_infoRecordingAdditionalValues.equals(_existingRecordingAdditionalValues)) {
            return RoomOpenHelper.ValidationResult(false, """
                |recordingAdditionalValues(com.jalrezo.masterapp.data.model.local.RecordingAdditionalValue).
                | Expected:
                |${_infoRecordingAdditionalValues}
                | Found:
                |${_existingRecordingAdditionalValues}
                """.trimMargin())
        }
        // Eleven columns keyed by a TEXT id. Only deactivatedAt and measurementUnit may be null.
        val _columnsInstruments: MutableMap<String, TableInfo.Column> = HashMap(11)
        _columnsInstruments.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstruments.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstruments.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstruments.put("metadata", TableInfo.Column("metadata", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstruments.put("deactivatedAt", TableInfo.Column("deactivatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstruments.put("ingestionEndpoint", TableInfo.Column("ingestionEndpoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstruments.put("measurementUnit", TableInfo.Column("measurementUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // NOT NULL. An instruments row must always carry this timestamp, even before any
        // measurement has been recorded through it.
        _columnsInstruments.put("latestMeasurementReceivedAt", TableInfo.Column("latestMeasurementReceivedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // aggregate and metadata are TEXT and NOT NULL. Whatever they hold must be written as a
        // non-null string.
        _columnsInstruments.put("aggregate", TableInfo.Column("aggregate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstruments.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstruments.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInstruments: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesInstruments: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoInstruments: TableInfo = TableInfo("instruments", _columnsInstruments, _foreignKeysInstruments, _indicesInstruments)
        val _existingInstruments: TableInfo = TableInfo.read(db, "instruments")
        if (!_infoInstruments.equals(_existingInstruments)) {
            return RoomOpenHelper.ValidationResult(false, """
                |instruments(com.jalrezo.masterapp.data.model.local.InstrumentEntity).
                | Expected:
                |${_infoInstruments}
                | Found:
                |${_existingInstruments}
                """.trimMargin())
        }
        // Five columns. The id follows the same rule as logEvent's: an AUTOINCREMENT INTEGER key
        // with the NOT NULL flag false.
        val _columnsInstrumentAssociations: MutableMap<String, TableInfo.Column> = HashMap(5)
        _columnsInstrumentAssociations.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstrumentAssociations.put("instrumentId", TableInfo.Column("instrumentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // `from` is expected NOT NULL and `to` nullable, matching the backticked columns in the
        // CREATE statement.
        _columnsInstrumentAssociations.put("from", TableInfo.Column("from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstrumentAssociations.put("to", TableInfo.Column("to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // projectId is NOT NULL but is not a declared foreign key. The empty foreign-key set below
        // expects none.
        _columnsInstrumentAssociations.put("projectId", TableInfo.Column("projectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInstrumentAssociations: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesInstrumentAssociations: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoInstrumentAssociations: TableInfo = TableInfo("instrumentAssociations", _columnsInstrumentAssociations, _foreignKeysInstrumentAssociations, _indicesInstrumentAssociations)
        val _existingInstrumentAssociations: TableInfo = TableInfo.read(db, "instrumentAssociations")
        if (!_infoInstrumentAssociations.equals(_existingInstrumentAssociations)) {
            return RoomOpenHelper.ValidationResult(false, """
                |instrumentAssociations(com.jalrezo.masterapp.data.model.local.InstrumentAssociation).
                | Expected:
                |${_infoInstrumentAssociations}
                | Found:
                |${_existingInstrumentAssociations}
                """.trimMargin())
        }
        // Reached only when all thirteen tables compared equal. The null message is used only on
        // this success path.
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
