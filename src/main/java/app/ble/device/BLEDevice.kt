/*
 * Holds one Bluetooth device with its DeviceType, optional GATT handle, DeviceInformation and mode
 * flags. Two lazy states run DeviceTypeCheck once, with 0 and 1, and cast the result to Boolean
 * and Int; MeasurementBuffer reads both. applyZeroAdjustment acts only for SMARTREF1.
 */
package app.ble.device

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import app.data.model.Device
import app.data.repository2.StyleDeviceDaoHolder
import app.sync.BaseRepository
import com.jalrezo.masterapp.enums.DeviceType

data class BLEDevice(
    @JvmField val bluetoothDevice: BluetoothDevice,
    @JvmField val type: DeviceType,
    @JvmField var gatt: BluetoothGatt?,
    @JvmField val deviceInformation: DeviceInformation = DeviceInformation(),
    @JvmField val zeroAdjustmentData: MutableList<Double> = ArrayList(),
    var isInBLMode: Boolean = false,
    @JvmField var deviceReady: Boolean = false
) {
    var measuring: Boolean = false
    val isDeviceReady: Boolean get() = deviceReady
    val deviceType: DeviceType get() = type
    val deviceInfo: DeviceType get() = type
    var isCommandRunning: Boolean = false
    /**
     * The cast throws ClassCastException if the result is not a Boolean.
     */
    val zeroAdjustmentState = lazy { DeviceTypeCheck(this, 0).invoke() as Boolean }
    val requiredMeasurementCountState = lazy { DeviceTypeCheck(this, 1).invoke() as Int }

    suspend fun applyZeroAdjustment(
        deviceRepository: StyleDeviceDaoHolder,
        hasCleanPrismError: Boolean,
        updateTalvaLioTimestamp: Boolean
    ) {
        if (this.type != DeviceType.SMARTREF1) return
        this.measuring = hasCleanPrismError
        if (updateTalvaLioTimestamp) {
            val updatedDevice = deviceRepository.get(this.bluetoothDevice.address)
            // With no stored record for this address only the in-memory flag changes; the holder
            // must also be a BaseRepository or the cast below throws.
            if (updatedDevice != null) {
                updatedDevice.hasCleanPrismError = hasCleanPrismError
                (deviceRepository as BaseRepository<Device>).update(updatedDevice)
            }
        }
    }
}

typealias BleDevice = BLEDevice
