/*
 * Navigation directions from the Easydens1 settings screen to the device-information screen,
 * passing the device address along as the single argument.
 */
package app.devices3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

/**
 * Two instances are equal when their addresses match, because the data class compares only
 * constructor properties.
 */
data class ActionEasydens1SettingsFragmentToDeviceInformationFragment(
    val deviceAddress: String
) : NavDirections {
    override val actionId: Int = R.id.action_easydens1SettingsFragment_to_deviceInformationFragment

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            val result = Bundle()
            result.putString("deviceAddress", this.deviceAddress)
            return result
        }
}
