/*
 * Navigation action from the manage-devices screen to the second Easydens settings screen. Each
 * read of arguments builds a new Bundle with deviceAddress stored under the key "deviceAddress".
 * Equal addresses give equal actions.
 */
package app.devices3

import android.os.Bundle
import com.jalrezo.masterapp.R
import androidx.navigation.NavDirections

public data class ActionManageDevicesToEasydens2Settings(
    public val deviceAddress: String
) : NavDirections {
    public override val actionId: Int = R.id.action_manageDevicesFragment_to_easydens2SettingsFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("deviceAddress", this.deviceAddress)
            return result
        }

    public override fun toString(): String =
        "ActionManageDevicesFragmentToEasydens2SettingsFragment(deviceAddress=$deviceAddress)"
}
