/*
 * Stores a timestamp for the device address together with the value held in the shared IntRef. The
 * IntRef is read when run executes, so a value set after construction is the one passed on.
 */
package app.ble.gatt

import app.ble.device.BleDevice
import kotlin.jvm.internal.Ref

internal class RequestMtuAction constructor(
    private val owner: BluetoothServiceBase,
    private val connection: BleDevice,
    private val mtu: Ref.IntRef
) {
    public suspend fun run() {
        val address = this.connection.bluetoothDevice.address
        this.owner.dataStoreRepository.appendTimestamp(address, this.mtu.element)
    }
}
