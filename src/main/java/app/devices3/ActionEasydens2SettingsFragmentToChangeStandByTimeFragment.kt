/*
 * Navigation directions from the Easydens2 settings screen to the stand-by-time screen, with the
 * device address as the only argument.
 */
package app.devices3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

/**
 * Equality depends on the address alone, since the data class compares only constructor
 * properties.
 */
data class ActionEasydens2SettingsFragmentToChangeStandByTimeFragment(
    val deviceAddress: String
) : NavDirections {
    override val actionId: Int = R.id.action_easydens2SettingsFragment_to_changeStandByTimeFragment

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            val result = Bundle()
            result.putString("deviceAddress", this.deviceAddress)
            return result
        }
}
