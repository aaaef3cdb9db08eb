/*
 * Navigation directions from the Easydens2 settings screen to the change-LED screen, carrying the
 * device address as its single argument.
 */
package app.devices3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

data class ActionEasydens2SettingsFragmentToChangeLedFragment(
    val deviceAddress: String
) : NavDirections {
    override val actionId: Int = R.id.action_easydens2SettingsFragment_to_changeLedFragment

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            // A new Bundle is built on every read.
            val result = Bundle()
            result.putString("deviceAddress", this.deviceAddress)
            return result
        }
}
