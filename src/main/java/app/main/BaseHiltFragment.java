/*
 * Connects a data-binding ViewModel fragment to Dagger Hilt. Attaching drives the setup: either
 * onAttach overload calls initContext to build the context wrapper, then, guarded by the injected
 * flag, obtains the component through generatedComponent, which creates the
 * FragmentComponentManager under lock on first use. getContext and onGetLayoutInflater hand out
 * the wrapped context, and getDefaultViewModelProviderFactory routes ViewModel creation through
 * Hilt's fragment factory.
 */
package app.main;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import androidx.databinding.ViewDataBinding;
import app.ui.base.BaseViewModelFragment2;

/**
 * Base fragment that creates its component lazily, once per instance. It wraps the fragment's
 * context and layout inflater in FragmentContextWrapper.
 */
public abstract class BaseHiltFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelFragment2<V, VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to threads that skip the lock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set from FragmentGetContextFix in initContext; when true, getContext keeps returning the
     * wrapper even after the base context has become null.
     */
    public boolean contextInjected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper = null;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise
        // initContext makes sure the wrapper exists before it is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // Checked again inside the lock so two threads racing past the first check create
                // only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Called for its side effect of creating the manager, so the field returned is never null.
        generatedComponent();
        return this.componentManager;
    }

    public final void initContext() {
        // Built once; the second onAttach call and later getContext calls reuse the first wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Shared by both onAttach overloads, so the component lookup and MainFragmentInjector cast
        // happen once per instance even when both are called.
        if (!this.injected) {
            this.injected = true;
            ((MainFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.contextWrapper;
        // Throws if a wrapper already exists for a different activity, which happens when a
        // retained fragment is attached to a new activity.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((MainFragmentInjector) generatedComponent()).getClass();
        }
    }
}
