/*
 * Runs one batch write of a style list against the database held by the shared delegate, with the
 * adapter picked by an integer fixed at construction. Each branch opens a transaction, hands the
 * whole list to one adapter, marks success, and returns Kotlin's Unit; the finally block ends the
 * transaction whether or not the adapter threw.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class StyleListWriteTask implements Callable<Object> {
    /**
     * Selects the branch in call: 0 updates, 1 upserts, 2 inserts; any other value, such as 3 or
     * -1, falls through to the deletion branch.
     */
    public final int caseIndex;

    /**
     * Raw list stored exactly as passed, not copied, so the adapter receives the caller's own
     * object.
     */
    public final List styles;

    /**
     * Supplies the database and the four adapters that call reads.
     */
    public final ViewModelDelegate daos;

    public StyleListWriteTask(final ViewModelDelegate daos, final List styles, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.daos = daos;
        this.styles = styles;
    }

    @Override
    public Object call() {
        // Each case writes the style list through a different adapter inside one transaction.
        switch (this.caseIndex) {
            case 0:
                final RoomDatabase __db = this.daos.database;
                __db.beginTransaction();
                try {
                    ((DeleteUpdateStatementAdapter) this.daos.updateAdapter).handleMultiple(this.styles);
                    // Reached only if the adapter call returned normally; an exception skips it,
                    // so endTransaction rolls the whole batch back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            case 1:
                final RoomDatabase __db_1 = this.daos.database;
                __db_1.beginTransaction();
                try {
                    ((EntityUpsertionAdapter) this.daos.upsertionAdapter).upsert(this.styles);
                    __db_1.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db_1.endTransaction();
                }
            case 2:
                final RoomDatabase __db_2 = this.daos.database;
                __db_2.beginTransaction();
                try {
                    ((LogEventStyleInsertionAdapter) this.daos.insertionAdapter).insert(this.styles);
                    __db_2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db_2.endTransaction();
                }
            default:
                final RoomDatabase __db_3 = this.daos.database;
                __db_3.beginTransaction();
                try {
                    ((DeleteUpdateStatementAdapter) this.daos.deletionAdapter).handleMultiple(this.styles);
                    __db_3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db_3.endTransaction();
                }
        }
    }
}
