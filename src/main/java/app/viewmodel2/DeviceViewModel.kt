/*
 * Tracks two device groups from scanned BLE devices as state flows. updateDevices takes one device
 * per group, marks it present, sets a flag from its readiness and then calls notifyChange, while
 * devices holds the raw list that loadLogs fills.
 */
package app.viewmodel2

import app.ble.device.BleDevice
import app.data.repository2.InstrumentRepositoryImpl
import app.util.filterByDeviceGroup
import app.mvi.BaseViewModel
import app.usecase.CharacteristicUseCase
import analytics.DataStoreRepository
import com.jalrezo.masterapp.enums.DeviceGroup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class DeviceViewModel(
    val deviceDao: InstrumentRepositoryImpl,
    val updater: CharacteristicUseCase,
    dataStoreRepository: DataStoreRepository
) : BaseViewModel() {

    val dataStoreRepository = dataStoreRepository

    val easydensVisible = MutableStateFlow(false)
    val smartrefVisible = MutableStateFlow(false)

    val easydensFlag = MutableStateFlow(false)
    val smartrefFlag = MutableStateFlow(false)

    val easydensPresent = MutableStateFlow(false)
    val smartrefPresent = MutableStateFlow(false)
    var easydensAttached = false
    var smartrefAttached = false
    fun updateDevices(devices: List<BleDevice>) {
        val easydens = filterByDeviceGroup(devices, DeviceGroup.easydens)
        val smartref = filterByDeviceGroup(devices, DeviceGroup.smartref)

        // Present flags only turn true here; when a group's device is gone, its readiness flag
        // clears but present keeps its old value.
        if (easydens != null) {
            easydensPresent.update { true }
            easydensFlag.update {
                // True while the device is not ready, so deviceReady false gives true.
                !easydens.deviceReady
            }
        } else {
            easydensFlag.update { false }
        }
        if (smartref != null) {
            smartrefPresent.update { true }
            smartrefVisible.update {
                !smartref.deviceReady
            }
        } else {
            smartrefVisible.update { false }
        }
        notifyChange()
    }


    val devices = MutableStateFlow<List<BleDevice>>(emptyList())
}
