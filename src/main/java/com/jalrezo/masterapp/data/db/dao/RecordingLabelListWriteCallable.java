/*
 * Applies one Room write to a whole list of labels as a single transaction. The DAO supplies both
 * the database and the four adapters. call() picks the adapter by operation and commits only if
 * that adapter returns normally.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Runs one write on a whole list of labels inside one transaction. Operation 0 deletes, 1
 * updates, 2 upserts, and any other value inserts.
 */
public final class RecordingLabelListWriteCallable implements Callable {
    /**
     * The numbering differs from RecordingLabelWriteCallable. Here 0 deletes and unknown values
     * insert; there 0 updates and unknown values delete, so the same code does different writes in
     * the two classes.
     */
    public final int operation;
    public final RecordingLabelDaoImpl dao;
    public final List labels;

    public RecordingLabelListWriteCallable(RecordingLabelDaoImpl dao, List labels, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.labels = labels;
    }

    @Override
    public final Object call() {
        RoomDatabase database = RecordingLabelDaoImpl.getDatabase(this.dao);
        // The whole list shares one transaction, so a failure on any label also rolls back the
        // labels already written in this call.
        database.beginTransaction();
        try {
            switch (this.operation) {
                case 0:
                    RecordingLabelDaoImpl.getDeletionAdapter(this.dao).handleMultiple(this.labels);
                    break;
                case 1:
                    RecordingLabelDaoImpl.getUpdateAdapter(this.dao).handleMultiple(this.labels);
                    break;
                case 2:
                    RecordingLabelDaoImpl.getUpsertionAdapter(this.dao).upsert(this.labels);
                    break;
                default:
                    RecordingLabelDaoImpl.getInsertionAdapter(this.dao).insert(this.labels);
                    break;
            }
            // This is reached only when the adapter returns normally. A throw skips it, so
            // endTransaction in the finally block rolls the list back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
