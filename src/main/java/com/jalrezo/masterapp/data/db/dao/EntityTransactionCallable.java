/*
 * Writes one InstrumentEntity through InstrumentDao inside its own database transaction, the int
 * kind picking update (0), upsert (1), insert (2) or delete (any other value). Each branch opens
 * the transaction and calls the single-entity adapter method. It flags success only if that call
 * returned, then ends the transaction in finally so a thrown error rolls the write back. It
 * returns Unit.INSTANCE and uses the same adapter fields as DatabaseTransactionCallable, though
 * that class numbers its kinds differently.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityUpsertionAdapter;

import kotlin.Unit;
import app.data.model.InstrumentEntity;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class EntityTransactionCallable implements Callable {
    public final int kind;
    public final InstrumentDao daoHolder;
    public final InstrumentEntity entity;

    public EntityTransactionCallable(InstrumentDao instrumentDao, InstrumentEntity instrumentEntity, int i) {
        this.kind = i;
        this.daoHolder = instrumentDao;
        this.entity = instrumentEntity;
    }

    @Override 
    public final Object call() {
        // Fields are copied to locals once; the entity goes to the adapter as is, without a null
        // check here.
        int i = this.kind;
        InstrumentEntity instrumentEntity = this.entity;
        InstrumentDao instrumentDao = this.daoHolder;
        switch (i) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = instrumentDao.database;
                appDatabase_Impl.beginTransaction();
                try {
                    ((InstrumentUpdateAdapter) instrumentDao.updateAdapter).handle(instrumentEntity);
                    appDatabase_Impl.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl.endTransaction();
                }
            case 1:
                AppDatabase_Impl appDatabase_Impl2 = instrumentDao.database;
                appDatabase_Impl2.beginTransaction();
                try {
                    ((EntityUpsertionAdapter) instrumentDao.upsertionAdapter).upsert(instrumentEntity);
                    appDatabase_Impl2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl2.endTransaction();
                }
            case 2:
                AppDatabase_Impl appDatabase_Impl3 = instrumentDao.database;
                appDatabase_Impl3.beginTransaction();
                try {
                    ((InstrumentInsertionAdapter) instrumentDao.insertionAdapter).insert(instrumentEntity);
                    appDatabase_Impl3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl3.endTransaction();
                }
            // Every kind other than 0, 1 or 2, not just 3, deletes the entity.
            default:
                AppDatabase_Impl appDatabase_Impl4 = instrumentDao.database;
                appDatabase_Impl4.beginTransaction();
                try {
                    ((DeleteUpdateStatementAdapter) instrumentDao.deletionAdapter).handle(instrumentEntity);
                    appDatabase_Impl4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl4.endTransaction();
                }
        }
    }
}
