/*
 * Writes one RecordingValueType through RecordingCustomValueDao in its own transaction, choosing
 * update (0), upsert (1), insert (2) or delete (any other kind). Each branch gets the database and
 * adapter from the DAO's static accessors and begins a transaction. It applies the adapter to the
 * entity and marks success only after that call returns. It then ends the transaction in finally,
 * which commits or rolls back. The result is always Unit.INSTANCE, and TransactionListCallable,
 * the list counterpart, numbers its kinds differently.
 */
package com.jalrezo.masterapp.data.db.dao;

import kotlin.Unit;
import app.data.model.RecordingValueType;

import java.util.concurrent.Callable;

public final class SingleEntityTransactionCallable implements Callable {
    public final int kind;
    public final RecordingCustomValueDao dao;
    public final RecordingValueType entity;

    public SingleEntityTransactionCallable(RecordingCustomValueDao recordingCustomValueDao, RecordingValueType recordingValueType, int i) {
        this.kind = i;
        this.dao = recordingCustomValueDao;
        this.entity = recordingValueType;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RecordingCustomValueDao recordingCustomValueDao = this.dao;
                // getDb is called again at each step, so it must return the same database each
                // time for begin, success and end to pair up on one transaction.
                RecordingCustomValueDao.getDb(recordingCustomValueDao).beginTransaction();
                try {
                    RecordingCustomValueDao.getUpdateAdapter(recordingCustomValueDao).handle(this.entity);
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
                    // Upsert inserts the entity and, on a unique-key conflict, updates the
                    // existing row instead.
                    RecordingCustomValueDao.getUpsertionAdapter(recordingCustomValueDao).upsert(this.entity);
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
                    // How a key clash is handled depends on the insertion adapter; any exception
                    // it throws skips setTransactionSuccessful and rolls back.
                    RecordingCustomValueDao.getInsertionAdapter(recordingCustomValueDao).insert(this.entity);
                    RecordingCustomValueDao.getDb(recordingCustomValueDao).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingCustomValueDao.getDb(recordingCustomValueDao).endTransaction();
                }
            }
            // Every kind other than 0, 1 or 2 deletes, so an unknown value removes the entity.
            default: {
                RecordingCustomValueDao recordingCustomValueDao = this.dao;
                RecordingCustomValueDao.getDb(recordingCustomValueDao).beginTransaction();
                try {
                    RecordingCustomValueDao.getDeletionAdapter(recordingCustomValueDao).handle(this.entity);
                    RecordingCustomValueDao.getDb(recordingCustomValueDao).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingCustomValueDao.getDb(recordingCustomValueDao).endTransaction();
                }
            }
        }
    }
}
