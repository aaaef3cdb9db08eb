/*
 * Adds Hilt injection to a BaseBottomSheetFragment subclass used for picking measurement units. On
 * attach it wraps the host context in a component context and resolves the fragment's component
 * once, as a MeasurementUnitComponent. Context, layout inflater and default view model factory go
 * through Hilt, so inflated views and created view models see the fragment's component. The
 * component manager is made lazily under a lock and reused after.
 */
package app.measure;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.mvi.BaseViewModel;
import app.ui.base.BaseBottomSheetFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class MeasurementUnitHiltBase<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<V, VM> implements GeneratedComponentManagerHolder {
    /**
     * Created on first need and kept; onAttach checks later attachments against its activity.
     */
    public FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Holds whether Hilt's get-context fix is disabled; when true, getContext still returns the
     * wrapper after detach.
     */
    public boolean contextInjected;
    /**
     * Volatile so a thread reading it outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Ensures the component is resolved on first attach only.
     */
    public boolean injected = false;

    public MeasurementUnitHiltBase() {
    }

    public final void ensureComponentContext() {
        // Only the first call creates the wrapper; later calls keep it.
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        generatedComponent();
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The second check under componentLock stops two threads that raced past the first from
        // each building a manager.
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
    public final Context getContext() {
        // When the base context is null, as before attach, null is returned unless the
        // fix-disabled flag keeps the wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so Hilt can build this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this sheet receive a Hilt-wrapped context to reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when attached again to another activity, since the stored wrapper belongs to the
        // first.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // injected is set before resolving; the cast throws ClassCastException if the component is
        // not a MeasurementUnitComponent.
        if (!this.injected) {
            this.injected = true;
            // Resolves the component once for this fragment
            ((MeasurementUnitComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // First-attach setup as in the Activity overload, without the activity check.
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((MeasurementUnitComponent) generatedComponent()).getClass();
        }
    }
}
