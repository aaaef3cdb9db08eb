/*
 * Room data access object for the `recordingCustomValues` table, keyed by apiName. The constructor
 * builds the statement adapters once, and the package's adapter and callable classes reach them
 * through the static accessors. Each write wraps the value in a transaction callable with an
 * operation code and runs it through CoroutinesRoom.execute inside a transaction. Reads bind a
 * pooled RoomSQLiteQuery and run it either as a cancellable coroutine or as LiveData that reruns
 * when the table changes. SyncState values are stored as their lowercase names, converted in both
 * directions here.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalrezo.masterapp.data.model.local.SyncState;

import app.converters.RecordingCustomValueTypeConverter;

import java.util.Collections;
import java.util.List;

import app.data.model.RecordingValueType;

public final class RecordingCustomValueDao extends RecordingCustomValueDao2 {
   /**
    * Converts each value's defaultType to and from the nullable integer stored in the
    * `defaultType` column; the insertion and update adapters reach it through
    * getDefaultTypeConverter.
    */
   private final RecordingCustomValueTypeConverter defaultTypeConverter;
   private final androidx.room.EntityDeletionOrUpdateAdapter deletionAdapter;
   private final androidx.room.EntityInsertionAdapter insertionAdapter;
   private final RoomDatabase db;
   private final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;
   /**
    * A pooled statement that must be released after each acquire, as deleteAllCustom does in its
    * outer finally.
    */
   private final androidx.room.SharedSQLiteStatement deleteAllCustomStatement;
   private final androidx.room.EntityUpsertionAdapter upsertionAdapter;

   public RecordingCustomValueDao(RoomDatabase database) {
      this.db = database;
      // Kind 0 selects INSERT OR IGNORE, so an insert that hits a constraint conflict is skipped
      // rather than failing.
      this.insertionAdapter = new RecordingCustomValueInsertionAdapter(this, database, 0);
      this.deletionAdapter = new DeleteUpdateStatementAdapter(database, 4);
      // Kind 0 selects the UPDATE OR ABORT text.
      this.updateAdapter = new RecordingCustomValueUpdateAdapter(this, database, 0);
      this.deleteAllCustomStatement = new DeleteAllRecipesStatement(database, 20);
      // upserts use the plain INSERT and UPDATE statements
      this.upsertionAdapter = new androidx.room.EntityUpsertionAdapter(new RecordingCustomValueInsertionAdapter(this, database, 1), new RecordingCustomValueUpdateAdapter(this, database, 1));
      this.defaultTypeConverter = new RecordingCustomValueTypeConverter();
   }

   /**
    * Gives the text written to the `syncState` column, for example SyncState.synced becomes
    * "synced". The default branch throws for any state not listed, so a new SyncState constant
    * needs a case here and in stringToEnum.
    */
   private String enumToString(SyncState syncState) {
      switch(syncState) {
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
         throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + syncState);
      }
   }

   /**
    * Reverses enumToString. Text not in the list throws IllegalArgumentException, and a null value
    * makes the string switch throw NullPointerException.
    */
   private SyncState stringToEnum(String value) {
      switch(value) {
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
    * These static accessors expose private state to the adapter and callable classes in this
    * package, which take the dao as an argument.
    */
   public static RoomDatabase getDb(RecordingCustomValueDao dao) {
      return dao.db;
   }

   public static androidx.room.EntityDeletionOrUpdateAdapter getDeletionAdapter(RecordingCustomValueDao dao) {
      return dao.deletionAdapter;
   }

   public static androidx.room.EntityInsertionAdapter getInsertionAdapter(RecordingCustomValueDao dao) {
      return dao.insertionAdapter;
   }

   public static RecordingCustomValueTypeConverter getDefaultTypeConverter(RecordingCustomValueDao dao) {
      return dao.defaultTypeConverter;
   }

   public static androidx.room.EntityDeletionOrUpdateAdapter getUpdateAdapter(RecordingCustomValueDao dao) {
      return dao.updateAdapter;
   }

   public static androidx.room.EntityUpsertionAdapter getUpsertionAdapter(RecordingCustomValueDao dao) {
      return dao.upsertionAdapter;
   }

   public static String syncStateToString(RecordingCustomValueDao dao, SyncState syncState) {
      return dao.enumToString(syncState);
   }

   /**
    * An empty list, so this dao asks Room for no shared type converter classes.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public static SyncState stringToSyncState(RecordingCustomValueDao dao, String value) {
      return dao.stringToEnum(value);
   }

   @Override
   public void deleteAllCustom() {
      // Throws if called from inside a suspending Room transaction, where this blocking
      // transaction could deadlock.
      this.db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteAllCustomStatement.acquire();

      try {
         this.db.beginTransaction();

         try {
            statement.executeUpdateDelete();
            // Marked successful only after the delete returns; if it throws, endTransaction rolls
            // the delete back.
            this.db.setTransactionSuccessful();
         } finally {
            this.db.endTransaction();
         }
      } finally {
         // In the outer finally so the pooled statement is returned even when beginning or ending
         // the transaction throws.
         this.deleteAllCustomStatement.release(statement);
      }

   }

   @Override
   public androidx.lifecycle.LiveData getAllLive() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recordingCustomValues WHERE syncState != 'deleted'", 0);
      ApiFieldQueryCallable callable = new ApiFieldQueryCallable(this, query, 2);
      String[] tableNames = new String[]{"recordingCustomValues"};
      return this.db.getInvalidationTracker().createLiveData(tableNames, false, callable);
   }

   public Object upsert(RecordingValueType value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      // Each write passes an operation code to its callable. The single and list forms use
      // different numbers for the same operation (single upsert 1, list upsert 2), because the
      // codes belong to different callable classes. The true argument runs the work inside a
      // transaction.
      SingleEntityTransactionCallable callable = new SingleEntityTransactionCallable(this, value, 1);
      return androidx.room.CoroutinesRoom.execute(this.db, true, callable, continuation);
   }

   public Object insert(RecordingValueType value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      SingleEntityTransactionCallable callable = new SingleEntityTransactionCallable(this, value, 2);
      return androidx.room.CoroutinesRoom.execute(this.db, true, callable, continuation);
   }

   public Object update(RecordingValueType value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      SingleEntityTransactionCallable callable = new SingleEntityTransactionCallable(this, value, 0);
      return androidx.room.CoroutinesRoom.execute(this.db, true, callable, continuation);
   }

   public Object delete(RecordingValueType value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      SingleEntityTransactionCallable callable = new SingleEntityTransactionCallable(this, value, 3);
      return androidx.room.CoroutinesRoom.execute(this.db, true, callable, continuation);
   }

   @Override
   public Object upsert(List<? extends RecordingValueType> values, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      TransactionListCallable callable = new TransactionListCallable(this, values, 2);
      return androidx.room.CoroutinesRoom.execute(this.db, true, callable, continuation);
   }

   @Override
   public Object insert(List<? extends RecordingValueType> values, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      TransactionListCallable callable = new TransactionListCallable(this, values, 3);
      return androidx.room.CoroutinesRoom.execute(this.db, true, callable, continuation);
   }

   @Override
   public Object update(List<? extends RecordingValueType> values, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      TransactionListCallable callable = new TransactionListCallable(this, values, 1);
      return androidx.room.CoroutinesRoom.execute(this.db, true, callable, continuation);
   }

   @Override
   public Object delete(List<? extends RecordingValueType> values, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
      TransactionListCallable callable = new TransactionListCallable(this, values, 0);
      return androidx.room.CoroutinesRoom.execute(this.db, true, callable, continuation);
   }

   @Override
   public Object get(String apiName, kotlin.coroutines.Continuation<? super RecordingValueType> continuation) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recordingCustomValues WHERE apiName = ?", 1);
      query.bindString(1, apiName);
      CancellationSignal signal = new CancellationSignal();
      ApiFieldQueryCallable callable = new ApiFieldQueryCallable(this, query, 1);
      return androidx.room.CoroutinesRoom.execute(this.db, false, signal, callable, continuation);
   }

   @Override
   public Object getAll(kotlin.coroutines.Continuation<? super List<RecordingValueType>> continuation) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recordingCustomValues WHERE syncState != 'deleted'", 0);
      CancellationSignal signal = new CancellationSignal();
      ApiFieldQueryCallable callable = new ApiFieldQueryCallable(this, query, 0);
      return androidx.room.CoroutinesRoom.execute(this.db, false, signal, callable, continuation);
   }

   @Override
   public Object getSyncable(kotlin.coroutines.Continuation<? super List<RecordingValueType>> continuation) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recordingCustomValues WHERE defaultType IS NULL AND syncState != 'synced'", 0);
      CancellationSignal signal = new CancellationSignal();
      ApiFieldQueryCallable callable = new ApiFieldQueryCallable(this, query, 3);
      return androidx.room.CoroutinesRoom.execute(this.db, false, signal, callable, continuation);
   }
}
