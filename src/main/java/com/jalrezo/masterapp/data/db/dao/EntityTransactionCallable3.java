package com.jalrezo.masterapp.data.db.dao;

import app.data.model.RecordingAdditionalValue;

import java.util.concurrent.Callable;

/** Updates (0), upserts (1), inserts (2) or deletes (any other kind) one model in a transaction. */
public final class EntityTransactionCallable3 implements Callable {
    /**
     * kind numbering differs from ListTransactionCallable: here 0 is update and the default is
     * delete, while there 0 is delete and the default is insert.
     */
    public final int kind;
    public final RecordingAdditionalValueDao_Impl dao;
    public final RecordingAdditionalValue model;

    public EntityTransactionCallable3(RecordingAdditionalValueDao_Impl dao, RecordingAdditionalValue model, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.model = model;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Even a single model gets its own transaction. A throw from the adapter skips
                // setTransactionSuccessful, so endTransaction rolls the change back.
                RecordingAdditionalValueDao_Impl.access$getDatabase(dao).beginTransaction();
                try {
                    RecordingAdditionalValueDao_Impl.access$getUpdateAdapter(dao).e(model);
                    RecordingAdditionalValueDao_Impl.access$getDatabase(dao).setTransactionSuccessful();
                    // All branches return the same app.ui.C_2.a and report nothing about affected
                    // rows.
                    return kotlin.Unit.INSTANCE;
                } finally {
                    RecordingAdditionalValueDao_Impl.access$getDatabase(dao).endTransaction();
                }
            case 1:
                RecordingAdditionalValueDao_Impl.access$getDatabase(dao).beginTransaction();
                try {
                    RecordingAdditionalValueDao_Impl.access$getUpsertionAdapter(dao).c(model);
                    RecordingAdditionalValueDao_Impl.access$getDatabase(dao).setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    RecordingAdditionalValueDao_Impl.access$getDatabase(dao).endTransaction();
                }
            case 2:
                RecordingAdditionalValueDao_Impl.access$getDatabase(dao).beginTransaction();
                try {
                    RecordingAdditionalValueDao_Impl.access$getInsertionAdapter(dao).f(model);
                    RecordingAdditionalValueDao_Impl.access$getDatabase(dao).setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    RecordingAdditionalValueDao_Impl.access$getDatabase(dao).endTransaction();
                }
            default:
                RecordingAdditionalValueDao_Impl.access$getDatabase(dao).beginTransaction();
                try {
                    RecordingAdditionalValueDao_Impl.access$getDeletionAdapter(dao).e(model);
                    RecordingAdditionalValueDao_Impl.access$getDatabase(dao).setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // endTransaction in finally ends the transaction on every path, including
                    // exceptions thrown by the adapter.
                    RecordingAdditionalValueDao_Impl.access$getDatabase(dao).endTransaction();
                }
        }
    }
}
