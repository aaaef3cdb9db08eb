/*
 * Adapts a callback that takes an untyped value into calls on a DeviceViewModel.
 */
package app.viewmodel2

import app.ble.device.BleDevice
import kotlinx.coroutines.flow.update

// Kind 0 receives the device list, any other kind a readiness flag.
class StateCollector(val viewModel: DeviceViewModel, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The generic cast checks only that the value is a List, so wrong element types
                // fail later.
                val list = value as List<BleDevice>
                viewModel.updateDevices(list)
            }
            else -> {
                // Null or true changes nothing, and only an explicit false clears smartrefFlag; a
                // non-Boolean value makes this cast throw.
                val ready = value as Boolean?
                if (ready != null && !ready) {
                    viewModel.smartrefFlag.update { false }
                }
            }
        }
    }
}
