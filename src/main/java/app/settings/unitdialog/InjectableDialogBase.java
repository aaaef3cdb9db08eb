/*
 * Adds dependency-injection plumbing to a DeviceGroupFragment. A FragmentComponentManager, created
 * lazily under a lock, supplies the component, and getContext returns a FragmentContextWrapper
 * built once from the base context. Either onAttach overload builds that wrapper and performs a
 * one-time injection step; the Activity overload first checks that the fragment is not being
 * reattached to a different activity. Layout inflation and the default view model factory both go
 * through Hilt helpers.
 */
package app.settings.unitdialog;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import app.ui.devices.DeviceGroupFragment;

public abstract class InjectableDialogBase<V extends androidx.databinding.ViewDataBinding, VM extends BaseViewModel> extends DeviceGroupFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Volatile so the double-checked creation in generatedComponent never hands another thread a
    * half-built manager.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentHolder;
   public final Object componentLock = new Object();
   /**
    * Guards the injection step so it runs only once, even when both onAttach overloads are called.
    */
   public boolean injected = false;

   @Override
   public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
      // Called for its side effect of creating the holder if needed, so the field returned next is
      // set.
      generatedComponent();
      return this.generatedComponentHolder;
   }

   @Override
   public final Object generatedComponent() {
      if (this.generatedComponentHolder == null) {
         synchronized (this.componentLock) {
            // Checked again inside the lock because another thread may have created the manager
            // while this one waited.
            if (this.generatedComponentHolder == null) {
               this.generatedComponentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponentHolder.generatedComponent();
   }

   public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
   public boolean disableGetContextFix;

   @Override
   public final Context getContext() {
      // Unless the flag disables this check, a fragment whose base context is gone returns null
      // rather than the cached wrapper.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      ensureComponentManager();
      return componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = componentManager;
      // If a wrapper was already built for a different activity, the fragment is being reattached
      // elsewhere, and checkState throws with this message.
      Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureComponentManager();
      if (!injected) {
         injected = true;
         // The casts require the component to be a UnitListFragmentInjector and this object to be
         // a MeasurementUnitFragment; any other subclass fails here with ClassCastException.
         UnitListFragmentInjector injector = (UnitListFragmentInjector) generatedComponent();
         MeasurementUnitFragment fragment = (MeasurementUnitFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureComponentManager();
      if (!injected) {
         injected = true;
         UnitListFragmentInjector injector = (UnitListFragmentInjector) generatedComponent();
         MeasurementUnitFragment fragment = (MeasurementUnitFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureComponentManager() {
      if (componentManager == null) {
         componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // The flag is read only once, together with the wrapper, and is not refreshed afterwards.
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
