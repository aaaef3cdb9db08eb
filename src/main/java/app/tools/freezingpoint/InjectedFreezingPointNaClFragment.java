package app.tools.freezingpoint;

import Ba.I_2;

import T9.b_2;

import app.tool.ui.ToolItem;
import app.tools.result.ToolScreen;
import app.tools.result.ToolViewModel;

import Q9.h;
import Q9.j_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.F0_2;

/**
 * This repeats the component and context handling of InjectedPelviRexFragment for tool
 * screens.
 */
public abstract class InjectedFreezingPointNaClFragment<ToolInput extends Enum<ToolInput> & ToolItem, VM extends ToolViewModel> extends ToolScreen<ToolInput, VM> implements b_2 {

    /**
     * The field is volatile so that the unlocked read in generatedComponent sees a fully built
     * manager.
     */
    public volatile h componentManager;

    @Override
    public final Object generatedComponent() {
        // The lock guards creation so that only one h is created even under concurrent calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new h(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While the fragment has no context and is not injected, this returns null and does not
        // create the wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final F0_2 getDefaultViewModelProviderFactory() {
        return X7.b_2.x(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // This flag stops injection from running twice when both onAttach overloads fire.
        if (!injectionDone) {
            injectionDone = true;
            ((ScanTimeoutTask) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive the j_2 wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new j_2(onGetLayoutInflater, this));
    }

    public final void initializeContext() {
        // The wrapper is created once and is not replaced on later attaches.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new j_2(context, this);
            this.injected = X7.b_2.F(super.getContext());
        }
    }

    public j_2 contextWrapper;
    public boolean injected;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 hiltContextWrapper = contextWrapper;
        // Attaching again to a different activity fails here, because the wrapper remains tied to
        // the first activity.
        I_2.l(hiltContextWrapper == null || h.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injectionDone) {
            injectionDone = true;
            ((ScanTimeoutTask) generatedComponent()).getClass();
        }
    }
}
