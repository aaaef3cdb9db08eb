/*
 * Navigation directions from the Easydens1 settings screen to the change-name screen, carrying the
 * selected device address as the only argument.
 */
package app.devices3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

data class ActionEasydens1SettingsFragmentToChangeNameFragment(
    val deviceAddress: String
) : NavDirections {
    override val actionId: Int = R.id.action_easydens1SettingsFragment_to_changeNameFragment

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            // A new Bundle is built on every read.
            val result = Bundle()
            result.putString("deviceAddress", this.deviceAddress)
            return result
        }
}
