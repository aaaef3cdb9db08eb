/*
 * Base fragment for the tracking-device-type selection screen that hooks it into a Hilt fragment
 * component. Attach builds the context wrapper a single time and, behind the injected flag,
 * fetches the component as a DeviceSetupFragmentInjector; generatedComponent lazily creates the
 * one FragmentComponentManager that componentManager returns as well. getContext exposes the
 * wrapper rather than the raw host context, and view model creation goes through Hilt's factory.
 */
package app.devices;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import app.ui.base.BaseComposeFragment;

import com.jalrezo.masterapp.devices.ui.add.SelectTrackingDeviceTypeFragment;

public abstract class SelectTrackingHiltBase<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and kept from then on, bound to that attach's host context.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Only set when the wrapper is built, so before any attach it is false and getContext returns
     * null without a host.
     */
    public boolean disableInjectedContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager cachedComponent;
    public final Object componentLock = new Object();
    /**
     * Raised before the lookup so the Activity and Context onAttach overloads, which can both run
     * for one attach, do it once.
     */
    public boolean injected = false;

    /**
     * Does nothing once the wrapper exists, which is why onAttach(Activity) can compare the
     * wrapper's activity with the new one.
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
        // Double-checked locking: the volatile field and lock make sure only one FragmentComponentManager is ever
        // created.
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
        // Called purely to make sure cachedComponent has been created before returning it.
        generatedComponent();
        return cachedComponent;
    }

    @Override
    public final Context getContext() {
        // No host context yields null unless the Hilt flag disables the fix, when the
        // already-built wrapper is returned instead.
        if (super.getContext() == null && !disableInjectedContext) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, so this fragment's view models are
        // produced through Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Placed after super.onAttach because the wrapper is built from super.getContext().
        initContextWrapper();

        if (!injected) {
            injected = true;
            // A component that is not a DeviceSetupFragmentInjector makes this cast throw
            // ClassCastException.
            DeviceSetupFragmentInjector component = (DeviceSetupFragmentInjector) generatedComponent();
            // Only SelectTrackingDeviceTypeFragment may extend this base; anything else fails here
            // on first attach.
            SelectTrackingDeviceTypeFragment fragment = (SelectTrackingDeviceTypeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps a new FragmentContextWrapper around the inflater every call rather than reusing
        // componentContextWrapper.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Throws if the fragment is reattached to a different activity, since the existing wrapper
        // still belongs to the first one.
        dagger.hilt.internal.Preconditions.checkState(
                componentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();

        if (!injected) {
            injected = true;
            DeviceSetupFragmentInjector component = (DeviceSetupFragmentInjector) generatedComponent();
            SelectTrackingDeviceTypeFragment fragment = (SelectTrackingDeviceTypeFragment) this;
            component.getClass();
        }
    }
}
