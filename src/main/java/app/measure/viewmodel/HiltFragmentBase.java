/*
 * Gives AddValueFragment, a bottom-sheet fragment, its Hilt wiring. A fragment component manager
 * is created once. A wrapped context is returned from getContext and used to inflate layouts. View
 * models come through a Hilt factory. Both onAttach overloads call ensureContext before asking for
 * the component, and the injected flag limits that lookup to the first attach. getContext and
 * onGetLayoutInflater also rely on the wrapper, so it is created by whichever of these runs first.
 */
package app.measure.viewmodel;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import app.ui.base.BottomSheetComposeFragment;
import com.jalrezo.masterapp.projects.add_value.AddValueFragment;

/**
 * Hilt base for {@link AddValueFragment}: wraps the fragment context and creates the
 * generated component on demand.
 */
public abstract class HiltFragmentBase<VM extends BaseViewModel> extends BottomSheetComposeFragment<VM>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Stays null until ensureContext runs; after that it is never replaced.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even while the host context is null.
     */
    public boolean usesComponentContext;
    public final Object componentLock = new Object();
    /**
     * volatile, so a thread passing the unlocked null check never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock stops a racing thread from creating a second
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
        // Forces creation first, so the returned manager is never null.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag unset, null is returned and no wrapper is built from a
        // null context.
        if (super.getContext() == null && !usesComponentContext) {
            return null;
        }
        ensureContext();
        return componentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a component wrapper, so views it inflates see that wrapper
        // as their context.
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Lazily creates the {@link #componentContextWrapper} and reads the context flag. */
    public final void ensureContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Uses the same host context as the wrapper; later calls keep this value.
            usesComponentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Shared by both onAttach overloads, so a second attach, through either one, skips the
     * component lookup.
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
        ensureContext();
        if (!injected) {
            injected = true;
            // A component that does not implement MeasurementFragmentInjector fails here with
            // ClassCastException.
            MeasurementFragmentInjector component = (MeasurementFragmentInjector) generatedComponent();
            AddValueFragment fragment = (AddValueFragment) this;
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
            MeasurementFragmentInjector component = (MeasurementFragmentInjector) generatedComponent();
            // Throws ClassCastException if any class other than AddValueFragment extends this
            // base.
            AddValueFragment fragment = (AddValueFragment) this;
            // Nothing to inject; only the component is checked.
            component.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed into Hilt's, so plain ViewModelProvider
        // calls on this fragment go through Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
