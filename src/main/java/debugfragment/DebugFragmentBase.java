package debugfragment;

import compat.CompatUtils;

import component.ComponentOwner;

import app.mvi.BaseViewModel;

import base.BaseViewModelFragment;

import app.ui.widgets.HiltUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.debug.views.DebugFragment;

import dialog.navigation.ComponentManager;
import dialog.navigation.HiltContextWrapper;

import binding.BindingBase;

/**
 * Base for the debug fragment that supplies Hilt wiring: a wrapped Context, a lazily built
 * component, and a single injection on first attach.
 */
public abstract class DebugFragmentBase<V extends BindingBase, VM extends BaseViewModel> extends BaseViewModelFragment<V, VM> implements ComponentOwner {
    public HiltContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public volatile ComponentManager componentManager = null;
    public boolean injected = false;

    /**
     * The wrapper is built once. Later calls keep the first wrapper and the first result of
     * isGetContextFixDisabled.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.disableGetContextFix = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        // A repeated attach must reach the same Activity that the existing wrapper resolves to. A
        // different Activity fails checkArgument with the message shown.
        CompatUtils.checkArgument(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Runs the generated injector once per instance
        if (!this.injected) {
            this.injected = true;
            // Both casts fail with ClassCastException if the component is not an
            // EncryptionKeyContinuation or this is not a DebugFragment.
            EncryptionKeyContinuation injector = (EncryptionKeyContinuation) generatedComponent();
            DebugFragment fragment = (DebugFragment) this;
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
            EncryptionKeyContinuation injector = (EncryptionKeyContinuation) generatedComponent();
            DebugFragment fragment = (DebugFragment) this;
            injector.getClass();
        }
    }

    @Override // component.ComponentOwner
    public final Object generatedComponent() {
        // This is double-checked locking. componentManager is volatile, so a thread that sees it
        // non-null also sees it fully constructed.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context, this returns null like a plain fragment. Only when the fix is
        // disabled does it go on to return the wrapper anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltUtils.wrapDefaultFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext copies the inflater onto the Hilt wrapper, so views inflated here see the
        // wrapped context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }
}
