/*
 * Holds the navigation directions from the tracking device type selection to the add instrument
 * destination. The selected InstrumentType is passed under the "instrument" key.
 */
package app.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentType
import java.io.Serializable

/**
 * Select tracking device to add instrument action.
 */
public data class SelectTrackingDeviceToAddInstrumentAction(
    public val instrument: InstrumentType
) : NavDirections {

    public override val actionId: Int = R.id.action_selectTrackingDeviceTypeFragment_to_addInstrumentFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable has priority over Serializable. A non-Parcelable enum is stored with
            // putSerializable, since Java enums are Serializable. Only a type implementing neither
            // reaches the exception, and it is thrown on each read of arguments, not at
            // construction.
            if (Parcelable::class.java.isAssignableFrom(InstrumentType::class.java)) {
                result.putParcelable("instrument", instrument as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InstrumentType::class.java)) {
                result.putSerializable("instrument", instrument as Serializable)
            } else throw UnsupportedOperationException(
                "${InstrumentType::class.java.name} must implement Parcelable or " +
                        "Serializable or must be an Enum.",
            )
            return result
        }

    override fun toString(): String =
        "ActionSelectTrackingDeviceTypeFragmentToAddInstrumentFragment(instrument=$instrument)"
}
