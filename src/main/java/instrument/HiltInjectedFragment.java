/*
 * Base for a bottom-sheet Compose fragment that uses Hilt. It builds one FragmentComponentManager
 * on first request, wraps the host context in a FragmentContextWrapper, and runs a one-time
 * injection step on first attach. Both onAttach overloads go through ensureInitialized and the
 * injectionDone flag, so whichever attach path runs first does the injection and later calls skip
 * it. getContext and onGetLayoutInflater return the wrapped context, and the default view-model
 * factory is passed through X7.b_2.x.
 */
package instrument;

import Ba.I_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.base.BottomSheetComposeFragment;
import app.mvi.BaseViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment;

public abstract class HiltInjectedFragment<VM extends BaseViewModel> extends BottomSheetComposeFragment<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager
     * once another thread has set it.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Result of X7.b_2.F on the host context, stored once in ensureInitialized; getContext returns
     * null only while this is false and the host context is null.
     */
    public boolean contextInitialized;
    public boolean injectionDone;
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public HiltInjectedFragment() {
        injectionDone = false;
    }

    public final Object generatedComponent() {
        // Double-checked locking: the component manager is created only once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void onAttach(Context component) {
        super.onAttach(component);
        // Runs before injection, so componentContext is set by the time the component is
        // requested.
        ensureInitialized();
        if (!injectionDone) {
            // The flag is set before the component is fetched, so a repeated attach never repeats
            // the injection step.
            injectionDone = true;
            MeasurementsInjector injector = (MeasurementsInjector) generatedComponent();
            InstrumentMeasurementsFragment fragment = (InstrumentMeasurementsFragment) this;
            // Fails fast when the component provides no injector.
            injector.getClass();
        }
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return X7.b_2.x(this, super.getDefaultViewModelProviderFactory());
    }

    public final LayoutInflater onGetLayoutInflater(Bundle component) {
        LayoutInflater inflateLicenseInfoItem = super.onGetLayoutInflater(component);
        ViewComponentManager.FragmentContextWrapper wrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflateLicenseInfoItem, this);
        // cloneInContext gives a copy of the inflater that reports the wrapper as its context, so
        // views inflated through it receive the wrapper rather than the raw host context.
        return inflateLicenseInfoItem.cloneInContext(wrapper);
    }

    public final void ensureInitialized() {
        // The wrapper is built only once; a later host context is never rewrapped, which is why
        // the Activity overload checks that the attaching activity matches.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextInitialized = X7.b_2.F(super.getContext());
        }
    }

    @Deprecated
    public final void onAttach(Activity component) {
        super.onAttach(component);
        ViewComponentManager.FragmentContextWrapper expr = componentContext;
        // When a wrapper already exists, the activity it wraps must be the one now attaching;
        // I_2.l receives that condition together with the message about retained fragments.
        I_2.l(expr == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(expr) == component, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInitialized();
        if (!injectionDone) {
            injectionDone = true;
            MeasurementsInjector injector = (MeasurementsInjector) generatedComponent();
            InstrumentMeasurementsFragment fragment = (InstrumentMeasurementsFragment) this;
            // Fails fast when the component provides no injector.
            injector.getClass();
        }
    }

    public final Context getContext() {
        // Before attach, with no host context and the flag unset, this returns null instead of
        // building a wrapper around a null context.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureInitialized();
        return componentContext;
    }
}
