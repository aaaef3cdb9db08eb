/*
 * Connects the archived-projects fragment to a Hilt fragment component. The component manager is
 * made lazily once. The component context wraps the attach context, and getContext, the layout
 * inflater and the view model factory all go through that wrapper. Each onAttach overload calls
 * super first, then builds the wrapper, then injects. The wrapper is kept once made, so
 * onAttach(Activity) fails its check if a later attach brings a different activity.
 */
package com.jalrezo.masterapp.projects.archive;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.archive.ArchiveFragmentInjector;
import app.archive.ArchivedObjectsFragment;

import com.jalrezo.masterapp.data.model.remote.ApiProject;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of ArchivedProjectsFragment: gives it the fragment component, the Hilt view model
 * factory and its injected members.
 */
public abstract class ArchivedProjectsFragmentBase extends ArchivedObjectsFragment<ApiProject, ArchivedProjectsViewModel> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    @Override
    public GeneratedComponentManager<?> componentManager() {
        // Double-checked locking: the volatile field is read without the lock, and the second null
        // test inside it stops two threads from each making a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            // Meant to run after attach, when super.getContext() is the host's context; the
            // wrapper and the flag are read from it once and kept for the instance.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When detached with the fix on, it returns null as a plain fragment would; with the fix
        // off it returns the wrapper kept from an earlier attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            // Set before injecting, so the second onAttach overload run during the same attach
            // does not inject again.
            this.injected = true;
            ((ArchiveFragmentInjector) generatedComponent()).injectArchivedProjectsFragment((ArchivedProjectsFragment) this);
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
        Preconditions.checkArgument(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone see the component context, so they reach the same Hilt
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
