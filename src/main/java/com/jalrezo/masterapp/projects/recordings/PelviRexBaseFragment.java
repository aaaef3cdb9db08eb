/*
 * Attaches a Hilt fragment component to a bottom-sheet Compose fragment. The component manager is
 * created lazily under componentManagerLock. ensureComponentContext builds a
 * FragmentContextWrapper once, and getContext and both onAttach overloads call it before they use
 * the wrapper. Both onAttach overloads also run a one-time step, guarded by injected, that casts
 * the component to PelviRexDialogFragment_GeneratedInjector. The layout inflater and the default
 * view model factory go through Hilt's fragment helpers.
 */
package com.jalrezo.masterapp.projects.recordings;

/**
 * Base Fragment class for Fragments that should have their dependencies injected.
 */
public abstract class PelviRexBaseFragment<VM extends app.mvi.BaseViewModel> extends app.ui.base.BottomSheetComposeFragment<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Once created it is kept, and getContext returns this wrapper rather than the base context.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final java.lang.Object componentManagerLock = new java.lang.Object();
    /**
     * Read only when the wrapper is built. When true, getContext keeps returning the wrapper even
     * after the base context becomes null.
     */
    public boolean disableGetContextFix;
    /**
     * Makes the injection step run once, even though either onAttach overload, or both, may be
     * called.
     */
    public boolean injected = false;

    @java.lang.Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Calling generatedComponent first makes sure the manager exists, so the field is non-null
        // when it is returned.
        generatedComponent();
        return componentManager;
    }

    @java.lang.Override()
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                // Second check under the lock: another thread may have created the manager while
                // this one waited, and that manager must not be replaced.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @java.lang.Override
    public final android.content.Context getContext() {
        // Unless disableGetContextFix is true, a fragment whose base context is gone reports null
        // instead of the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @java.lang.Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Only the injector's type is checked; there is nothing to inject.
            PelviRexDialogFragment_GeneratedInjector injector = (PelviRexDialogFragment_GeneratedInjector) this.generatedComponent();
            // The cast throws ClassCastException if this fragment is not a
            // PelviRexDialogFragment.
            PelviRexDialogFragment pelviRexDialogFragment = (PelviRexDialogFragment) this;
            injector.getClass();
        }
    }

    /**
     * Refuses to attach the fragment to an activity other than the one its context wraps.
     */
    @java.lang.Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // The first attach passes because componentContext is still null. A later attach to a
        // different activity throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Only the injector's type is checked; there is nothing to inject.
            PelviRexDialogFragment_GeneratedInjector injector = (PelviRexDialogFragment_GeneratedInjector) this.generatedComponent();
            PelviRexDialogFragment pelviRexDialogFragment = (PelviRexDialogFragment) this;
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            android.content.Context baseContext = super.getContext();
            componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
            // Evaluated only when the wrapper is first built and never refreshed afterwards.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @java.lang.Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a new Hilt context wrapper. Unlike the context wrapper, nothing
        // is cached.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @java.lang.Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt as the fallback for view models that Hilt does
        // not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
