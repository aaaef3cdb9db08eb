/*
 * Base fragment that wraps its context in a component context, lazily builds a single
 * FragmentComponentManager, and fetches its injector on the first attach. Both onAttach overloads
 * set up the wrapped context before checking the injected flag, so the injector is requested only
 * once. getContext and onGetLayoutInflater route callers through the wrapped context so lookups
 * reach the fragment's component.
 */
package app.recipe.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.mvi.BaseViewModel;
import dagger.hilt.internal.Preconditions;
import app.ui.base.ComposeActionBarFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.jalrezo.masterapp.recipes.add.AddRecipeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase<VM extends BaseViewModel> extends ComposeActionBarFragment<VM> implements GeneratedComponentManagerHolder {
    /**
     * Null until initContext first runs, then kept for the rest of the fragment's life, since
     * nothing shown clears it.
     */
    public Context componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach so later attaches skip the injector lookup; nothing here resets it.
     */
    public boolean injected = false;
    /**
     * Records whether the get-context fix is disabled; when true, getContext keeps returning the
     * wrapped context even after the base context is gone.
     */
    public boolean isContextWrapped;

    public final void initContext() {
        // Only the first call wraps; later calls keep the existing wrapper even if the base
        // context has changed since.
        if (this.componentContext == null) {
            Context requireContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(requireContext, this);
            this.isContextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once.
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
        // With no base context, as after detach, this returns null unless the fix is disabled, in
        // which case the earlier wrapper is returned.
        if (super.getContext() == null && !this.isContextWrapped) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            // The cast ties this base to the AddRecipeFragment component, and the getClass call
            // only dereferences the result.
            AddRecipeFragmentInjector injector = (AddRecipeFragmentInjector) generatedComponent();
            AddRecipeFragment fragment = (AddRecipeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context makes views it inflates see the fragment's
        // component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context componentContext = this.componentContext;
        // Rejects attaching to a different activity once a wrapper exists, because that wrapper is
        // bound to the first activity's context.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            AddRecipeFragmentInjector injector = (AddRecipeFragmentInjector) generatedComponent();
            AddRecipeFragment fragment = (AddRecipeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // Calling this first guarantees the manager has been created, so the returned field is
        // never null.
        generatedComponent();
        return this.componentManager;
    }
}
