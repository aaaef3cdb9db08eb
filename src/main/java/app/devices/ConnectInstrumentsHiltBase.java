/*
 * Base fragment for the connect-instruments screen that attaches it to a Hilt fragment component.
 * Attaching builds the context wrapper once and, only on the first attach, fetches the component
 * cast to DeviceSetupFragmentInjector; generatedComponent creates the FragmentComponentManager on
 * first use and componentManager returns that same instance. getContext returns the wrapper
 * instead of the host context, and the default ViewModel factory goes through Hilt.
 */
package app.devices;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import app.ui.base.ComposeActionBarFragment;

import com.jalrezo.masterapp.devices.ui.add.ConnectInstrumentsFragment;

public abstract class ConnectInstrumentsHiltBase<VM extends BaseViewModel> extends ComposeActionBarFragment<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Stays null until the first attach; afterwards it always wraps the first host context it saw.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Read from the Hilt flag only when the wrapper is created, so it is false before any attach.
     */
    public boolean disableInjectedContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager cachedComponent;
    public final Object componentLock = new Object();
    /**
     * Flipped before the lookup so that when both onAttach overloads run for one attach, only the
     * first does the work.
     */
    public boolean injected = false;

    /**
     * Later calls are no-ops, which keeps the wrapper tied to the first activity;
     * onAttach(Activity) checks against exactly that.
     */
    public final void initContextWrapper() {
        if (this.componentContextWrapper == null) {
            final Context parentContext = super.getContext();
            this.componentContextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentContext, this);
            this.disableInjectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the lock guarantee a single FragmentComponentManager under
        // concurrent calls.
        if (cachedComponent == null) {
            synchronized (componentLock) {
                if (cachedComponent == null) {
                    cachedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return cachedComponent.generatedComponent();
    }

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Invoked for its side effect alone, guaranteeing cachedComponent is set before it is
        // returned.
        generatedComponent();
        return cachedComponent;
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context, unless the flag disables Hilt's fix, in
        // which case the wrapper is returned anyway.
        if (super.getContext() == null && !disableInjectedContext) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory so view models for this
        // fragment are built through Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Must follow super.onAttach, since building the wrapper reads super.getContext().
        initContextWrapper();

        if (!injected) {
            injected = true;
            // Throws ClassCastException if the generated component is not a
            // DeviceSetupFragmentInjector.
            DeviceSetupFragmentInjector component = (DeviceSetupFragmentInjector) generatedComponent();
            // This base is only valid for ConnectInstrumentsFragment; any other subclass fails
            // this cast on first attach.
            ConnectInstrumentsFragment fragment = (ConnectInstrumentsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new FragmentContextWrapper wraps the inflater on each call; componentContextWrapper is not reused
        // here.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Fails fast if the fragment is attached to a second activity while the wrapper still
        // refers to the first.
        dagger.hilt.internal.Preconditions.checkState(
                componentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();

        if (!injected) {
            injected = true;
            DeviceSetupFragmentInjector component = (DeviceSetupFragmentInjector) generatedComponent();
            ConnectInstrumentsFragment fragment = (ConnectInstrumentsFragment) this;
            component.getClass();
        }
    }
}
