/*
 * Looks up a device in the smartref group through the fragment's device view model and, if one is
 * found, calls its applyZeroAdjustment with the view model's repository. Without such a device it
 * does nothing.
 */
package debugfragment

import kotlinx.coroutines.CoroutineScope
import com.jalrezo.masterapp.debug.views.DebugFragment
import com.jalrezo.masterapp.enums.DeviceGroup
import app.ble.device.BleDevice

class DeviceGroupCheckCoroutine(val fragment: DebugFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val device: BleDevice? =
            fragment.deviceViewModel.findDeviceByGroup(DeviceGroup.smartref)
        if (device != null) {
            val viewModel = fragment.viewModel
            // The !! throws NullPointerException if the repository has not been set.
            device.applyZeroAdjustment(viewModel.repository!!, false, true)
        }
    }
}
