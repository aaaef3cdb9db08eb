/*
 * Connects navigable dialog host fragments to Hilt. A lazily built FragmentComponentManager
 * supplies the component, and a context wrapper made on the first attach is used by getContext and
 * by layout inflation. Both onAttach overloads run ensureComponentContext and then inject, which
 * acts once per instance. The Activity overload first rejects a reattach to a different activity.
 */
package com.jalrezo.masterapp.account;

import analytics.SettingsRepository;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import app.ui.base.NavigableDialogHostFragment;
import app.di.FragmentInjectorImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Host base whose inject() fills dataStoreRepository. The subclass must be a SignUpFlowHostFragment
 * and the component a FragmentInjectorImpl, or the casts throw.
 */
public abstract class SignUpFlowHostBase<VM extends BaseViewModel> extends NavigableDialogHostFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Made on the first attach and kept for the instance's life, so later attaches reuse it.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Read from the host's context only when the wrapper is first made, and false until then.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so the double-checked lock in generatedComponent never hands out a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates at most one manager per instance, and the lock is taken
        // only while the manager is still null.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Stays null while detached unless the get-context fix is disabled
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // A true flag means the wrapper already exists, so a detached fragment gets the kept
        // wrapper instead of null.
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's DefaultViewModelFactories takes the fragment's default factory and returns the
        // factory used for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Both onAttach overloads call inject, and androidx's onAttach(Context) also calls
        // onAttach(Activity) when an activity hosts the fragment, so this guard limits the lookup
        // to one run.
        if (this.injected) {
            return;
        }
        // Set before the lookup, so if the provider or a cast throws, later attaches skip
        // injection instead of retrying it.
        this.injected = true;
        // onAttach comes before onCreate in the fragment lifecycle, so dataStoreRepository is
        // filled before the subclass's creation callbacks run.
        AccountFragmentCallbacks component = (AccountFragmentCallbacks) generatedComponent();
        ((SignUpFlowHostFragment) this).dataStoreRepository = (SettingsRepository) ((FragmentInjectorImpl) component).component.dataStoreRepositoryProvider.get();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper comes first and inject second, in the same order as the Activity overload.
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates with a wrapper made from the original inflater and this fragment, so
        // inflated views get that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // The null check keeps the first attach's wrapper. The cast requires
            // createContextWrapper to return a FragmentContextWrapper.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // Only a wrapper kept from an earlier attach can differ, and on the first attach it is
        // null, so the check passes. For example, a wrapper bound to activity A with a reattach to
        // B throws IllegalStateException.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
