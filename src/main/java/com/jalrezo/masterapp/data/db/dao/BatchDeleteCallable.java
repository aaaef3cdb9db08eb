/*
 * Performs one batch write of a list through an AbvRecordingDao and returns Unit.INSTANCE once it
 * commits. call() opens a transaction on the dao's RoomDatabase, gives the whole list to a single
 * adapter picked by the operation code, marks the transaction successful and ends it in a finally
 * block. An exception from any element skips the success mark, so endTransaction rolls back every
 * row already written in that batch.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class BatchDeleteCallable implements Callable {
    /**
     * Fixed at construction: 0 inserts, 1 updates, 2 upserts, and every other value, negative ones
     * included, falls to the delete branch.
     */
    public final int operation;
    public final AbvRecordingDao dao;
    public final List items;

    public BatchDeleteCallable(AbvRecordingDao abvRecordingDaoImpl, List itemList, int operationType) {
        this.operation = operationType;
        this.dao = abvRecordingDaoImpl;
        this.items = itemList;
    }

    @Override
    public final Object call() {
        // operation selects which adapter writes the list inside one transaction
        switch (this.operation) {
            case 0:
                final AbvRecordingDao abvRecordingDaoImpl = this.dao;
                final RoomDatabase roomDatabase = abvRecordingDaoImpl.database;
                // Opened before the try, so endTransaction only runs for a transaction that really
                // began.
                roomDatabase.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) abvRecordingDaoImpl.insertionAdapter).insert(items);
                    roomDatabase.setTransactionSuccessful();
                    // The finally block still runs on this return, so the transaction is ended and
                    // committed before Unit.INSTANCE reaches the caller; an empty list commits an
                    // empty transaction.
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                final AbvRecordingDao abvRecordingDaoImpl2 = this.dao;
                final RoomDatabase roomDatabase2 = abvRecordingDaoImpl2.database;
                roomDatabase2.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) abvRecordingDaoImpl2.updateAdapter).handleMultiple(items);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            case 2:
                final AbvRecordingDao abvRecordingDaoImpl3 = this.dao;
                final RoomDatabase roomDatabase3 = abvRecordingDaoImpl3.database;
                roomDatabase3.beginTransaction();
                try {
                    ((EntityUpsertionAdapter)abvRecordingDaoImpl3.upsertAdapter).upsert(items);
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                }
            default:
                final AbvRecordingDao abvRecordingDaoImpl4 = this.dao;
                final RoomDatabase roomDatabase4 = abvRecordingDaoImpl4.database;
                roomDatabase4.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) abvRecordingDaoImpl4.deleteAdapter).handleMultiple(items);
                    roomDatabase4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase4.endTransaction();
                }
        }
    }
}
