/*
 * Base data-binding view-model fragment wired into Dagger Hilt. It lazily creates a
 * FragmentComponentManager, wraps the fragment's context in a FragmentContextWrapper, and injects
 * once on the first attach. getContext and both onAttach overloads go through
 * ensureComponentContext, which builds the wrapper when it is first needed. The view-model factory
 * is replaced by Hilt's fragment factory, which wraps the default one.
 */
package app.settings2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import app.ui.base.BaseViewModelFragment;

import com.jalrezo.masterapp.settings.devicesettings.change_name.views.ChangeNameFragment;

import androidx.databinding.ViewDataBinding;

public abstract class BaseInjectFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Declared volatile so that the double-checked lock in generatedComponent publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper even after
     * the fragment's own context is gone.
     */
    public boolean hasBaseContext;

    @Override
    public final Object generatedComponent() {
        // The unsynchronized check skips the lock once the manager exists, and the second check
        // inside the lock stops two threads from each creating one.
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
        generatedComponent();
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The wrapper is built at most once; later calls keep the first wrapper even if the base
     * context has changed.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            this.hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(superContext);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Injection runs once per fragment instance and fetches the component as
        // DeviceNameFragmentInjector, so the component must be of that type.
        if (!this.injected) {
            this.injected = true;
            app.devices3.DeviceNameFragmentInjector component = (app.devices3.DeviceNameFragmentInjector) generatedComponent();
            ChangeNameFragment changeNameFragment = (ChangeNameFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The returned inflater is a clone bound to a FragmentComponentManager context wrapper, so
        // views it inflates get that wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity; attaching to a
        // different activity fails the state check.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            app.devices3.DeviceNameFragmentInjector component = (app.devices3.DeviceNameFragmentInjector) generatedComponent();
            ChangeNameFragment changeNameFragment = (ChangeNameFragment) this;
            component.getClass();
        }
    }
}
