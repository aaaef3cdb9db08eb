/*
 * Base for a debug fragment that takes part in Hilt injection: it creates its component manager
 * lazily, wraps the host context and runs the injector once on the first attach. Both onAttach
 * overloads call initContextWrapper before generatedComponent, so the wrapper exists before the
 * component is requested. getContext, the layout inflater and the default view model factory are
 * all routed through the Hilt helpers, so views inflated here and default view models use this
 * fragment's component.
 */
package debugfragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.mvi.BaseViewModel;

import app.ui.base.BaseViewModelFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.debug.views.DebugFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import androidx.databinding.ViewDataBinding;

public abstract class DebugFragmentBase<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelFragment2<V, VM> implements GeneratedComponentManagerHolder {
    /**
     * Created once in initContextWrapper and reused afterward; it stays null until the first
     * attach or the first getContext call that reaches initContextWrapper.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the host context at the same moment the wrapper is created; it decides whether
     * getContext returns null once the fragment has no host.
     */
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    /**
     * volatile so the unsynchronized first null check in generatedComponent sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager = null;
    /**
     * Shared by both onAttach overloads, so injection happens at most once even if both run.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        // Only the first call creates the wrapper and later calls keep it, which is why
        // onAttach(Activity) checks that the Activity matches.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // A repeated attach must reach the same Activity that the existing wrapper resolves to. A
        // different Activity fails checkState with the message shown.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Runs the generated injector once per instance
        if (!this.injected) {
            this.injected = true;
            // Both casts fail with ClassCastException if the component is not a
            // DebugFragmentInjector or this is not a DebugFragment.
            DebugFragmentInjector injector = (DebugFragmentInjector) generatedComponent();
            DebugFragment fragment = (DebugFragment) this;
            // getClass acts as a null check on the injector.
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Runs the generated injector once per instance
        if (!this.injected) {
            this.injected = true;
            DebugFragmentInjector injector = (DebugFragmentInjector) generatedComponent();
            DebugFragment fragment = (DebugFragment) this;
            injector.getClass();
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists, and the inner check stops two
        // threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host, this returns null unless the fix is disabled; in that case it falls
        // through and returns the wrapper anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper built from itself, so views it inflates get a
        // context tied to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager<?> componentManager() {
        // Called for its side effect of creating the manager, so the field returned next is never
        // null.
        generatedComponent();
        return this.componentManager;
    }
}
