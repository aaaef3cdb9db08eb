/*
 * Acts as a one-argument callback for AddDeviceFragment, and the branch fixed at construction
 * decides what it does. Branch 0 handles a Boolean result, branch 1 routes an InstrumentType
 * choice, and any other value fills a lazy list with one row per DeviceGroup entry. The argument
 * is cast to the type the branch expects, so any other type throws ClassCastException.
 */
package app.devices

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavDirections
import app.util.navigate
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.devices.ui.add.AddDeviceFragment
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.InstrumentType

/**
 * Handlers and list content of the add device screen, holding the fragment
 * and the branch index that selects what runs.
 */
class AddDeviceFragmentLambda(
    private val receiver: AddDeviceFragment,
    private val branch: Int,
) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        val fragment = receiver
        when (branch) {
            0 -> {
                val boolFlag = arg as Boolean
                // Only true resets unitGroup and goes back, and false does nothing. If
                // getHostFragment() returns null, the value is still posted but no navigation
                // happens.
                if (boolFlag) {
                    fragment.viewModel.unitGroup.postValue(false)
                    fragment.getHostFragment()?.navigateBack()
                }
            }
            1 -> {
                val instrument = arg as InstrumentType
                // Without a signed-in user the sign up screen is shown first
                val appState = fragment.activityViewModel.connectionHost.currentUser()
                val action: NavDirections = if (appState == null) {
                    ActionAddDeviceToSignup(R.id.signUpFragment, R.id.settingsFragment)
                } else {
                    AddDeviceToOtherDevicesAction(instrument = instrument)
                }
                fragment.navigate(action, null)
            }
            else -> {
                val scope = arg as LazyListScope
                val groups = DeviceGroup.entries
                val itemContent = DeviceGroupItemLambda(groups, fragment, 0)
                // Each index is rendered by DeviceGroupItemLambda with idx 0, which draws the
                // group at that position in DeviceGroup.entries. No key is given, so Compose keys
                // the items by position.
                scope.items(groups.size, null, { null }) { index ->
                    itemContent(this, index)
                }
            }
        }
    }
}
