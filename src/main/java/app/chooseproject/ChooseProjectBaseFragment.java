package app.chooseproject;

import app.checks.Preconditions2;

import app.ui.base.BaseBottomSheetFragment;

import app.mvi.BaseViewModel;

import dialog.navigation.ComponentManager;
import dialog.navigation.HiltContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.widgets.HiltUtils;

import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment;

import app.binding.BindingBase;

import app.di.ComponentOwner;

public abstract class ChooseProjectBaseFragment<V extends BindingBase, VM extends BaseViewModel> extends BaseBottomSheetFragment<V, VM> implements ComponentOwner {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public HiltContextWrapper componentContext;
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so the manager is created once and seen
        // fully built by every thread.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless contextInjected is set. After that the wrapper comes
        // back even if super.getContext() is null.
        if (super.getContext() == null && !contextInjected) return null;
        ensureComponentContext();
        return componentContext;
    }

    /**
     * Only the first call wraps the host context. Later calls keep that wrapper, so
     * onAttach(Activity) verifies the activity.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            contextInjected = HiltUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Both onAttach overloads may be called on one attach. The injected flag stops a second
        // pass.
        if (!injected) {
            injected = true;
            ChooseProjectInjector injector = (ChooseProjectInjector) generatedComponent();
            ChooseProjectFragment fragment = (ChooseProjectFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that inflated views resolve this fragment's component.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = componentContext;
        // Reattaching to a different activity would leave the wrapper tied to the old one. The
        // check throws instead.
        Preconditions2.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ChooseProjectInjector injector = (ChooseProjectInjector) generatedComponent();
            ChooseProjectFragment fragment = (ChooseProjectFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is wrapped by HiltUtils rather than replaced.
        return HiltUtils.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
