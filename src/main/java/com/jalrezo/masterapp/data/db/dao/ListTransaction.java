/*
 * Applies one batch write to a list of entities in a single Room transaction. Mode 0 inserts
 * through the registry's insertion adapter, 1 deletes and 2 updates via handleMultiple, and any
 * other mode upserts. Because the whole list shares one transaction, an exception on any element
 * skips setTransactionSuccessful, and endTransaction rolls back the rows already written, so the
 * batch lands all or nothing.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ListTransaction implements Callable {
    public final int mode;
    public final InstrumentAssociationDaoImpl daoRegistry;
    /**
     * A raw list passed straight to the adapter, which iterates it; the element type is not
     * checked here.
     */
    public final List items;

    public ListTransaction(InstrumentAssociationDaoImpl daoRegistry, List items, int mode) {
        this.mode = mode;
        this.daoRegistry = daoRegistry;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                RoomDatabase roomDatabase = (AppDatabase_Impl) this.daoRegistry.database;
                // Started before the try, so the finally block never ends a transaction that was
                // not begun.
                roomDatabase.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) this.daoRegistry.insertionAdapter).insert(this.items);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            // handleMultiple runs the adapter's statement once per element, all within this
            // transaction.
            case 1:
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) this.daoRegistry.database;
                roomDatabase2.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) this.daoRegistry.deletionAdapter).handleMultiple(this.items);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            case 2:
                RoomDatabase roomDatabase3 = (AppDatabase_Impl) this.daoRegistry.database;
                roomDatabase3.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) this.daoRegistry.updateAdapter).handleMultiple(this.items);
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                }
            // The upsertion adapter tries an insert for each element and updates it instead when
            // the insert hits a uniqueness conflict.
            default:
                RoomDatabase roomDatabase4 = (AppDatabase_Impl) this.daoRegistry.database;
                roomDatabase4.beginTransaction();
                try {
                    ((androidx.room.EntityUpsertionAdapter) this.daoRegistry.upsertionAdapter).upsert(this.items);
                    roomDatabase4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase4.endTransaction();
                }
        }
    }
}
