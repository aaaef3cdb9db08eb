/*
 * Hilt plumbing for the manage-account fragment. It lazily creates a FragmentComponentManager
 * under a lock and wraps the fragment's context in a FragmentContextWrapper bound to that manager.
 * It then serves the wrapper from getContext and the layout inflater, and wraps the default
 * ViewModel factory with Hilt's. Either onAttach overload builds the wrapper if needed and, once
 * per instance, casts the component to ManageAccountInjector. Because the wrapper is made on the
 * first attach, any later attach must come from the same activity.
 */
package com.jalrezo.masterapp.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.MenuToolbarFragment;
import app.mvi.BaseViewModel;

public abstract class HiltManageAccountFragment<V extends androidx.databinding.ViewDataBinding, VM extends BaseViewModel> extends MenuToolbarFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   /**
    * This field is volatile so the unlocked null check in generatedComponent sees a manager that
    * another thread has published.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager component;
   public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
   public boolean disableGetContext;
   public final Object lock = new Object();
   /**
    * Guards injection so it runs only once per instance, whichever onAttach overload is called
    * first.
    */
   public boolean injected = false;

   public final void ensureComponentManager() {
      // Only the first call creates the wrapper, which keeps the context seen at that moment;
      // disableGetContext is read at the same time.
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer check skips the lock once the manager is set, and the
      // inner check stops two threads from both building one.
      if (this.component == null) {
         Object lock = this.lock;
         synchronized(lock) {
            if (this.component == null) {
               this.component = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }

      return this.component.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null only when the base context is null and disableGetContext is false. Otherwise
      // it always returns the FragmentContextWrapper.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.ensureComponentManager();
         return this.componentManager;
      }
   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      boolean sameActivity = false;
      super.onAttach(activity);
      dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = this.componentManager;
      boolean attachAllowed = sameActivity;
      // A null wrapper means this is the first attach, which is always allowed; otherwise the
      // wrapper's activity must be the activity now being passed in.
      if (wrapper == null) {
         attachAllowed = true;
      } else {
         if (dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
         }

         attachAllowed = sameActivity;
      }

      // checkState throws IllegalStateException when attachAllowed is false.
      dagger.hilt.internal.Preconditions.checkState(attachAllowed, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         ManageAccountInjector injector = (ManageAccountInjector)this.generatedComponent();
         ManageAccountFragment fragment = (ManageAccountFragment)((Object)this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      // This Context overload skips the same-activity check that the Activity overload does.
      if (!this.injected) {
         this.injected = true;
         ManageAccountInjector injector = (ManageAccountInjector)this.generatedComponent();
         ManageAccountFragment fragment = (ManageAccountFragment)((Object)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // cloneInContext gives a new inflater bound to the FragmentContextWrapper instead of the original
      // one.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
