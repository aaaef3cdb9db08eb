/*
 * Adds Hilt injection to a tool screen whose concrete instance is a ToolCyviZoFragment,
 * parameterised by an enum of tool inputs and a ToolViewModel. generatedComponent lazily creates a
 * single FragmentComponentManager shared by every method here. On the first attach a context
 * wrapper is built, and injection runs once, guarded by injected. getContext and the layout
 * inflater expose that wrapper, and view models are produced through Hilt's fragment factory.
 */
package app.cyvizo;

import dagger.hilt.internal.Preconditions;

import app.tool.ui.ToolItem;
import app.tools.result.ToolScreen;
import app.tools.result.ToolViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolCyviZoFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class CyviZoBaseFragment<ToolInput extends Enum<ToolInput> & ToolItem, VM extends ToolViewModel> extends ToolScreen<ToolInput, VM> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation publishes the manager safely to threads that read it
     * without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        generatedComponent();
        // generatedComponent is called first only to guarantee the field is assigned.
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The check outside the lock is fast; the repeat check inside componentLock ensures only
        // one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, when both conditions hold; if contextInjected was set, the
        // wrapper is still handed out after detach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Created once; every later attach and getContext call reuses this wrapper and the
            // flag computed with it.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The AndroidX super call reaches onAttach(Activity) when an activity hosts the fragment,
        // which already creates the wrapper and flips injected, so this path normally skips
        // injection.
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Requires the component to implement CyviZoInjector and this to be a
            // ToolCyviZoFragment, otherwise ClassCastException is thrown.
            CyviZoInjector injector = (CyviZoInjector) this.generatedComponent();
            ToolCyviZoFragment fragment = (ToolCyviZoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned clone get a context wrapper tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // The first attach passes because the wrapper is still null; a later attach to another
        // activity throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            // Set before injecting, so a second attach callback in the same pass skips this block.
            injected = true;
            CyviZoInjector injector = (CyviZoInjector) this.generatedComponent();
            ToolCyviZoFragment fragment = (ToolCyviZoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory goes through Hilt's fragment factory, which receives the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
