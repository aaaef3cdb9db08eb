package app.addbatch;

import Ba.I_2;

import Q9.j_2;

import app.mvi.BaseViewModel;
import app.ui.base.ComposeActionBarFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.F0_2;

import com.jalrezo.masterapp.projects.add.AddBatchFragment;

/**
 * Base for AddBatchFragment. The cast in onAttach makes any other subclass throw
 * ClassCastException on its first attach.
 */
public abstract class AddBatchFragmentHiltBase<VM extends BaseViewModel> extends ComposeActionBarFragment<VM> implements T9.b_2 {
    public j_2 componentContext;
    public boolean contextInitialized;
    public volatile Q9.h componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Runs its body once. componentContext and contextInitialized are fixed by the first call.
     */
    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = new j_2(super.getContext(), this);
            this.contextInitialized = X7.b_2.F(super.getContext());
        }
    }

    /**
     * The volatile field with the lock and the second null check ensures only one manager is ever
     * created, even with concurrent first calls.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Q9.h(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // null is returned only before any context exists and while contextInitialized is false.
        // After that, componentContext is returned.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final F0_2 getDefaultViewModelProviderFactory() {
        return X7.b_2.x(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new j_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 hiltContextWrapper = this.componentContext;
        // On the first attach componentContext is null, so the check passes without looking at the
        // activity.
        I_2.l(hiltContextWrapper == null || Q9.h.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Both onAttach overloads can run for one attach. The flag limits the injector lookup to
        // the first one.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The injector is resolved, but no members are injected into this fragment.
        AddBatchFragmentInjector injector = (AddBatchFragmentInjector) generatedComponent();
        AddBatchFragment addBatchFragment = (AddBatchFragment) this;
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
        AddBatchFragmentInjector injector = (AddBatchFragmentInjector) this.generatedComponent();
        AddBatchFragment addBatchFragment = (AddBatchFragment) this;
        injector.getClass();
    }
}
