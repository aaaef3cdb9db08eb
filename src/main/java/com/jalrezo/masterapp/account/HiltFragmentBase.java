/*
 * Connects Compose action-bar fragments to Hilt. A lazily built FragmentComponentManager supplies
 * the component, and a context wrapper made on the first attach is what getContext returns and
 * what layout inflation uses. Both onAttach overloads run ensureComponentContext and then inject,
 * which acts once per instance. The Activity overload first rejects a reattach to a different
 * activity. The concrete subclass must be a RegisteredDevicesFragment and its component a
 * RegisteredDevicesInjector, or the casts in inject throw.
 */
package com.jalrezo.masterapp.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import app.ui.base.ComposeActionBarFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase<VM extends BaseViewModel> extends ComposeActionBarFragment<VM> implements GeneratedComponentManagerHolder {
    /**
     * This wrapper over the host's context is bound to this fragment. It is made once and kept for
     * the instance's life, so later attaches reuse it.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host's context only when the wrapper is first made, and false until then.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile, so a thread that sees a non-null value also sees a fully built manager under the
     * double-checked lock in getComponentManager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    /**
     * Called only once per instance, from inside the lock in getComponentManager. An override
     * changes the manager that every component lookup uses.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The null check makes repeat calls do nothing: the first call's context wins, and the flag is
     * read at that same moment.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's DefaultViewModelFactories takes the fragment's default factory and returns the
        // factory used for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Both onAttach overloads reach this point, and androidx's onAttach(Context) also calls
        // onAttach(Activity) when an activity hosts the fragment, so this flag limits the body to
        // one run.
        if (this.injected) {
            return;
        }
        // The flag is set before the casts, so a ClassCastException here is not retried on a later
        // attach.
        this.injected = true;
        // Nothing is injected; only the component and fragment types are checked
        RegisteredDevicesInjector component = (RegisteredDevicesInjector) generatedComponent();
        RegisteredDevicesFragment fragment = (RegisteredDevicesFragment) this;
        component.getClass();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The clone inflates with a wrapper made from the original inflater and this fragment, so
        // inflated views get that wrapper as their context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // This is double-checked locking. Once the manager is set, the unlocked read skips the
        // lock, and the second read under the lock stops two threads from both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // Only a wrapper kept from an earlier attach can differ, and on the first attach it is
        // null, so the check passes. For example, a fragment whose wrapper points at activity A,
        // reattached to activity B, fails here with IllegalStateException.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
