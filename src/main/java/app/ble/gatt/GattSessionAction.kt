/*
 * Stamps the stored device record with the label, then connects the device. The address comes from
 * the connection's GATT device, and becomes an empty string when there is no GATT, no device or no
 * address. The record is updated only if the repository finds one for that address. connectDevice
 * runs either way, after the update.
 */
package app.ble.gatt

import android.bluetooth.BluetoothDevice
import app.ble.device.BleDevice

internal class GattSessionAction constructor(
    private val owner: BluetoothServiceBase,
    private val connection: BleDevice,
    private val label: String
) {
    public suspend fun run() {
        val device: BluetoothDevice?
        val service = this.owner
        val gatt = connection.gatt
        if (gatt != null) {
            device = gatt.device
        } else {
            device = null
        }
        val readFrom: String
        if (device != null) {
            readFrom = device.address ?: ""
        } else {
            readFrom = ""
        }
        val deviceEntity = service.deviceRepository.get(readFrom)
        if (deviceEntity != null) {
            // The label text is written as the last connection value unchanged.
            deviceEntity.lastConnectedAt = this.label
            service.deviceRepository.update(deviceEntity)
        }
        service.bluetoothProvider.connectDevice(connection, service.dataStoreRepository)
    }
}
