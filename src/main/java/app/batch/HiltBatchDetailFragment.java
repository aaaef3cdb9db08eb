/*
 * Base class that connects a full-screen Compose fragment to Hilt. It creates its
 * FragmentComponentManager lazily under a lock and builds a Hilt context wrapper on first attach,
 * which getContext then returns. It routes default ViewModel creation through Hilt's fragment
 * factory. The injection block runs once, casting the component to BatchFragmentInjector and this
 * to BatchDetailFragment, so only BatchDetailFragment subclasses attach without a
 * ClassCastException.
 */
package app.batch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.mvi.BaseViewModel;
import app.ui.base.BaseComposeFragment;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBatchDetailFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Captured from FragmentGetContextFix when the wrapper is first built. When false, getContext
     * gives null while the fragment has no context.
     */
    public boolean contextReady;
    /**
     * Volatile so the unlocked read in generatedComponent cannot see a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents the injection block from running again when onAttach is called more than once.
     */
    public boolean injectionDone = false;

    public final void ensureContextWrapper() {
        // Runs only while no wrapper exists. It must be called after super.onAttach so that
        // super.getContext is available.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock keeps two racing threads from creating two
        // managers.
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
        // The cached wrapper is returned even without a fragment context when contextReady is
        // true.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            BatchFragmentInjector batchDetail = (BatchFragmentInjector) generatedComponent();
            BatchDetailFragment fragment = (BatchDetailFragment) this;
            batchDetail.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater into a newly built wrapper and leaves the cached
        // contextWrapper untouched.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // Throws if the fragment is attached to a different activity than the one behind its
        // existing wrapper. The first attach always passes because the wrapper is null.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            BatchFragmentInjector batchDetail = (BatchFragmentInjector) generatedComponent();
            BatchDetailFragment fragment = (BatchDetailFragment) this;
            batchDetail.getClass();
        }
    }
}
