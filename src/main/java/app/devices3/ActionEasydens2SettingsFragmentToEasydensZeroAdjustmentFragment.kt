/*
 * Navigation directions from the Easydens2 settings screen to the zero-adjustment screen; the
 * device address is the only value handed to it.
 */
package app.devices3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

data class ActionEasydens2SettingsFragmentToEasydensZeroAdjustmentFragment(
    val deviceAddress: String
) : NavDirections {
    override val actionId: Int =
        R.id.action_easydens2SettingsFragment_to_easydensZeroAdjustmentFragment

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            // A fresh Bundle is created on every read, so callers never share one instance.
            val result = Bundle()
            result.putString("deviceAddress", this.deviceAddress)
            return result
        }
}
