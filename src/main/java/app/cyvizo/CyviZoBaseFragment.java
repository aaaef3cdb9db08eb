package app.cyvizo;

import app.checks.Preconditions2;

import app.tool.ui.ToolItem;
import app.tools.result.ToolScreen;
import app.tools.result.ToolViewModel;

import dialog.navigation.ComponentManager;
import dialog.navigation.HiltContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.widgets.HiltUtils;

import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolCyviZoFragment;

import app.di.ComponentOwner;

public abstract class CyviZoBaseFragment<ToolInput extends Enum<ToolInput> & ToolItem, VM extends ToolViewModel> extends ToolScreen<ToolInput, VM> implements ComponentOwner {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public HiltContextWrapper componentContext;
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock. Being volatile lets unlocked readers see a
        // fully built manager.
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
        // Returns null before attach unless contextInjected is true. Once it is true, the wrapper
        // is returned even after detach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * The wrapper is created once over the first host context. onAttach(Activity) relies on it to
     * detect a different activity.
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
        // Both onAttach overloads can run, and the injected flag makes injection happen only once.
        if (!injected) {
            injected = true;
            CyviZoInjector injector = (CyviZoInjector) this.generatedComponent();
            ToolCyviZoFragment fragment = (ToolCyviZoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views a context bound to this fragment's component.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = componentContext;
        // A second attach to a different activity would reuse a wrapper over the old activity. The
        // check fails fast.
        Preconditions2.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            CyviZoInjector injector = (CyviZoInjector) this.generatedComponent();
            ToolCyviZoFragment fragment = (ToolCyviZoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory goes through HiltUtils, which receives the superclass factory.
        return HiltUtils.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
