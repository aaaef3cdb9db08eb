/*
 * Asks the owner's bluetooth provider to fetch firmware versions for one device connection,
 * suspending until it returns.
 */
package app.ble.gatt

import app.ble.device.BleDevice

internal class ConnectGattAction constructor(
    private val connection: BleDevice,
    private val owner: BluetoothServiceBase
) {
    public suspend fun run() {
        owner.bluetoothProvider.fetchFirmwareVersions(connection)
    }
}
