package app.devices3

import androidx.navigation.NavDirections
import app.util.navigate
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment

/**
 * Navigates from the manage-devices screen to the given destination.
 *
 * @param fragment The fragment from which navigation will start.
 * @param which Selects the callback variant; every variant navigates the same way.
 */
class ManageDevicesNavigator(
    private val fragment: ManageDevicesComposeFragment,
    private val which: Int,
) : (NavDirections) -> Unit {
    /**
     * Any value of which, including negative ones, ends in the same navigate call.
     */
    override fun invoke(action: NavDirections) {
        when (which) {
            0 -> fragment.navigate(action)
            else -> fragment.navigate(action)
        }
    }
}
