package com.jalrezo.masterapp.data.db.dao;

import app.capture.CaptureUtils;
import model.Device;
import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.google.firebase.components.DependencyException;
import timing.TimeSource;
import components.ComponentContainer;
import components.Dependency;
import components.RestrictedTimeSource;
import providers.Deferred;
import providers.Provider;
import storage.BaseDao;
import calc.CalculationOption;
import encoder.EncoderConfig;
import media.TimebaseOption;
import androidx.room.EntityUpsertionAdapter;
import coroutines.Continuation;

import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * This class is at once a Room DAO for Device, a dependency container and an EncoderConfig
 * builder. Each role reads the same six fields under its own casts, so a field's type depends on
 * which constructor and which methods are in use.
 */
public final class AppDaoImpl implements BaseDao, ComponentContainer {
    public Object database;
    public Object deferredDependencies;
    public Object delegate;
    public Object providerDependencies;
    public Object setDependencies;
    public Object providerSetDependencies;

    public AppDaoImpl(AppDatabase_Impl database) {
        this.deferredDependencies = new CalculationOption();
        this.database = database;
        this.providerDependencies = new DeviceInsertStatement(this, database, 0);
        this.setDependencies = new DeleteUpdateStatementAdapter(database, 0);
        this.providerSetDependencies = new DeviceUpdateAdapter(this, database, 0);
        // The upsertion adapter gets its own variant-1 insert and update adapters. They are
        // separate from the variant-0 instances held in the other fields.
        this.delegate = new EntityUpsertionAdapter(new DeviceInsertStatement(this, database, 1), new DeviceUpdateAdapter(this, database, 1));
    }

    @Override
    public Object getDependency(Class cls) {
        Dependency dependencyOf = Dependency.of(cls);
        if (((Set) this.database).contains(dependencyOf)) {
            Object t = ((ComponentContainer) this.delegate).getDependency(cls);
            if (!cls.equals(TimeSource.class)) {
                return t;
            }
            // fails fast if the delegate handed back something that is not a TimeSource
            TimeSource timeSource = (TimeSource) t;
            // A TimeSource request always gets a fresh RestrictedTimeSource, never the delegate's
            // instance; every other class gets the delegate's value unchanged.
            return new RestrictedTimeSource();
        }
        throw new DependencyException("Attempting to request an undeclared dependency " + cls + ".");
    }

    @Override
    public Provider getProvider(Class cls) {
        return getProviderOf(Dependency.of(cls));
    }

    @Override
    public Deferred getDeferred(Dependency dependency) {
        // Deferred requests are checked only against deferredDependencies.
        if (((Set) this.deferredDependencies).contains(dependency)) {
            return ((ComponentContainer) this.delegate).getDeferred(dependency);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Deferred<" + dependency + ">.");
    }

    @Override
    public Object getUnwrapped(Dependency dependency) {
        // This uses the same declared set as getDependency but skips the TimeSource substitution.
        if (((Set) this.database).contains(dependency)) {
            return ((ComponentContainer) this.delegate).getUnwrapped(dependency);
        }
        throw new DependencyException("Attempting to request an undeclared dependency " + dependency + ".");
    }

    @Override
    public Object delete(final Object obj, final Continuation continuation) {
        Device device = (Device) obj;
        EntityTransactionCallable callable = new EntityTransactionCallable(this, device, 3);
        return androidx.room.o_2.b((AppDatabase_Impl) this.database, callable, continuation);
    }

    @Override
    public Set getSetOf(Dependency dependency) {
        if (((Set) this.setDependencies).contains(dependency)) {
            return ((ComponentContainer) this.delegate).getSetOf(dependency);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Set<" + dependency + ">.");
    }

    @Override
    public Provider getProviderOfSet(Dependency dependency) {
        if (((Set) this.providerSetDependencies).contains(dependency)) {
            return ((ComponentContainer) this.delegate).getProviderOfSet(dependency);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Provider<Set<" + dependency + ">>.");
    }

    @Override
    public Deferred getDeferredByClass(Class cls) {
        return getDeferred(Dependency.of(cls));
    }

    @Override
    public Provider getProviderOf(Dependency dependency) {
        if (((Set) this.providerDependencies).contains(dependency)) {
            return ((ComponentContainer) this.delegate).getProviderOf(dependency);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Provider<" + dependency + ">.");
    }

    /**
     * All missing required properties are gathered before throwing, so one exception names every
     * gap. With mimeType and bitrate unset, the message is "Missing required properties: mimeType
     * bitrate".
     */
    public EncoderConfig build() {
        // Each name carries its own leading space; an empty string at the end means nothing is
        // missing.
        String str = ((String) this.database) == null ? " mimeType" : "";
        if (((TimebaseOption) this.deferredDependencies) == null) {
            str = CaptureUtils.concatStrings(str, " inputTimebase");
        }
        if (((Integer) this.setDependencies) == null) {
            str = CaptureUtils.concatStrings(str, " bitrate");
        }
        if (((Integer) this.providerSetDependencies) == null) {
            str = CaptureUtils.concatStrings(str, " sampleRate");
        }
        if (((Integer) this.delegate) == null) {
            str = CaptureUtils.concatStrings(str, " channelCount");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        String str2 = (String) this.database;
        int intValue = ((Integer) this.providerDependencies).intValue();
        EncoderConfig eVar = new EncoderConfig(str2, intValue, (TimebaseOption) this.deferredDependencies, ((Integer) this.setDependencies).intValue(), ((Integer) this.providerSetDependencies).intValue(), ((Integer) this.delegate).intValue());
        // An AAC mime type needs a profile, and -1 means none was given. The config is already
        // built at this point but is dropped when this throws.
        if (Objects.equals(str2, "audio/mp4a-latm") && intValue == -1) {
            throw new IllegalArgumentException("Encoder mime set to AAC, but no AAC profile was provided.");
        }
        return eVar;
    }

    @Override
    public Object insert(final Object obj, final Continuation continuation) {
        Device device = (Device) obj;
        EntityTransactionCallable callable = new EntityTransactionCallable(this, device, 2);
        return androidx.room.o_2.b((AppDatabase_Impl) this.database, callable, continuation);
    }

    @Override
    public Object update(final Object obj, final Continuation continuation) {
        Device device = (Device) obj;
        EntityTransactionCallable callable = new EntityTransactionCallable(this, device, 0);
        return androidx.room.o_2.b((AppDatabase_Impl) this.database, callable, continuation);
    }

    @Override
    public Object upsert(final Object obj, final Continuation continuation) {
        Device device = (Device) obj;
        EntityTransactionCallable callable = new EntityTransactionCallable(this, device, 1);
        return androidx.room.o_2.b((AppDatabase_Impl) this.database, callable, continuation);
    }

    @Override
    public Object delete(final List list, Continuation continuation) {
        EntityListTransactionCallable callable = new EntityListTransactionCallable(this, list, 3);
        return androidx.room.o_2.b((AppDatabase_Impl) this.database, callable, continuation);
    }

    @Override
    public Object insert(final List list, Continuation continuation) {
        EntityListTransactionCallable callable = new EntityListTransactionCallable(this, list, 2);
        return androidx.room.o_2.b((AppDatabase_Impl) this.database, callable, continuation);
    }

    @Override
    public Object update(final List list, Continuation continuation) {
        EntityListTransactionCallable callable = new EntityListTransactionCallable(this, list, 0);
        return androidx.room.o_2.b((AppDatabase_Impl) this.database, callable, continuation);
    }

    @Override
    public Object upsert(final List list, Continuation continuation) {
        EntityListTransactionCallable callable = new EntityListTransactionCallable(this, list, 1);
        return androidx.room.o_2.b((AppDatabase_Impl) this.database, callable, continuation);
    }

    public AppDaoImpl() {}
}
