/*
 * Gives a Compose fragment its Hilt wiring: a context wrapper and a fragment component manager,
 * each built lazily on first need, plus Hilt's view-model factory. Both onAttach overloads create
 * the wrapper from the base context and then, once per instance, build the component. getContext
 * and the layout inflater hand out wrapped contexts instead of the raw host context, and
 * componentManager forces the manager into existence before returning it.
 */
package app.batches;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import app.ui.base.BaseComposeFragment;

import com.jalrezo.masterapp.projects.BatchesFragment;

public abstract class BaseHiltFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Created once from the base context by initContextWrapper and then kept; getContext returns
     * this instead of the host context.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Copied from Hilt's FragmentGetContextFix flag when the wrapper is made; while true,
     * getContext keeps returning the wrapper even after the base context has become null.
     */
    public boolean contextWrapperReady;

    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built
     * manager; componentLock guards its creation.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads so the component step runs at most once per instance,
     * whichever overload runs first.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextWrapperReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists, and the second check inside
        // the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Called only for its side effect of creating componentManager, so the field returned next
        // is never null.
        generatedComponent();
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextWrapperReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            this.injected = true;
            // Hilt injection entry point
            Object injector = generatedComponent();
            // Every instance must also be a BatchesFragment, otherwise this cast throws
            // ClassCastException on first attach.
            BatchesFragment fragment = (BatchesFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a fresh FragmentContextWrapper around the inflater instead of reusing contextWrapper.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrappedContext = this.contextWrapper;
        boolean z = true;
        // On the first attach the wrapper is still null, so the check passes; a later attach
        // passes only if the wrapper's activity is the same activity.
        if (wrappedContext != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) != activity) {
            z = false;
        }
        dagger.hilt.internal.Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Object injector = generatedComponent();
            BatchesFragment fragment = (BatchesFragment) this;
            injector.getClass();
        }
    }
}
