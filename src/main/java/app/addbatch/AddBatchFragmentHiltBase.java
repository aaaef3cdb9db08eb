/*
 * Hilt base for AddBatchFragment that supplies a component-aware context, a lazily created
 * component manager and Hilt's view model factory. On the first attach, whichever onAttach
 * overload runs first wraps the host context through ensureContext. It then sets the injected flag
 * and resolves the generated AddBatchFragmentInjector. Later attaches only re-check and reuse the
 * wrapper. getContext and onGetLayoutInflater both hand out wrapped contexts, so lookups made
 * through them reach this fragment's component.
 */
package app.addbatch;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.mvi.BaseViewModel;
import app.ui.base.ComposeActionBarFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.projects.add.AddBatchFragment;

public abstract class AddBatchFragmentHiltBase<VM extends BaseViewModel> extends ComposeActionBarFragment<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created once by ensureContext and never reset, so one instance stays tied to the activity it
     * first attached to.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Holds the Hilt flag read when the wrapper is built. When true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    public boolean contextInitialized;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Guards creation of componentManager. With the volatile field and the second null check
     * inside the lock, concurrent callers create at most one manager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() because this class's own getContext calls ensureContext,
            // which would recurse while the wrapper is still null.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false. Otherwise it
        // returns the wrapper, building it first if needed.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass's default factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapped context, so views inflated through it can reach
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.componentContext;
        // Fails fast if a wrapper from an earlier attach belongs to a different activity, because
        // the stored wrapper is never rebuilt.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Both onAttach overloads share this flag, so the component is resolved once per instance.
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

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Calling generatedComponent first makes sure the manager field is set before it is
        // returned.
        generatedComponent();
        return this.componentManager;
    }
}
