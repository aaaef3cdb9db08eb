/*
 * Base for bottom-sheet Compose fragments that take their dependencies from Hilt. One
 * FragmentComponentManager is made on first use. The host context is wrapped once in a
 * FragmentContextWrapper, which both getContext and layout inflation return. Both onAttach
 * overloads run the same steps, and injectionDone makes the first of them cast the component to
 * PelviRexFragmentInjector while the other skips it. The view model factory is passed through
 * Hilt's DefaultViewModelFactories.
 */
package app.pelvirex.nav;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import app.ui.base.BottomSheetComposeFragment;

public abstract class InjectedPelviRexFragment<VM extends BaseViewModel> extends BottomSheetComposeFragment<VM> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // Called for its side effect of creating the manager, so the field read next is not null.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates at most one manager, and takes the lock only on the first
        // calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and injected is false. Otherwise the
        // wrapper, made if needed, is returned even after detach.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injectionDone) {
            // The flag is set before the cast so the other onAttach overload, if also called, does
            // not repeat it. A component that does not implement PelviRexFragmentInjector throws
            // ClassCastException here.
            injectionDone = true;
            ((PelviRexFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the Hilt context wrapper as their context, not the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeContext() {
        // Runs once per instance: later calls keep the first wrapper, even if the host context has
        // since changed.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected;
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = contextWrapper;
        // A fragment re-attached to a different activity would keep a wrapper around the old one,
        // so this fails with IllegalStateException instead.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injectionDone) {
            injectionDone = true;
            ((PelviRexFragmentInjector) generatedComponent()).getClass();
        }
    }
}
