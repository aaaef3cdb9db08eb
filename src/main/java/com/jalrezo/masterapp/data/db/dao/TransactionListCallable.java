/*
 * Applies a list of RecordingCustomValueDao entities in one transaction, with kind choosing delete
 * (0), update (1), upsert (2) or insert (any other value). Each branch begins the transaction
 * through the DAO's static getDb and hands the whole list to one adapter call. It marks success
 * only once that call returns and ends the transaction in finally, so a failure on any element
 * rolls back the entire list. Kind numbers differ from SingleEntityTransactionCallable, where 0
 * means update and the default deletes.
 */
package com.jalrezo.masterapp.data.db.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class TransactionListCallable implements Callable {
    public final int kind;
    public final RecordingCustomValueDao dao;
    public final List items;

    public TransactionListCallable(RecordingCustomValueDao recordingCustomValueDao, List list, int i) {
        this.kind = i;
        this.dao = recordingCustomValueDao;
        this.items = list;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RecordingCustomValueDao recordingCustomValueDao = this.dao;
                RecordingCustomValueDao.getDb(recordingCustomValueDao).beginTransaction();
                try {
                    // Deletes every element of the list; an empty list still opens and commits an
                    // empty transaction.
                    RecordingCustomValueDao.getDeletionAdapter(recordingCustomValueDao).handleMultiple(this.items);
                    RecordingCustomValueDao.getDb(recordingCustomValueDao).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingCustomValueDao.getDb(recordingCustomValueDao).endTransaction();
                }
            }
            case 1: {
                RecordingCustomValueDao recordingCustomValueDao = this.dao;
                RecordingCustomValueDao.getDb(recordingCustomValueDao).beginTransaction();
                try {
                    // Each element's row is matched by key, and elements with no matching row
                    // change nothing.
                    RecordingCustomValueDao.getUpdateAdapter(recordingCustomValueDao).handleMultiple(this.items);
                    RecordingCustomValueDao.getDb(recordingCustomValueDao).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingCustomValueDao.getDb(recordingCustomValueDao).endTransaction();
                }
            }
            case 2: {
                RecordingCustomValueDao recordingCustomValueDao = this.dao;
                RecordingCustomValueDao.getDb(recordingCustomValueDao).beginTransaction();
                try {
                    // Each element is upserted within this one transaction, so a mix of new and
                    // existing rows is committed together or not at all.
                    RecordingCustomValueDao.getUpsertionAdapter(recordingCustomValueDao).upsert(this.items);
                    RecordingCustomValueDao.getDb(recordingCustomValueDao).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingCustomValueDao.getDb(recordingCustomValueDao).endTransaction();
                }
            }
            // Every kind other than 0, 1 or 2 inserts the list.
            default: {
                RecordingCustomValueDao recordingCustomValueDao = this.dao;
                RecordingCustomValueDao.getDb(recordingCustomValueDao).beginTransaction();
                try {
                    RecordingCustomValueDao.getInsertionAdapter(recordingCustomValueDao).insert(this.items);
                    RecordingCustomValueDao.getDb(recordingCustomValueDao).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingCustomValueDao.getDb(recordingCustomValueDao).endTransaction();
                }
            }
        }
    }
}
