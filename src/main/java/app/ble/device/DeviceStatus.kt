/*
 * Pairs a BLE device with an optional ErrorInfo status.
 */
package app.ble.device

import error.ordinals.ErrorInfo

data class DeviceStatus(
    val bleDevice: BLEDevice,
    val status: ErrorInfo?
)
