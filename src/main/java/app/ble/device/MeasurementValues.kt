/*
 * Carries one nullable raw reading and temperature with an optional source device.
 */
package app.ble.device

data class MeasurementValues(
    val raw: Double?,
    val temperature: Double?,
    val bleDevice: BLEDevice?
)
