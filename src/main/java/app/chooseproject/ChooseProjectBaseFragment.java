/*
 * Gives a data-binding bottom-sheet fragment, concretely a ChooseProjectFragment, its Hilt
 * component and injection. The component manager is built lazily under a lock and reused. Both
 * attach overloads run the injection step, but the injected flag lets it happen only once. A
 * context wrapper made on first attach becomes the fragment's context and the base for the layout
 * inflater. View models come from a Hilt-wrapped default factory.
 */
package app.chooseproject;

import dagger.hilt.internal.Preconditions;

import app.ui.base.BaseBottomSheetFragment;

import app.mvi.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class ChooseProjectBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<V, VM> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager assigned inside the lock is seen complete by threads that skip the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public FragmentContextWrapper componentContext;
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Ensures the manager exists before the field is read; otherwise the first call could
        // return null.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on every call; the second check, under componentLock,
        // stops two threads from both creating a manager.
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
    public final Context getContext() {
        // Guards the time before attach, when no base context exists yet; with contextInjected
        // true, the stored wrapper outlives detach.
        if (super.getContext() == null && !contextInjected) return null;
        ensureComponentContext();
        return componentContext;
    }

    /**
     * Must run after super.onAttach so that super.getContext() is non-null; later calls reuse the
     * first wrapper.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // On AndroidX this super call invokes onAttach(Activity) when an activity hosts the
        // fragment, so that overload usually sets injected before the check below.
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Casts fail with ClassCastException unless the component implements
            // ChooseProjectInjector and this instance is a ChooseProjectFragment.
            ChooseProjectInjector injector = (ChooseProjectInjector) generatedComponent();
            ChooseProjectFragment fragment = (ChooseProjectFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but uses a wrapper context, so inflated views
        // see the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // Reattaching to a different activity than the held wrapper's fails here with
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ChooseProjectInjector injector = (ChooseProjectInjector) generatedComponent();
            ChooseProjectFragment fragment = (ChooseProjectFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory to use for view models it does not
        // provide itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
