/*
 * Maps rows of the easyDens table to and from EasyDens objects on a Room database: whole-row
 * inserts, lookups by id or address, single-column updates keyed by address, and deletes. The
 * constructor builds one insertion adapter and one reusable statement per write query, all tied to
 * the same database. Each write method takes a statement, binds its arguments, runs it inside a
 * transaction and hands the statement back. The three read methods fill a pooled query, copy each
 * column by name into a new EasyDens, and always close the cursor and return the query to the
 * pool. Every call is synchronous and runs on the caller's thread.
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
 * Room implementation of EasyDensDao: each method runs its statement on the database it was made for.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EasyDensDao_Impl implements EasyDensDao {
  // Database that every statement and query here runs on. Its beginTransaction,
  // setTransactionSuccessful and endTransaction calls wrap each write, so a write that throws is
  // rolled back.
  private final RoomDatabase __db;

  // Each shared statement caches one compiled query, handed out by acquire and taken back by
  // release. A method that acquires one must release it in a finally block; otherwise the cached
  // copy stays marked in use and later calls compile a fresh statement every time.
  private final SharedSQLiteStatement __preparedStmtOfDelete;
  private final SharedSQLiteStatement __preparedStmtOfUpdateAssemblySerialNumber;
  private final SharedSQLiteStatement __preparedStmtOfUpdateBatteryStatus;
  private final SharedSQLiteStatement __preparedStmtOfUpdateFirmwareRevision;
  private final SharedSQLiteStatement __preparedStmtOfUpdateHardwareRevision;
  private final SharedSQLiteStatement __preparedStmtOfUpdateLedIntensity;
  private final SharedSQLiteStatement __preparedStmtOfUpdateManufacturerName;
  private final SharedSQLiteStatement __preparedStmtOfUpdateModelNr;
  private final SharedSQLiteStatement __preparedStmtOfUpdateName;
  private final SharedSQLiteStatement __preparedStmtOfUpdateSerialNumber;
  private final SharedSQLiteStatement __preparedStmtOfUpdateSoftwareRevision;
  private final SharedSQLiteStatement __preparedStmtOfUpdateStandByTime;
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserName;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  // Insert adapter used by both insert and insertAll. It compiles the INSERT below and fills its
  // fifteen parameters from one EasyDens per row.
  private final EntityInsertionAdapter<com.jalrezo.homebrew.database.models.EasyDens> __insertionAdapterOfEasyDens;

  // Creates every statement object up front but compiles none of them; each query string is read
  // only when its statement is first acquired.
  public EasyDensDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEasyDens = new EntityInsertionAdapter<com.jalrezo.homebrew.database.models.EasyDens>(__db) {
      // OR ABORT makes a constraint conflict, such as a repeated key, fail with an exception
      // instead of replacing the row. nullif(?, 0) turns a bound id of 0 into NULL, so an entity
      // with id 0 and one with a null id are inserted the same way.
      @Override
      public String createQuery() {
        // The column list fixes the parameter positions used in bind: id is 1, address is 11 and
        // easyDensVersion is 15. Adding or moving a column means changing this list and bind
        // together.
        return "INSERT OR ABORT INTO `easyDens` (`id`, `name`, `userName`, `serialNumber`, `assemblySerialNumber`, `hardwareRevision`, `firmwareRevision`, `softwareRevision`, `manufacturerName`, `modelNr`, `address`, `batteryStatus`, `standByTime`, `ledIntensity`, `easyDensVersion`) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
      }

      // Fills the INSERT's parameters for one entity; the adapter calls this once per row before
      // it executes the statement.
      @Override
      public void bind(final SupportSQLiteStatement statement, final com.jalrezo.homebrew.database.models.EasyDens _value) {
        // Nullable fields get an explicit bindNull, because unboxing a null id or passing null to
        // bindString would fail. An id of 0 still goes through bindLong and is cleared by nullif
        // in the query.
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
        if (_value.getUserName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _value.getUserName());
        }
        if (_value.getSerialNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _value.getSerialNumber());
        }
        if (_value.getAssemblySerialNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _value.getAssemblySerialNumber());
        }
        if (_value.getHardwareRevision() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _value.getHardwareRevision());
        }
        if (_value.getFirmwareRevision() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _value.getFirmwareRevision());
        }
        if (_value.getSoftwareRevision() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _value.getSoftwareRevision());
        }
        if (_value.getManufacturerName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _value.getManufacturerName());
        }
        if (_value.getModelNr() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _value.getModelNr());
        }
        if (_value.getAddress() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _value.getAddress());
        }
        // The four numeric fields are primitive ints, widened to long with no null branch, so this
        // adapter never writes NULL into those columns.
        statement.bindLong(12, _value.getBatteryStatus());
        statement.bindLong(13, _value.getStandByTime());
        statement.bindLong(14, _value.getLedIntensity());
        statement.bindLong(15, _value.getEasyDensVersion());
      }
    };
    // Deletes by primary key. The id is a bind parameter, so one compiled statement serves every
    // id.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM easyDens WHERE id = ?";
      }
    };
    // Each update below changes one column on every row whose address equals parameter 2;
    // parameter 1 is always the new value. Several rows with the same address are all changed.
    this.__preparedStmtOfUpdateAssemblySerialNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE easyDens SET assemblySerialNumber = ? WHERE address = ?";
      }
    };
    this.__preparedStmtOfUpdateBatteryStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE easyDens SET batteryStatus = ? WHERE address = ?";
      }
    };
    this.__preparedStmtOfUpdateFirmwareRevision = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE easyDens SET firmwareRevision = ? WHERE address = ?";
      }
    };
    this.__preparedStmtOfUpdateHardwareRevision = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE easyDens SET hardwareRevision = ? WHERE address = ?";
      }
    };
    this.__preparedStmtOfUpdateLedIntensity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE easyDens SET ledIntensity = ? WHERE address = ?";
      }
    };
    this.__preparedStmtOfUpdateManufacturerName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE easyDens SET manufacturerName = ? WHERE address = ?";
      }
    };
    this.__preparedStmtOfUpdateModelNr = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE easyDens SET modelNr = ? WHERE address = ?";
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE easyDens SET name = ? WHERE address = ?";
      }
    };
    this.__preparedStmtOfUpdateSerialNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE easyDens SET serialNumber  = ? WHERE address = ?";
      }
    };
    this.__preparedStmtOfUpdateSoftwareRevision = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE easyDens SET softwareRevision = ? WHERE address = ?";
      }
    };
    this.__preparedStmtOfUpdateStandByTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE easyDens SET standByTime   = ? WHERE address = ?";
      }
    };
    this.__preparedStmtOfUpdateUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE easyDens SET userName = ? WHERE address = ?";
      }
    };
    // Unfiltered delete that empties the table in one statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM easyDens";
      }
    };
  }

  // Inserts the whole list in one transaction. If any row hits a conflict under OR ABORT, the
  // exception skips setTransactionSuccessful and none of the list is kept. An empty list commits
  // an empty transaction.
  @Override
  public void insertAll(final List<com.jalrezo.homebrew.database.models.EasyDens> easyDenses) {
    // Room guard that throws if this blocking call is made from a context tied to a suspending
    // transaction it is not part of, rather than letting it run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEasyDens.insert(easyDenses);
      // Marks the work for commit. The endTransaction in the finally block then commits, or rolls
      // back if this line was never reached because insert threw.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one row inside its own transaction and returns the rowid that SQLite assigned. With
  // nullif, an entity whose id is 0 or null still yields the new row's rowid.
  @Override
  public long insert(final com.jalrezo.homebrew.database.models.EasyDens easyDens) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity through bind above and executes the insert. It yields
      // the rowid as a long even though the model's id is an Integer.
      final long _result = __insertionAdapterOfEasyDens.insertAndReturnId(easyDens);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally, so the transaction is committed and closed
      // before the caller receives the id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row with this id. An id that matches nothing changes no rows, raises no error, and
  // the removed-row count is not returned.
  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction opens. The outer finally releases the statement
    // even when beginTransaction or the delete throws, so the cached statement is not left marked
    // in use.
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

  // Reads every row of the table into a new list, in the cursor's order. An empty table gives an
  // empty list, never null.
  @Override
  public List<com.jalrezo.homebrew.database.models.EasyDens> getAll() {
    final String _sql = "SELECT * FROM easyDens";
    // Takes a query object from Room's pool with room for zero bind arguments; release in the
    // finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument leaves the cursor as returned instead of copying it, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop, so the loop can read by
      // position. A missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfAssemblySerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assemblySerialNumber");
      final int _cursorIndexOfHardwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareRevision");
      final int _cursorIndexOfFirmwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareRevision");
      final int _cursorIndexOfSoftwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareRevision");
      final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
      final int _cursorIndexOfModelNr = CursorUtil.getColumnIndexOrThrow(_cursor, "modelNr");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBatteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryStatus");
      final int _cursorIndexOfStandByTime = CursorUtil.getColumnIndexOrThrow(_cursor, "standByTime");
      final int _cursorIndexOfLedIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "ledIntensity");
      final int _cursorIndexOfEasyDensVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "easyDensVersion");
      // The list is sized from the cursor's row count (3 rows gives capacity 3), so adding items
      // never has to grow it.
      final List<com.jalrezo.homebrew.database.models.EasyDens> _result = new ArrayList<com.jalrezo.homebrew.database.models.EasyDens>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row once and does not run
      // at all for an empty result.
      while (_cursor.moveToNext()) {
        final com.jalrezo.homebrew.database.models.EasyDens _item;
        final Integer _tmpid;
        // id is read through isNull into an Integer, so a NULL key reaches the model as null
        // rather than 0.
        if (_cursor.isNull(_cursorIndexOfId)) { _tmpid = null; } else { _tmpid = _cursor.getInt(_cursorIndexOfId); }
        final String _tmpname;
        if (_cursor.isNull(_cursorIndexOfName)) { _tmpname = null; } else { _tmpname = _cursor.getString(_cursorIndexOfName); }
        final String _tmpuserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) { _tmpuserName = null; } else { _tmpuserName = _cursor.getString(_cursorIndexOfUserName); }
        final String _tmpserialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) { _tmpserialNumber = null; } else { _tmpserialNumber = _cursor.getString(_cursorIndexOfSerialNumber); }
        final String _tmpassemblySerialNumber;
        if (_cursor.isNull(_cursorIndexOfAssemblySerialNumber)) { _tmpassemblySerialNumber = null; } else { _tmpassemblySerialNumber = _cursor.getString(_cursorIndexOfAssemblySerialNumber); }
        final String _tmphardwareRevision;
        if (_cursor.isNull(_cursorIndexOfHardwareRevision)) { _tmphardwareRevision = null; } else { _tmphardwareRevision = _cursor.getString(_cursorIndexOfHardwareRevision); }
        final String _tmpfirmwareRevision;
        if (_cursor.isNull(_cursorIndexOfFirmwareRevision)) { _tmpfirmwareRevision = null; } else { _tmpfirmwareRevision = _cursor.getString(_cursorIndexOfFirmwareRevision); }
        final String _tmpsoftwareRevision;
        if (_cursor.isNull(_cursorIndexOfSoftwareRevision)) { _tmpsoftwareRevision = null; } else { _tmpsoftwareRevision = _cursor.getString(_cursorIndexOfSoftwareRevision); }
        final String _tmpmanufacturerName;
        if (_cursor.isNull(_cursorIndexOfManufacturerName)) { _tmpmanufacturerName = null; } else { _tmpmanufacturerName = _cursor.getString(_cursorIndexOfManufacturerName); }
        final String _tmpmodelNr;
        if (_cursor.isNull(_cursorIndexOfModelNr)) { _tmpmodelNr = null; } else { _tmpmodelNr = _cursor.getString(_cursorIndexOfModelNr); }
        final String _tmpaddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) { _tmpaddress = null; } else { _tmpaddress = _cursor.getString(_cursorIndexOfAddress); }
        // The four numeric columns go straight into ints with no null check, matching the
        // primitive parameters of the model's constructor.
        final int _tmpbatteryStatus = _cursor.getInt(_cursorIndexOfBatteryStatus);
        final int _tmpstandByTime = _cursor.getInt(_cursorIndexOfStandByTime);
        final int _tmpledIntensity = _cursor.getInt(_cursorIndexOfLedIntensity);
        final int _tmpeasyDensVersion = _cursor.getInt(_cursorIndexOfEasyDensVersion);
        // Arguments follow the model constructor's order, not the cursor's. Swapping two String
        // arguments here would still compile and silently put values into the wrong fields.
        _item = new com.jalrezo.homebrew.database.models.EasyDens(_tmpid, _tmpname, _tmpuserName, _tmpserialNumber, _tmpassemblySerialNumber, _tmphardwareRevision, _tmpfirmwareRevision, _tmpsoftwareRevision, _tmpmanufacturerName, _tmpmodelNr, _tmpaddress, _tmpbatteryStatus, _tmpstandByTime, _tmpledIntensity, _tmpeasyDensVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including exceptions from the column lookups: the cursor is closed
      // first, then the query is returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by id and returns it, or null when no row has that id. Only the first row of
  // the cursor is read.
  @Override
  public com.jalrezo.homebrew.database.models.EasyDens get(final int id) {
    final String _sql = "SELECT * FROM easyDens WHERE id = ?";
    // One bind slot for the id, filled right after acquiring and before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfAssemblySerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assemblySerialNumber");
      final int _cursorIndexOfHardwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareRevision");
      final int _cursorIndexOfFirmwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareRevision");
      final int _cursorIndexOfSoftwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareRevision");
      final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
      final int _cursorIndexOfModelNr = CursorUtil.getColumnIndexOrThrow(_cursor, "modelNr");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBatteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryStatus");
      final int _cursorIndexOfStandByTime = CursorUtil.getColumnIndexOrThrow(_cursor, "standByTime");
      final int _cursorIndexOfLedIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "ledIntensity");
      final int _cursorIndexOfEasyDensVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "easyDensVersion");
      final com.jalrezo.homebrew.database.models.EasyDens _result;
      // moveToFirst is false on an empty result, which is the only way this method returns null. A
      // row whose text columns are all NULL still gives a non-null EasyDens.
      if (_cursor.moveToFirst()) {
        final com.jalrezo.homebrew.database.models.EasyDens _item;
        final Integer _tmpid;
        if (_cursor.isNull(_cursorIndexOfId)) { _tmpid = null; } else { _tmpid = _cursor.getInt(_cursorIndexOfId); }
        final String _tmpname;
        if (_cursor.isNull(_cursorIndexOfName)) { _tmpname = null; } else { _tmpname = _cursor.getString(_cursorIndexOfName); }
        final String _tmpuserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) { _tmpuserName = null; } else { _tmpuserName = _cursor.getString(_cursorIndexOfUserName); }
        final String _tmpserialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) { _tmpserialNumber = null; } else { _tmpserialNumber = _cursor.getString(_cursorIndexOfSerialNumber); }
        final String _tmpassemblySerialNumber;
        if (_cursor.isNull(_cursorIndexOfAssemblySerialNumber)) { _tmpassemblySerialNumber = null; } else { _tmpassemblySerialNumber = _cursor.getString(_cursorIndexOfAssemblySerialNumber); }
        final String _tmphardwareRevision;
        if (_cursor.isNull(_cursorIndexOfHardwareRevision)) { _tmphardwareRevision = null; } else { _tmphardwareRevision = _cursor.getString(_cursorIndexOfHardwareRevision); }
        final String _tmpfirmwareRevision;
        if (_cursor.isNull(_cursorIndexOfFirmwareRevision)) { _tmpfirmwareRevision = null; } else { _tmpfirmwareRevision = _cursor.getString(_cursorIndexOfFirmwareRevision); }
        final String _tmpsoftwareRevision;
        if (_cursor.isNull(_cursorIndexOfSoftwareRevision)) { _tmpsoftwareRevision = null; } else { _tmpsoftwareRevision = _cursor.getString(_cursorIndexOfSoftwareRevision); }
        final String _tmpmanufacturerName;
        if (_cursor.isNull(_cursorIndexOfManufacturerName)) { _tmpmanufacturerName = null; } else { _tmpmanufacturerName = _cursor.getString(_cursorIndexOfManufacturerName); }
        final String _tmpmodelNr;
        if (_cursor.isNull(_cursorIndexOfModelNr)) { _tmpmodelNr = null; } else { _tmpmodelNr = _cursor.getString(_cursorIndexOfModelNr); }
        final String _tmpaddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) { _tmpaddress = null; } else { _tmpaddress = _cursor.getString(_cursorIndexOfAddress); }
        final int _tmpbatteryStatus = _cursor.getInt(_cursorIndexOfBatteryStatus);
        final int _tmpstandByTime = _cursor.getInt(_cursorIndexOfStandByTime);
        final int _tmpledIntensity = _cursor.getInt(_cursorIndexOfLedIntensity);
        final int _tmpeasyDensVersion = _cursor.getInt(_cursorIndexOfEasyDensVersion);
        _item = new com.jalrezo.homebrew.database.models.EasyDens(_tmpid, _tmpname, _tmpuserName, _tmpserialNumber, _tmpassemblySerialNumber, _tmphardwareRevision, _tmpfirmwareRevision, _tmpsoftwareRevision, _tmpmanufacturerName, _tmpmodelNr, _tmpaddress, _tmpbatteryStatus, _tmpstandByTime, _tmpledIntensity, _tmpeasyDensVersion);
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

  // Finds a row by address. If several rows share an address, only the first one the query yields
  // is returned, and the table's order decides which one that is.
  @Override
  public com.jalrezo.homebrew.database.models.EasyDens getByAddress(final String address) {
    final String _sql = "SELECT * FROM easyDens WHERE address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null address is bound as NULL. Because address = NULL is never true in SQL, the result is
    // then always null, even if rows with a NULL address exist.
    if (address == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfAssemblySerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "assemblySerialNumber");
      final int _cursorIndexOfHardwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareRevision");
      final int _cursorIndexOfFirmwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareRevision");
      final int _cursorIndexOfSoftwareRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareRevision");
      final int _cursorIndexOfManufacturerName = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerName");
      final int _cursorIndexOfModelNr = CursorUtil.getColumnIndexOrThrow(_cursor, "modelNr");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBatteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryStatus");
      final int _cursorIndexOfStandByTime = CursorUtil.getColumnIndexOrThrow(_cursor, "standByTime");
      final int _cursorIndexOfLedIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "ledIntensity");
      final int _cursorIndexOfEasyDensVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "easyDensVersion");
      final com.jalrezo.homebrew.database.models.EasyDens _result;
      if (_cursor.moveToFirst()) {
        final com.jalrezo.homebrew.database.models.EasyDens _item;
        final Integer _tmpid;
        if (_cursor.isNull(_cursorIndexOfId)) { _tmpid = null; } else { _tmpid = _cursor.getInt(_cursorIndexOfId); }
        final String _tmpname;
        if (_cursor.isNull(_cursorIndexOfName)) { _tmpname = null; } else { _tmpname = _cursor.getString(_cursorIndexOfName); }
        final String _tmpuserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) { _tmpuserName = null; } else { _tmpuserName = _cursor.getString(_cursorIndexOfUserName); }
        final String _tmpserialNumber;
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) { _tmpserialNumber = null; } else { _tmpserialNumber = _cursor.getString(_cursorIndexOfSerialNumber); }
        final String _tmpassemblySerialNumber;
        if (_cursor.isNull(_cursorIndexOfAssemblySerialNumber)) { _tmpassemblySerialNumber = null; } else { _tmpassemblySerialNumber = _cursor.getString(_cursorIndexOfAssemblySerialNumber); }
        final String _tmphardwareRevision;
        if (_cursor.isNull(_cursorIndexOfHardwareRevision)) { _tmphardwareRevision = null; } else { _tmphardwareRevision = _cursor.getString(_cursorIndexOfHardwareRevision); }
        final String _tmpfirmwareRevision;
        if (_cursor.isNull(_cursorIndexOfFirmwareRevision)) { _tmpfirmwareRevision = null; } else { _tmpfirmwareRevision = _cursor.getString(_cursorIndexOfFirmwareRevision); }
        final String _tmpsoftwareRevision;
        if (_cursor.isNull(_cursorIndexOfSoftwareRevision)) { _tmpsoftwareRevision = null; } else { _tmpsoftwareRevision = _cursor.getString(_cursorIndexOfSoftwareRevision); }
        final String _tmpmanufacturerName;
        if (_cursor.isNull(_cursorIndexOfManufacturerName)) { _tmpmanufacturerName = null; } else { _tmpmanufacturerName = _cursor.getString(_cursorIndexOfManufacturerName); }
        final String _tmpmodelNr;
        if (_cursor.isNull(_cursorIndexOfModelNr)) { _tmpmodelNr = null; } else { _tmpmodelNr = _cursor.getString(_cursorIndexOfModelNr); }
        final String _tmpaddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) { _tmpaddress = null; } else { _tmpaddress = _cursor.getString(_cursorIndexOfAddress); }
        final int _tmpbatteryStatus = _cursor.getInt(_cursorIndexOfBatteryStatus);
        final int _tmpstandByTime = _cursor.getInt(_cursorIndexOfStandByTime);
        final int _tmpledIntensity = _cursor.getInt(_cursorIndexOfLedIntensity);
        final int _tmpeasyDensVersion = _cursor.getInt(_cursorIndexOfEasyDensVersion);
        _item = new com.jalrezo.homebrew.database.models.EasyDens(_tmpid, _tmpname, _tmpuserName, _tmpserialNumber, _tmpassemblySerialNumber, _tmphardwareRevision, _tmpfirmwareRevision, _tmpsoftwareRevision, _tmpmanufacturerName, _tmpmodelNr, _tmpaddress, _tmpbatteryStatus, _tmpstandByTime, _tmpledIntensity, _tmpeasyDensVersion);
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

  // Sets the assembly serial number on every row with this address. The arguments arrive in
  // (address, value) order, but the query binds the value first, so positions 1 and 2 are the
  // reverse of the parameter list.
  @Override
  public void updateAssemblySerialNumber(final String address, final String serialNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAssemblySerialNumber.acquire();
    // A null value is bound as NULL and clears the column instead of failing.
    if (serialNumber == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, serialNumber);
    }
    // Same SQL rule as in getByAddress: a null address matches no row, so the update runs and
    // changes nothing.
    if (address == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, address);
    }
    // The update runs in its own transaction. Because the row count from executeUpdateDelete is
    // ignored, callers cannot tell an address that matched nothing from one that matched.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAssemblySerialNumber.release(_stmt);
    }
  }

  // Stores a new battery value on every row at this address. The int is widened to long for
  // binding, so any int, negatives included, is stored unchanged.
  @Override
  public void updateBatteryStatus(final String address, final int battery) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBatteryStatus.acquire();
    _stmt.bindLong(1, battery);
    if (address == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, address);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateBatteryStatus.release(_stmt);
    }
  }

  // Firmware revision update, with the same reversed binding order and the same null rules as
  // updateAssemblySerialNumber.
  @Override
  public void updateFirmwareRevision(final String address, final String firmware) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirmwareRevision.acquire();
    if (firmware == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, firmware);
    }
    if (address == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, address);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFirmwareRevision.release(_stmt);
    }
  }

  // Hardware revision update. Position 1 gets the hardware string and position 2 the address, the
  // reverse of the parameter order.
  @Override
  public void updateHardwareRevision(final String address, final String hardware) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHardwareRevision.acquire();
    if (hardware == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, hardware);
    }
    if (address == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, address);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateHardwareRevision.release(_stmt);
    }
  }

  // There is no range check here, so any int the caller passes, such as 0 or -1, is written to
  // ledIntensity as-is.
  @Override
  public void updateLedIntensity(final String address, final int led) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLedIntensity.acquire();
    _stmt.bindLong(1, led);
    if (address == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, address);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLedIntensity.release(_stmt);
    }
  }

  // Manufacturer name update. A null manufacturer clears the column; a null address updates
  // nothing.
  @Override
  public void updateManufacturerName(final String address, final String manufacturer) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateManufacturerName.acquire();
    if (manufacturer == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, manufacturer);
    }
    if (address == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, address);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateManufacturerName.release(_stmt);
    }
  }

  // Model number update on every row at the given address. The value is bound first to match SET
  // modelNr = ?.
  @Override
  public void updateModelNr(final String address, final String model) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModelNr.acquire();
    if (model == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, model);
    }
    if (address == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, address);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateModelNr.release(_stmt);
    }
  }

  // Writes the name column for every row at this address. This is a different column from
  // userName, which updateUserName sets.
  @Override
  public void updateName(final String address, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    if (address == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, address);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  // Writes the serialNumber column, which is separate from the assemblySerialNumber column written
  // by updateAssemblySerialNumber, even though both methods name their value parameter
  // serialNumber.
  @Override
  public void updateSerialNumber(final String address, final String serialNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSerialNumber.acquire();
    if (serialNumber == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, serialNumber);
    }
    if (address == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, address);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSerialNumber.release(_stmt);
    }
  }

  // Software revision update, bound and run in the same order as the other text updates.
  @Override
  public void updateSoftwareRevision(final String address, final String software) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSoftwareRevision.acquire();
    if (software == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, software);
    }
    if (address == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, address);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSoftwareRevision.release(_stmt);
    }
  }

  // Stand-by time is bound as a long from an int. The extra spaces in its query string do not
  // change what it does.
  @Override
  public void updateStandByTime(final String address, final int sbt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStandByTime.acquire();
    _stmt.bindLong(1, sbt);
    if (address == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, address);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStandByTime.release(_stmt);
    }
  }

  // The name parameter here is written to the userName column, not to name.
  @Override
  public void updateUserName(final String address, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserName.acquire();
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    if (address == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, address);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUserName.release(_stmt);
    }
  }

  // Empties the table inside a transaction, so either every row is removed or, if the delete
  // throws, none are.
  @Override
  public void deleteAll() {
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

  // Reports that this DAO needs no type converters, because every column is read and written
  // directly as a String or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
