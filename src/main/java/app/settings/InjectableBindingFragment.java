package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.binding.BindingBase;
import app.checks.Preconditions2;
import app.hilt.ComponentOwner;
import app.mvi.BaseViewModel;
import app.ui.base.BaseViewModelFragment2;
import app.ui.widgets.HiltUtils;
import dialog.navigation.ComponentManager;
import dialog.navigation.HiltContextWrapper;

import com.jalrezo.masterapp.settings.views.SettingsFragment;

/** A base class to extend for views that contain Hilt components. */
public abstract class InjectableBindingFragment<V extends BindingBase, VM extends BaseViewModel> extends BaseViewModelFragment2<V, VM> implements ComponentOwner
{

    /**
     * The manager is created lazily under componentLock. volatile makes the unlocked first check
     * in generatedComponent see a fully constructed instance.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public HiltContextWrapper componentContext;
    public boolean contextReady;
    public boolean injected = false;

    /** Returns the component context wrapper, or null while no base context is available. */
    @Override
    @Nullable
    public final Context getContext()
    {
        // Returns null only while no base context exists and the wrapper was never marked ready.
        // Otherwise callers get the component wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    @SuppressWarnings("CallSuperFirst")
    public final void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        ensureComponentContext();
        // Either overload may run first, or both may run for one attach. The flag keeps the
        // injection step to one run.
        if (!injected) {
            injected = true;
            // The component has no members to inject; only the types are checked.
            SettingsFragmentInjector injector = (SettingsFragmentInjector) this.generatedComponent();
            // This cast throws ClassCastException unless the instance is a SettingsFragment.
            SettingsFragment fragment = (SettingsFragment) this;
            injector.getClass();
        }
    }

    @Override
    @SuppressWarnings("CallSuperFirst")
    public final void onAttach(@NonNull Activity activity)
    {
        super.onAttach(activity);

        HiltContextWrapper componentContext = this.componentContext;
        // Reattaching to a different activity than the one the existing wrapper was built for
        // fails checkState.
        Preconditions2.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The component has no members to inject; only the types are checked.
            SettingsFragmentInjector injector = (SettingsFragmentInjector) this.generatedComponent();
            SettingsFragment fragment = (SettingsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // The default factory is wrapped so that injected view models resolve, with the default
        // factory still available underneath.
        return HiltUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get the component wrapper as their context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }


    public final void ensureComponentContext()
    {
        // The wrapper and readiness flag are fixed on first use, and later calls leave both
        // unchanged.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new HiltContextWrapper(context, this);
            contextReady = HiltUtils.isContextReady(super.getContext());
        }
    }
}
