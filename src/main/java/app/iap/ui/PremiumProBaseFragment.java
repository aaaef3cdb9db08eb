/*
 * Bottom sheet base that connects PremiumProFragment to Dagger Hilt. It lazily builds one
 * FragmentComponentManager, wraps the host context in a Hilt FragmentContextWrapper, and sends
 * view model creation and layout inflation through Hilt. Attaching comes first: both onAttach
 * overloads create the wrapper through initContext and resolve the component once, guarded by
 * injected. After that, getContext and the layout inflater hand out the wrapper instead of the
 * host context. componentManager and generatedComponent share the same lazily built manager.
 */
package app.iap.ui;

import app.mvi.BaseViewModel;

import app.ui.base.BaseBottomSheetFragment2;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.jalrezo.masterapp.iap.views.PremiumProFragment;

public abstract class PremiumProBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseBottomSheetFragment2<V, VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked lock in generatedComponent never lets another thread see a
     * half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean contextFixed;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set by whichever onAttach overload runs first, so the component is resolved at most once per
     * fragment instance.
     */
    public boolean injected;

    public PremiumProBaseFragment() {
        this.componentLock = new Object();
        this.contextFixed = false;
        this.injected = false;
    }

    public final void initContext() {
        // The wrapper is built only once, and later calls keep it. onAttach(Activity) relies on
        // this to compare the wrapper's activity against a new one.
        if (this.contextWrapper == null) {
            this.contextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the locked test stops two threads from each creating one.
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
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Called only for its side effect of making sure the manager exists, so this never returns
        // null.
        generatedComponent();
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        // Before attach the host context is null. Unless contextFixed is true, the method returns
        // null here and does not build a wrapper around a missing context.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory, so view models obtained through this
        // fragment can be created by Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Resolve the component only on the first attach.
        if (!injected) {
            this.injected = true;
            Object component = generatedComponent();
            PremiumProFragment fragment = (PremiumProFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // Inflating with the cloned inflater gives inflated views a context wrapped for this
        // fragment instead of the plain activity context.
        return superInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, the new activity must be the one it wraps. Otherwise
        // checkState throws, so a fragment cannot be moved to another activity.
        dagger.hilt.internal.Preconditions.checkState(
                this.contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContext();
        // Same once-only guard as in the Context overload; both share the injected flag.
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            PremiumProFragment fragment = (PremiumProFragment) this;
            component.getClass();
        }
    }
}
