/*
 * Gives a fragment Hilt wiring: its context and layout inflater are wrapped in HiltContextWrapper,
 * a ComponentManager is created lazily on the first generatedComponent call, and the default
 * ViewModel factory is passed through HiltUtils. Both onAttach overloads create the wrapper if
 * needed and run the one-time injection step guarded by injected, so that step happens once per
 * instance. getContext relies on initContext having recorded contextReady.
 */
package app.fragment;

import checks.Preconditions2;

import app.mvi.BaseViewModel;

import app.ui.base.BaseComposeFragment;

import app.ui.widgets.HiltUtils;

import dialog.navigation.ComponentManager;
import dialog.navigation.HiltContextWrapper;

import components.ComponentOwner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.settings.calculations.smartref.alcoholcorrection.AlcoholCalculationSmartRefFragment;

public abstract class BaseHiltFragment<VM extends BaseViewModel> extends BaseComposeFragment<VM> implements ComponentOwner {
    public boolean injected = false;
    public final Object lock = new Object();
    public HiltContextWrapper hiltContext;
    public boolean contextReady;
    public volatile ComponentManager componentManager;

    public final void initContext() {
        // Builds the wrapper only once; contextReady is captured at that moment and is not
        // refreshed on later attaches.
        if (this.hiltContext == null) {
            Context ctx = super.getContext();
            this.hiltContext = new HiltContextWrapper(ctx, this);
            this.contextReady = HiltUtils.isContextReady(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on lock; the volatile field makes a manager built by one thread
        // visible to the others.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when super has no context and contextReady is false; once contextReady
        // is true, the existing wrapper is returned even after super's context is gone.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initContext();
            return hiltContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return HiltUtils.createViewModelFactory(this, factory);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContext = this.hiltContext;
        // A wrapper from an earlier attach must belong to this same activity, otherwise checkState
        // fails with the message shown.
        Preconditions2.checkState(hiltContext == null || ComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            // The flag is set before the casts, so a cast that fails is not retried on a later
            // attach.
            this.injected = true;
            // The casts check the component and fragment types; no members are injected.
            SmartRefFragmentInjector injector = (SmartRefFragmentInjector) generatedComponent();
            AlcoholCalculationSmartRefFragment fragment = (AlcoholCalculationSmartRefFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a clone of the inflater in a new HiltContextWrapper.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            // The casts check the component and fragment types; no members are injected.
            SmartRefFragmentInjector injector = (SmartRefFragmentInjector) generatedComponent();
            AlcoholCalculationSmartRefFragment fragment = (AlcoholCalculationSmartRefFragment) this;
        }
    }
}
