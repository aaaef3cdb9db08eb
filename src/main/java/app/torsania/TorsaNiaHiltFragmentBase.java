/*
 * Hilt base for a data-binding view-model fragment. It wraps the fragment's context in a Hilt
 * context wrapper, lazily builds one component manager, and routes getContext, the layout inflater
 * and the default view-model factory through Hilt. Both attach callbacks create the wrapper first,
 * then use the injected flag so the component lookup runs only once.
 */
package app.torsania;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModelFragment;
import app.mvi.BaseViewModel;

import com.jalrezo.masterapp.settings.devicesettings.device_diagnosis.views.TorsaNiaEasyDensFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class TorsaNiaHiltFragmentBase<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelFragment<V, VM> implements GeneratedComponentManager {
    /**
     * Created at most once by generatedComponent under componentManagerLock. It is volatile so
     * that the unlocked first check sees a fully published instance.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public boolean injected = false;
    /**
     * Set from Hilt's FragmentGetContextFix flag when the wrapper is created; when true,
     * getContext returns the wrapper even after the fragment loses its own context.
     */
    public boolean contextInjectionEnabled;
    public final Object componentManagerLock = new Object();

    @Override
    public final Context getContext() {
        // With no fragment context and the flag false, this returns null, as an unattached
        // fragment does.
        if (super.getContext() == null && !this.contextInjectionEnabled) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // The wrapper is built only once, around the first context seen, and the flag is read at
        // that same moment.
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjectionEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag limits this block to the first attach. The casts throw ClassCastException
        // unless the component is a DiagnosisFragmentInjector and this object is a
        // TorsaNiaEasyDensFragment.
        if (!this.injected) {
            this.injected = true;
            DiagnosisFragmentInjector injector = (DiagnosisFragmentInjector) generatedComponent();
            TorsaNiaEasyDensFragment fragment = (TorsaNiaEasyDensFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt wrapper gives the views this fragment inflates a
        // context tied to its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.componentContextWrapper;
        // Re-attaching is allowed only to the activity the existing wrapper was built from;
        // otherwise checkState throws IllegalStateException.
        boolean canAttach = hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(canAttach, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            DiagnosisFragmentInjector injector = (DiagnosisFragmentInjector) generatedComponent();
            TorsaNiaEasyDensFragment fragment = (TorsaNiaEasyDensFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
