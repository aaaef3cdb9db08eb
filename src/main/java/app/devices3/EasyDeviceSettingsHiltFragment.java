/*
 * Supplies the Hilt plumbing under EasyDeviceSettingsFragment: a lazily built fragment component,
 * a context wrapper that getContext and layout inflation hand out, and a view model factory routed
 * through Hilt. Either onAttach overload builds the wrapper through injectIfNeeded and then runs a
 * one-time step guarded by injectedFlag. generatedComponent, injectIfNeeded and getContext share
 * componentHolder, componentManager and disableGetContextFix.
 */
package app.devices3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModelFragment;
import app.mvi.BaseViewModel;

import com.jalrezo.masterapp.settings.devicesettings.views.EasyDeviceSettingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class EasyDeviceSettingsHiltFragment<V extends androidx.databinding.ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelFragment<V, VM> implements GeneratedComponentManager {
    /**
     * volatile so that a thread reading a non-null componentHolder also sees a fully built
     * manager; it is assigned once, under componentLock.
     */
    public volatile FragmentComponentManager componentHolder;
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Set on the first onAttach, so the block after it runs at most once per instance even when
     * both overloads fire.
     */
    public boolean injectedFlag = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the outer read skips the lock once componentHolder is set, and
        // the inner read stops two threads from each creating a FragmentComponentManager.
        if (this.componentHolder == null) {
            Object objGeneratedComponent = this.componentLock;
            synchronized (objGeneratedComponent) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while detached, unless disableGetContextFix is set; otherwise it returns the wrapper,
        // creating it if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory through Hilt's fragment factory; view models of subclasses are built by the
        // result.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        // Created once only. disableGetContextFix stores whether the get-context fix is disabled for the context at that point, and
        // getContext reads it.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (this.injectedFlag) {
            return;
        }
        this.injectedFlag = true;
        // This cast fails with ClassCastException unless the component implements
        // DeviceSettingsComponent, and the next one fails unless this object is an
        // EasyDeviceSettingsFragment.
        DeviceSettingsComponent component = (DeviceSettingsComponent) generatedComponent();
        EasyDeviceSettingsFragment fragment = (EasyDeviceSettingsFragment) this;
        // null check of the component
        component.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper built from it, so views inflated for this
        // fragment get the Hilt-wrapped context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.componentManager;
        // On first attach the wrapper is still null and the check passes; if a wrapper exists for
        // a different activity, as with a retained fragment re-attached elsewhere, checkState
        // throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (this.injectedFlag) {
            return;
        }
        this.injectedFlag = true;
        DeviceSettingsComponent component = (DeviceSettingsComponent) generatedComponent();
        EasyDeviceSettingsFragment fragment = (EasyDeviceSettingsFragment) this;
        // null check of the component
        component.getClass();
    }
}
