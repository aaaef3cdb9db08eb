/*
 * Persists Project rows in the SQLite project table through Room. Each row holds an id, a name,
 * notes, a long date and the three int columns lastProjectDataId, originalGravityDataId and
 * finalGravityDataId. Inserts go through one insertion adapter. Each delete and each
 * column-specific update owns a shared compiled statement that is acquired, bound, run inside a
 * transaction and then released. Reads map cursor columns to the Project constructor in a fixed
 * order, and get returns null when no row has the id. The SQL spells the table both Project and
 * project, and SQLite treats the two as the same table.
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
 * Room implementation of ProjectDao: each method runs its statement on the database it was made for.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectDao_Impl implements ProjectDao {
  // Database on which every statement below is compiled and every transaction is opened.
  private final RoomDatabase __db;

  // One shared statement per write query. Each is reused across calls once the previous use has
  // been released, which saves recompiling the SQL every time.
  private final SharedSQLiteStatement __preparedStmtOfDelete;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastProjectId;
  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectData;
  private final SharedSQLiteStatement __preparedStmtOfUpdateDate;
  private final SharedSQLiteStatement __preparedStmtOfUpdateOriginalGravityProjectDataId;
  private final SharedSQLiteStatement __preparedStmtOfUpdateFinalGravityProjectDataId;
  private final SharedSQLiteStatement __preparedStmtOfUpdateProjectNameAndNotes;
  private final EntityInsertionAdapter<com.jalrezo.homebrew.database.models.Project> __insertionAdapterOfProject;

  public ProjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the seven columns in the order of the INSERT column list. An id of 0 or null becomes
    // NULL through nullif, so the database supplies the key, and a duplicate id aborts with an
    // exception.
    this.__insertionAdapterOfProject = new EntityInsertionAdapter<com.jalrezo.homebrew.database.models.Project>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `project` (`id`, `name`, `date`, `lastProjectDataId`, `notes`, `originalGravityDataId`, `finalGravityDataId`) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final com.jalrezo.homebrew.database.models.Project _value) {
        if (_value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _value.getId());
        }
        if (_value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _value.getName());
        }
        // date and the three id columns are primitives and are bound directly; only name and notes
        // can be NULL.
        statement.bindLong(3, _value.getDate());
        statement.bindLong(4, _value.getLastProjectDataId());
        if (_value.getNotes() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _value.getNotes());
        }
        statement.bindLong(6, _value.getOriginalGravityDataId());
        statement.bindLong(7, _value.getFinalGravityDataId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM project WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM project";
      }
    };
    // Written as Project while other queries use project; SQLite table names are case-insensitive,
    // so both address the same table.
    this.__preparedStmtOfUpdateLastProjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Project SET lastProjectDataId = ? WHERE id = ?";
      }
    };
    // Sets lastProjectDataId and date in a single UPDATE, so the two change together or not at
    // all.
    this.__preparedStmtOfUpdateProjectData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Project SET lastProjectDataId = ?, date = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE project SET date = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateOriginalGravityProjectDataId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Project SET originalGravityDataId = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateFinalGravityProjectDataId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Project SET finalGravityDataId = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateProjectNameAndNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE project SET name = ?, notes = ? WHERE id = ?";
      }
    };
  }

  @Override
  public void insertAll(final List<com.jalrezo.homebrew.database.models.Project> projects) {
    // Blocking call; Room rejects it while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every project in the list is inserted under this one transaction. If any insert aborts,
      // the exception skips setTransactionSuccessful, and all rows from this call are rolled back.
      // An empty list commits with no change.
      __insertionAdapterOfProject.insert(projects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final com.jalrezo.homebrew.database.models.Project project) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the id SQLite reports for the inserted row; an abort throws instead of returning.
      final long _result = __insertionAdapterOfProject.insertAndReturnId(project);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public com.jalrezo.homebrew.database.models.Project get(final int id) {
    final String _sql = "SELECT * FROM project WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id fills the single placeholder before the query runs; the pooled query was acquired
    // with room for exactly one argument.
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLastProjectDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastProjectDataId");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfOriginalGravityDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalGravityDataId");
      final int _cursorIndexOfFinalGravityDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "finalGravityDataId");
      final com.jalrezo.homebrew.database.models.Project _result;
      // Only the first row is read. If no project has the id, the method returns null instead of
      // throwing, so callers must handle null.
      if (_cursor.moveToFirst()) {
        final com.jalrezo.homebrew.database.models.Project _item;
        final Integer _tmpid;
        if (_cursor.isNull(_cursorIndexOfId)) { _tmpid = null; } else { _tmpid = _cursor.getInt(_cursorIndexOfId); }
        final String _tmpname;
        if (_cursor.isNull(_cursorIndexOfName)) { _tmpname = null; } else { _tmpname = _cursor.getString(_cursorIndexOfName); }
        final long _tmpdate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmplastProjectDataId = _cursor.getInt(_cursorIndexOfLastProjectDataId);
        final String _tmpnotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) { _tmpnotes = null; } else { _tmpnotes = _cursor.getString(_cursorIndexOfNotes); }
        final int _tmporiginalGravityDataId = _cursor.getInt(_cursorIndexOfOriginalGravityDataId);
        final int _tmpfinalGravityDataId = _cursor.getInt(_cursorIndexOfFinalGravityDataId);
        // Arguments follow the constructor order: id, name, date, lastProjectDataId, notes,
        // originalGravityDataId, finalGravityDataId. The four int and long values after name are
        // easy to misorder if either side changes.
        _item = new com.jalrezo.homebrew.database.models.Project(_tmpid, _tmpname, _tmpdate, _tmplastProjectDataId, _tmpnotes, _tmporiginalGravityDataId, _tmpfinalGravityDataId);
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
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared DELETE, binds the id and runs it in its own transaction. Only this
    // project row is removed, and an unknown id removes nothing.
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
  public List<com.jalrezo.homebrew.database.models.Project> getAll() {
    final String _sql = "SELECT * FROM project";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLastProjectDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastProjectDataId");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfOriginalGravityDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalGravityDataId");
      final int _cursorIndexOfFinalGravityDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "finalGravityDataId");
      // Presized to the row count; an empty table yields an empty list. The query has no ORDER BY,
      // so rows come back in the order SQLite returns them.
      final List<com.jalrezo.homebrew.database.models.Project> _result = new ArrayList<com.jalrezo.homebrew.database.models.Project>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.jalrezo.homebrew.database.models.Project _item;
        final Integer _tmpid;
        if (_cursor.isNull(_cursorIndexOfId)) { _tmpid = null; } else { _tmpid = _cursor.getInt(_cursorIndexOfId); }
        final String _tmpname;
        if (_cursor.isNull(_cursorIndexOfName)) { _tmpname = null; } else { _tmpname = _cursor.getString(_cursorIndexOfName); }
        final long _tmpdate = _cursor.getLong(_cursorIndexOfDate);
        final int _tmplastProjectDataId = _cursor.getInt(_cursorIndexOfLastProjectDataId);
        final String _tmpnotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) { _tmpnotes = null; } else { _tmpnotes = _cursor.getString(_cursorIndexOfNotes); }
        final int _tmporiginalGravityDataId = _cursor.getInt(_cursorIndexOfOriginalGravityDataId);
        final int _tmpfinalGravityDataId = _cursor.getInt(_cursorIndexOfFinalGravityDataId);
        _item = new com.jalrezo.homebrew.database.models.Project(_tmpid, _tmpname, _tmpdate, _tmplastProjectDataId, _tmpnotes, _tmporiginalGravityDataId, _tmpfinalGravityDataId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long numberOfProjects() {
    // count(*) always yields one row, so the 0L branch covers only a cursor that has no rows at
    // all.
    final String _sql = "SELECT count(*) FROM project";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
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
    __db.assertNotSuspendingTransaction();
    // Wipes the whole table inside one transaction. The statement is released in the outer finally
    // even if the delete throws.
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
  public void updateLastProjectId(final int id, final int projectDataId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastProjectId.acquire();
    // The placeholder order differs from the parameter order: projectDataId fills the SET slot and
    // id fills the WHERE slot. For example, updateLastProjectId(3, 12) runs UPDATE Project SET
    // lastProjectDataId = 12 WHERE id = 3.
    _stmt.bindLong(1, projectDataId);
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
      __preparedStmtOfUpdateLastProjectId.release(_stmt);
    }
  }

  @Override
  public void updateProjectData(final int projectId, final int projectDataId, final long date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectData.acquire();
    // Binds projectDataId, then date, then projectId, matching the placeholders. For example,
    // updateProjectData(4, 20, 1700) sets lastProjectDataId to 20 and date to 1700 on project 4.
    _stmt.bindLong(1, projectDataId);
    _stmt.bindLong(2, date);
    _stmt.bindLong(3, projectId);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count from executeUpdateDelete is not returned, so updating an unknown
        // id completes quietly.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProjectData.release(_stmt);
    }
  }

  @Override
  public void updateDate(final int id, final long date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDate.acquire();
    // The new date goes into the SET slot and the id into the WHERE slot; the other columns are
    // untouched.
    _stmt.bindLong(1, date);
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
      __preparedStmtOfUpdateDate.release(_stmt);
    }
  }

  @Override
  public void updateOriginalGravityProjectDataId(final int id, final int originalGravityDataId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOriginalGravityProjectDataId.acquire();
    // Writes only originalGravityDataId, with the value bound first and the project id second. The
    // companion method below follows the same pattern for finalGravityDataId.
    _stmt.bindLong(1, originalGravityDataId);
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
      __preparedStmtOfUpdateOriginalGravityProjectDataId.release(_stmt);
    }
  }

  @Override
  public void updateFinalGravityProjectDataId(final int id, final int finalGravityDataId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFinalGravityProjectDataId.acquire();
    // Writes only finalGravityDataId; a project id with no row changes nothing, and nothing is
    // raised.
    _stmt.bindLong(1, finalGravityDataId);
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
      __preparedStmtOfUpdateFinalGravityProjectDataId.release(_stmt);
    }
  }

  @Override
  public void updateProjectNameAndNotes(final int projectId, final String name, final String notes) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProjectNameAndNotes.acquire();
    // Both name and notes may be null, and a null is written as SQL NULL, which clears the stored
    // value rather than keeping it.
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    if (notes == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, notes);
    }
    // The project id goes to the third placeholder, after the two SET values.
    _stmt.bindLong(3, projectId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProjectNameAndNotes.release(_stmt);
    }
  }

  // Empty, because every Project column maps directly to an Integer, String, int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
