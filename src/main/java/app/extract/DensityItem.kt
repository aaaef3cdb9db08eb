/*
 * Reading row for density. The title can carry the measuring temperature with its unit, while the
 * value and the density short unit are returned as given. It reports true for
 * getHigherResolutionActive.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R.string
import com.jalrezo.masterapp.enums.TemperatureUnit

internal class DensityItem(
    private val context: Context,
    private val value: String,
    private val temperature: String,
    private val showTemperature: Boolean,
    private val temperatureUnit: TemperatureUnit
) : ReadingBase() {
    override fun getTitle(): String {
        // With the flag on, the title is built as "<density text> (<at-temperature text>)", with
        // the temperature string and the unit's localized name filled into the format resource.
        if (showTemperature) {
            return arrayOf(
                context.getString(string.density),
                " (",
                context.getString(
                    string.at_temperature_value_and_unit,
                    temperature,
                    temperatureUnit.unit(context)
                ),
                ")"
            ).joinToString("")
        }
        return context.getString(string.density)
    }

    override fun getValue(): String {
        return value
    }

    override fun getUnit(): String {
        return context.getString(string.measurement_units_density_short_name)
    }

    /**
     * Returned even when showTemperature is false; the flag affects only the title.
     */
    override fun getTemperature(): String? {
        return temperature
    }

    override fun getHigherResolutionActive(): Boolean {
        return true
    }
}
