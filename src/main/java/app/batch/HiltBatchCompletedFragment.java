package app.batch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.ComponentOwner;
import app.internal.Preconditions2;
import app.mvi.BaseViewModel;
import app.ui.base.BottomSheetComposeFragment;
import app.ui.widgets.HiltUtils;

import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment;

import dialog.navigation.ComponentManager;
import dialog.navigation.HiltContextWrapper;

/**
 * Base for BatchCompletedFragment. onAttach casts this to that class, so any other subclass fails
 * on attach.
 */
public abstract class HiltBatchCompletedFragment<VM extends BaseViewModel> extends BottomSheetComposeFragment<VM> implements ComponentOwner {
    public boolean contextReady;
    public volatile ComponentManager componentManager;
    public HiltContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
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
        // Returns null while detached unless contextReady was set, so callers must handle null
        // before attach.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            BatchCompletedComponent component = (BatchCompletedComponent) generatedComponent();
            BatchCompletedFragment fragment = (BatchCompletedFragment) this;
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new HiltContextWrapper, separate from the cached
        // contextWrapper.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new HiltContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * Builds the wrapper only once. Later attaches keep the first wrapper, which is why
     * onAttach(Activity) checks that the activity still matches.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new HiltContextWrapper(context, this);
            this.contextReady = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        // A second attach to a different activity than the one behind the existing wrapper fails
        // this check.
        Preconditions2.checkState(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            BatchCompletedComponent component = (BatchCompletedComponent) generatedComponent();
            BatchCompletedFragment fragment = (BatchCompletedFragment) this;
            component.getClass();
        }
    }
}
