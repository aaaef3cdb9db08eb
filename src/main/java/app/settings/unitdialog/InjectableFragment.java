/*
 * Adds dependency-injection plumbing to a DeviceGroupHostFragment. A lazily created
 * FragmentComponentManager provides the component, and getContext returns a FragmentContextWrapper
 * built once from the base context. Both onAttach overloads build the wrapper and call inject,
 * which does its work only once; the Activity overload first rejects reattachment to a different
 * activity.
 */
package app.settings.unitdialog;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.devices.DeviceGroupHostFragment;

import com.jalrezo.masterapp.settings.measurementunit.views.MeasureDevicesFragment;

public abstract class InjectableFragment extends DeviceGroupHostFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
   public boolean disableGetContextFix;
   /**
    * Set by the first inject call, so later calls from either onAttach overload do nothing.
    */
   public boolean injected = false;

   /**
    * Volatile for the double-checked locking in generatedComponent; componentLock ensures the
    * manager is created only once.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentHolder;
   public final Object componentLock = new Object();

   @Override
   public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
      // Makes sure the holder exists before returning it.
      generatedComponent();
      return this.generatedComponentHolder;
   }

   @Override
   public final Object generatedComponent() {
      if (this.generatedComponentHolder == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponentHolder == null) {
               this.generatedComponentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }
      return this.generatedComponentHolder.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // With the flag off, a detached fragment returns null instead of its cached wrapper.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      ensureComponentManager();
      return componentManager;
   }

   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         // The component must be a MeasureDevicesFragmentInjector and this object a
         // MeasureDevicesFragment, or these casts throw ClassCastException.
         MeasureDevicesFragmentInjector injector = (MeasureDevicesFragmentInjector) generatedComponent();
         MeasureDevicesFragment fragment = (MeasureDevicesFragment) this;
         injector.getClass();
      }
   }

   public final void ensureComponentManager() {
      // Runs only once; both the wrapper and the flag are taken from the base context at that
      // first call.
      if (componentManager == null) {
         Context context = super.getContext();
         componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call wraps a new FragmentContextWrapper, not the cached componentManager.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentManager;
      // An existing wrapper must resolve to this same activity; otherwise checkState throws,
      // because the fragment would otherwise keep a wrapper tied to the old activity.
      Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.inject();
   }
}
