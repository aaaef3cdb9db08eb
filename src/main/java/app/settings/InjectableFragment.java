/*
 * Base for a Compose bottom-sheet fragment that attaches it to Hilt: the context is replaced by a
 * cached FragmentContextWrapper, the FragmentComponentManager is built lazily on first use, and
 * the ViewModel factory and layout inflater are both routed through Hilt. ensureComponentContext
 * is the one place the wrapper is created, and getContext and both onAttach overloads depend on
 * it. The injected flag makes the casts to ContactSupportInjector and ContactSupportFragment run
 * on the first attach only.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.mvi.BaseViewModel;
import app.ui.base.BottomSheetComposeFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import com.jalrezo.masterapp.settings.views.ContactSupportFragment;

/** A base class to extend for views that contain Hilt components. */
public abstract class InjectableFragment<VM extends BaseViewModel> extends BottomSheetComposeFragment<VM> implements GeneratedComponentManagerHolder
{

    /**
     * Read without the lock in generatedComponent; volatile makes the published manager visible
     * across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public FragmentContextWrapper componentContext;
    /**
     * Mirrors the getContext fix flag; true keeps getContext non-null after the base context is
     * gone.
     */
    public boolean contextReady;
    public boolean injected = false;

    /** Returns the component context wrapper, or null while no base context is available. */
    @Override
    @Nullable
    public final Context getContext() {
        // Returns null only when the base context is missing and contextReady is false at the same
        // time.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The component has no members to inject; only the types are checked.
            ContactSupportInjector injector = (ContactSupportInjector) this.generatedComponent();
            // Any subclass other than ContactSupportFragment fails here with ClassCastException.
            ContactSupportFragment fragment = (ContactSupportFragment) this;
            injector.getClass();
        }
    }

    @Override
    @SuppressWarnings("CallSuperFirst")
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper componentContext = this.componentContext;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // this same activity, or IllegalStateException is thrown.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The component has no members to inject; only the types are checked.
            ContactSupportInjector injector = (ContactSupportInjector) this.generatedComponent();
            ContactSupportFragment fragment = (ContactSupportFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under componentLock so concurrent first calls still create a single
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        generatedComponent();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            // The cast assumes createContextWrapper returns a FragmentContextWrapper; the field is
            // never reset in this class, so the wrapper built here is reused for the life of the
            // instance.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
