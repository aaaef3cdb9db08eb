/*
 * Builds the navigation action from the instruments settings screen to the measurements screen,
 * passing the instrument name and id in a Bundle. The arguments getter also stores a null
 * "projectId". equals, hashCode and toString use only the name and id.
 */
package app.devices.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.io.Serializable
import java.util.UUID

class ActionToInstrumentMeasurements(
    private val instrumentName: String,
    private val instrumentId: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_instrumentsSettingsFragment_to_instrumentMeasurementsFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("instrumentName", instrumentName)
            bundle.putString("instrumentId", instrumentId)
            // UUID implements Serializable and not Parcelable, so the putSerializable branch is
            // the one taken and the exception is never reached.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                bundle.putParcelable("projectId", null)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                bundle.putSerializable("projectId", null)
            } else {
                throw UnsupportedOperationException(
                    UUID::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum.")
                )
            }
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ActionToInstrumentMeasurements) {
            return false
        } else {
            val args: ActionToInstrumentMeasurements = other
            if (instrumentName != args.instrumentName) {
                return false
            } else if (instrumentId != args.instrumentId) {
                return false
            } else if (null != null) {
                return false
            } else {
                return true
            }
        }
    }

    override fun hashCode(): Int {
        val nameHash = instrumentName.hashCode()
        // The trailing multiply adds a zero term after the two hashes; for name hash 1 and id hash
        // 2 the result is (31 + 2) * 31 = 1023.
        return (nameHash * 31 + instrumentId.hashCode()) * 31
    }

    override fun toString(): String {
        return "ActionInstrumentsSettingsFragmentToInstrumentMeasurementsFragment(instrumentName=$instrumentName, instrumentId=$instrumentId, projectId=null)"
    }
}
