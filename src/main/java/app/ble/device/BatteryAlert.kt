/*
 * Pairs a device address with the alert message text for it.
 */
package app.ble.device

data class BatteryAlert(
    val deviceAddress: String,
    val message: String
)
