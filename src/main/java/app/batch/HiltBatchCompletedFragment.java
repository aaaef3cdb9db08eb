/*
 * Base class that wires a bottom-sheet Compose fragment into Hilt. It lazily creates one
 * FragmentComponentManager under a lock and, on attach, wraps the host context in a Hilt context
 * wrapper that getContext then returns. Default ViewModel creation goes through Hilt's fragment
 * factory. Attaching runs the injection block once, casting the component to
 * BatchEditFragmentInjector and this to BatchCompletedFragment, so a subclass of any other type
 * fails that cast.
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

import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBatchCompletedFragment<VM extends BaseViewModel> extends BottomSheetComposeFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Set from FragmentGetContextFix when the wrapper is built. While it is false, getContext
     * returns null whenever the fragment itself has no context.
     */
    public boolean contextReady;
    /**
     * Volatile, so that a thread passing the unlocked null check in generatedComponent sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Makes sure the injection block in either onAttach overload runs only once per instance.
     */
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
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
        // If contextReady is true, the cached wrapper is returned even when the fragment has no
        // context of its own.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, which stays the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext is set when ensureContextWrapper
        // builds the wrapper.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            BatchEditFragmentInjector component = (BatchEditFragmentInjector) generatedComponent();
            BatchCompletedFragment fragment = (BatchCompletedFragment) this;
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new context wrapper, separate from the cached
        // contextWrapper.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once. Nothing here clears it, so later calls keep the first
        // wrapper.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read only at creation and stays fixed afterwards.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // The first attach passes because the wrapper is still null. A later attach must come from
        // the activity behind the cached wrapper, or checkState throws with the message given.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            BatchEditFragmentInjector component = (BatchEditFragmentInjector) generatedComponent();
            BatchCompletedFragment fragment = (BatchCompletedFragment) this;
            component.getClass();
        }
    }
}
