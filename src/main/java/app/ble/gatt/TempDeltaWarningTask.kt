package app.ble.gatt

import app.ble.device.BLEDevice
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants
import kotlinx.coroutines.CoroutineScope

/**
 * Checks the SmartRef's last two temperatures when a refractive index arrives: more than 0.25 °C
 * apart shows the temperature-difference warning, otherwise it is removed.
 */
class TempDeltaWarningTask(
    private val device: BLEDevice,
    private val service: SmartRef1Service,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val buffer = service.bluetoothProvider.getMeasurements(device) ?: return
        if (buffer.sizeOfTempValues() < 2) return
        val warning = BluetoothConstants.SmartRef.Warning.tempDifference
        if (buffer.hasValidTemps()) {
            service.bluetoothProvider.removeWarning(service.deviceAddress, warning)
        } else {
            service.bluetoothProvider.addWarning(service.deviceAddress, warning)
        }
    }
}
