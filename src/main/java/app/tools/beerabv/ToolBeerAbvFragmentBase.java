/*
 * Hilt base for the beer ABV tool screen, generic over its enum input type and tool view model. On
 * attach it wraps the host context, builds a single component manager on demand and supplies
 * Hilt's view model factory. inject runs once per instance. It takes the app component from the
 * generated injector and assigns ToolBeerAbvFragment's settings repository and fermentation
 * methods factory. Both onAttach overloads call ensureContext before inject, so the wrapper exists
 * before any field is set.
 */
package app.tools.beerabv;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.di.AppComponent;
import app.di.FragmentInjectorImpl;
import app.tool.ui.ToolItem;
import app.tools.result.ToolScreen;
import app.tools.result.ToolViewModel;

import analytics.SettingsRepository;

import fermentation.FermentationMethodsFactory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvFragment;

/**
 * ToolInput must be an enum type that also implements ToolItem.
 */
public abstract class ToolBeerAbvFragmentBase<ToolInput extends Enum<ToolInput> & ToolItem, VM extends ToolViewModel> extends ToolScreen<ToolInput, VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextInitialized;
    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Ensures the manager exists before the field is returned.
        generatedComponent();
        return this.componentManager;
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
        // Returns null only when there is no base context and the Hilt flag read in ensureContext
        // is false.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            // The wrapper is built from the base context present at the first call and is never
            // replaced afterwards.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Both onAttach overloads call inject, so this flag keeps the fields from being assigned
        // more than once per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        BeerAbvFragmentInjector injector = (BeerAbvFragmentInjector) generatedComponent();
        ToolBeerAbvFragment toolBeerAbvFragment = (ToolBeerAbvFragment) this;
        // The cast requires the generated injector to be a FragmentInjectorImpl, whose component
        // field supplies the providers used below.
        AppComponent appComponent = ((FragmentInjectorImpl) injector).component;
        // Each get() asks the app component's provider; whether it returns a shared or a new
        // object depends on how that provider is bound.
        toolBeerAbvFragment.dataStoreRepository = (SettingsRepository) appComponent.dataStoreRepositoryProvider.get();
        // The fermentation methods factory comes from the provider field named blacklistProvider.
        toolBeerAbvFragment.fermentationMethodsFactory = (FermentationMethodsFactory) appComponent.blacklistProvider.get();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.componentContext;
        // Fails fast if an existing wrapper belongs to a different activity, since it is never
        // rebuilt for a new one.
        Preconditions.checkState(hiltContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // inject runs after ensureContext, so the wrapped context is in place before any field is
        // filled.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
