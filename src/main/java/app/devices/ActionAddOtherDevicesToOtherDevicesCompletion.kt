/*
 * Navigation directions that carry the chosen instrument type to the completion screen: the action
 * id selects the destination, and the arguments bundle holds the type under the key "instrument".
 */
package app.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentType
import java.io.Serializable

data class ActionAddOtherDevicesToOtherDevicesCompletion(
    val instrument: InstrumentType,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_addOtherDevices_to_otherDevicesCompletion

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the InstrumentType class, not on the value, so every call takes
            // the same branch; Parcelable wins when the class is both.
            if (Parcelable::class.java.isAssignableFrom(InstrumentType::class.java)) {
                result.putParcelable("instrument", this.instrument as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InstrumentType::class.java)) {
                result.putSerializable("instrument", this.instrument as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${InstrumentType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            return result
        }
}
