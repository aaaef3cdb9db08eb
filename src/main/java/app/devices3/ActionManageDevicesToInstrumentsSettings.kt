/*
 * Navigation action from the manage-devices screen to the instruments settings screen. It carries
 * two strings, instrumentName and instrumentId, which are placed in a fresh Bundle under keys of
 * the same names on every read of arguments. Actions with equal pairs are equal.
 */
package app.devices3

import android.os.Bundle
import com.jalrezo.masterapp.R
import androidx.navigation.NavDirections

public data class ActionManageDevicesToInstrumentsSettings(
    public val instrumentName: String,
    public val instrumentId: String
) : NavDirections {
    public override val actionId: Int = R.id.action_manageDevicesFragment_to_instrumentsSettingsFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("instrumentName", this.instrumentName)
            result.putString("instrumentId", this.instrumentId)
            return result
        }

    public override fun toString(): String =
        "ActionManageDevicesFragmentToInstrumentsSettingsFragment(instrumentName=$instrumentName, instrumentId=$instrumentId)"
}
