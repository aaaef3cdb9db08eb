/*
 * Navigation directions from the measurement-unit screen to the unit configuration dialog,
 * carrying the chosen unit under the key "measureUnit".
 */
package app.settings.unitdialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import java.io.Serializable

public data class MeasurementUnitToConfigurationAction(
    public val measureUnit: UnitEnum
) : NavDirections {
    public override val actionId: Int = R.id.action_measurementUnitFragment_to_measureUnitConfigurationDialog

    /**
     * Builds a new Bundle on each access. Parcelable is checked before Serializable, so a type
     * implementing both is stored as Parcelable, and a type implementing neither throws
     * UnsupportedOperationException.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(UnitEnum::class.java)) {
                result.putParcelable("measureUnit", this.measureUnit as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UnitEnum::class.java)) {
                result.putSerializable("measureUnit", this.measureUnit as Serializable)
            } else {
                throw UnsupportedOperationException("${UnitEnum::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Replaces the data class's generated text with the action's full name.
     */
    public override fun toString(): String =
        "ActionMeasurementUnitFragmentToMeasureUnitConfigurationDialog(measureUnit=$measureUnit)"
}
