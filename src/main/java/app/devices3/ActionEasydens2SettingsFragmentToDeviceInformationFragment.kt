/*
 * Navigation directions from the Easydens2 settings screen to the device-information screen,
 * carrying the device address as its single argument.
 */
package app.devices3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

data class ActionEasydens2SettingsFragmentToDeviceInformationFragment(
    val deviceAddress: String
) : NavDirections {
    override val actionId: Int = R.id.action_easydens2SettingsFragment_to_deviceInformationFragment

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            val result = Bundle()
            // Only the address goes into the Bundle, under the key deviceAddress.
            result.putString("deviceAddress", this.deviceAddress)
            return result
        }
}
