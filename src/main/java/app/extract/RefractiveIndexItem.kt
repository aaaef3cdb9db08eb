/*
 * A refractive index reading that keeps its value and temperature as the given strings, has no
 * unit and turns higher resolution on.
 */
package app.extract

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TemperatureUnit

class RefractiveIndexItem(val context: Context,
                          private val value: String,
                          private val temperature: String,
                          val inlineTemperature: Boolean,
                          val temperatureUnit: TemperatureUnit) : ReadingBase() {
    override fun getTitle(): String {
            // With inlineTemperature set, the title gets the temperature and unit appended in
            // parentheses, built from the at_temperature_value_and_unit format; otherwise it is
            // the plain title.
            return if (inlineTemperature) {
                context.getString(R.string.refractive_index) + " (" +
                        context.getString(R.string.at_temperature_value_and_unit,
                            temperature, temperatureUnit.unit(context)) + ")"
            } else {
                context.getString(R.string.refractive_index)
            }
        }
    override fun getHigherResolutionActive(): Boolean = true

    override fun getUnit(): String? = null
    override fun getValue(): String = value
    override fun getTemperature(): String = temperature
}
