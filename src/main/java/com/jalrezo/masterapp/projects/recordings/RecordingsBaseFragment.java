package com.jalrezo.masterapp.projects.recordings;

/**
 * Base Fragment class for Fragments that should have their dependencies injected.
 */
public abstract class RecordingsBaseFragment<VM extends app.mvi.BaseViewModel> extends app.ui.base.BaseComposeFragment<VM> implements T9.b_2 {
    private android.content.ContextWrapper componentContext;
    private volatile Q9.h componentManager;
    private final java.lang.Object componentManagerLock = new java.lang.Object();
    private boolean disableGetContextFix;
    private boolean injected = false;

    @java.lang.Override()
    public final java.lang.Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    /**
     * Returns the same lazily built manager that generatedComponent uses.
     */
    public T9.b_2 componentManager() {
        return fragmentComponentManager();
    }

    public final Q9.h fragmentComponentManager() {
        // Double-checked locking: only the first caller takes the lock, and createComponentManager
        // runs once.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply another manager. It is called under the lock, once
     * per fragment.
     */
    public Q9.h createComponentManager() {
        return new Q9.h(this);
    }

    @java.lang.Override()
    public android.content.Context getContext() {
        // Returns null while detached, unless disableGetContextFix was set when the wrapper was
        // built.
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
        // Throws if a later attach brings a different activity than the one the existing wrapper
        // holds.
        Ba.I_2.l(componentContext == null || Q9.h.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    public void inject() {
        // Guarded by injected, so repeated onAttach calls inject only once.
        if (!injected) { 
            injected = true;
            // Only the injector's type is checked; there is nothing to inject.
            RecordingsFragmentInjector injector = (RecordingsFragmentInjector) generatedComponent();
            // The cast throws ClassCastException if a subclass is not a RecordingsFragment.
            RecordingsFragment recordingsFragment = (RecordingsFragment) this;
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            android.content.Context baseContext = super.getContext();
            componentContext = new Q9.j_2(baseContext, this);
            // Read only once, when the wrapper is first built. Later context changes do not update
            // it.
            disableGetContextFix = X7.b_2.F(super.getContext());
        }
    }

    @java.lang.Override()
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a new Q9.j_2, and nothing is cached.
        return inflater.cloneInContext(new Q9.j_2(inflater, this));
    }

    @java.lang.Override()
    public androidx.lifecycle.F0_2 getDefaultViewModelProviderFactory() {
        return X7.b_2.x(this, super.getDefaultViewModelProviderFactory());
    }
}
