/*
 * Runs one bulk write over a list of entities for AppDaoImpl inside a single database transaction
 * and returns kotlin.Unit. The kind fixed at construction picks the AppDaoImpl field to use: 0
 * calls handleMultiple on providerSetDependencies, 1 upserts through delegate, 2 inserts through
 * providerDependencies, and every other value calls handleMultiple on setDependencies. Each branch
 * casts owner.database to AppDatabase_Impl, then begins the transaction, marks it successful and
 * ends it.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import androidx.room.EntityUpsertionAdapter;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * List counterpart of DeviceTransactionCallable, with the same kind mapping. The whole list is
 * written in one transaction, so a failure on any element also undoes the earlier ones.
 */
public final class EntityListTransactionCallable implements Callable {
    public final AppDaoImpl owner;
    public final int kind;
    public final List entities;

    public EntityListTransactionCallable(AppDaoImpl owner, List entities, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        // kind is not range-checked, so 3, -1 or any other value outside 0 to 2 takes the default
        // branch.
        switch (kind) {
            case 0:
                AppDaoImpl owner = this.owner;
                androidx.room.RoomDatabase database = (AppDatabase_Impl) owner.database;
                database.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) owner.providerSetDependencies).handleMultiple(entities);
                    // Reached only when the adapter call returned normally. If it threw,
                    // endTransaction in finally runs without this mark, the transaction rolls back
                    // and the exception reaches the caller.
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            case 1:
                owner = this.owner;
                database = (AppDatabase_Impl) owner.database;
                database.beginTransaction();
                try {
                    ((EntityUpsertionAdapter) owner.delegate).upsert(entities);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            case 2:
                owner = this.owner;
                database = (AppDatabase_Impl) owner.database;
                database.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) owner.providerDependencies).insert(entities);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                owner = this.owner;
                database = (AppDatabase_Impl) owner.database;
                database.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) owner.setDependencies).handleMultiple(entities);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
        }
    }
}
