/*
 * Chooses an analytics writer by device type (ED1, ED2 or SMARTREF1) and passes it with the device
 * repository's store to AwaitUtil.await, suspending invoke until that returns. Each writer is
 * built with false and null, and any other type does nothing.
 */
package app.ble.gatt

import analytics.EasyDensGenOneWriter
import analytics.EasyDensGenTwoWriter
import analytics.SmartRefWriter
import app.ble.device.BleDevice
import app.util.AwaitUtil
import com.jalrezo.masterapp.enums.DeviceType

class DeviceTypeDispatcher(
    private val device: BleDevice,
    private val repository: BluetoothRepository,
) {
    suspend operator fun invoke() {
        when (device.type) {
            DeviceType.ED1 -> AwaitUtil.await(repository.deviceRepository.store, EasyDensGenOneWriter(false, null))
            DeviceType.ED2 -> AwaitUtil.await(repository.deviceRepository.store, EasyDensGenTwoWriter(false, null))
            DeviceType.SMARTREF1 -> AwaitUtil.await(repository.deviceRepository.store, SmartRefWriter(false, null))
            else -> Unit
        }
    }
}
