/*
 * Applies the device's zero adjustment with the binding's styleDaoHolder, false and true.
 */
package app.ble.gatt

import app.ble.device.BleDevice

suspend fun BleDevice.serviceState(
    serviceScope: DeviceBindingBase

) {
    applyZeroAdjustment(  serviceScope.styleDaoHolder, false, true)

}
