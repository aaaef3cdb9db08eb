/*
 * Navigation directions from the Easydens1 settings screen to the TorsaNia screen, with the device
 * address as the only argument.
 */
package app.devices3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

data class ActionEasydens1SettingsFragmentToTorsaNiaFragment(
    val deviceAddress: String
) : NavDirections {
    override val actionId: Int = R.id.action_easydens1SettingsFragment_to_torsaNiaFragment

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            val result = Bundle()
            // Only the address goes into the Bundle, under the key deviceAddress.
            result.putString("deviceAddress", this.deviceAddress)
            return result
        }
}
