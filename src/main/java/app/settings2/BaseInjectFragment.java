package app.settings2;

import Ba.I_2;

import Q9.h;
import Q9.j_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.F0_2;

import app.mvi.BaseViewModel;
import app.ui.base.BaseViewModelFragment;

import com.jalrezo.masterapp.settings.devicesettings.change_name.views.ChangeNameFragment;

import r2.s_2;

/**
 * Hilt-style base fragment. It lazily builds the component holder, wraps the host context, and
 * injects at most once on attach.
 */
public abstract class BaseInjectFragment<V extends s_2, VM extends BaseViewModel> extends BaseViewModelFragment<V, VM> implements T9.b_2 {
    public volatile h componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public j_2 componentContext;
    public boolean hasBaseContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates the holder at most once, even with
        // concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new h(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and no base context has been recorded.
        // Otherwise it returns the wrapper, never the raw context.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final F0_2 getDefaultViewModelProviderFactory() {
        return X7.b_2.x(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The wrapper is built once from the first host context. Later calls keep it.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            this.componentContext = new j_2(superContext, this);
            this.hasBaseContext = X7.b_2.F(superContext);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The injected flag stops a second injection when both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            FetchFirmwareContinuation component = (FetchFirmwareContinuation) generatedComponent();
            ChangeNameFragment changeNameFragment = (ChangeNameFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper, so views inflated here see it rather than the
        // plain inflater's context.
        return onGetLayoutInflater.cloneInContext(new j_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 hiltContextWrapper = this.componentContext;
        // The first attach passes because the wrapper is still null. Reattaching to a different
        // activity fails this check.
        I_2.l(hiltContextWrapper == null || h.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            FetchFirmwareContinuation component = (FetchFirmwareContinuation) generatedComponent();
            ChangeNameFragment changeNameFragment = (ChangeNameFragment) this;
            component.getClass();
        }
    }
}
