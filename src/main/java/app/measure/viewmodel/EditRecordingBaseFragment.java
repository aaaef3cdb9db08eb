/*
 * Gives EditRecordingFragment its Hilt wiring. A fragment component manager is created once under
 * double-checked locking. A context wrapper is returned from getContext and used to clone the
 * layout inflater. The default view model factory is routed through Hilt. Both onAttach overloads
 * build the wrapper first, then request the component once, guarded by the injected flag. The
 * class shares state and steps line for line with HiltFragmentBase; only the base class and the
 * cast types differ.
 */
package app.measure.viewmodel;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import app.ui.base.BaseComposeFragment;
import com.jalrezo.masterapp.projects.add_value.EditRecordingFragment;

/**
 * Hilt base for {@link EditRecordingFragment}; same wiring as {@link HiltFragmentBase}.
 */
public abstract class EditRecordingBaseFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Built by ensureContext from the host context on first need, then reused for the fragment's
     * lifetime.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Read by getContext only while the host context is null. When true, the wrapper that already
     * exists is returned instead of null.
     */
    public boolean usesComponentContext;
    public final Object componentLock = new Object();
    /**
     * volatile, so the unlocked null check in generatedComponent sees a fully built manager
     * written by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock, so two threads that both saw null create only one
                // manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** The manager that {@link #generatedComponent} builds on first use. */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Called for its side effect of creating the manager; its return value is discarded.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // Before attachment super.getContext() is null. Unless the flag is set, null is returned
        // rather than building a wrapper from a null context.
        if (super.getContext() == null && !usesComponentContext) {
            return null;
        }
        ensureContext();
        return componentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the component wrapper as their context, not the
        // plain host context.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once, from the same host context as the wrapper, on the first call that
            // creates it.
            usesComponentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Set by whichever onAttach overload runs first, so the component lookup happens at most once
     * per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity.
        dagger.hilt.internal.Preconditions.checkState(
                componentContextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        // The wrapper must exist before the component is requested below.
        ensureContext();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the generated component does not implement
            // MeasurementEditFragmentInjector.
            MeasurementEditFragmentInjector component = (MeasurementEditFragmentInjector) generatedComponent();
            // Throws ClassCastException if this base is extended by any class other than
            // EditRecordingFragment.
            EditRecordingFragment fragment = (EditRecordingFragment) this;
            // Nothing to inject; only the component is checked.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            MeasurementEditFragmentInjector component = (MeasurementEditFragmentInjector) generatedComponent();
            EditRecordingFragment fragment = (EditRecordingFragment) this;
            // Nothing to inject; only the component is checked.
            component.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the fragment's own default factory, so every
        // ViewModelProvider call without an explicit factory uses it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
