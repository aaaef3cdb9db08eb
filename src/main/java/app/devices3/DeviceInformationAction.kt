/*
 * Wraps the navigation action action_smartrefSettingsFragment_to_deviceInformationFragment as
 * NavDirections. The only argument is the device address, stored under "deviceAddress" in a Bundle
 * built on each read.
 */
package app.devices3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

data class DeviceInformationAction(val deviceAddress: String) : NavDirections {
    override val actionId = R.id.action_smartrefSettingsFragment_to_deviceInformationFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("deviceAddress", this@DeviceInformationAction.deviceAddress)
        }

    override fun toString(): String =
        "ActionSmartrefSettingsFragmentToDeviceInformationFragment(deviceAddress=$deviceAddress)"
}
