/*
 * Wraps the navigation action action_smartrefSettingsFragment_to_changeStandByTimeFragment as
 * NavDirections. Its arguments getter puts the device address under "deviceAddress" in a newly
 * created Bundle on every access.
 */
package app.devices3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

data class ChangeStandByTimeAction(val deviceAddress: String) : NavDirections {
    override val actionId = R.id.action_smartrefSettingsFragment_to_changeStandByTimeFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("deviceAddress", this@ChangeStandByTimeAction.deviceAddress)
        }

    override fun toString(): String =
        "ActionSmartrefSettingsFragmentToChangeStandByTimeFragment(deviceAddress=$deviceAddress)"
}
