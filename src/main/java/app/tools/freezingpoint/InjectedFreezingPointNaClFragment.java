/*
 * Base for tool screens typed by a ToolItem enum and a ToolViewModel. One FragmentComponentManager
 * is created lazily under componentLock. The host context is wrapped once in a
 * FragmentContextWrapper, which getContext and inflated views both receive. On the first of the
 * two onAttach callbacks the component is cast to FreezingPointFragmentInjector, and injectionDone
 * stops a second run.
 */
package app.tools.freezingpoint;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.tool.ui.ToolItem;
import app.tools.result.ToolScreen;
import app.tools.result.ToolViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * This repeats the component and context handling of InjectedPelviRexFragment for tool
 * screens.
 */
public abstract class InjectedFreezingPointNaClFragment<ToolInput extends Enum<ToolInput> & ToolItem, VM extends ToolViewModel> extends ToolScreen<ToolInput, VM> implements GeneratedComponentManagerHolder {

    /**
     * Volatile because generatedComponent reads it outside the lock; componentLock, declared
     * further down, guards its creation.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        generatedComponent();
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists, and the second check inside stops two
        // threads from each making one.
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
        // Null comes back only when the host context is missing and injected is false. Otherwise
        // the wrapper is built on demand and returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!injectionDone) {
            // Setting the flag first makes the other onAttach overload skip the cast. A component
            // lacking FreezingPointFragmentInjector throws ClassCastException here.
            injectionDone = true;
            ((FreezingPointFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive the FragmentContextWrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // injected records whether Hilt's getContext fix is disabled. That lets getContext
            // keep returning the wrapper after the host context is gone.
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to an activity other than
        // the one now attaching.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injectionDone) {
            injectionDone = true;
            ((FreezingPointFragmentInjector) generatedComponent()).getClass();
        }
    }
}
