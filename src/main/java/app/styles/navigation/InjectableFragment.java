package app.styles.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.styles.ChooseStyleFragment;

/**
 * Hilt base of {@link ChooseStyleFragment}: wraps the fragment context
 * and runs injection once on attach.
 */
public abstract class InjectableFragment<VM extends app.mvi.BaseViewModel> extends app.ui.base.ComposeActionBarFragment<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public boolean injected;

    public InjectableFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Creates and sets up the context wrapper for Hilt injection,
     * unless it already exists.
     */
    public final void ensureContextWrapper() {
        // hasParentContext is only ever set here, together with contextWrapper. Once it is true, a
        // wrapper exists.
        if (this.contextWrapper == null) {
            Context localContext = super.getContext();
            dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper hiltContextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localContext, this);
            this.contextWrapper = hiltContextWrapper;
            this.hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        dagger.hilt.android.internal.managers.FragmentComponentManager componentManager = this.componentManager;
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            // The second check under the lock stops two threads that both saw null from creating
            // separate managers.
            synchronized (lock) {
                componentManager = this.componentManager;
                if (this.componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                    this.componentManager = componentManager;
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        generatedComponent();
        return this.componentManager;
    }

    /**
     * Returns the context for this fragment, ensuring proper Hilt injection.
     * May return null if called before attach and no parent context is available.
     */
    @Override
    public Context getContext() {
        // When only hasParentContext holds, this returns the wrapper built earlier, even after
        // super.getContext() has become null.
        if (super.getContext() != null || this.hasParentContext) {
            this.ensureContextWrapper();
            return this.contextWrapper;
        } else {
            // Before the first attach, with no parent context, callers get null.
            return null;
        }
    }

    /**
     * Returns the proper ViewModel factory for Hilt injection.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Sets up the context wrapper and runs injection once.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Runs on every attach, but the wrapper is created only the first time.
        this.ensureContextWrapper();

        if (!this.injected) {
            // The flag is set before the component is fetched, so injection is not retried even if
            // a cast below throws. Both onAttach overloads share this flag.
            this.injected = true;
            // The generated injector has nothing to inject; only the types are checked
            StylesFragmentInjector injector = (StylesFragmentInjector) this.generatedComponent();
            ChooseStyleFragment fragment = (ChooseStyleFragment) this;
            injector.getClass();
        }
    }

    /**
     * Provides the Hilt-configured layout inflater for this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built on every call around the inflater returned by the superclass.
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(contextWrapper);
    }

    /**
     * Verifies that the attached activity matches the one used during context setup.
     * Hilt Fragments should not be retained across activity recreations.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Passes only when no wrapper exists yet, or when the activity findActivity resolves from it is
        // the one now attaching. Re-attaching to a new activity trips it.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The generated injector has nothing to inject; only the types are checked
            StylesFragmentInjector injector = (StylesFragmentInjector) this.generatedComponent();
            ChooseStyleFragment fragment = (ChooseStyleFragment) this;
            injector.getClass();
        }
    }
}
