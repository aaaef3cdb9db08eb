/*
 * Hilt base for ABVRecordingFragment. It lazily builds one FragmentComponentManager, wraps the
 * fragment's context in a component context wrapper, and hands view model creation to Hilt's
 * fragment factory. Both onAttach overloads build the wrapper and then run a one-time block
 * guarded by injected. The Activity overload first checks that the fragment is not being
 * reattached to another activity. getContext and onGetLayoutInflater return wrapped contexts
 * rather than the raw ones.
 */
package app.abv;


import app.ui.base.BaseViewModelFragment2;
import app.mvi.BaseViewModel;
import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.projects.lanralia.detail.ABVRecordingFragment;

/**
 * Base fragment that creates its Hilt component and wraps its context.
 */
public abstract class AbvRecordingBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseViewModelFragment2<V, VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Created from the first attached context and never replaced afterwards, so later attachments
     * reuse it.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Holds whether Hilt's getContext fix is disabled, read when componentContext is first set.
     * getContext uses it to decide whether to return null after detachment.
     */
    public boolean componentInjected;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set on first attach, so the cast block in either onAttach overload runs at most once per
     * instance.
     */
    public boolean injected = false;

    /**
     * Must run after attachment, because it wraps super.getContext(). Once componentContext
     * exists, further calls do nothing.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates the component manager on first use and returns its generated component.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The volatile field plus a second null check under the lock keep concurrent callers
            // from building two FragmentComponentManager instances.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Called only to make sure componentManager exists, so the returned manager is never null.
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // After detachment the base context is null. If the flag is false this returns null. If it
        // is true, this falls through and returns the wrapper kept from the earlier attach, since
        // initComponentContext leaves an existing wrapper alone.
        if (super.getContext() == null && !componentInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's fragment factory, whose result becomes the
        // factory for this fragment's view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // These casts throw ClassCastException unless the component implements
            // AbvCalculationFragmentInjector and this instance is an ABVRecordingFragment, so only
            // that subclass may extend this base.
            AbvCalculationFragmentInjector injector = (AbvCalculationFragmentInjector) generatedComponent();
            ABVRecordingFragment fragment = (ABVRecordingFragment) this;
        }
    }

    /**
     * Checks that the fragment is not attached to a different activity, then injects it once.
     */
    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, its activity must be the one now attaching. Attaching to a
        // different activity fails this state check with the message below.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            AbvCalculationFragmentInjector injector = (AbvCalculationFragmentInjector) generatedComponent();
            ABVRecordingFragment fragment = (ABVRecordingFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context so that inflated views see the component context
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the inflater's own context rather than reusing
        // componentContext.
        return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }
}
