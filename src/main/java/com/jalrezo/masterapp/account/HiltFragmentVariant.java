/*
 * Connects data-binding fragments built on BaseViewModelFragment2 to Hilt, with the component
 * manager, the context wrapper and one-time injection written directly into final methods.
 * generatedComponent builds the FragmentComponentManager lazily under a lock. Each onAttach
 * overload makes the wrapper once, and the Activity overload first rejects a reattach to a
 * different activity. Both overloads repeat the once-only check and the casts, so the subclass
 * must be a SetAvatarFragment and its component a SetAvatarComponent.
 */
package com.jalrezo.masterapp.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import app.ui.base.BaseViewModelFragment2;
import androidx.databinding.ViewDataBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentVariant<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelFragment2<V, VM> implements GeneratedComponentManager<Object> {
    /**
     * Made on the first attach from createContextWrapper's result, then kept for the instance's
     * life.
     */
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix = false;
    /**
     * Volatile for the double-checked lock in generatedComponent. The field is public, but only
     * that method assigns it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // The cast requires createContextWrapper to return a FragmentContextWrapper, or the
            // first attach throws ClassCastException.
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates at most one manager per instance. The lock object is per
        // instance, so separate fragments never contend for it.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Stays null while detached unless the get-context fix is disabled
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // A true flag means the wrapper already exists, so a detached fragment gets the kept
        // wrapper instead of null.
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // In androidx, super.onAttach(context) calls onAttach(Activity) when an activity hosts the
        // fragment. That overload therefore usually injects first, and this check then returns.
        if (this.injected) {
            return;
        }
        // The flag is set before the casts, so a ClassCastException is not retried on a later
        // attach.
        this.injected = true;
        // Nothing is injected; only the component and fragment types are checked
        SetAvatarComponent component = (SetAvatarComponent) generatedComponent();
        SetAvatarFragment fragment = (SetAvatarFragment) this;
        component.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates with a wrapper made from the original inflater and this fragment, so
        // inflated views get that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // Only a wrapper kept from an earlier attach can differ, and on the first attach it is
        // null, so the check passes. Reattaching to another activity throws IllegalStateException.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // This copy of the once-only guard means whichever overload runs first does the casts.
        if (this.injected) {
            return;
        }
        this.injected = true;
        SetAvatarComponent component = (SetAvatarComponent) generatedComponent();
        SetAvatarFragment fragment = (SetAvatarFragment) this;
        component.getClass();
    }
}
