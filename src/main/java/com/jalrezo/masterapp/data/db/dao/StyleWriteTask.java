/*
 * Writes one Style through one of four adapters on the shared delegate, with the adapter fixed by
 * an integer chosen at construction. Every branch wraps the single call in its own transaction,
 * marks it successful only after the call returns, ends it in a finally block, and hands back
 * Kotlin's Unit as the Callable result.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;
import com.jalrezo.masterapp.data.model.local.Style;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class StyleWriteTask implements Callable<Object> {
    /**
     * 0 runs the update adapter, 1 upsert, 2 insert; every other value, for example 5 or -2,
     * reaches the default branch and goes to the deletion adapter.
     */
    public final int caseIndex;

    /**
     * Style held by reference; nothing here checks it for null before it reaches the adapter.
     */
    public final Style style;

    /**
     * Source of the database and the adapters that call reads each time it runs.
     */
    public final ViewModelDelegate daos;

    public StyleWriteTask(final ViewModelDelegate daos, final Style style, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.daos = daos;
        this.style = style;
    }

    @Override
    public Object call() {
        // Each case writes the single style through a different adapter inside one transaction.
        switch (this.caseIndex) {
            case 0:
                final RoomDatabase __db = this.daos.database;
                __db.beginTransaction();
                try {
                    ((DeleteUpdateStatementAdapter) this.daos.updateAdapter).handle(this.style);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            case 1:
                final RoomDatabase __db_1 = this.daos.database;
                __db_1.beginTransaction();
                try {
                    ((EntityUpsertionAdapter) this.daos.upsertionAdapter).upsert(this.style);
                    __db_1.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db_1.endTransaction();
                }
            case 2:
                final RoomDatabase __db_2 = this.daos.database;
                __db_2.beginTransaction();
                try {
                    ((LogEventStyleInsertionAdapter) this.daos.insertionAdapter).insert(this.style);
                    __db_2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db_2.endTransaction();
                }
            default:
                final RoomDatabase __db_3 = this.daos.database;
                __db_3.beginTransaction();
                try {
                    ((DeleteUpdateStatementAdapter) this.daos.deletionAdapter).handle(this.style);
                    __db_3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs even when the adapter throws; without the earlier success mark the
                    // transaction's changes are rolled back, and the exception still reaches the
                    // caller.
                    __db_3.endTransaction();
                }
        }
    }
}
