/*
 * Navigation directions from the Easydens1 settings screen to the zero-adjustment screen; the
 * device address is the only value handed over.
 */
package app.devices3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

data class ActionEasydens1SettingsFragmentToEasydensZeroAdjustmentFragment(
    val deviceAddress: String
) : NavDirections {
    override val actionId: Int =
        R.id.action_easydens1SettingsFragment_to_easydensZeroAdjustmentFragment

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            // Each read of arguments creates a fresh Bundle, so callers never share one instance.
            val result = Bundle()
            result.putString("deviceAddress", this.deviceAddress)
            return result
        }
}
