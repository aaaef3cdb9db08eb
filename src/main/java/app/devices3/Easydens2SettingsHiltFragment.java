/*
 * Holds the Hilt support for EasyDens2SettingsFragment: a fragment component made on first use, a
 * context wrapper returned from getContext and used for inflation, and a view model factory
 * wrapped by Hilt. Each onAttach overload makes sure the wrapper exists via injectIfNeeded and
 * then runs a step that injectedFlag limits to one run. componentHolder, componentManager and
 * disableGetContextFix are state read and written by generatedComponent, injectIfNeeded and
 * getContext.
 */
package app.devices3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModelFragment;
import app.mvi.BaseViewModel;

import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens2SettingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Easydens2SettingsHiltFragment<V extends androidx.databinding.ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelFragment<V, VM> implements GeneratedComponentManager {
    /**
     * volatile makes a non-null value seen without the lock refer to a completely constructed
     * manager; the single write happens under componentLock.
     */
    public volatile FragmentComponentManager componentHolder;
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Flipped to true by whichever onAttach overload runs first; later calls return before the
     * cast block.
     */
    public boolean injectedFlag = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Checked once without the lock for speed and again inside it, so two threads racing here
        // still end with one shared FragmentComponentManager.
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
        // Returns null until the fragment has a context, unless disableGetContextFix is set; after that it
        // returns the wrapper instead of the host context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes the default factory through DefaultViewModelFactories.getFragmentFactory, so view models come from the wrapped
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        // Only the first call builds the wrapper. disableGetContextFix records FragmentGetContextFix.isFragmentGetContextFixDisabled for that context, and
        // getContext relies on it.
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
        // A component that does not implement DeviceSettingsComponent makes this cast throw
        // ClassCastException, as does the next cast if this is not an EasyDens2SettingsFragment.
        app.devices3.DeviceSettingsComponent component = (app.devices3.DeviceSettingsComponent) generatedComponent();
        EasyDens2SettingsFragment fragment = (EasyDens2SettingsFragment) this;
        // null check of the component
        component.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper around the original inflater's context, so every
        // view inflated for this fragment sees the Hilt context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.componentManager;
        // A null wrapper, or one whose activity equals the given activity, passes; attaching the
        // same instance to another activity fails with IllegalStateException from checkState.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // Stops the second of the two onAttach overloads from repeating the cast block for the
        // same attach.
        if (this.injectedFlag) {
            return;
        }
        this.injectedFlag = true;
        app.devices3.DeviceSettingsComponent component = (app.devices3.DeviceSettingsComponent) generatedComponent();
        EasyDens2SettingsFragment fragment = (EasyDens2SettingsFragment) this;
        // null check of the component
        component.getClass();
    }
}
