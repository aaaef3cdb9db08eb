/*
 * Base class that wires a bottom-sheet Compose fragment into Hilt, following the same steps as the
 * other Hilt bases in this package. A FragmentComponentManager is created lazily under a lock, and
 * a Hilt context wrapper is built on first attach and returned by getContext. ViewModels come from
 * Hilt's fragment factory. A one-time injection block casts the component to its injector
 * interface and this to BatchNotesFragment, so any other subclass fails that cast.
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
import app.ui.base.BottomSheetComposeFragment;

import com.jalrezo.masterapp.projects.detail.BatchNotesFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBatchNotesFragment<VM extends BaseViewModel> extends BottomSheetComposeFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Read from FragmentGetContextFix when the wrapper is created. If false, getContext returns
     * null whenever the fragment's own context is null.
     */
    public boolean contextReady;
    /**
     * Volatile, which the double-checked creation in generatedComponent needs so that other
     * threads see the finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Flipped to true before the component lookup, so a repeated attach never re-enters the block.
     */
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // The lock is taken only on the first call, and the inner check stops a second manager
        // being made by a racing thread.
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
        // With contextReady true, the cached wrapper is returned even if the fragment currently
        // has no context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped by Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Called after super.onAttach so that the wrapper is built from a non-null fragment
        // context.
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            PreferenceFirebaseContinuation notesFragment = (PreferenceFirebaseContinuation) generatedComponent();
            BatchNotesFragment fragment = (BatchNotesFragment) this;
            notesFragment.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a fresh context wrapper instead of reusing
        // contextWrapper.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is created once. Later calls find it set and do nothing.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // A second attach must come from the same activity as the cached wrapper, or checkState
        // throws. The first attach passes since the wrapper is null.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            PreferenceFirebaseContinuation notesFragment = (PreferenceFirebaseContinuation) generatedComponent();
            BatchNotesFragment fragment = (BatchNotesFragment) this;
            notesFragment.getClass();
        }
    }
}
