/*
 * Performs one batched write of a list against a FeedDaoImpl's adapters, chosen by an integer
 * code. Code 0 updates, 1 upserts, 2 inserts and any other value deletes. Every branch opens a
 * transaction on the DAO's database, runs one adapter over the whole list, marks success and
 * closes the transaction in finally. It then returns Unit.INSTANCE as the Kotlin Unit result.
 */
package com.jalrezo.masterapp.data.db.dao;

import kotlin.Unit;
import androidx.room.EntityUpsertionAdapter;

import java.util.List;
import java.util.concurrent.Callable;

public final class FeedListWriteCallable implements Callable {
    public final int operation;
    public final FeedDaoImpl daoHolder;
    public final List items;

    public FeedListWriteCallable(FeedDaoImpl daoHolder, List list, int i) {
        this.operation = i;
        this.daoHolder = daoHolder;
        this.items = list;
    }

    @Override
    public final Object call() {
        // Codes outside 0 to 2, such as 3 or a negative value, all land in the delete branch.
        switch (this.operation) {
            case 0:
                FeedDaoImpl feedDaoImpl = this.daoHolder;
                androidx.room.RoomDatabase database = feedDaoImpl.database;
                database.beginTransaction();
                try {
                    ((FeedUpdateAdapter) feedDaoImpl.updateAdapter).handleMultiple(this.items);
                    // Reached only if the adapter returns normally; when it throws, success is
                    // never marked and endTransaction in finally rolls back the whole list, so a
                    // batch is not left half-written.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            case 1:
                FeedDaoImpl feedDaoImpl2 = this.daoHolder;
                androidx.room.RoomDatabase database2 = feedDaoImpl2.database;
                database2.beginTransaction();
                try {
                    ((EntityUpsertionAdapter) feedDaoImpl2.upsertAdapter).upsert(this.items);
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
            case 2:
                FeedDaoImpl feedDaoImpl3 = this.daoHolder;
                androidx.room.RoomDatabase database3 = feedDaoImpl3.database;
                database3.beginTransaction();
                try {
                    ((FeedInsertionAdapter) feedDaoImpl3.insertionAdapter).insert(this.items);
                    database3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database3.endTransaction();
                }
            default:
                FeedDaoImpl feedDaoImpl4 = this.daoHolder;
                androidx.room.RoomDatabase database4 = feedDaoImpl4.database;
                database4.beginTransaction();
                try {
                    ((DeleteUpdateStatementAdapter) feedDaoImpl4.deleteAdapter).handleMultiple(this.items);
                    database4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database4.endTransaction();
                }
        }
    }
}
