/*
 * Room DAO for the recordingAdditionalValues table. The constructor builds every adapter and
 * shared statement from one RoomDatabase. Each suspend-style method hands a Callable to
 * CoroutinesRoom.execute: writes run inside a transaction, and reads run with a CancellationSignal
 * so a cancelled coroutine can stop the query. getAllLive instead registers with the invalidation
 * tracker, which reruns its query whenever the table changes. The static getters let the adapter
 * and callable classes reach the private fields; the insert and modify adapters, for example, read
 * the UUID converter through getUuidConverter.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.converters.UuidConverter;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.data.model.RecordingAdditionalValue;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class RecordingAdditionalValueDao2 extends RecordingAdditionalValueDao {
    private final androidx.room.SharedSQLiteStatement deleteByTypeStatement;
    private final RoomDatabase database;
    private final androidx.room.EntityDeletionOrUpdateAdapter deletionAdapter;
    private final androidx.room.EntityInsertionAdapter insertionAdapter;
    private final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Shared by the insert and modify adapters and by getAllByRecordingId, so id and recordingId
     * values are written and queried in the same string form.
     */
    private final UuidConverter uuidConverter = new UuidConverter();
    private final androidx.room.EntityUpsertionAdapter upsertionAdapter;

    public RecordingAdditionalValueDao2(RoomDatabase __db) {
        this.database = __db;
        // Mode 0 compiles INSERT OR IGNORE, so plain inserts through this adapter skip conflicting
        // rows rather than failing.
        this.insertionAdapter = new RecordingAdditionalValueInsertAdapter(this, __db, 0);
        this.deletionAdapter = new RecordingAdditionalValueModifyAdapter(this, __db, 0);
        // Mode 0 of the modify adapter deletes by id, and mode 1 updates with OR ABORT; both match
        // rows by their id.
        this.updateAdapter = new RecordingAdditionalValueModifyAdapter(this, __db, 1);
        // Mode 19 selects the SQL inside the shared statement class, and deleteByType binds
        // exactly one argument to it.
        this.deleteByTypeStatement = new DeleteAllRecipesStatement(__db, 19);
        // Upsert needs the plain INSERT (insert mode 1) so that a conflict raises an error the
        // upsertion adapter can turn into the plain UPDATE (modify mode 2). With INSERT OR IGNORE,
        // the conflict would be swallowed and no update would happen.
        this.upsertionAdapter = new androidx.room.EntityUpsertionAdapter(new RecordingAdditionalValueInsertAdapter(this, __db, 1), new RecordingAdditionalValueModifyAdapter(this, __db, 2));
    }

    public static RoomDatabase getDatabase(RecordingAdditionalValueDao2 recordingAdditionalValueDao2) {
        return recordingAdditionalValueDao2.database;
    }

    public static androidx.room.EntityDeletionOrUpdateAdapter getDeletionAdapter(RecordingAdditionalValueDao2 recordingAdditionalValueDao2) {
        return recordingAdditionalValueDao2.deletionAdapter;
    }

    public static androidx.room.EntityInsertionAdapter getInsertionAdapter(RecordingAdditionalValueDao2 recordingAdditionalValueDao2) {
        return recordingAdditionalValueDao2.insertionAdapter;
    }

    public static androidx.room.SharedSQLiteStatement getDeleteByTypeStatement(RecordingAdditionalValueDao2 recordingAdditionalValueDao2) {
        return recordingAdditionalValueDao2.deleteByTypeStatement;
    }

    public static UuidConverter getUuidConverter(RecordingAdditionalValueDao2 recordingAdditionalValueDao2) {
        return recordingAdditionalValueDao2.uuidConverter;
    }

    public static androidx.room.EntityDeletionOrUpdateAdapter getUpdateAdapter(RecordingAdditionalValueDao2 recordingAdditionalValueDao2) {
        return recordingAdditionalValueDao2.updateAdapter;
    }

    public static androidx.room.EntityUpsertionAdapter getUpsertionAdapter(RecordingAdditionalValueDao2 recordingAdditionalValueDao2) {
        return recordingAdditionalValueDao2.upsertionAdapter;
    }

    /**
     * An empty list means this DAO declares no type converter classes that the database builder
     * must supply.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }


    @Override
    public Object deleteByType(String str, Continuation<? super Unit> continuation2) {
        final androidx.room.SharedSQLiteStatement statements = this.deleteByTypeStatement;
        final RoomDatabase db = this.database;
        return androidx.room.CoroutinesRoom.execute(db, true, () -> {
            androidx.sqlite.db.SupportSQLiteStatement statement = statements.acquire();
            // The type string is bound with no null check, so a null argument is not supported
            // here.
            statement.bindString(1, str);
            try {
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            } finally {
                // Released in the outer finally, so the shared statement returns to its owner even
                // when the transaction fails.
                statements.release(statement);
            }
        }, continuation2);
    }

    @Override
    public Object getAll(Continuation<? super List<RecordingAdditionalValue>> continuation2) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM recordingAdditionalValues", 0);
        // The false argument runs the read outside a transaction. The trailing int passed to
        // TypedValueQueryCallable is 0 here, 2 for the filtered query and 1 for the live query.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new TypedValueQueryCallable(this, roomSQLiteQueryAcquire, 0), continuation2);
    }

    @Override // com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao
    public Object getAllByRecordingId(UUID uuid, Continuation<? super List<RecordingAdditionalValue>> continuation2) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM recordingAdditionalValues WHERE recordingId = ?", 1);
        String strUuidToString = this.uuidConverter.uuidToString(uuid);
        // A null id binds SQL NULL. Because recordingId = NULL is never true in SQL, the call then
        // returns no rows rather than rows with a null recordingId.
        if (strUuidToString == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, strUuidToString);
        }
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new TypedValueQueryCallable(this, roomSQLiteQueryAcquire, 2), continuation2);
    }

    @Override
    public LiveData getAllLive() {
        // The query is acquired once here and rerun by the LiveData each time the invalidation
        // tracker reports a change to recordingAdditionalValues.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"recordingAdditionalValues"}, false, new TypedValueQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM recordingAdditionalValues", 0), 1));
    }




    @Override
    public Object delete(List<? extends RecordingAdditionalValue> list, Continuation<? super Unit> continuation2) {
        // Each list write passes its own mode number to ListTransactionCallable: delete 0, update
        // 1, upsert 2 and insert 3. A new operation must use the number that callable's switch
        // expects.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ListTransactionCallable(this, list, 0), continuation2);
    }

    @Override
    public Object insert(List<? extends RecordingAdditionalValue> list, Continuation<? super Unit> continuation2) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ListTransactionCallable(this, list, 3), continuation2);
    }

    @Override
    public Object update(List<? extends RecordingAdditionalValue> list, Continuation<? super Unit> continuation2) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ListTransactionCallable(this, list, 1), continuation2);
    }

    @Override
    public Object upsert(List<? extends RecordingAdditionalValue> list, Continuation<? super Unit> continuation2) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ListTransactionCallable(this, list, 2), continuation2);
    }

    /**
     * The single-entity overloads use a separate numbering in
     * RecordingAdditionalValueTransactionCallable: update 0, upsert 1, insert 2 and delete 3.
     */
    public Object delete(RecordingAdditionalValue recordingAdditionalValue, Continuation<? super Unit> continuation2) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RecordingAdditionalValueTransactionCallable(this, recordingAdditionalValue, 3), continuation2);
    }

    public Object insert(RecordingAdditionalValue recordingAdditionalValue, Continuation<? super Unit> continuation2) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RecordingAdditionalValueTransactionCallable(this, recordingAdditionalValue, 2), continuation2);
    }

    public Object update(RecordingAdditionalValue recordingAdditionalValue, Continuation<? super Unit> continuation2) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RecordingAdditionalValueTransactionCallable(this, recordingAdditionalValue, 0), continuation2);
    }

    public Object upsert(RecordingAdditionalValue recordingAdditionalValue, Continuation<? super Unit> continuation2) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new RecordingAdditionalValueTransactionCallable(this, recordingAdditionalValue, 1), continuation2);
    }
}
