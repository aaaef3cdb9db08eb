/*
 * Performs one batch write for ProjectDaoImpl on a whole list inside a single transaction of the
 * dao's RoomDatabase and returns Unit.INSTANCE. The operation code set at construction decides the
 * call: 0 inserts through insertionAdapter, 1 and 2 pass the list to handleMultiple on
 * recordingInsertionAdapter and on updateAdapter, and every other value upserts through
 * upsertHelper. An exception thrown partway through the list skips setTransactionSuccessful, so
 * endTransaction in the finally block rolls back every row already written.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class BatchTransactionCallable implements Callable {
    public final int operation;
    public final ProjectDaoImpl dao;
    public final List items;

    public BatchTransactionCallable(ProjectDaoImpl projectDao, List itemList, int operationType) {
        this.operation = operationType;
        this.dao = projectDao;
        this.items = itemList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // operation selects which adapter writes the list inside one transaction
        switch (this.operation) {
            case 0:
                final ProjectDaoImpl projectDaoImpl = this.dao;
                final RoomDatabase roomDatabase = projectDaoImpl.database;
                // Opened before the try, so the finally block never ends a transaction that failed
                // to begin.
                roomDatabase.beginTransaction();
                try {
                    projectDaoImpl.insertionAdapter.insert(items);
                    roomDatabase.setTransactionSuccessful();
                    // finally still runs on this return, committing the marked transaction before
                    // the caller receives Unit.INSTANCE.
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                final ProjectDaoImpl projectDaoImpl2 = this.dao;
                final RoomDatabase roomDatabase2 = projectDaoImpl2.database;
                roomDatabase2.beginTransaction();
                try {
                    projectDaoImpl2.recordingInsertionAdapter.handleMultiple(items);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            case 2:
                final ProjectDaoImpl projectDaoImpl3 = this.dao;
                final RoomDatabase roomDatabase3 = projectDaoImpl3.database;
                roomDatabase3.beginTransaction();
                try {
                    projectDaoImpl3.updateAdapter.handleMultiple(items);
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                }
            // Reached by every code outside 0 to 2, negative ones included.
            default:
                final ProjectDaoImpl projectDaoImpl4 = this.dao;
                final RoomDatabase roomDatabase4 = projectDaoImpl4.database;
                roomDatabase4.beginTransaction();
                try {
                    projectDaoImpl4.upsertHelper.upsert(items);
                    roomDatabase4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase4.endTransaction();
                }
        }
    }
}
