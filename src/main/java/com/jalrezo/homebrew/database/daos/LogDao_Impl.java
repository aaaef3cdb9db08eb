/*
 * Stores and loads DBLogEvent rows in the SQLite logEvent table through Room, mapping the id, text
 * and date columns to the event's constructor arguments in that order. Inserts pass through an
 * insertion adapter, and the two deletes go through shared statements that are reused between
 * calls. Each write runs inside its own transaction, which commits only when the statement
 * finishes without throwing. getAll reads a cursor from a pooled query and, in a finally block,
 * closes the cursor and returns the query to its pool.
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
 * Room implementation of LogDao: each method runs its statement on the database it was made for.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDao_Impl implements LogDao {
  // Database that every statement is compiled against and every transaction is opened on.
  private final RoomDatabase __db;

  // Compiled on first use and then shared; callers pair each acquire with a release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  private final EntityInsertionAdapter<com.jalrezo.homebrew.database.models.DBLogEvent> __insertionAdapterOfLog;

  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into NULL, so an event with id 0 or null is stored under a key
    // the database assigns. Because of INSERT OR ABORT, an event whose id already exists throws
    // instead of overwriting.
    this.__insertionAdapterOfLog = new EntityInsertionAdapter<com.jalrezo.homebrew.database.models.DBLogEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `logEvent` (`id`, `text`, `date`) VALUES (nullif(?, 0), ?, ?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final com.jalrezo.homebrew.database.models.DBLogEvent _value) {
        if (_value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _value.getId());
        }
        // Null text is bound explicitly as NULL, because bindString is only given non-null
        // strings.
        if (_value.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _value.getText());
        }
        // date is a primitive long, so it is bound without a null check.
        statement.bindLong(3, _value.getDate());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM logEvent WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM logEvent";
      }
    };
  }

  @Override
  public long insert(final com.jalrezo.homebrew.database.models.DBLogEvent log) {
    // Room throws here if a suspending transaction is active on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The generated row id is taken before the commit. A thrown abort skips
      // setTransactionSuccessful, so endTransaction undoes the insert.
      final long _result = __insertionAdapterOfLog.insertAndReturnId(log);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<com.jalrezo.homebrew.database.models.DBLogEvent> getAll() {
    final String _sql = "SELECT * FROM logEvent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once per query; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<com.jalrezo.homebrew.database.models.DBLogEvent> _result = new ArrayList<com.jalrezo.homebrew.database.models.DBLogEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.jalrezo.homebrew.database.models.DBLogEvent _item;
        final Integer _tmpid;
        // Keeps a NULL id as null instead of reading it as a number.
        if (_cursor.isNull(_cursorIndexOfId)) { _tmpid = null; } else { _tmpid = _cursor.getInt(_cursorIndexOfId); }
        final String _tmptext;
        if (_cursor.isNull(_cursorIndexOfText)) { _tmptext = null; } else { _tmptext = _cursor.getString(_cursorIndexOfText); }
        final long _tmpdate = _cursor.getLong(_cursorIndexOfDate);
        _item = new com.jalrezo.homebrew.database.models.DBLogEvent(_tmpid, _tmptext, _tmpdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE is acquired, bound with the id, and released in the outer finally, so a
    // failed delete still frees it for reuse; an unknown id deletes nothing.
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
  public void deleteAll() {
    // Removes every log row in one transaction, using the statement that takes no arguments.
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

  // No type converters are needed, since each column maps straight to an Integer, String or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
