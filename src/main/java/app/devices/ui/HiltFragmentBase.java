/*
 * Wires Hilt dependency injection into a compose fragment. It wraps the host context in a
 * FragmentContextWrapper and builds a FragmentComponentManager lazily under a lock. The component
 * is first requested from whichever of generatedComponent, componentManager or an onAttach
 * overload runs first. getContext, the layout inflater and the default view model factory all pass
 * through Hilt wrappers. An injected flag lets only the first attach of either overload trigger
 * the injection step.
 */
package app.devices.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import app.ui.base.BaseComposeFragment;
import com.jalrezo.masterapp.devices.ui.settings.InstrumentsSettingsFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Built once by ensureContext and kept afterwards. onAttach(Activity) checks that any later
     * attach belongs to the same activity.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Taken from Hilt's getContext-fix flag. When true, getContext still builds and returns the
     * wrapper after the base context turns null.
     */
    public boolean contextInjected;
    /**
     * Set before the injection step so a second attach, through either overload, does not repeat
     * it.
     */
    public boolean injected = false;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public final void ensureContext() {
        // Only a call with no wrapper yet builds one. Later calls keep the existing wrapper even
        // if the base context has changed.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The lock is taken only while the manager is null, and the inner
        // check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Called for its side effect of creating the manager, which is then returned.
        generatedComponent();
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context and the fix flag is off. Otherwise the
        // wrapper is returned, built on demand.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base factory so view models created here can receive
        // injected dependencies.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // This step casts to InstrumentsSettingsFragment, so any other subclass reaching it throws
        // ClassCastException.
        if (!injected) {
            injected = true;
            DevicesUiFragmentInjector component = (DevicesUiFragmentInjector) generatedComponent();
            InstrumentsSettingsFragment fragment = (InstrumentsSettingsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a Hilt context wrapper so views it inflates resolve against
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // A fragment re-attached to a different activity fails this check with
        // IllegalStateException. A first attach, with no wrapper yet, always passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            DevicesUiFragmentInjector component = (DevicesUiFragmentInjector) generatedComponent();
            InstrumentsSettingsFragment fragment = (InstrumentsSettingsFragment) this;
            component.getClass();
        }
    }
}
