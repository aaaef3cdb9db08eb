/*
 * Performs one write of a single InstrumentAssociation inside a Room transaction, with the mode
 * choosing the adapter taken from the registry: 0 inserts, 1 goes through the deletion adapter, 2
 * through the update adapter, and any other value upserts. Every branch begins a transaction,
 * calls its adapter, marks success and ends the transaction in a finally block. An exception from
 * the adapter therefore leaves the transaction unmarked, and it is rolled back before the
 * exception propagates. The result is always Kotlin's Unit.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;
import app.data.model.InstrumentAssociation;

public final class InstrumentAssociationTransaction implements Callable {
    public final int mode;
    public final InstrumentAssociationDaoImpl daoRegistry;
    /**
     * Passed unchanged to whichever adapter the mode selects.
     */
    public final InstrumentAssociation instrumentAssociation;

    public InstrumentAssociationTransaction(InstrumentAssociationDaoImpl daoRegistry, InstrumentAssociation instrumentAssociation, int mode) {
        this.mode = mode;
        this.daoRegistry = daoRegistry;
        this.instrumentAssociation = instrumentAssociation;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                RoomDatabase roomDatabase = (AppDatabase_Impl) this.daoRegistry.database;
                // beginTransaction sits outside the try, so endTransaction runs only once a
                // transaction has actually started.
                roomDatabase.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) this.daoRegistry.insertionAdapter).insert(this.instrumentAssociation);
                    // Reached only if the adapter call returned normally.
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            // handle issues the adapter's statement for this one entity, and its affected-row
            // count is not returned to the caller.
            case 1:
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) this.daoRegistry.database;
                roomDatabase2.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) this.daoRegistry.deletionAdapter).handle(this.instrumentAssociation);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            case 2:
                RoomDatabase roomDatabase3 = (AppDatabase_Impl) this.daoRegistry.database;
                roomDatabase3.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) this.daoRegistry.updateAdapter).handle(this.instrumentAssociation);
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                }
            default:
                RoomDatabase roomDatabase4 = (AppDatabase_Impl) this.daoRegistry.database;
                roomDatabase4.beginTransaction();
                try {
                    ((androidx.room.EntityUpsertionAdapter) this.daoRegistry.upsertionAdapter).upsert(this.instrumentAssociation);
                    roomDatabase4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase4.endTransaction();
                }
        }
    }
}
