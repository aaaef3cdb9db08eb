/*
 * Hilt base for DebugRegisterDeviceFragment. It lazily creates a single FragmentComponentManager,
 * wraps the fragment's context for the component, and routes view model creation through Hilt's
 * fragment factory. Each onAttach overload creates the context wrapper and then runs a block once,
 * guarded by injected. The Activity overload first verifies that an existing wrapper belongs to
 * the activity now attaching. getContext and onGetLayoutInflater return wrapped contexts in place
 * of the plain ones.
 */
package app.device;

import dagger.hilt.internal.Preconditions;

import app.mvi.BaseViewModel;
import app.ui.base.BaseComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.debug.register_device.DebugRegisterDeviceFragment;

/**
 * Base fragment that creates its Hilt component and wraps its context.
 */
public abstract class HiltBaseFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Set once from the first attached context and kept for the fragment's lifetime.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Records whether Hilt's getContext fix is disabled, captured together with componentContext.
     * getContext relies on it after detachment.
     */
    public boolean componentInjected;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Flipped on the first attach, so the injector cast in either overload happens only once per
     * instance.
     */
    public boolean injected = false;

    /**
     * Depends on super.getContext(), so it is only meaningful once attached. It is a no-op when
     * the wrapper already exists.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates the component manager on first use and returns its generated component.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // componentManager is volatile and checked again under the lock, so concurrent first
            // calls still create only one manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Invoked purely so that componentManager gets created, which guarantees a non-null
        // return.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // With no base context, as after detachment, and the flag false, this returns null. With
        // the flag true, the previously built wrapper is returned, because initComponentContext
        // does not rebuild it.
        if (super.getContext() == null && !componentInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass default factory to Hilt, which returns the factory used for this
        // fragment's view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // Casting fails with ClassCastException unless the component implements
            // DeviceFragmentInjector and this object is a DebugRegisterDeviceFragment, which
            // limits this base to that subclass.
            DeviceFragmentInjector injector = (DeviceFragmentInjector) generatedComponent();
            DebugRegisterDeviceFragment fragment = (DebugRegisterDeviceFragment) this;
        }
    }

    /**
     * Checks that the fragment is not attached to a different activity, then injects it once.
     */
    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must point at the same activity. Reattaching to another activity
        // fails the check with the message given.
        Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            DeviceFragmentInjector injector = (DeviceFragmentInjector) generatedComponent();
            DebugRegisterDeviceFragment fragment = (DebugRegisterDeviceFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context so that inflated views see the component context
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Creates a separate wrapper around the inflater's context instead of reusing
        // componentContext.
        return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }
}
