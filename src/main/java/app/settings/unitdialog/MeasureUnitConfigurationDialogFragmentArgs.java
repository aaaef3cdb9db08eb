/*
 * Carries the single required measureUnit navigation argument of the unit configuration dialog;
 * fromBundle reads it from a Bundle, and instances are compared by value.
 */
package app.settings.unitdialog;

import android.os.Bundle;
import android.os.Parcelable;

import app.capture.CaptureUtils;

import com.jalrezo.masterapp.enums.UnitEnum;

import java.io.Serializable;

public final class MeasureUnitConfigurationDialogFragmentArgs implements androidx.navigation.NavArgs {
   public final UnitEnum measureUnit;

   public MeasureUnitConfigurationDialogFragmentArgs(UnitEnum measureUnit) {
      this.measureUnit = measureUnit;
   }

   public static final MeasureUnitConfigurationDialogFragmentArgs fromBundle(Bundle bundle) {
      // A missing key is an error because this argument has no default value.
      if (!CaptureUtils.hasBundleKey(bundle, "bundle", MeasureUnitConfigurationDialogFragmentArgs.class, "measureUnit")) {
         throw new IllegalArgumentException("Required argument \"measureUnit\" is missing and does not have an android:defaultValue");
      } else if (Parcelable.class.isAssignableFrom(UnitEnum.class) || Serializable.class.isAssignableFrom(UnitEnum.class)) {
         // Reads the value with bundle.get and a cast, so a stored value of another type throws
         // ClassCastException.
         UnitEnum measureUnit = (UnitEnum) bundle.get("measureUnit");
         if (measureUnit == null) {
            throw new IllegalArgumentException("Argument \"measureUnit\" is marked as non-null but was passed a null value.");
         } else {
            return new MeasureUnitConfigurationDialogFragmentArgs(measureUnit);
         }
      } else {
         throw new UnsupportedOperationException(UnitEnum.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
      }
   }

   @Override
   public final boolean equals(Object object) {
      // Equal only to another instance of exactly this class that holds the same unit.
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         MeasureUnitConfigurationDialogFragmentArgs that = (MeasureUnitConfigurationDialogFragmentArgs)object;
         // Reference comparison is enough for enum constants, since each constant is a single
         // instance.
         return this.measureUnit == that.measureUnit;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The public constructor accepts null, unlike fromBundle, and an instance built with null
      // throws NullPointerException here.
      return this.measureUnit.hashCode();
   }

   @Override
   public final String toString() {
      return "MeasureUnitConfigurationDialogFragmentArgs(measureUnit=" + this.measureUnit + ")";
   }
}
