package debugfragment

import Mb.E_2
import com.jalrezo.masterapp.debug.views.DebugFragment
import com.jalrezo.masterapp.enums.DeviceGroup
import app.devices2.DeviceViewModel
import devicelist.DeviceListViewModel

/**
 * Applies zero adjustment to the smartref device that findDeviceByGroup returns. When it returns
 * null, nothing happens.
 */
class DeviceGroupCheckCoroutine(val fragment: DebugFragment) : suspend (E_2) -> Unit {
    override suspend fun invoke(scope: E_2) {
        val device: DeviceViewModel? =
            (fragment.deviceListViewModelLazy.value as DeviceListViewModel).findDeviceByGroup(DeviceGroup.smartref)
        if (device != null) {
            val viewModel = fragment.viewModel
            device.applyZeroAdjustment(viewModel.repository, false, true)
        }
    }
}
