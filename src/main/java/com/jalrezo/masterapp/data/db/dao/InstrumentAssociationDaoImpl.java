/*
 * Implements the BaseDao contract for InstrumentAssociation rows on an AppDatabase_Impl, running
 * every operation through CoroutinesRoom.execute so callers suspend on a Continuation. The
 * constructor builds the insert, delete, update and upsert adapters plus prepared statements, and
 * the per-operation callables read them back from this object's fields. Single-entity writes go to
 * InstrumentAssociationTransaction and list writes to ListTransaction. Both are passed kind 0 for
 * insert, 1 for delete, 2 for update and 3 for upsert. findByProjectId hands a bound query to
 * InstrumentAssociationQueryCallable kind 0, which returns a list.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import storage.BaseDao;
import app.converters.UuidConverter;
import kotlin.coroutines.Continuation;
import app.data.model.InstrumentAssociation;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import java.util.List;
import java.util.UUID;

/**
 * Room DAO for the `instrumentAssociations` table.
 */
public final class InstrumentAssociationDaoImpl implements BaseDao {
    /**
     * Fields are typed Object and cast where used; the callables in this package read them
     * directly, so each must keep the type assigned in the constructor.
     */
    public Object uuidConverter;
    public Object database;
    public Object insertionAdapter;
    public Object deletionAdapter;
    public Object updateAdapter;
    public Object autoMetadata;
    public Object deleteStatement;
    public Object clearStatement;
    public Object removeStatement;
    public Object upsertionAdapter;

    public InstrumentAssociationDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.uuidConverter = new UuidConverter();
        this.database = appDatabase_Impl;
        this.insertionAdapter = new InstrumentAssociationInsertAdapter(this, appDatabase_Impl, 0);
        this.deletionAdapter = new DeleteUpdateStatementAdapter(appDatabase_Impl, 2);
        this.updateAdapter = new InstrumentAssociationUpdateAdapter(this, appDatabase_Impl, 1);
        this.autoMetadata = new DeleteAllRecipesStatement(appDatabase_Impl, 2);
        new DeleteAllRecipesStatement(appDatabase_Impl, 3);
        this.deleteStatement = new DeleteAllRecipesStatement(appDatabase_Impl, 4);
        this.clearStatement = new DeleteAllRecipesStatement(appDatabase_Impl, 5);
        this.removeStatement = new DeleteAllRecipesStatement(appDatabase_Impl, 6);
        // The upsert adapter gets its own insert and update adapters, built with different variant
        // ints from the ones stored above.
        this.upsertionAdapter = new EntityUpsertionAdapter(new InstrumentAssociationInsertAdapter(this, appDatabase_Impl, 1), new InstrumentAssociationUpdateAdapter(this, appDatabase_Impl, 0));
    }

    public final Object findByProjectId(UUID uuid, Continuation continuationCallback) {
        // acquire takes a pooled query with one argument slot; InstrumentAssociationQueryCallable
        // kind 0 releases it after reading.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM instrumentAssociations WHERE projectId=?", 1);
        String uuidToString = UuidConverter.uuidToString(uuid);
        // When the converter yields null, SQL NULL is bound; projectId=NULL never matches in SQL,
        // so the call then returns an empty list.
        if (uuidToString == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, uuidToString);
        }
        // false marks a read outside a transaction, and the CancellationSignal lets coroutine
        // cancellation abort the running query.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, new CancellationSignal(), new InstrumentAssociationQueryCallable(this, acquire, 0), continuationCallback);
    }

    @Override
    public final Object delete(Object obj, Continuation continuation) {
        // The cast runs before any database work, so a non-InstrumentAssociation argument fails
        // with ClassCastException and touches no data.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new InstrumentAssociationTransaction(this, (InstrumentAssociation) obj, 1), continuation);
    }

    @Override
    public final Object insert(Object obj, Continuation continuation) {
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new InstrumentAssociationTransaction(this, (InstrumentAssociation) obj, 0), continuation);
    }

    @Override
    public final Object update(Object obj, Continuation continuation) {
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new InstrumentAssociationTransaction(this, (InstrumentAssociation) obj, 2), continuation);
    }

    @Override
    public final Object upsert(Object obj, Continuation continuation) {
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new InstrumentAssociationTransaction(this, (InstrumentAssociation) obj, 3), continuation);
    }

    @Override
    public final Object delete(List list, Continuation continuation) {
        // The list is handed unchanged to ListTransaction, which uses the same kind numbers as the
        // single-entity overloads above.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new ListTransaction(this, list, 1), continuation);
    }

    @Override
    public final Object insert(List list, Continuation continuation) {
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new ListTransaction(this, list, 0), continuation);
    }

    @Override
    public final Object update(List list, Continuation continuation) {
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new ListTransaction(this, list, 2), continuation);
    }

    @Override
    public final Object upsert(List list, Continuation continuation) {
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, new ListTransaction(this, list, 3), continuation);
    }

    /** Deletes every association (autoMetadata holds "DELETE FROM instrumentAssociations"). */
    public final Object deleteAll(Continuation<? super kotlin.Unit> continuation) {
        AppDatabase_Impl db = (AppDatabase_Impl) this.database;
        DeleteAllRecipesStatement statements = (DeleteAllRecipesStatement) this.autoMetadata;
        // true makes Room run the lambda on its transaction dispatcher.
        return CoroutinesRoom.execute(db, true, () -> {
            // The shared compiled statement is acquired outside the transaction, and the outer
            // finally returns it to the pool even when the delete throws, after endTransaction has
            // run.
            androidx.sqlite.db.SupportSQLiteStatement statement = statements.acquire();
            try {
                db.beginTransaction();
                try {
                    // The deleted-row count is discarded, so an already empty table completes
                    // normally.
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            } finally {
                statements.release(statement);
            }
        }, continuation);
    }
}
