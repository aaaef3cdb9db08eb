/*
 * Concrete Room database: it caches one DAO object per accessor, empties and compacts all tables
 * on request, and wires up the SQLite open helper, the invalidation tracker and the type converter
 * map that Room reads when it builds the database. Each accessor uses double-checked locking on a
 * volatile field, so concurrent first calls still share one DAO. The open helper hands schema work
 * to DatabaseSchemaCallback, which receives this instance. callbacks and setDatabase expose
 * protected RoomDatabase state outside the class. clearAllTables and the invalidation tracker name
 * the same 13 tables.
 */
package com.jalrezo.masterapp.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.schema.DatabaseSchemaCallback
import com.jalrezo.masterapp.data.db.dao.AbvRecordingDao
import com.jalrezo.masterapp.data.db.dao.AppDaoImpl
import com.jalrezo.masterapp.data.db.dao.DatabaseAccess
import com.jalrezo.masterapp.data.db.dao.DatabaseAdapters
import com.jalrezo.masterapp.data.db.dao.FeedDaoImpl
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import com.jalrezo.masterapp.data.db.dao.InstrumentDao
import com.jalrezo.masterapp.data.db.dao.ProjectDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecipeDao
import com.jalrezo.masterapp.data.db.dao.RecipeDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao2
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDao
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDao2
import com.jalrezo.masterapp.data.db.dao.RecordingLabelDao
import com.jalrezo.masterapp.data.db.dao.RecordingLabelDaoImpl
import com.jalrezo.masterapp.data.db.dao.StyleDao
import com.jalrezo.masterapp.data.db.dao.ViewModelDelegate
import java.util.Collections

class AppDatabase_Impl : AppDatabase() {
  /**
   * Each field is the cache of whichever getter below reads it, regardless of the field's name.
   * For example, getFeedsDao uses abvRecordingDaoImpl.
   */
  @Volatile
  private var abvRecordingDaoImpl: FeedDaoImpl? = null

  @Volatile
  private var instrumentAssociationDaoImpl: ViewModelDelegate? = null

  @Volatile
  private var recordingLabelsDaoImpl: RecipeDaoImpl? = null

  @Volatile
  private var recordingAdditionalValueDaoImpl: RecordingLabelDaoImpl? = null

  @Volatile
  private var recordingCustomValueDaoImpl: RecordingCustomValueDao? = null

  @Volatile
  private var instrumentDaoImpl: RecordingAdditionalValueDao2? = null

  @Volatile
  private var deviceDaoImpl: InstrumentDao? = null

  @Volatile
  private var logEventDaoImpl: InstrumentAssociationDaoImpl? = null

  @Volatile
  private var styleDaoImpl: DatabaseAdapters? = null

  @Volatile
  private var recipeDaoImpl: ProjectDaoImpl? = null

  @Volatile
  private var projectDaoImpl: AbvRecordingDao? = null

  @Volatile
  private var feedsDaoImpl: DatabaseAccess? = null

  @Volatile
  private var projectDataDaoImpl: AppDaoImpl? = null

  /**
   * Once the DAO exists, the first read returns it without taking the lock. Otherwise the lock on
   * this and the second null check ensure that only one AbvRecordingDao is created; it is cached
   * in projectDaoImpl.
   */
  override fun getAbvRecordingDao(): AbvRecordingDao {
    if (projectDaoImpl != null) return projectDaoImpl!!
    synchronized(this) {
      if(projectDaoImpl == null) {
        projectDaoImpl = AbvRecordingDao(this)
      }
      return projectDaoImpl!!
    }
  }

  /**
   * Same pattern, cached in projectDataDaoImpl.
   */
  override fun getDeviceDao(): AppDaoImpl {
    if (projectDataDaoImpl != null) return projectDataDaoImpl!!
    synchronized(this) {
      if(projectDataDaoImpl == null) {
        projectDataDaoImpl = AppDaoImpl(this)
      }
      return projectDataDaoImpl!!
    }
  }

  /**
   * Same pattern, cached in abvRecordingDaoImpl.
   */
  override fun getFeedsDao(): FeedDaoImpl {
    if (abvRecordingDaoImpl != null) return abvRecordingDaoImpl!!
    synchronized(this) {
      if(abvRecordingDaoImpl == null) {
        abvRecordingDaoImpl = FeedDaoImpl(this)
      }
      return abvRecordingDaoImpl!!
    }
  }

  /**
   * assertNotMainThread rejects a call made on the main thread. All 13 tables are emptied in one
   * transaction, so a failing DELETE leaves every table as it was. After the transaction ends,
   * whether it succeeded or not, the WAL is checkpointed and the file is vacuumed.
   */
  override fun clearAllTables() {
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `project`")
      _db.execSQL("DELETE FROM `projectData`")
      _db.execSQL("DELETE FROM `abvRecording`")
      _db.execSQL("DELETE FROM `logEvent`")
      _db.execSQL("DELETE FROM `device`")
      _db.execSQL("DELETE FROM `feeds`")
      _db.execSQL("DELETE FROM `style`")
      _db.execSQL("DELETE FROM `recipe`")
      _db.execSQL("DELETE FROM `recordingLabels`")
      _db.execSQL("DELETE FROM `recordingCustomValues`")
      _db.execSQL("DELETE FROM `recordingAdditionalValues`")
      _db.execSQL("DELETE FROM `instruments`")
      _db.execSQL("DELETE FROM `instrumentAssociations`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /** The open-helper delegate (DatabaseSchemaCallback) reaches these three through the database. */
  val callbacks: List<Callback>?
    get() = mCallbacks

  /**
   * Lets code outside the class assign RoomDatabase's protected mDatabase field.
   */
  fun setDatabase(db: SupportSQLiteDatabase) {
    mDatabase = db
  }

  /**
   * Makes the parent's method public without changing what it does.
   */
  public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
    super.internalInitInvalidationTracker(db)
  }

  /**
   * No shadow tables or views are given, so observers are told only of writes to these 13 tables.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = HashMap<String, String>(0)
    val viewTables = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, shadowTablesMap, viewTables, "project","projectData","abvRecording","logEvent","device","feeds","style","recipe","recordingLabels","recordingCustomValues","recordingAdditionalValues","instruments","instrumentAssociations")
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper receives the schema delegate and the two identity hash strings that it checks
    // against the hash stored in an opened file.
    val _openCallback = RoomOpenHelper(config, DatabaseSchemaCallback(this), "b80798e38002ded70fc38dc7439fc65c", "0fccf2cb251c45d7b8c9a85bcc22ed5a")
    val _helperConfig1 = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory from the builder's configuration creates the helper, so its choice of SQLite
    // implementation applies here.
    return config.sqliteOpenHelperFactory.create(_helperConfig1)
  }

  /**
   * There are no auto-migration specs and no auto-migrations, so every upgrade goes through the
   * manual migrations that AppDatabase registers.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Room reads this map to learn which converter classes each DAO depends on. Nine DAOs map to an
   * empty list, and four take their list from their implementation's getRequiredConverters.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(DatabaseAdapters::class.java, Collections.emptyList())
    _typeConvertersMap.put(StyleDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(AbvRecordingDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(DatabaseAccess::class.java, Collections.emptyList())
    _typeConvertersMap.put(AppDaoImpl::class.java, Collections.emptyList())
    _typeConvertersMap.put(FeedDaoImpl::class.java, Collections.emptyList())
    _typeConvertersMap.put(ViewModelDelegate::class.java, Collections.emptyList())
    _typeConvertersMap.put(RecipeDao::class.java, RecipeDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(RecordingLabelDao::class.java, RecordingLabelDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(RecordingCustomValueDao2::class.java,
        RecordingCustomValueDao.getRequiredConverters())
    _typeConvertersMap.put(RecordingAdditionalValueDao::class.java,
        RecordingAdditionalValueDao2.getRequiredConverters())
    _typeConvertersMap.put(InstrumentDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(InstrumentAssociationDaoImpl::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Same pattern, cached in logEventDaoImpl.
   */
  override fun getInstrumentAssociationDao(): InstrumentAssociationDaoImpl {
    if (logEventDaoImpl != null) return logEventDaoImpl!!
    synchronized(this) {
      if(logEventDaoImpl == null) {
        logEventDaoImpl = InstrumentAssociationDaoImpl(this)
      }
      return logEventDaoImpl!!
    }
  }

  /**
   * Same pattern, cached in deviceDaoImpl.
   */
  override fun getInstrumentDao(): InstrumentDao {
    if (deviceDaoImpl != null) return deviceDaoImpl!!
    synchronized(this) {
      if(deviceDaoImpl == null) {
        deviceDaoImpl = InstrumentDao(this)
      }
      return deviceDaoImpl!!
    }
  }

  /**
   * Same pattern, cached in feedsDaoImpl.
   */
  override fun getLogEventDao(): DatabaseAccess {
    if (feedsDaoImpl != null) return feedsDaoImpl!!
    synchronized(this) {
      if(feedsDaoImpl == null) {
        feedsDaoImpl = DatabaseAccess(this)
      }
      return feedsDaoImpl!!
    }
  }

  /**
   * Same pattern, cached in styleDaoImpl.
   */
  override fun getProjectDao(): DatabaseAdapters {
    if (styleDaoImpl != null) return styleDaoImpl!!
    synchronized(this) {
      if(styleDaoImpl == null) {
        styleDaoImpl = DatabaseAdapters(this)
      }
      return styleDaoImpl!!
    }
  }

  /**
   * Same pattern, cached in recipeDaoImpl; the object created is a ProjectDaoImpl returned as a
   * StyleDao.
   */
  override fun getProjectDataDao(): StyleDao {
    if (recipeDaoImpl != null) return recipeDaoImpl!!
    synchronized(this) {
      if(recipeDaoImpl == null) {
        recipeDaoImpl = ProjectDaoImpl(this)
      }
      return recipeDaoImpl!!
    }
  }

  /**
   * Same pattern, cached in recordingLabelsDaoImpl; a RecipeDaoImpl is returned as a RecipeDao.
   */
  override fun getRecipeDao(): RecipeDao {
    if (recordingLabelsDaoImpl != null) return recordingLabelsDaoImpl!!
    synchronized(this) {
      if(recordingLabelsDaoImpl == null) {
        recordingLabelsDaoImpl = RecipeDaoImpl(this)
      }
      return recordingLabelsDaoImpl!!
    }
  }

  /**
   * Same pattern, cached in recordingAdditionalValueDaoImpl.
   */
  override fun getRecordingLabelsDao(): RecordingLabelDao {
    if (recordingAdditionalValueDaoImpl != null) return recordingAdditionalValueDaoImpl!!
    synchronized(this) {
      if(recordingAdditionalValueDaoImpl == null) {
        recordingAdditionalValueDaoImpl = RecordingLabelDaoImpl(this)
      }
      return recordingAdditionalValueDaoImpl!!
    }
  }

  /**
   * Same pattern, cached in instrumentDaoImpl.
   */
  override fun getRecordingAdditionalValueDao(): RecordingAdditionalValueDao {
    if (instrumentDaoImpl != null) return instrumentDaoImpl!!
    synchronized(this) {
      if(instrumentDaoImpl == null) {
        instrumentDaoImpl = RecordingAdditionalValueDao2(this)
      }
      return instrumentDaoImpl!!
    }
  }

  /**
   * Same pattern, cached in recordingCustomValueDaoImpl.
   */
  override fun getRecordingCustomValueDao(): RecordingCustomValueDao2 {
    if (recordingCustomValueDaoImpl != null) return recordingCustomValueDaoImpl!!
    synchronized(this) {
      if(recordingCustomValueDaoImpl == null) {
        recordingCustomValueDaoImpl = RecordingCustomValueDao(this)
      }
      return recordingCustomValueDaoImpl!!
    }
  }

  /**
   * Same pattern, cached in instrumentAssociationDaoImpl.
   */
  override fun getStyleDao(): ViewModelDelegate {
    if (instrumentAssociationDaoImpl != null) return instrumentAssociationDaoImpl!!
    synchronized(this) {
      if(instrumentAssociationDaoImpl == null) {
        instrumentAssociationDaoImpl = ViewModelDelegate(this)
      }
      return instrumentAssociationDaoImpl!!
    }
  }
}
