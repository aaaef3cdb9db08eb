/*
 * Gives a data-binding toolbar fragment the Dagger Hilt wiring it needs: a context wrapper tied to
 * the fragment's component, a lazily built component manager, and Hilt's default ViewModel
 * factory. Both onAttach overloads build the wrapper first. On the first attach only, they resolve
 * the component and check its type. The shared injected flag keeps later attaches from repeating
 * that. getContext and onGetLayoutInflater both hand out wrapped contexts, so views and lookups
 * see the component's context rather than the bare host.
 */
package com.jalrezo.masterapp.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import app.ui.base.MenuToolbarFragment;
import androidx.databinding.ViewDataBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Fragment base with its own component, context wrapper and ViewModel factory. The attach path
 * requires a LoginPasswordFragment with a LoginPasswordInjector component.
 */
public abstract class LoginPasswordFragmentBase<V extends ViewDataBinding, VM extends BaseViewModel> extends MenuToolbarFragment<V, VM> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile, so the double-checked lock in generatedComponent sees a fully built manager
     * without locking on every call.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only once; later calls keep it even if the host changes, which
     * onAttach(Activity) checks for.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked test skips the lock once the manager exists; the retest under the lock
        // stops two threads from each building one.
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
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the fragment's usual default factory rather than replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Nothing is injected; only the component and fragment types are checked
        LoginPasswordInjector component = (LoginPasswordInjector) generatedComponent();
        // The casts throw ClassCastException if the component or this fragment is of another type;
        // getClass only dereferences the component.
        LoginPasswordFragment fragment = (LoginPasswordFragment) this;
        component.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the component's context, so their own lookups
        // resolve through it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // A fragment reattached to a different activity would keep a wrapper around the old one,
        // so the state check throws IllegalStateException instead.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Both overloads share this flag, so whichever attach runs first does the check.
        if (this.injected) {
            return;
        }
        this.injected = true;
        LoginPasswordInjector component = (LoginPasswordInjector) generatedComponent();
        LoginPasswordFragment fragment = (LoginPasswordFragment) this;
        component.getClass();
    }
}
