/*
 * Room's implementation of AppDatabase. It builds four things: the open helper, whose callback
 * creates, drops, opens and validates the schema; the invalidation tracker for the five tables; a
 * bulk wipe of their rows; and one lazily built instance of each DAO. Room calls createOpenHelper
 * and createInvalidationTracker while it initializes the database. On open, the callback stores
 * the connection in mDatabase and starts the tracker before user callbacks run.
 */
package com.jalrezo.homebrew.database.databases;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.jalrezo.homebrew.database.daos.*;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase (schema version 15): creates the five tables in every file it
 * opens and hands out one DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO is built on first request and then reused. Some threads read these fields without the
  // lock, and volatile lets them see a fully constructed instance.
  private volatile ProjectDao _projectDao;
  private volatile LogDao _logDao;
  private volatile ErrorDao _errorDao;
  private volatile ProjectDataDao _projectDataDao;
  private volatile EasyDensDao _easyDensDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares version 15 with the file's stored version to choose between create,
    // migrate or a plain open. The two strings that close this call are the expected identity hash
    // and its legacy form.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(15) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs for a new file and again after a destructive drop. AUTOINCREMENT keeps SQLite from
        // reusing any id, even the id of a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `project` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `date` INTEGER NOT NULL, `lastProjectDataId` INTEGER NOT NULL, `notes` TEXT, `originalGravityDataId` INTEGER NOT NULL, `finalGravityDataId` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `projectData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `projectId` INTEGER NOT NULL, `temperature` REAL NOT NULL, `density` REAL NOT NULL, `date` INTEGER NOT NULL, `active` INTEGER NOT NULL, `manualValue` REAL, `manualUnit` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `easyDens` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `userName` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `assemblySerialNumber` TEXT NOT NULL, `hardwareRevision` TEXT NOT NULL, `firmwareRevision` TEXT NOT NULL, `softwareRevision` TEXT NOT NULL, `manufacturerName` TEXT NOT NULL, `modelNr` TEXT NOT NULL, `address` TEXT NOT NULL, `batteryStatus` INTEGER NOT NULL, `standByTime` INTEGER NOT NULL, `ledIntensity` INTEGER NOT NULL, `easyDensVersion` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `error` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `error` TEXT NOT NULL, `date` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `logEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL, `date` INTEGER NOT NULL)");
        // The hash stored here must equal the identity hash passed below. On later opens Room
        // reads this row and rejects the file when neither hash matches.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d7e0a4c1b3f2e6d8a9c0b1e2f3a4d5c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used for a destructive fallback: the tables are dropped, builder callbacks get
        // onDestructiveMigration, and then Room recreates the schema through createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `project`");
        db.execSQL("DROP TABLE IF EXISTS `projectData`");
        db.execSQL("DROP TABLE IF EXISTS `easyDens`");
        db.execSQL("DROP TABLE IF EXISTS `error`");
        db.execSQL("DROP TABLE IF EXISTS `logEvent`");
        // mCallbacks holds the builder callbacks and is null when none were added.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialized on this connection. Both happen
        // before the user onOpen callbacks, so those callbacks can already query.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before any migration runs; this schema declares
        // no FTS tables.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // TableInfo.read finds no columns for an absent table, so an empty column set marks that
        // table as missing. The first missing table ends the loop; for example, a file without
        // error yields the message error is missing after migration.
        for (String _table : new String[] {"project", "projectData", "easyDens", "error", "logEvent"}) {
          final androidx.room.util.TableInfo _existing = androidx.room.util.TableInfo.read(db, _table);
          if (_existing.columns.isEmpty()) {
            return new RoomOpenHelper.ValidationResult(false, _table + " is missing after migration");
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d7e0a4c1b3f2e6d8a9c0b1e2f3a4d5c", "8c2f1b7e9d0a3c4e5f6a7b8c9d0e1f2a");
    // The RoomOpenHelper above becomes the SQLite callback, so every create, upgrade and open
    // passes through its delegate. A null config.name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "project","projectData","easyDens","error","logEvent");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. The five deletes share one transaction: if one throws,
    // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE leaves AUTOINCREMENT counters intact. If the last project id was 7, the next
      // inserted project still gets 8.
      _db.execSQL("DELETE FROM `project`");
      _db.execSQL("DELETE FROM `projectData`");
      _db.execSQL("DELETE FROM `easyDens`");
      _db.execSQL("DELETE FROM `error`");
      _db.execSQL("DELETE FROM `logEvent`");
      super.setTransactionSuccessful();
    } finally {
      // After the transaction ends, a full WAL checkpoint moves pending changes into the main file
      // and VACUUM then shrinks it. SQLite refuses VACUUM inside a transaction, so it is skipped
      // while a caller's outer transaction is still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks this map against the converters given on the builder, so every converter class a
    // DAO requires must be supplied there.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProjectDao.class, ProjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogDao.class, LogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ErrorDao.class, ErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectDataDao.class, ProjectDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EasyDensDao.class, EasyDensDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so bringing an older file to version 15 depends on migrations or a
    // destructive fallback set on the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ProjectDao projectDao() {
    // The unlocked read serves every call after the first. The second check inside the lock keeps
    // two racing first callers from building two ProjectDao_Impl objects.
    if (_projectDao != null) {
      return _projectDao;
    } else {
      synchronized(this) {
        if(_projectDao == null) {
          _projectDao = new ProjectDao_Impl(this);
        }
        return _projectDao;
      }
    }
  }

  @Override
  public LogDao logDao() {
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }

  @Override
  public ErrorDao errorDao() {
    if (_errorDao != null) {
      return _errorDao;
    } else {
      synchronized(this) {
        if(_errorDao == null) {
          _errorDao = new ErrorDao_Impl(this);
        }
        return _errorDao;
      }
    }
  }

  @Override
  public ProjectDataDao projectDataDao() {
    if (_projectDataDao != null) {
      return _projectDataDao;
    } else {
      synchronized(this) {
        if(_projectDataDao == null) {
          _projectDataDao = new ProjectDataDao_Impl(this);
        }
        return _projectDataDao;
      }
    }
  }

  @Override
  public EasyDensDao easyDensDao() {
    // All five getters lock on this database object, so even the first-time creation of different
    // DAOs is serialized.
    if (_easyDensDao != null) {
      return _easyDensDao;
    } else {
      synchronized(this) {
        if(_easyDensDao == null) {
          _easyDensDao = new EasyDensDao_Impl(this);
        }
        return _easyDensDao;
      }
    }
  }
}
