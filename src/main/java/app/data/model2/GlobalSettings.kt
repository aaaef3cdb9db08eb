/*
 * Serializable bundle of app-wide settings: a resolution flag, measurement mode, temperature unit
 * and device list.
 */
package app.data.model2

import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit
import kotlinx.serialization.Serializable

@Serializable
data class GlobalSettings(
    val highResolution: Boolean,
    val measurementMode: MeasurementMode,
    val temperatureUnit: TemperatureUnit,
    val devices: List<MeasureDevice>,
) {
    /**
     * Output is labelled "Global(...)" instead of the class name.
     */
    override fun toString(): String =
        "Global(highResolution=$highResolution, measurementMode=$measurementMode, temperatureUnit=$temperatureUnit, devices=$devices)"
}
