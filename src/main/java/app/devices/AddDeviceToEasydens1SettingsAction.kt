/*
 * Holds the navigation directions from the add device fragment to the EasyDens settings
 * destination. The non-null device address goes under "deviceAddress" in a Bundle that is rebuilt
 * on every read of arguments.
 */
package app.devices

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

/**
 * Add device to EasyDens settings action.
 */
public data class AddDeviceToEasydens1SettingsAction(
    public val deviceAddress: String
) : NavDirections {

    public override val actionId: Int = R.id.action_addDeviceFragment_to_easydens1Settings

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("deviceAddress", deviceAddress)
            return result
        }

    override fun toString(): String =
        "ActionAddDeviceFragmentToEasydens1Settings(deviceAddress=$deviceAddress)"
}
