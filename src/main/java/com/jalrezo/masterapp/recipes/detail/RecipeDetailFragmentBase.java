package com.jalrezo.masterapp.recipes.detail;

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
 * Base for RecipeDetailFragment. It holds a lazily built component manager and a wrapped context.
 * The cast in inject throws for any other subclass.
 */
public abstract class RecipeDetailFragmentBase<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements ComponentOwner {
    private ContextWrapper componentContext;
    /**
     * Kept volatile so the lock-free null check in getOrCreateComponentManager never sees a partly
     * built manager.
     */
    private volatile ComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected;
    private final Object componentManagerLock = new Object();

    public RecipeDetailFragmentBase() {
        this.injected = false;
    }

    public ComponentOwner componentManager() {
        return getOrCreateComponentManager();
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /**
     * Wraps the base context only the first time. Later calls keep that wrapper.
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
        // Returns null after detach, unless disableGetContextFix was set. In that case the stored
        // wrapper is returned.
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
     * Idempotent: `injected` flips before the lookup, and every later call returns at once.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Only the component's presence is checked; no members are injected
        RecipeDetailFragmentInjector injector = (RecipeDetailFragmentInjector) generatedComponent();
        RecipeDetailFragment fragment = (RecipeDetailFragment) this;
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
        // Inflated views get the wrapped context instead of the plain one.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new HiltContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * Both null checks are needed. The outer one avoids locking once the manager exists. The inner
     * one stops a second manager being created by a thread that waited on the lock.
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
        // Passes on the first attach because no wrapper exists yet. Attaching again to another
        // activity throws.
        Preconditions2.checkArgument(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
