/*
 * Implements data access for the recordingLabels table on Room: reads use pooled RoomSQLiteQuery
 * objects run by coroutine or LiveData helpers, and writes use insertion, update, deletion and
 * upsertion adapters built once in the constructor. The adapters and query callables are separate
 * classes, so the static accessors expose this instance's private database, adapters, converter
 * and SyncState mapping to them. SyncState is stored as lowercase text, and the SQL filters
 * compare against those same strings, so the two must stay in step.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.converters.RecordingLabelTypeConverter;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;
import com.jalrezo.masterapp.data.model.local.SyncState;

import java.util.Collections;
import java.util.List;

public final class RecordingLabelDaoImpl extends RecordingLabelDao {
	
  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deleteAllCustomStatement;

  private final EntityUpsertionAdapter upsertionAdapter;
  
  /**
   * Maps RecordingLabel.DefaultType to a nullable Integer column value and back; the adapters and
   * SyncableLabelsQuery fetch this one instance through getConverter, so writes and reads use the
   * same mapping.
   */
  private final RecordingLabelTypeConverter defaultTypeConverter = new RecordingLabelTypeConverter();
  
  private final RoomDatabase database;
  
  public RecordingLabelDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new RecordingLabelInsertOrIgnoreAdapter(this, database);
    this.deletionAdapter = new DeleteUpdateStatementAdapter(database, 5);
    this.updateAdapter = new RecordingLabelUpdateOrAbortAdapter(this, database);
    this.deleteAllCustomStatement = new DeleteAllRecipesStatement(database, 21);
    // The upsertion adapter pairs a plain INSERT with a plain UPDATE keyed on apiName; Room tries
    // the insert first and runs the update when the insert fails on a unique constraint.
    this.upsertionAdapter = new EntityUpsertionAdapter(new RecordingLabelInsertAdapter(this, database), new RecordingLabelUpsertUpdateAdapter(this, database));
  }
  
  /**
   * A null state throws NullPointerException from the switch, and a constant missing from these
   * cases reaches the default and throws IllegalArgumentException.
   */
  private String __SyncState_enumToString(SyncState state) {
    switch (state) {
      case created:
        return "created";
      case modified:
        return "modified";
      case synced:
        return "synced";
      case archived:
        return "archived";
      case recovered:
        return "recovered";
      case deleted:
        return "deleted";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + state);
    }
  }

  /**
   * Matching is case-sensitive, so "Synced" throws IllegalArgumentException, and a null column
   * value throws NullPointerException because switching on a null String does.
   */
  private SyncState __SyncState_stringToEnum(String value) {
    switch (value) {
      case "archived":
        return SyncState.archived;
      case "synced":
        return SyncState.synced;
      case "modified":
        return SyncState.modified;
      case "recovered":
        return SyncState.recovered;
      case "created":
        return SyncState.created;
      case "deleted":
        return SyncState.deleted;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
    }
  }

  /**
   * The static accessors below let the same-package adapter and query classes reach private state;
   * each returns a field or forwards to a private converter.
   */
  public static RoomDatabase getDatabase(RecordingLabelDaoImpl dao) {
    return dao.database;
  }

  public static EntityDeletionOrUpdateAdapter getDeletionAdapter(RecordingLabelDaoImpl dao) {
    return dao.deletionAdapter;
  }

  public static EntityInsertionAdapter getInsertionAdapter(RecordingLabelDaoImpl dao) {
    return dao.insertionAdapter;
  }

  public static RecordingLabelTypeConverter getConverter(RecordingLabelDaoImpl dao) {
    return dao.defaultTypeConverter;
  }

  public static EntityDeletionOrUpdateAdapter getUpdateAdapter(RecordingLabelDaoImpl dao) {
    return dao.updateAdapter;
  }

  public static EntityUpsertionAdapter getUpsertionAdapter(RecordingLabelDaoImpl dao) {
    return dao.upsertionAdapter;
  }

  public static String syncStateToString(RecordingLabelDaoImpl dao, SyncState state) {
    return dao.__SyncState_enumToString(state);
  }

  public static SyncState stringToSyncState(RecordingLabelDaoImpl dao, String value) {
    return dao.__SyncState_stringToEnum(value);
  }

  @Override
  public void deleteAllCustom() {
    // Room throws if this blocking call is made inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // returns to its pool even when beginTransaction throws.
    androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteAllCustomStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      } 
    } finally {
      this.deleteAllCustomStatement.release(_stmt);
    } 
  }
  
  @Override
  public Object get(String name, kotlin.coroutines.Continuation<? super RecordingLabel> $completion) {
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recordingLabels WHERE name = ?", 1);
    _statement.bindString(1, name);
    CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs without opening a transaction (false), and the signal lets coroutine cancellation
    // interrupt the query.
    return androidx.room.CoroutinesRoom.execute(this.database, false, _cancellationSignal, new RecordingLabelFirstQuery(this, _statement), $completion);
  }
  
  @Override
  public Object getAll(kotlin.coroutines.Continuation<? super List<RecordingLabel>> $completion) {
    // Hides rows whose syncState is 'deleted'. name IS NULL yields 1 for unnamed rows, so DESC
    // puts them first; then defaultType ascending, with SQLite ordering NULL lowest, then name.
    // Example: (no name, type 2), ("Beta", type 1) and ("Alpha", no type) come back as no-name,
    // Alpha, Beta.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recordingLabels WHERE syncState != 'deleted' ORDER BY name IS NULL DESC, defaultType ASC, name ASC", 0);
    CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(this.database, false, _cancellationSignal, new RecordingLabelListQuery(this, _statement), $completion);
  }
  
  @Override
  public LiveData getAllLive() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recordingLabels WHERE syncState != 'deleted' ORDER BY name IS NULL DESC, defaultType ASC, name ASC", 0);
    // The LiveData reruns the query whenever the invalidation tracker reports a change to
    // recordingLabels, so observers see inserts and deletes without polling.
    return this.database.getInvalidationTracker().createLiveData(
        new String[] { "recordingLabels" }, false, new RecordingLabelListFinalizingQuery(this, _statement));
  }
  
  @Override
  public Object getByDefaultType(RecordingLabel.DefaultType defaultType, kotlin.coroutines.Continuation<? super RecordingLabel> $completion) {
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recordingLabels WHERE defaultType = ?", 1);
    // When the converter yields null the parameter is bound as NULL, and "defaultType = NULL"
    // matches no row in SQL, so a null mapping finds nothing rather than the labels that have no
    // default type.
    Integer _tmp = this.defaultTypeConverter.fromDefaultType(defaultType);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmp.intValue());
    } 
    CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(this.database, false, _cancellationSignal, new RecordingLabelFirstQuery(this, _statement), $completion);
  }
  
  @Override
  public LiveData getByDefaultTypeLive(RecordingLabel.DefaultType defaultType) {
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recordingLabels WHERE defaultType = ?", 1);
    Integer _tmp = this.defaultTypeConverter.fromDefaultType(defaultType);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmp.intValue());
    } 
    return this.database.getInvalidationTracker().createLiveData(
        new String[] { "recordingLabels" }, false, new RecordingLabelFirstFinalizingQuery(this, _statement));
  }
  
  @Override
  public Object getSyncable(kotlin.coroutines.Continuation<? super List<RecordingLabel>> $completion) {
    // Selects labels without a default type whose state is anything but 'synced'; unlike getAll,
    // this also returns rows marked 'deleted'.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recordingLabels WHERE defaultType IS NULL AND syncState != 'synced'", 0);
    CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(this.database, false, _cancellationSignal, new SyncableLabelsQuery(this, _statement), $completion);
  }
  
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  public Object upsert(RecordingLabel recordingLabel, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // Each single-entity and list write passes its own operation code to a shared callable class,
    // and the codes differ between the two classes (upsert is 1 for one entity but 2 for a list),
    // so a new method must use the code its callable expects.
    return androidx.room.CoroutinesRoom.execute(this.database, true, new RecordingLabelWriteCallable(this, recordingLabel, 1), $completion);
  }
  
  @Override
  public Object update(List<? extends RecordingLabel> objects, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(this.database, true, new RecordingLabelListWriteCallable(this, objects, 1), $completion);
  }
  
  @Override
  public Object insert(List<? extends RecordingLabel> objects, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(this.database, true, new RecordingLabelListWriteCallable(this, objects, 3), $completion);
  }
  
  @Override
  public Object delete(List<? extends RecordingLabel> objects, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(this.database, true, new RecordingLabelListWriteCallable(this, objects, 0), $completion);
  }

  @Override
  public Object upsert(List<? extends RecordingLabel> objects, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(this.database, true, new RecordingLabelListWriteCallable(this, objects, 2), $completion);
  }
  
  public Object update(RecordingLabel recordingLabel, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(this.database, true, new RecordingLabelWriteCallable(this, recordingLabel, 0), $completion);
  }
  
  public Object insert(RecordingLabel recordingLabel, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(this.database, true, new RecordingLabelWriteCallable(this, recordingLabel, 2), $completion);
  }
  
  public Object delete(RecordingLabel recordingLabel, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(this.database, true, new RecordingLabelWriteCallable(this, recordingLabel, 3), $completion);
  }
}
