package com.jalrezo.masterapp.recipes;

import preconditions.Preconditions2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseComposeFragment;

import components.ComponentOwner;

import dialog.navigation.ComponentManager;
import dialog.navigation.HiltContextWrapper;

import app.ui.widgets.HiltUtils;

import app.mvi.BaseViewModel;

/**
 * Base for RecipesFragment. It owns a lazily created component manager and hands out a wrapped
 * context. Any other subclass fails the cast in inject with a ClassCastException.
 */
public abstract class RecipesFragmentBase<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements ComponentOwner {
    private ContextWrapper componentContext;
    /**
     * The field is volatile so the unlocked first read in getOrCreateComponentManager sees a fully
     * built manager.
     */
    private volatile ComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected;
    private final Object componentManagerLock = new Object();

    public RecipesFragmentBase() {
        this.injected = false;
    }

    public ComponentOwner componentManager() {
        return getOrCreateComponentManager();
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /**
     * The wrapper is created once and kept. A later base context is never re-wrapped.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.disableGetContextFix = HiltUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When detached this returns null, unless disableGetContextFix was set. In that case the
        // earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs once per instance. The flag is set before the component lookup, so repeated attaches do
     * nothing.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Only the component's presence is checked; no members are injected
        RecipesFragmentInjector injector = (RecipesFragmentInjector) generatedComponent();
        RecipesFragment fragment = (RecipesFragment) this;
        injector.getClass();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the wrapped context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new HiltContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * Double-checked locking means createComponentManager runs at most once per instance, even
     * with concurrent callers.
     */
    public final ComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On the first attach componentContext is null, so the check passes. Re-attaching to a
        // different activity throws.
        Preconditions2.checkArgument(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
