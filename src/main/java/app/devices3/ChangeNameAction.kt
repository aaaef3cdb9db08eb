/*
 * Wraps the navigation action action_smartrefSettingsFragment_to_changeNameFragment as
 * NavDirections. The device address goes under the "deviceAddress" key, and two instances with the
 * same address compare equal.
 */
package app.devices3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

data class ChangeNameAction(val deviceAddress: String) : NavDirections {
    override val actionId = R.id.action_smartrefSettingsFragment_to_changeNameFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("deviceAddress", this@ChangeNameAction.deviceAddress)
        }

    override fun toString(): String =
        "ActionSmartrefSettingsFragmentToChangeNameFragment(deviceAddress=$deviceAddress)"
}
