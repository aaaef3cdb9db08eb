/*
 * Performs one write of a single ABVRecording through an AbvRecordingDao and returns Unit.INSTANCE
 * once it commits. call() opens a transaction on the dao's RoomDatabase, passes the entity to one
 * adapter chosen by the operation code (0 inserts, 1 updates, 2 upserts, any other value deletes),
 * marks success and ends the transaction in a finally block. It uses the same dao fields as
 * BatchDeleteCallable but calls the single-entity adapter methods.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import app.data.model.ABVRecording;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class SingleTransactionCallable implements Callable {
    public final int operation;
    public final AbvRecordingDao dao;
    public final ABVRecording item;

    public SingleTransactionCallable(AbvRecordingDao abvRecordingDaoImpl, ABVRecording itemValue, int operationType) {
        this.operation = operationType;
        this.dao = abvRecordingDaoImpl;
        this.item = itemValue;
    }

    @Override
    public final Object call() {
        // operation selects which adapter writes the entity inside one transaction
        switch (this.operation) {
            case 0:
                final AbvRecordingDao abvRecordingDaoImpl = this.dao;
                final RoomDatabase roomDatabase = abvRecordingDaoImpl.database;
                // Opened before the try, so endTransaction only runs for a transaction that really
                // began.
                roomDatabase.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) abvRecordingDaoImpl.insertionAdapter).insert(item);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                final AbvRecordingDao abvRecordingDaoImpl2 = this.dao;
                final RoomDatabase roomDatabase2 = abvRecordingDaoImpl2.database;
                roomDatabase2.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) abvRecordingDaoImpl2.updateAdapter).handle(item);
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
                    ((EntityUpsertionAdapter)abvRecordingDaoImpl3.upsertAdapter).upsert(item);
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                }
            // Every code other than 0, 1 and 2, negative ones included, reaches this delete
            // branch.
            default:
                final AbvRecordingDao abvRecordingDaoImpl4 = this.dao;
                final RoomDatabase roomDatabase4 = abvRecordingDaoImpl4.database;
                roomDatabase4.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) abvRecordingDaoImpl4.deleteAdapter).handle(item);
                    roomDatabase4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase4.endTransaction();
                }
        }
    }
}
