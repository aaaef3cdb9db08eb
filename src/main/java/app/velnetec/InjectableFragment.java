/*
 * Hilt base for VelneTecFragment built on BaseComposeFragment. It wraps the host context so
 * lookups reach the fragment's component, creates one component manager under a lock on demand,
 * and supplies Hilt's view model factory. The first onAttach, from either overload, builds the
 * wrapper, sets the injected flag and resolves the SubscriptionFragmentInjector component. Later
 * attaches skip that step. getContext and onGetLayoutInflater both expose wrapped contexts, so
 * anything built from them sees the same component.
 */
package app.velnetec;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.mvi.BaseViewModel;
import app.ui.base.BaseComposeFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.debug.subscription.VelneTecFragment;

/**
 * Base for VelneTecFragment. onAttach casts this to that class, so any other subclass
 * throws ClassCastException on its first attach.
 */
public abstract class InjectableFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Set once by ensureContext and reused afterwards; getContext returns it instead of the raw
     * base context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * True makes getContext keep returning the wrapper even after the base context has gone.
     */
    public boolean contextInitialized;
    /**
     * Volatile, and checked a second time inside the lock, so at most one manager is ever created.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContext() {
        if (this.componentContext == null) {
            // Wraps super.getContext() directly, because this class's getContext calls
            // ensureContext and would recurse while the wrapper is still null.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only before a base context exists and when the flag is false.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // This override returns the concrete FragmentComponentManager type; generatedComponent
        // runs first so the field is non-null.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass's default factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapped context, so inflated views can reach this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.componentContext;
        // Fails fast if an earlier wrapper belongs to a different activity, since the stored
        // wrapper is never rebuilt.
        Preconditions.checkState(hiltContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Shared by both onAttach overloads, so the component is resolved only on the first attach
        // of this instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The injector is resolved, but no members are injected into this fragment.
        SubscriptionFragmentInjector injector = (SubscriptionFragmentInjector) generatedComponent();
        VelneTecFragment velneTecFragment = (VelneTecFragment) this;
        injector.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SubscriptionFragmentInjector injector = (SubscriptionFragmentInjector) this.generatedComponent();
        VelneTecFragment velneTecFragment = (VelneTecFragment) this;
        injector.getClass();
    }
}
