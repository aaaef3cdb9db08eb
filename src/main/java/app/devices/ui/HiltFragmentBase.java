package app.devices.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import app.ui.base.BaseComposeFragment;
import app.ui.widgets.HiltUtils;
import checks.Preconditions2;
import com.jalrezo.masterapp.devices.ui.settings.InstrumentsSettingsFragment;
import component.ComponentOwner;
import dialog.navigation.ComponentManager;
import dialog.navigation.HiltContextWrapper;

/**
 * Fragment base that gives Hilt a wrapped context and a component created lazily.
 */
public abstract class HiltFragmentBase<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements ComponentOwner {
    public HiltContextWrapper componentContext;
    public boolean contextInjected;
    public boolean injected = false;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Creates the wrapper once per instance. contextInjected takes its value from the base context
     * at that moment.
     */
    public final void ensureContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new HiltContextWrapper(context, this);
            contextInjected = HiltUtils.isContextInjected(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The volatile field and the lock make sure only one
        // ComponentManager is ever built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no base context, unless the context was already
        // marked as injected.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The injected flag makes the injection step run once, even when both onAttach overloads
        // are called.
        if (!injected) {
            injected = true;
            PelviRexViewModel component = (PelviRexViewModel) generatedComponent();
            InstrumentsSettingsFragment fragment = (InstrumentsSettingsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapper so that inflated views see the component
        // context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = componentContext;
        // A second attach must come from the same activity as the first. Otherwise checkArgument
        // fails with the message given.
        Preconditions2.checkArgument(contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            PelviRexViewModel component = (PelviRexViewModel) generatedComponent();
            InstrumentsSettingsFragment fragment = (InstrumentsSettingsFragment) this;
            component.getClass();
        }
    }
}
