/*
 * Stores and queries ProjectData readings in the SQLite projectData table through Room. Each row
 * holds a projectId, a temperature and a density as doubles, a long date, an active flag kept as 1
 * or 0, and an optional manualValue and manualUnit. Inserts share one insertion adapter, while
 * each delete or update owns a shared compiled statement that is bound, run in its own transaction
 * and released afterwards. The list queries return only rows with active = 1, highest date first,
 * either across all projects or for one projectId. get returns null for an unknown id. Rows are
 * grouped by projectId, which updateProjectId reassigns and deleteAllOfProject clears in bulk.
 */
package com.jalrezo.homebrew.database.daos;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ProjectDataDao: each method runs its statement on the database it was made for.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectDataDao_Impl implements ProjectDataDao {
  // Database that all statements below are compiled against and all transactions are opened on.
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDelete;
  // Deletes by projectId rather than by id, so one execution can remove many rows.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOfProject;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  // Writes only the active flag, which hides a reading from the active queries or shows it again
  // without deleting it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateActive;
  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectId;
  private final EntityInsertionAdapter<com.jalrezo.homebrew.database.models.ProjectData> __insertionAdapterOfProjectData;

  public ProjectDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds eight columns in the INSERT order. An id of 0 or null becomes NULL via nullif, so the
    // database assigns the key, and a duplicate id makes the insert abort and throw.
    this.__insertionAdapterOfProjectData = new EntityInsertionAdapter<com.jalrezo.homebrew.database.models.ProjectData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `projectData` (`id`, `projectId`, `temperature`, `density`, `date`, `active`, `manualValue`, `manualUnit`) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final com.jalrezo.homebrew.database.models.ProjectData _value) {
        if (_value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _value.getId());
        }
        statement.bindLong(2, _value.getProjectId());
        // temperature and density are primitive doubles and are bound without null checks.
        statement.bindDouble(3, _value.getTemperature());
        statement.bindDouble(4, _value.getDensity());
        statement.bindLong(5, _value.getDate());
        // The boolean is stored as 1 or 0, the same values the active = 1 filters and updateActive
        // use.
        statement.bindLong(6, _value.getActive() ? 1 : 0);
        // manualValue is a nullable Double and manualUnit a nullable String; each is bound as NULL
        // when absent, unlike the primitive columns above.
        if (_value.getManualValue() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, _value.getManualValue());
        }
        if (_value.getManualUnit() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _value.getManualUnit());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM projectData WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAllOfProject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM projectData WHERE projectId = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM projectData";
      }
    };
    this.__preparedStmtOfUpdateActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE projectData SET active = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateProjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE projectData SET projectId = ? WHERE id = ?";
      }
    };
  }

  @Override
  public void insertAll(final List<com.jalrezo.homebrew.database.models.ProjectData> projects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the whole list under one transaction, so a row that aborts also rolls back the
      // rows inserted before it in this call.
      __insertionAdapterOfProjectData.insert(projects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final com.jalrezo.homebrew.database.models.ProjectData projectData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the id SQLite reports for the new row; an aborted insert throws instead.
      final long _result = __insertionAdapterOfProjectData.insertAndReturnId(projectData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // Removes one reading by its own id, inside a transaction; the statement is released in the
    // outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAllOfProject(final int projectId) {
    __db.assertNotSuspendingTransaction();
    // Removes every reading whose projectId matches, active or not; no matching rows is not an
    // error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOfProject.acquire();
    _stmt.bindLong(1, projectId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllOfProject.release(_stmt);
    }
  }

  @Override
  public com.jalrezo.homebrew.database.models.ProjectData get(final int id) {
    final String _sql = "SELECT * FROM projectData WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id fills the single placeholder of a pooled query acquired for one argument.
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfDensity = CursorUtil.getColumnIndexOrThrow(_cursor, "density");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfManualValue = CursorUtil.getColumnIndexOrThrow(_cursor, "manualValue");
      final int _cursorIndexOfManualUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "manualUnit");
      final com.jalrezo.homebrew.database.models.ProjectData _result;
      // Maps only the first row and returns null when no reading has the id.
      if (_cursor.moveToFirst()) {
        final com.jalrezo.homebrew.database.models.ProjectData _item;
        final Integer _tmpid;
        if (_cursor.isNull(_cursorIndexOfId)) { _tmpid = null; } else { _tmpid = _cursor.getInt(_cursorIndexOfId); }
        final int _tmpprojectId = _cursor.getInt(_cursorIndexOfProjectId);
        final double _tmptemperature = _cursor.getDouble(_cursorIndexOfTemperature);
        final double _tmpdensity = _cursor.getDouble(_cursorIndexOfDensity);
        final long _tmpdate = _cursor.getLong(_cursorIndexOfDate);
        // Any non-zero stored value reads as true; this class itself writes only 1 or 0.
        final boolean _tmpactive = _cursor.getInt(_cursorIndexOfActive) != 0;
        final Double _tmpmanualValue;
        // manualValue and manualUnit are checked with isNull first, so an absent value comes back
        // as null.
        if (_cursor.isNull(_cursorIndexOfManualValue)) { _tmpmanualValue = null; } else { _tmpmanualValue = _cursor.getDouble(_cursorIndexOfManualValue); }
        final String _tmpmanualUnit;
        if (_cursor.isNull(_cursorIndexOfManualUnit)) { _tmpmanualUnit = null; } else { _tmpmanualUnit = _cursor.getString(_cursorIndexOfManualUnit); }
        // Arguments must keep the constructor order: id, projectId, temperature, density, date,
        // active, manualValue, manualUnit.
        _item = new com.jalrezo.homebrew.database.models.ProjectData(_tmpid, _tmpprojectId, _tmptemperature, _tmpdensity, _tmpdate, _tmpactive, _tmpmanualValue, _tmpmanualUnit);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<com.jalrezo.homebrew.database.models.ProjectData> getAllActiveOfProject(final int projectId) {
    // Keeps only this project's rows with active = 1 and sorts them by date descending. For
    // example, dates 100, 300 and 200 come back as 300, 200, 100.
    final String _sql = "SELECT * FROM projectData WHERE projectId = ? AND active = 1 ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, projectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfDensity = CursorUtil.getColumnIndexOrThrow(_cursor, "density");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfManualValue = CursorUtil.getColumnIndexOrThrow(_cursor, "manualValue");
      final int _cursorIndexOfManualUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "manualUnit");
      // Presized to the row count; a project with no active readings gives an empty list.
      final List<com.jalrezo.homebrew.database.models.ProjectData> _result = new ArrayList<com.jalrezo.homebrew.database.models.ProjectData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.jalrezo.homebrew.database.models.ProjectData _item;
        final Integer _tmpid;
        if (_cursor.isNull(_cursorIndexOfId)) { _tmpid = null; } else { _tmpid = _cursor.getInt(_cursorIndexOfId); }
        final int _tmpprojectId = _cursor.getInt(_cursorIndexOfProjectId);
        final double _tmptemperature = _cursor.getDouble(_cursorIndexOfTemperature);
        final double _tmpdensity = _cursor.getDouble(_cursorIndexOfDensity);
        final long _tmpdate = _cursor.getLong(_cursorIndexOfDate);
        final boolean _tmpactive = _cursor.getInt(_cursorIndexOfActive) != 0;
        final Double _tmpmanualValue;
        if (_cursor.isNull(_cursorIndexOfManualValue)) { _tmpmanualValue = null; } else { _tmpmanualValue = _cursor.getDouble(_cursorIndexOfManualValue); }
        final String _tmpmanualUnit;
        if (_cursor.isNull(_cursorIndexOfManualUnit)) { _tmpmanualUnit = null; } else { _tmpmanualUnit = _cursor.getString(_cursorIndexOfManualUnit); }
        _item = new com.jalrezo.homebrew.database.models.ProjectData(_tmpid, _tmpprojectId, _tmptemperature, _tmpdensity, _tmpdate, _tmpactive, _tmpmanualValue, _tmpmanualUnit);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<com.jalrezo.homebrew.database.models.ProjectData> getAllActive() {
    // Same filter and order as the per-project query, but across all projects, so readings from
    // different projects are interleaved by date.
    final String _sql = "SELECT * FROM projectData WHERE active = 1 ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfDensity = CursorUtil.getColumnIndexOrThrow(_cursor, "density");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfManualValue = CursorUtil.getColumnIndexOrThrow(_cursor, "manualValue");
      final int _cursorIndexOfManualUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "manualUnit");
      // Empty when no row is active, never null.
      final List<com.jalrezo.homebrew.database.models.ProjectData> _result = new ArrayList<com.jalrezo.homebrew.database.models.ProjectData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.jalrezo.homebrew.database.models.ProjectData _item;
        final Integer _tmpid;
        if (_cursor.isNull(_cursorIndexOfId)) { _tmpid = null; } else { _tmpid = _cursor.getInt(_cursorIndexOfId); }
        final int _tmpprojectId = _cursor.getInt(_cursorIndexOfProjectId);
        final double _tmptemperature = _cursor.getDouble(_cursorIndexOfTemperature);
        final double _tmpdensity = _cursor.getDouble(_cursorIndexOfDensity);
        final long _tmpdate = _cursor.getLong(_cursorIndexOfDate);
        final boolean _tmpactive = _cursor.getInt(_cursorIndexOfActive) != 0;
        final Double _tmpmanualValue;
        if (_cursor.isNull(_cursorIndexOfManualValue)) { _tmpmanualValue = null; } else { _tmpmanualValue = _cursor.getDouble(_cursorIndexOfManualValue); }
        final String _tmpmanualUnit;
        if (_cursor.isNull(_cursorIndexOfManualUnit)) { _tmpmanualUnit = null; } else { _tmpmanualUnit = _cursor.getString(_cursorIndexOfManualUnit); }
        _item = new com.jalrezo.homebrew.database.models.ProjectData(_tmpid, _tmpprojectId, _tmptemperature, _tmpdensity, _tmpdate, _tmpactive, _tmpmanualValue, _tmpmanualUnit);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long numberOfProjectDatas() {
    // count(*) includes inactive rows as well, since it has no filter.
    final String _sql = "SELECT count(*) FROM projectData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // count(*) returns exactly one row, so the 0L fallback applies only if the cursor
      // unexpectedly has none.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    // Removes every reading of every project in one transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateActive(final int id, final boolean active) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActive.acquire();
    // true is written as 1 and false as 0. For example, updateActive(5, false) stores 0, which
    // drops reading 5 from both active lists while get(5) still returns it.
    _stmt.bindLong(1, active ? 1 : 0);
    _stmt.bindLong(2, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateActive.release(_stmt);
    }
  }

  @Override
  public void updateProjectId(final int id, final int newProjectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectId.acquire();
    // newProjectId fills the SET slot and id fills the WHERE slot. For example, updateProjectId(7,
    // 2) runs UPDATE projectData SET projectId = 2 WHERE id = 7, after which
    // getAllActiveOfProject(2) includes reading 7 if it is active.
    _stmt.bindLong(1, newProjectId);
    _stmt.bindLong(2, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProjectId.release(_stmt);
    }
  }

  // Empty, because every column maps to a primitive, a boxed number or a String without a
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
