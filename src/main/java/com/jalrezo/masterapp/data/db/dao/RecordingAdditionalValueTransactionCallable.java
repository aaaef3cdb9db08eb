/*
 * Applies one write to a single RecordingAdditionalValue through RecordingAdditionalValueDao2's
 * adapters, inside its own database transaction. Each branch begins the transaction, runs one
 * adapter, marks success and ends the transaction in finally, so an adapter that throws leaves the
 * change rolled back. The kind numbering differs from ListTransactionCallable: here 0 updates and
 * the default branch deletes.
 */
package com.jalrezo.masterapp.data.db.dao;

import app.data.model.RecordingAdditionalValue;

import java.util.concurrent.Callable;

/** Updates (0), upserts (1), inserts (2) or deletes (any other kind) one model in a transaction. */
public final class RecordingAdditionalValueTransactionCallable implements Callable {
    /**
     * Read only by call and set once in the constructor.
     */
    public final int kind;
    public final RecordingAdditionalValueDao2 dao;
    /**
     * The single model handed to whichever adapter kind selects.
     */
    public final RecordingAdditionalValue model;

    public RecordingAdditionalValueTransactionCallable(RecordingAdditionalValueDao2 dao, RecordingAdditionalValue model, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.model = model;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                RecordingAdditionalValueDao2.getDatabase(dao).beginTransaction();
                try {
                    // A model with no matching row changes nothing, and the transaction still
                    // commits.
                    RecordingAdditionalValueDao2.getUpdateAdapter(dao).handle(model);
                    RecordingAdditionalValueDao2.getDatabase(dao).setTransactionSuccessful();
                    // All branches return the same kotlin.Unit.INSTANCE and report nothing about affected
                    // rows.
                    return kotlin.Unit.INSTANCE;
                } finally {
                    RecordingAdditionalValueDao2.getDatabase(dao).endTransaction();
                }
            case 1:
                RecordingAdditionalValueDao2.getDatabase(dao).beginTransaction();
                try {
                    // Upsert inserts the model or, if its key already exists, updates that row
                    // instead.
                    RecordingAdditionalValueDao2.getUpsertionAdapter(dao).upsert(model);
                    RecordingAdditionalValueDao2.getDatabase(dao).setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    RecordingAdditionalValueDao2.getDatabase(dao).endTransaction();
                }
            case 2:
                RecordingAdditionalValueDao2.getDatabase(dao).beginTransaction();
                try {
                    // The insertion adapter's own SQL decides what happens when the model's key
                    // already exists.
                    RecordingAdditionalValueDao2.getInsertionAdapter(dao).insert(model);
                    RecordingAdditionalValueDao2.getDatabase(dao).setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    RecordingAdditionalValueDao2.getDatabase(dao).endTransaction();
                }
            default:
                RecordingAdditionalValueDao2.getDatabase(dao).beginTransaction();
                try {
                    // Deleting a model that has no matching row is not an error, and the
                    // transaction still commits.
                    RecordingAdditionalValueDao2.getDeletionAdapter(dao).handle(model);
                    RecordingAdditionalValueDao2.getDatabase(dao).setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    RecordingAdditionalValueDao2.getDatabase(dao).endTransaction();
                }
        }
    }
}
