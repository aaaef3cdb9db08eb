/*
 * Describes the navigation from the measure root screen to the unit picker dialog, carrying the
 * measure type and whether the secondary unit is being picked. getArguments writes them under
 * measureType and isSecondaryUnit, the keys MeasurementUnitDialogFragmentArgs.fromBundle reads
 * back.
 */
package app.measure;

import android.os.Bundle;
import android.os.Parcelable;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.MeasureType;

import androidx.navigation.NavDirections;

import java.io.Serializable;

public final class MeasureRootToUnitPickerAction implements NavDirections {
    public final int actionId;
    public final MeasureType measureType;
    public final boolean secondaryUnit;

    public MeasureRootToUnitPickerAction(MeasureType measureType, boolean secondaryUnit) {
        this.measureType = measureType;
        this.secondaryUnit = secondaryUnit;
        // The action id is a fixed resource id, so equals and hashCode leave it out.
        this.actionId = R.id.action_measureRootFragment_to_unitPickerDialog;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Picks how to store the type from MeasureType's class: Parcelable first, then
        // Serializable, which an enum type would take; a type that is neither throws.
        if (Parcelable.class.isAssignableFrom(MeasureType.class)) {
            result.putParcelable("measureType", (Parcelable) (Object) this.measureType);
        } else if (Serializable.class.isAssignableFrom(MeasureType.class)) {
            result.putSerializable("measureType", this.measureType);
        } else {
            throw new UnsupportedOperationException(MeasureType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        result.putBoolean("isSecondaryUnit", this.secondaryUnit);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeasureRootToUnitPickerAction)) {
            return false;
        }
        MeasureRootToUnitPickerAction that = (MeasureRootToUnitPickerAction) other;
        // Types are compared by reference, which for enum constants is the same as value equality.
        if (this.measureType != that.measureType || this.secondaryUnit != that.secondaryUnit) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // measureType must be non-null; with the same type, true and false differ by 1231 - 1237 =
        // -6.
        return (this.measureType.hashCode() * 31) + Boolean.hashCode(this.secondaryUnit);
    }

    public String toString() {
        return "ActionMeasureRootFragmentToUnitPickerDialog(measureType=" + this.measureType + ", isSecondaryUnit=" + this.secondaryUnit + ")";
    }
}
