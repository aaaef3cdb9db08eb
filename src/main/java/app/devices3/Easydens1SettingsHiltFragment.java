/*
 * Gives EasyDens1SettingsFragment its Hilt setup: a fragment component created on first demand, a
 * context wrapper that replaces the host context in getContext and in inflation, and a Hilt-routed
 * view model factory. Both onAttach overloads first ensure the wrapper through injectIfNeeded,
 * then run a block that injectedFlag lets execute only once. The component, the wrapper and
 * disableGetContextFix are fields shared by generatedComponent, injectIfNeeded and getContext.
 */
package app.devices3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModelFragment;
import app.mvi.BaseViewModel;

import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens1SettingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Easydens1SettingsHiltFragment<V extends androidx.databinding.ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelFragment<V, VM> implements GeneratedComponentManager {
    /**
     * Declared volatile so the unlocked read in generatedComponent never sees a half-built
     * manager; it is written only while holding componentLock.
     */
    public volatile FragmentComponentManager componentHolder;
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Turns true on the first onAttach call, so a later call of either overload skips the cast
     * block.
     */
    public boolean injectedFlag = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The first null test avoids locking after setup; the repeated test inside synchronized
        // ensures only one FragmentComponentManager is ever stored when threads race.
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
        // Before attachment this returns null, unless disableGetContextFix was set. Otherwise it returns the
        // wrapper, not the raw host context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory through DefaultViewModelFactories.getFragmentFactory; subclasses get their view models from this
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        // The wrapper is built once. disableGetContextFix keeps the FragmentGetContextFix.isFragmentGetContextFixDisabled result for the context of that
        // moment, and getContext consults it later.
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
        // Throws ClassCastException if the component is not a DeviceSettingsComponent; the
        // following cast likewise requires the concrete class to be EasyDens1SettingsFragment.
        app.devices3.DeviceSettingsComponent component = (app.devices3.DeviceSettingsComponent) generatedComponent();
        EasyDens1SettingsFragment fragment = (EasyDens1SettingsFragment) this;
        // null check of the component
        component.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's own context and clones the inflater into it, so layouts of this
        // fragment inflate against the Hilt wrapper.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.componentManager;
        // Passes when no wrapper exists yet or when the wrapper's activity is this activity;
        // re-attaching to a different activity makes checkState throw IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // When both onAttach overloads run for one attach, the second one returns here.
        if (this.injectedFlag) {
            return;
        }
        this.injectedFlag = true;
        app.devices3.DeviceSettingsComponent component = (app.devices3.DeviceSettingsComponent) generatedComponent();
        EasyDens1SettingsFragment fragment = (EasyDens1SettingsFragment) this;
        // null check of the component
        component.getClass();
    }
}
