/*
 * Applies one write operation to a whole list of recipe entities inside a Room transaction and
 * returns Unit.INSTANCE. The type field picks the adapter: 0 inserts, 1 deletes, 2 updates, 3
 * upserts, and any other value also updates. Each branch begins a transaction, calls the adapter,
 * marks it successful and ends it in finally. If the adapter throws, the success mark is skipped,
 * so endTransaction rolls back the entire batch rather than leaving part of it written.
 */
package com.jalrezo.masterapp.data.db.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class RecipeBatchWriteCallable implements Callable {
    public final RecipeDaoImpl adapter;
    /**
     * Raw list handed unchanged to the adapters; its element type is not checked here.
     */
    public final List entities;
    /**
     * Selects the operation; the numbering differs from WriteCallable's.
     */
    public final int type;

    public RecipeBatchWriteCallable(RecipeDaoImpl recipeDaoImpl, List list, int type) {
        this.type = type;
        this.adapter = recipeDaoImpl;
        this.entities = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.type;
        List list = this.entities;
        RecipeDaoImpl recipeDaoImpl = this.adapter;
        // Each kind writes the whole list through one adapter inside a single transaction.
        switch (kind) {
            case 0:
                RecipeDaoImpl.getDb(recipeDaoImpl).beginTransaction();
                try {
                    // The whole list goes to the insertion adapter in one call, within the
                    // surrounding transaction.
                    RecipeDaoImpl.getInsertionAdapter(recipeDaoImpl).insert(list);
                    RecipeDaoImpl.getDb(recipeDaoImpl).setTransactionSuccessful();
                    // The return sits inside try, so endTransaction still runs before Unit.INSTANCE
                    // reaches the caller.
                    return Unit.INSTANCE;
                } finally {
                    RecipeDaoImpl.getDb(recipeDaoImpl).endTransaction();
                }
            case 1:
                RecipeDaoImpl.getDb(recipeDaoImpl).beginTransaction();
                try {
                    // Deletes every entity in the list through the deletion adapter.
                    RecipeDaoImpl.getDeletionAdapter(recipeDaoImpl).handleMultiple(list);
                    RecipeDaoImpl.getDb(recipeDaoImpl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecipeDaoImpl.getDb(recipeDaoImpl).endTransaction();
                }
            case 2:
                RecipeDaoImpl.getDb(recipeDaoImpl).beginTransaction();
                try {
                    RecipeDaoImpl.getUpdateAdapter(recipeDaoImpl).handleMultiple(list);
                    RecipeDaoImpl.getDb(recipeDaoImpl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecipeDaoImpl.getDb(recipeDaoImpl).endTransaction();
                }
            case 3:
                RecipeDaoImpl.getDb(recipeDaoImpl).beginTransaction();
                try {
                    // Upsert is case 3 only; no other value reaches it.
                    RecipeDaoImpl.getUpsertionAdapter(recipeDaoImpl).upsert(list);
                    RecipeDaoImpl.getDb(recipeDaoImpl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecipeDaoImpl.getDb(recipeDaoImpl).endTransaction();
                }
            // Repeats case 2's update, so an out-of-range type such as 4 updates the list instead
            // of failing.
            default:
                RecipeDaoImpl.getDb(recipeDaoImpl).beginTransaction();
                try {
                    RecipeDaoImpl.getUpdateAdapter(recipeDaoImpl).handleMultiple(list);
                    RecipeDaoImpl.getDb(recipeDaoImpl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecipeDaoImpl.getDb(recipeDaoImpl).endTransaction();
                }
        }
    }
}
