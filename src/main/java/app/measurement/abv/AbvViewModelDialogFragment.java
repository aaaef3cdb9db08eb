package app.measurement.abv;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.mvi.BaseViewModel;
import app.ui.base.BaseBottomSheetFragment;
import android.view.View;
import androidx.core.view.WindowInsetsCompat;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment;

/** The Hilt base of the ABV calculation method sheet: attaches it to the fragment component, so its view model comes from Hilt. */
public abstract class AbvViewModelDialogFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<V, BaseViewModel> implements GeneratedComponentManagerHolder
{

    /**
     * The manager is created lazily under componentLock. volatile makes the unlocked first check
     * in generatedComponent see a fully constructed instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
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
            AbvSettingsFragmentInjector injector = (AbvSettingsFragmentInjector) this.generatedComponent();
            // This cast throws ClassCastException unless the instance is an ABVCalculationMethodDialogFragment.
            ABVCalculationMethodDialogFragment fragment = (ABVCalculationMethodDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    @SuppressWarnings("CallSuperFirst")
    public final void onAttach(@NonNull Activity activity)
    {
        super.onAttach(activity);

        ContextWrapper componentContext = this.componentContext;
        // Reattaching to a different activity than the one the existing wrapper was built for
        // fails checkState.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The component has no members to inject; only the types are checked.
            AbvSettingsFragmentInjector injector = (AbvSettingsFragmentInjector) this.generatedComponent();
            ABVCalculationMethodDialogFragment fragment = (ABVCalculationMethodDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        generatedComponent();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // The default factory is wrapped so that injected view models resolve, with the default
        // factory still available underneath.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get the component wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    public final void ensureComponentContext()
    {
        // The wrapper and readiness flag are fixed on first use, and later calls leave both
        // unchanged.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        return onApplyWindowInsets(view, insets);
    }

    /** The sheet's own insets; by default the system bars pad the sheet. */
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return super.applyWindowInsets(view, insets);
    }
}
