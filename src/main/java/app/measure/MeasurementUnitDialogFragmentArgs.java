/*
 * Holds the unit picker dialog's arguments and rebuilds them from a navigation Bundle. fromBundle
 * checks in order that the measureType key is present, the type can be stored, the value is
 * non-null and isSecondaryUnit is present, and throws at the first that fails. A Bundle from
 * MeasureRootToUnitPickerAction(refractometer, true) gives arguments refractometer and true.
 */
package app.measure;

import android.os.Bundle;
import android.os.Parcelable;

import com.jalrezo.masterapp.enums.MeasureType;

import app.capture.CaptureUtils;
import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class MeasurementUnitDialogFragmentArgs implements NavArgs {
    public final MeasureType measureType;
    public final boolean secondaryUnit;

    public MeasurementUnitDialogFragmentArgs(MeasureType measureType2, boolean z) {
        this.measureType = measureType2;
        this.secondaryUnit = z;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeasurementUnitDialogFragmentArgs)) {
            return false;
        }
        MeasurementUnitDialogFragmentArgs that = (MeasurementUnitDialogFragmentArgs) other;
        // Compares the type by reference first, then the flag.
        if (this.measureType != that.measureType) {
            return false;
        }
        return this.secondaryUnit == that.secondaryUnit;
    }

    public int hashCode() {
        // Same formula as the navigation action, so matching arguments hash alike; measureType
        // must be non-null.
        return (this.measureType.hashCode() * 31) + Boolean.hashCode(this.secondaryUnit);
    }

    public String toString() {
        return "MeasurementUnitDialogFragmentArgs(measureType=" + this.measureType + ", isSecondaryUnit=" + this.secondaryUnit + ')';
    }

    public static final MeasurementUnitDialogFragmentArgs fromBundle(Bundle bundle) {
        // A missing key is rejected before reading, so it raises IllegalArgumentException rather
        // than giving a null.
        if (!CaptureUtils.hasBundleKey(bundle, "bundle", MeasurementUnitDialogFragmentArgs.class, "measureType")) {
            throw new IllegalArgumentException("Required argument \"measureType\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(MeasureType.class)
                && !Serializable.class.isAssignableFrom(MeasureType.class)) {
            throw new UnsupportedOperationException(MeasureType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Bundle.get returns the stored value whichever way it was put, and the cast assumes it is
        // a MeasureType.
        MeasureType measureType2 = (MeasureType) bundle.get("measureType");
        if (measureType2 == null) {
            throw new IllegalArgumentException("Argument \"measureType\" is marked as non-null but was passed a null value.");
        }
        // getBoolean would return false for a missing key, so absence is checked first to keep the
        // argument required.
        if (!bundle.containsKey("isSecondaryUnit")) {
            throw new IllegalArgumentException("Required argument \"isSecondaryUnit\" is missing and does not have an android:defaultValue");
        }
        boolean z = bundle.getBoolean("isSecondaryUnit");
        return new MeasurementUnitDialogFragmentArgs(measureType2, z);
    }
}
