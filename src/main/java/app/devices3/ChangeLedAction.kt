/*
 * Wraps the navigation action action_smartrefSettingsFragment_to_changeLedFragment as
 * NavDirections and carries the device address under the "deviceAddress" key. Each read of
 * arguments builds a new Bundle.
 */
package app.devices3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

data class ChangeLedAction(val deviceAddress: String) : NavDirections {
    override val actionId = R.id.action_smartrefSettingsFragment_to_changeLedFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("deviceAddress", this@ChangeLedAction.deviceAddress)
        }

    override fun toString(): String =
        "ActionSmartrefSettingsFragmentToChangeLedFragment(deviceAddress=$deviceAddress)"
}
