/*
 * Runs one Device write in its own transaction for AppDaoImpl and returns kotlin.Unit, so a Kotlin
 * suspend caller gets Unit. Each branch casts one of the owner's adapter fields to the Room
 * adapter type it expects. If a field holds a different type, the ClassCastException is thrown
 * before setTransactionSuccessful, so the transaction ends unmarked and nothing is written.
 */
package com.jalrezo.masterapp.data.db.dao;

import app.data.model.Device;
import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import androidx.room.EntityUpsertionAdapter;

import java.util.concurrent.Callable;

/**
 * Writes one Device inside a transaction on AppDaoImpl's database. kind 0 uses
 * providerSetDependencies, 1 the delegate upsert adapter, 2 providerDependencies, and any other
 * value setDependencies.
 */
public final class DeviceTransactionCallable implements Callable {
    public final AppDaoImpl owner;
    public final int kind;
    public final Device entity;

    /**
     * The parameters come in the order owner, entity, kind, which differs from the field order.
     * Callers pass the kind last.
     */
    public DeviceTransactionCallable(AppDaoImpl owner, Device entity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                AppDaoImpl owner = this.owner;
                androidx.room.RoomDatabase database = (AppDatabase_Impl) owner.database;
                // endTransaction in finally commits only if setTransactionSuccessful was reached.
                // An exception from the adapter rolls the write back and propagates to the caller.
                database.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) owner.providerSetDependencies).handle(entity);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            case 1:
                // owner and database were declared in case 0. The cases of a Java switch share one
                // scope, so each later case only reassigns them, and it must do so before using
                // them.
                owner = this.owner;
                database = (AppDatabase_Impl) owner.database;
                database.beginTransaction();
                try {
                    ((EntityUpsertionAdapter) owner.delegate).upsert(entity);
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
                    ((androidx.room.EntityInsertionAdapter) owner.providerDependencies).insert(entity);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            // Every kind other than 0, 1 and 2, negative values included, lands here.
            default:
                owner = this.owner;
                database = (AppDatabase_Impl) owner.database;
                database.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) owner.setDependencies).handle(entity);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
        }
    }
}
