/*
 * Applies one Room write to a single label inside its own transaction, choosing the adapter from
 * the DAO by operation. The database handle is fetched once and reused for begin, success and end,
 * so all three calls act on the same transaction.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import com.jalrezo.masterapp.data.model.local.RecordingLabel;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Runs one write on a single label inside its own transaction. Operation 0 updates, 1 upserts,
 * 2 inserts, and any other value deletes.
 */
public final class RecordingLabelWriteCallable implements Callable {
    /**
     * Unlike RecordingLabelListWriteCallable, 0 here updates and 3 falls to delete. A code meant
     * for the list form does a different write here: 0 there deletes, 0 here updates.
     */
    public final int operation;
    public final RecordingLabelDaoImpl dao;
    public final RecordingLabel label;

    public RecordingLabelWriteCallable(RecordingLabelDaoImpl dao, RecordingLabel label, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.label = label;
    }

    @Override
    public final Object call() {
        RoomDatabase database = RecordingLabelDaoImpl.getDatabase(this.dao);
        database.beginTransaction();
        try {
            switch (this.operation) {
                case 0:
                    RecordingLabelDaoImpl.getUpdateAdapter(this.dao).handle(this.label);
                    break;
                case 1:
                    RecordingLabelDaoImpl.getUpsertionAdapter(this.dao).upsert(this.label);
                    break;
                case 2:
                    RecordingLabelDaoImpl.getInsertionAdapter(this.dao).insert(this.label);
                    break;
                default:
                    RecordingLabelDaoImpl.getDeletionAdapter(this.dao).handle(this.label);
                    break;
            }
            // A throw from the adapter skips this call. Because endTransaction runs in finally,
            // the write is then rolled back and the table stays unchanged.
            database.setTransactionSuccessful();
            // The row count that the update and delete adapters' handle returns is dropped, so
            // callers cannot tell whether the label matched a row.
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
