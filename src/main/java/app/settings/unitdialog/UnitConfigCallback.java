/*
 * A Function1 whose behavior is fixed by caseIndex at construction, serving three callbacks of
 * MeasureUnitConfigurationDialogFragment: 0 applies the input value when given true, 1 calls r on
 * X7.b_2.v(fragment) after a successful Resource, and any other index writes a log line after a
 * successful Resource.
 */
package app.settings.unitdialog;

import android.util.Log;

import app.ui.devices.Resource;

import com.jalrezo.masterapp.settings.measurementunit.views.MeasureUnitConfigurationDialogFragment;

import kotlin.Unit;

public final class UnitConfigCallback implements kotlin.jvm.functions.Function1 {

   public final int caseIndex;
   public final MeasureUnitConfigurationDialogFragment fragment;

   public UnitConfigCallback(MeasureUnitConfigurationDialogFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   @Override public final Object invoke(Object p1) {
      switch (caseIndex) {
         case 0:
            // This is an unboxing cast: a null argument throws NullPointerException and a
            // non-Boolean argument throws ClassCastException.
            if ((Boolean) p1) {
               this.fragment.applyInputValue();
            }
            return Unit.INSTANCE;
         case 1:
            if (((Resource) p1).isSuccess()) {
               X7.b_2.v(this.fragment).r();
            }
            return Unit.INSTANCE;
         default:
            Resource p = (Resource) p1;
            // Only logs. Every branch returns Unit.INSTANCE.
            if (p.isSuccess()) {
               Log.d(
                  "MeasureUnitConfiguration",
                  "Resetting custom parameter of unit " + this.fragment.getNavArgs() + ".measureUnit");
            }
            return Unit.INSTANCE;
      }
   }
}
