/*
 * Wires Hilt injection into a data-binding view-model fragment whose concrete instance is a
 * CalnoTorFragment. generatedComponent creates one FragmentComponentManager on first use, and the
 * two attach callbacks share it, using the injected flag so the injection step runs once. The
 * first attach builds a wrapped context, componentContext, which getContext returns and which the
 * layout inflater also wraps, so the fragment and its inflated views resolve through the
 * component. The default view-model factory is routed through Hilt too.
 */
package app.calnotor;

import dagger.hilt.internal.Preconditions;

import app.ui.base.BaseViewModelFragment2;

import app.mvi.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.jalrezo.masterapp.debug.trigger_warning.views.CalnoTorFragment;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class CalnoTorBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelFragment2<V, VM> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public FragmentContextWrapper componentContext;
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before any attach, super.getContext() is null and contextInjected is still false, so
        // null comes back instead of a wrapper around a null base. Once contextInjected is true,
        // the cached wrapper is still returned after detach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the first wrapper is made, so the flag keeps the answer from that
            // first attach.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // When the host has an activity, the AndroidX super call also invokes onAttach(Activity),
        // which builds the wrapper and sets injected first; the steps below then have nothing left
        // to do.
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Needs the component to implement CalnoTorInjector and this object to be a
            // CalnoTorFragment; either mismatch throws ClassCastException.
            CalnoTorInjector injector = (CalnoTorInjector) generatedComponent();
            CalnoTorFragment fragment = (CalnoTorFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // On a repeat attach, the wrapper already held must belong to the same activity; a
        // different activity makes checkState throw IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            CalnoTorInjector injector = (CalnoTorInjector) generatedComponent();
            CalnoTorFragment fragment = (CalnoTorFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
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
    public final FragmentComponentManager componentManager() {
        // Called for its side effect of creating the manager, so the field returned is set.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
