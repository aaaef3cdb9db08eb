/*
 * Gives a Compose fragment a Hilt fragment component and a Hilt context wrapper. It uses the same
 * lazy, lock-guarded setup as PelviRexBaseFragment, split into overridable steps.
 * generatedComponent and componentManager both go through fragmentComponentManager, the single
 * place where the manager is created, by way of the createComponentManager hook. Both onAttach
 * overloads build the wrapper and then call inject, which runs once and casts the component to
 * RecordingsFragmentInjector and this object to RecordingsFragment.
 */
package com.jalrezo.masterapp.projects.recordings;

/**
 * Base Fragment class for Fragments that should have their dependencies injected.
 */
public abstract class RecordingsBaseFragment<VM extends app.mvi.BaseViewModel> extends app.ui.base.BaseComposeFragment<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Declared as ContextWrapper, but ensureComponentContext only ever stores a
     * FragmentContextWrapper here.
     */
    private android.content.ContextWrapper componentContext;
    /**
     * volatile so that the unlocked first check in fragmentComponentManager sees a fully built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final java.lang.Object componentManagerLock = new java.lang.Object();
    private boolean disableGetContextFix;
    /**
     * Keeps inject to a single pass even when both onAttach overloads run.
     */
    private boolean injected = false;

    @java.lang.Override()
    public final java.lang.Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return fragmentComponentManager();
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager() {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    // Only the thread that still sees null under the lock calls the hook, so an
                    // override runs at most once per fragment.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook that runs while componentManagerLock is held, so an override must not wait
     * on another thread that needs the same lock.
     */
    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @java.lang.Override()
    public android.content.Context getContext() {
        // Unless disableGetContextFix is true, a fragment whose base context is gone reports null
        // rather than the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @java.lang.Override()
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    /**
     * Refuses to attach the fragment to an activity other than the one its context wraps.
     */
    @java.lang.Override()
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists yet. Attaching later to a different
        // activity throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    public void inject() {
        if (!injected) { 
            injected = true;
            // Only the injector's type is checked; there is nothing to inject.
            RecordingsFragmentInjector injector = (RecordingsFragmentInjector) generatedComponent();
            // Throws ClassCastException when the attached subclass is not a RecordingsFragment.
            RecordingsFragment recordingsFragment = (RecordingsFragment) this;
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            android.content.Context baseContext = super.getContext();
            componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
            // Read only when the wrapper is first built and never refreshed.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @java.lang.Override()
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a new FragmentContextWrapper, and nothing is cached.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @java.lang.Override()
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
