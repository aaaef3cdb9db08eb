/*
 * Single-Feed counterpart of the list callable: the code picks update (0), upsert (1), insert (2)
 * or delete (any other value) on the owning FeedDaoImpl's adapters. Each branch brackets one
 * adapter call between beginTransaction and an endTransaction in finally, marking success only
 * after the call returns, and yields Unit.INSTANCE. The adapters are read from the DAO each time
 * call runs, so they must already be assigned by then.
 */
package com.jalrezo.masterapp.data.db.dao;

import kotlin.Unit;
import com.jalrezo.masterapp.data.model.local.Feed;
import androidx.room.EntityUpsertionAdapter;

import java.util.concurrent.Callable;

public final class FeedWriteCallable implements Callable {
    public final int operation;
    public final FeedDaoImpl daoHolder;
    public final Feed feed;

    public FeedWriteCallable(FeedDaoImpl daoHolder, Feed feed, int i) {
        this.operation = i;
        this.daoHolder = daoHolder;
        this.feed = feed;
    }

    @Override
    public final Object call() {
        switch (this.operation) {
            case 0:
                FeedDaoImpl feedDaoImpl = this.daoHolder;
                androidx.room.RoomDatabase database = feedDaoImpl.database;
                database.beginTransaction();
                try {
                    ((FeedUpdateAdapter) feedDaoImpl.updateAdapter).handle(this.feed);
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
                    ((EntityUpsertionAdapter) feedDaoImpl2.upsertAdapter).upsert(this.feed);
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
                    ((FeedInsertionAdapter) feedDaoImpl3.insertionAdapter).insert(this.feed);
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
                    ((DeleteUpdateStatementAdapter) feedDaoImpl4.deleteAdapter).handle(this.feed);
                    // Without this line endTransaction would roll the delete back even though
                    // handle returned normally.
                    database4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database4.endTransaction();
                }
        }
    }
}
