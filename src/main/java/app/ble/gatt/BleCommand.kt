package app.ble.gatt

/**
 * One entry of the BLE command queue: id is the characteristic UUID followed by the operation
 * (READ, WRITE, NOTIFY); callback starts the operation.
 */
data class BleCommand(
    val id: String,
    val priority: Boolean,
    val tag: String,
    val callback: () -> Unit
) {
    val label: String get() = id
    val operation: String get() = tag
}
