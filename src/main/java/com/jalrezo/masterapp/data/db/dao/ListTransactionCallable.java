package com.jalrezo.masterapp.data.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

/** Deletes (0), updates (1), upserts (2) or inserts (any other kind) a list of models in one transaction. */
public final class ListTransactionCallable implements Callable {
    /**
     * kind picks which adapter of the dao runs. Note that 0 means delete here but update in
     * EntityTransactionCallable3.
     */
    public final int kind;
    public final RecordingAdditionalValueDao_Impl dao;
    public final List models;

    public ListTransactionCallable(RecordingAdditionalValueDao_Impl dao, List models, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.models = models;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The whole list is applied in one transaction. If the adapter throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back, so no model
                // from the list is kept.
                RecordingAdditionalValueDao_Impl.access$getDatabase(dao).beginTransaction();
                try {
                    RecordingAdditionalValueDao_Impl.access$getDeletionAdapter(dao).f(models);
                    RecordingAdditionalValueDao_Impl.access$getDatabase(dao).setTransactionSuccessful();
                    // Every branch returns the same app.ui.C_2.a, so no row count or id reaches
                    // the caller.
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // endTransaction must stay in finally so that the transaction is closed on
                    // both success and failure.
                    RecordingAdditionalValueDao_Impl.access$getDatabase(dao).endTransaction();
                }
            case 1:
                RecordingAdditionalValueDao_Impl.access$getDatabase(dao).beginTransaction();
                try {
                    RecordingAdditionalValueDao_Impl.access$getUpdateAdapter(dao).f(models);
                    RecordingAdditionalValueDao_Impl.access$getDatabase(dao).setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    RecordingAdditionalValueDao_Impl.access$getDatabase(dao).endTransaction();
                }
            case 2:
                RecordingAdditionalValueDao_Impl.access$getDatabase(dao).beginTransaction();
                try {
                    RecordingAdditionalValueDao_Impl.access$getUpsertionAdapter(dao).b(models);
                    RecordingAdditionalValueDao_Impl.access$getDatabase(dao).setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    RecordingAdditionalValueDao_Impl.access$getDatabase(dao).endTransaction();
                }
            default:
                RecordingAdditionalValueDao_Impl.access$getDatabase(dao).beginTransaction();
                try {
                    RecordingAdditionalValueDao_Impl.access$getInsertionAdapter(dao).e(models);
                    RecordingAdditionalValueDao_Impl.access$getDatabase(dao).setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    RecordingAdditionalValueDao_Impl.access$getDatabase(dao).endTransaction();
                }
        }
    }
}
