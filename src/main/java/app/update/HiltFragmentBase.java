/*
 * Base bottom-sheet fragment that wires a fragment into Hilt. It lazily builds a
 * FragmentComponentManager and wraps the fragment's context and layout inflater in Hilt's context
 * wrapper. getContext and both onAttach overloads go through initContext, which creates the
 * wrapper on first use once the fragment has a base context. The injected flag makes the component
 * lookup in onAttach run only on the first attach of each instance.
 */
package app.update;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.databinding.ViewDataBinding;

import app.mvi.BaseViewModel;

import app.ui.base.BaseBottomSheetFragment2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.settings.devicesettings.update.views.ForceEasyDeviceUpdateFragment;

public abstract class HiltFragmentBase<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment2<V, VM> implements GeneratedComponentManagerHolder {
    public FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean contextAttached;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field and componentLock means at most one
        // FragmentComponentManager is created even if several threads call this at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    FragmentComponentManager componentManager = new FragmentComponentManager(this);
                    this.componentManager = componentManager;
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Called only to make sure the manager exists, so the field returned below is non-null.
        generatedComponent();
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless contextAttached is true. Once initContext has set
        // contextAttached to true, the stored wrapper is returned even after super.getContext()
        // becomes null.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory from the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState throws with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The flag is set before the component is fetched, so the lookup runs only on the first
        // attach.
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            ForceEasyDeviceUpdateFragment fragment = (ForceEasyDeviceUpdateFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();

        // The same once-only guard as the Activity overload; both overloads share the injected
        // flag.
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            ForceEasyDeviceUpdateFragment fragment = (ForceEasyDeviceUpdateFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a Hilt wrapper around the inflater's context, so views inflated
        // through it get a context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        if (this.componentContext == null) {
            // Must run after attach, because super.getContext() supplies the host context the
            // wrapper is built around.
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // contextAttached takes the value of Hilt's FragmentGetContextFix flag read from that
            // context, which getContext checks when the base context is null.
            this.contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
