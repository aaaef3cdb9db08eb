/*
 * Navigation directions from the Easydens2 settings screen to the change-name screen; the device
 * address is the only argument passed.
 */
package app.devices3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

data class ActionEasydens2SettingsFragmentToChangeNameFragment(
    val deviceAddress: String
) : NavDirections {
    override val actionId: Int = R.id.action_easydens2SettingsFragment_to_changeNameFragment

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            // Each read of arguments creates a fresh Bundle.
            val result = Bundle()
            result.putString("deviceAddress", this.deviceAddress)
            return result
        }
}
