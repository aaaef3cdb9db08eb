package app.ble.device

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import app.data.repository2.StyleDeviceDaoHolder
import app.sync.BaseRepository
import com.jalrezo.masterapp.enums.DeviceType

/**
 * Being a data class, equality and copy cover only the constructor fields, not measuring or the
 * lazy states.
 */
data class BLEDevice(
    val bluetoothDevice: BluetoothDevice,
    val type: DeviceType,
    var gatt: BluetoothGatt?,
    val deviceInformation: DeviceInformation = DeviceInformation(),
    val zeroAdjustmentData: MutableList<Any?> = ArrayList(),
    var isInBLMode: Boolean = false,
    var deviceReady: Boolean = false
) {
    var measuring: Boolean = false
    val zeroAdjustmentState = lazy { PCWreport2.prismConfig(this) }
    val requiredMeasurementCountState = lazy { PCWreport2.prismWait(this) }

    suspend fun applyZeroAdjustment(
        styleDeviceDao: StyleDeviceDaoHolder,
        measuring: Boolean,
        requireUpdate: Boolean
    ) {
        // Only SMARTREF1 devices record measuring or update the stored device.
        if (this.type != DeviceType.SMARTREF1) return
        this.measuring = measuring
        if (requireUpdate) {
            // The lookup is by Bluetooth address, and if nothing is found nothing is written.
            val updatedDevice = styleDeviceDao.get(this.bluetoothDevice.address)
            if (updatedDevice != null) {
                updatedDevice.hasCleanPrismError = measuring
                (styleDeviceDao as BaseRepository).update(updatedDevice)
            }
        }
    }
}
