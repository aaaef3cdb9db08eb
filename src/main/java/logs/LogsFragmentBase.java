/*
 * Joins a fragment to Hilt's fragment component. It wraps the host context so the fragment's
 * context and inflater resolve through the component, creates the component manager lazily, and
 * routes default view model creation through Hilt's fragment factory. Each onAttach first builds
 * the context wrapper, then runs the one-time injection step.
 */
package logs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import app.ui.base.BaseViewModelFragment2;

import com.jalrezo.masterapp.debug.logs.views.LogsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base for LogsFragment: joins it to the fragment component, so its view model comes from the
 * app's view model factory.
 */
public abstract class LogsFragmentBase<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelFragment2<V, VM> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * volatile together with the lock gives double-checked creation, so concurrent callers share
     * one manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    private void ensureComponentContext() {
        // The wrapper is built once per instance, so later attaches keep the first context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach the base context is null, and unless the fix is disabled, null is returned
        // instead of the stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are created through the fragment factory, with the default factory as
        // its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void inject() {
        // The flag keeps injection to one run even though both onAttach overloads call it.
        if (!injected) {
            injected = true;
            // The component has no members to inject; only the types are checked.
            ((LogsFragmentInjector) generatedComponent()).getClass();
            ((LogsFragment) this).getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a retained fragment is attached to a different activity than the wrapper was
        // built for.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped with this fragment, so they can reach the
        // fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
