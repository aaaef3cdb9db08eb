/*
 * Wraps one write of a ProjectData in a Callable that runs inside a Room transaction on the DAO's
 * database. The kind given at construction picks which ProjectDaoImpl member handles the entity:
 * the insertionAdapter, the recordingInsertionAdapter, the updateAdapter or the upsertHelper.
 * Every branch returns Unit, so callers get no row ids or affected counts back.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.model.ProjectData;

import java.util.concurrent.Callable;

public final class DaoTransactionCallable implements Callable {
    public final int kind;
    public final ProjectDaoImpl dao;
    public final ProjectData entity;

    public DaoTransactionCallable(ProjectDaoImpl projectDaoImpl, ProjectData projectData, int i) {
        this.kind = i;
        this.dao = projectDaoImpl;
        this.entity = projectData;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ProjectDaoImpl projectDao = this.dao;
                RoomDatabase roomDatabase = projectDao.database;
                // The transaction opens before the write, so an exception thrown inside the
                // adapter leaves nothing committed.
                roomDatabase.beginTransaction();
                try {
                    projectDao.insertionAdapter.insert(this.entity);
                    // Success is marked only after the write returns; if the write throws, this
                    // line is skipped and endTransaction rolls the work back.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    // In finally, the transaction is ended on both the normal and the exception
                    // path, so it is not left open on the database.
                    roomDatabase.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ProjectDaoImpl projectDao = this.dao;
                RoomDatabase roomDatabase = projectDao.database;
                roomDatabase.beginTransaction();
                try {
                    projectDao.recordingInsertionAdapter.handle(this.entity);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ProjectDaoImpl projectDao = this.dao;
                RoomDatabase roomDatabase = projectDao.database;
                roomDatabase.beginTransaction();
                try {
                    projectDao.updateAdapter.handle(this.entity);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kind 3 and any value outside 0 to 2 take this upsert branch.
            default: {
                ProjectDaoImpl projectDao = this.dao;
                RoomDatabase roomDatabase = projectDao.database;
                roomDatabase.beginTransaction();
                try {
                    projectDao.upsertHelper.upsert(this.entity);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
