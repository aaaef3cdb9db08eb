/*
 * Sets up Hilt for ManageDevicesComposeFragment on top of BaseComposeFragment: a fragment
 * component built on first request, a context wrapper that getContext and inflation use in place
 * of the host context, and a view model factory passed through Hilt. Both onAttach overloads call
 * injectIfNeeded to create the wrapper and then run a block guarded by injectedFlag so it happens
 * once. The component, wrapper and disableGetContextFix are shared among generatedComponent,
 * injectIfNeeded and getContext.
 */
package app.devices3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeFragment;
import app.mvi.BaseViewModel;

import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ManageDevicesHiltFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements GeneratedComponentManager {
    /**
     * volatile lets generatedComponent read it without locking yet never see a partly built
     * manager; it is written once under componentLock.
     */
    public volatile FragmentComponentManager componentHolder;
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Becomes true on the first onAttach of either overload, after which the cast block is
     * skipped.
     */
    public boolean injectedFlag = false;

    public final void injectIfNeeded() {
        // Built on the first call only. disableGetContextFix remembers the get-context fix flag for the
        // context at that time, and getContext uses it.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: no lock once the holder exists, and the second check under the
        // lock keeps racing threads from creating two FragmentComponentManager objects.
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
        // Returns null before a context exists, unless disableGetContextFix is set; otherwise it returns the
        // wrapper, not the host context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped by Hilt's fragment factory; the view model of this screen
        // comes from that result.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (this.injectedFlag) {
            return;
        }
        this.injectedFlag = true;
        // ClassCastException follows if the component lacks DeviceSettingsComponent, or on the
        // next line if this object is not a ManageDevicesComposeFragment.
        DeviceSettingsComponent component = (DeviceSettingsComponent) generatedComponent();
        ManageDevicesComposeFragment fragment = (ManageDevicesComposeFragment) this;
        // null check of the component
        component.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper around its own context makes views inflated for this
        // fragment see the Hilt context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.componentManager;
        // Passes on first attach, when no wrapper exists, and when the wrapper's activity is this
        // activity; a retained instance attached to another activity makes checkState throw
        // IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // Keeps the second onAttach overload of one attach from running the cast block again.
        if (this.injectedFlag) {
            return;
        }
        this.injectedFlag = true;
        DeviceSettingsComponent component = (DeviceSettingsComponent) generatedComponent();
        ManageDevicesComposeFragment fragment = (ManageDevicesComposeFragment) this;
        // null check of the component
        component.getClass();
    }
}
