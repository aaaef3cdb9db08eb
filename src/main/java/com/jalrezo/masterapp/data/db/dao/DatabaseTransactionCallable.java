/*
 * Applies a batch write of InstrumentDao entities inside one database transaction, with kind
 * choosing the operation: 0 deletes, 1 updates, 2 upserts and any other value inserts the list.
 * Each branch begins a transaction on the DAO's AppDatabase_Impl and runs the matching adapter
 * over the whole list. It marks the transaction successful and ends it in finally, so an exception
 * on any element rolls back the whole batch. The callable returns Unit.INSTANCE, the value Kotlin
 * callers of a suspending write expect.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityUpsertionAdapter;

import kotlin.Unit;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

public final class DatabaseTransactionCallable implements Callable {
    public final int kind;
    public final InstrumentDao daoHolder;
    public final List items;

    public DatabaseTransactionCallable(InstrumentDao instrumentDao, List list, int i) {
        this.kind = i;
        this.daoHolder = instrumentDao;
        this.items = list;
    }

    @Override 
    public final Object call() {
        // setTransactionSuccessful is reached only when the adapter call returns normally;
        // endTransaction in finally then commits, and otherwise rolls back.
        switch (this.kind) {
            case 0:
                InstrumentDao instrumentDao = this.daoHolder;
                AppDatabase_Impl appDatabase_Impl = instrumentDao.database;
                appDatabase_Impl.beginTransaction();
                try {
                    ((DeleteUpdateStatementAdapter) instrumentDao.deletionAdapter).handleMultiple(this.items);
                    appDatabase_Impl.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl.endTransaction();
                }
            case 1:
                InstrumentDao instrumentDao2 = this.daoHolder;
                AppDatabase_Impl appDatabase_Impl2 = instrumentDao2.database;
                appDatabase_Impl2.beginTransaction();
                try {
                    ((InstrumentUpdateAdapter) instrumentDao2.updateAdapter).handleMultiple(this.items);
                    appDatabase_Impl2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl2.endTransaction();
                }
            case 2:
                InstrumentDao instrumentDao3 = this.daoHolder;
                AppDatabase_Impl appDatabase_Impl3 = instrumentDao3.database;
                appDatabase_Impl3.beginTransaction();
                try {
                    ((EntityUpsertionAdapter) instrumentDao3.upsertionAdapter).upsert(this.items);
                    appDatabase_Impl3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl3.endTransaction();
                }
            // Every kind other than 0, 1 or 2 inserts, so an unexpected value still writes new
            // rows.
            default:
                InstrumentDao instrumentDao4 = this.daoHolder;
                AppDatabase_Impl appDatabase_Impl4 = instrumentDao4.database;
                appDatabase_Impl4.beginTransaction();
                try {
                    ((InstrumentInsertionAdapter) instrumentDao4.insertionAdapter).insert(this.items);
                    appDatabase_Impl4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl4.endTransaction();
                }
        }
    }
}
