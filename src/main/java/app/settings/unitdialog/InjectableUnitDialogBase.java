/*
 * Adds dependency-injection plumbing to a BaseBottomSheetFragment. generatedComponent lazily
 * creates one FragmentComponentManager under a lock and returns its component, and getContext
 * returns a FragmentContextWrapper made once from the base context. Each onAttach overload builds
 * that wrapper and performs a one-time injection step; the Activity overload first passes a
 * same-activity condition to I_2.l. The default view model factory is passed through X7.b_2.x, and
 * each inflater is cloned around a fresh context wrapper.
 */
package app.settings.unitdialog;

import Ba.I_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.mvi.BaseViewModel;
import app.ui.base.BaseBottomSheetFragment;

import com.jalrezo.masterapp.settings.measurementunit.views.MeasureUnitConfigurationDialogFragment;

public abstract class InjectableUnitDialogBase<V extends androidx.databinding.ViewDataBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<V, VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   /**
    * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
    * to other threads.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentHolder;
   public final Object componentLock = new Object();
   /**
    * Shared by both onAttach overloads, so the injection step runs once no matter which overload
    * is called first.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      if (this.generatedComponentHolder == null) {
         synchronized (this.componentLock) {
            // The second check under the lock stops two threads that both saw null from each
            // creating a manager.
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
      // A null base context yields null unless the flag set in ensureComponentManager says to keep
      // returning the wrapper.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      ensureComponentManager();
      return componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      return X7.b_2.x(this, defaultFactory);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = componentManager;
      // The condition holds when no wrapper exists yet or when the existing wrapper resolves to
      // this same activity.
      I_2.l(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureComponentManager();
      if (!injected) {
         injected = true;
         // The component must be a MeasureUnitConfigurationDialogFragmentInjector and this object
         // a MeasureUnitConfigurationDialogFragment, or these casts throw ClassCastException.
         MeasureUnitConfigurationDialogFragmentInjector injector = (MeasureUnitConfigurationDialogFragmentInjector) generatedComponent();
         MeasureUnitConfigurationDialogFragment fragment = (MeasureUnitConfigurationDialogFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureComponentManager();
      if (!injected) {
         injected = true;
         MeasureUnitConfigurationDialogFragmentInjector injector = (MeasureUnitConfigurationDialogFragmentInjector) generatedComponent();
         MeasureUnitConfigurationDialogFragment fragment = (MeasureUnitConfigurationDialogFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // A new FragmentContextWrapper is built per call, separate from componentManager.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureComponentManager() {
      if (componentManager == null) {
         componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // The flag comes from X7.b_2.F applied to the base context and is captured only once,
         // together with the wrapper.
         disableGetContextFix = X7.b_2.F(super.getContext());
      }
   }
}
