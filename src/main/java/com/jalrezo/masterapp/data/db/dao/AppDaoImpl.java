/*
 * Routes single-Device and List writes for one database into Room's coroutine bridge. The
 * constructor builds every adapter once and stores it in a public Object field, so callables
 * created later can reach the adapters through this instance. Each write method wraps its argument
 * in a callable tagged with an operation code and hands it to CoroutinesRoom.execute with this
 * object's database. The return value follows the Kotlin suspend-function convention: either the
 * callable's result or the coroutine suspension marker.
 */
package com.jalrezo.masterapp.data.db.dao;

import app.data.model.Device;
import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import storage.BaseDao;
import androidx.room.EntityUpsertionAdapter;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Room DAO for Device. providerDependencies holds the insert adapter, setDependencies the delete
 * adapter, providerSetDependencies the update adapter and delegate the upsert adapter.
 */
public final class AppDaoImpl implements BaseDao {
    /**
     * Typed as Object although the constructor stores an AppDatabase_Impl, so every write method
     * casts it back before calling Room.
     */
    public Object database;
    public Object delegate;
    public Object providerDependencies;
    public Object setDependencies;
    public Object providerSetDependencies;

    public AppDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.providerDependencies = new DeviceInsertStatement(this, database, 0);
        this.setDependencies = new DeleteUpdateStatementAdapter(database, 0);
        this.providerSetDependencies = new DeviceUpdateAdapter(this, database, 0);
        // Room's EntityUpsertionAdapter pairs an insert adapter with an update adapter and falls
        // back to the update when the insert hits a unique-key conflict; both halves here are
        // fresh instances built with code 1, separate from the code-0 adapters assigned above.
        this.delegate = new EntityUpsertionAdapter(new DeviceInsertStatement(this, database, 1), new DeviceUpdateAdapter(this, database, 1));
    }


    @Override
    public Object delete(final Object obj, final Continuation continuation) {
        Device device = (Device) obj;
        DeviceTransactionCallable callable = new DeviceTransactionCallable(this, device, 3);
        // The true flag asks Room to run the callable inside a database transaction.
        return androidx.room.CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, callable, continuation);
    }


    @Override
    public Object insert(final Object obj, final Continuation continuation) {
        Device device = (Device) obj;
        DeviceTransactionCallable callable = new DeviceTransactionCallable(this, device, 2);
        return androidx.room.CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, callable, continuation);
    }

    @Override
    public Object update(final Object obj, final Continuation continuation) {
        Device device = (Device) obj;
        DeviceTransactionCallable callable = new DeviceTransactionCallable(this, device, 0);
        return androidx.room.CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, callable, continuation);
    }

    @Override
    public Object upsert(final Object obj, final Continuation continuation) {
        Device device = (Device) obj;
        DeviceTransactionCallable callable = new DeviceTransactionCallable(this, device, 1);
        return androidx.room.CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, callable, continuation);
    }

    @Override
    public Object delete(final List list, Continuation continuation) {
        EntityListTransactionCallable callable = new EntityListTransactionCallable(this, list, 3);
        return androidx.room.CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, callable, continuation);
    }

    @Override
    public Object insert(final List list, Continuation continuation) {
        EntityListTransactionCallable callable = new EntityListTransactionCallable(this, list, 2);
        return androidx.room.CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, callable, continuation);
    }

    @Override
    public Object update(final List list, Continuation continuation) {
        EntityListTransactionCallable callable = new EntityListTransactionCallable(this, list, 0);
        return androidx.room.CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, callable, continuation);
    }

    @Override
    public Object upsert(final List list, Continuation continuation) {
        EntityListTransactionCallable callable = new EntityListTransactionCallable(this, list, 1);
        return androidx.room.CoroutinesRoom.execute((AppDatabase_Impl) this.database, true, callable, continuation);
    }

}
