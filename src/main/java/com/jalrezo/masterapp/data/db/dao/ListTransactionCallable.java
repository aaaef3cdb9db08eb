/*
 * Applies one bulk write to a list of models through RecordingAdditionalValueDao2's adapters,
 * inside a single database transaction. Each branch begins the transaction, runs one adapter,
 * marks the transaction successful and ends it in finally. If the adapter throws,
 * setTransactionSuccessful is skipped, so endTransaction rolls back and no model from the list
 * stays written.
 */
package com.jalrezo.masterapp.data.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

/** Deletes (0), updates (1), upserts (2) or inserts (any other kind) a list of models in one transaction. */
public final class ListTransactionCallable implements Callable {
    /**
     * kind picks which adapter of the dao runs. Note that 0 means delete here but update in
     * RecordingAdditionalValueTransactionCallable.
     */
    public final int kind;
    /**
     * Source of the database and the adapters, each fetched through a static accessor on
     * RecordingAdditionalValueDao2.
     */
    public final RecordingAdditionalValueDao2 dao;
    /**
     * Passed unchanged to the adapter; an empty list still opens and commits a transaction that
     * writes nothing.
     */
    public final List models;

    public ListTransactionCallable(RecordingAdditionalValueDao2 dao, List models, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.models = models;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // beginTransaction must come before the adapter call, and endTransaction must run
                // in finally; otherwise a failure would leave the transaction open.
                RecordingAdditionalValueDao2.getDatabase(dao).beginTransaction();
                try {
                    RecordingAdditionalValueDao2.getDeletionAdapter(dao).handleMultiple(models);
                    // Marking success only after the adapter returns is what makes endTransaction
                    // commit instead of roll back.
                    RecordingAdditionalValueDao2.getDatabase(dao).setTransactionSuccessful();
                    // Every branch returns the same kotlin.Unit.INSTANCE, so no row count or id reaches
                    // the caller.
                    return kotlin.Unit.INSTANCE;
                } finally {
                    RecordingAdditionalValueDao2.getDatabase(dao).endTransaction();
                }
            case 1:
                RecordingAdditionalValueDao2.getDatabase(dao).beginTransaction();
                try {
                    RecordingAdditionalValueDao2.getUpdateAdapter(dao).handleMultiple(models);
                    RecordingAdditionalValueDao2.getDatabase(dao).setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    RecordingAdditionalValueDao2.getDatabase(dao).endTransaction();
                }
            case 2:
                RecordingAdditionalValueDao2.getDatabase(dao).beginTransaction();
                try {
                    // Upsert inserts each model and falls back to an update for models whose key
                    // already exists, all within this one transaction.
                    RecordingAdditionalValueDao2.getUpsertionAdapter(dao).upsert(models);
                    RecordingAdditionalValueDao2.getDatabase(dao).setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    RecordingAdditionalValueDao2.getDatabase(dao).endTransaction();
                }
            default:
                RecordingAdditionalValueDao2.getDatabase(dao).beginTransaction();
                try {
                    // What happens on a duplicate key depends on the conflict clause in the
                    // insertion adapter's SQL.
                    RecordingAdditionalValueDao2.getInsertionAdapter(dao).insert(models);
                    RecordingAdditionalValueDao2.getDatabase(dao).setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    RecordingAdditionalValueDao2.getDatabase(dao).endTransaction();
                }
        }
    }
}
