package app.extract

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TemperatureUnit

class RefractiveIndexItem(val context: Context,
                          override val value: String,
                          override val temperature: String,
                          val inlineTemperature: Boolean,
                          val temperatureUnit: TemperatureUnit) : ReadingBase() {
    override val title: String
        get() {
            // With inlineTemperature set, the temperature joins the title. For example, the index
            // label + " (" + formatted temperature and unit + ")".
            return if (inlineTemperature) {
                context.getString(R.string.refractive_index) + " (" +
                        context.getString(R.string.at_temperature_value_and_unit,
                            temperature, temperatureUnit.unit(context)) + ")"
            } else {
                context.getString(R.string.refractive_index)
            }
        }
    override val higherResolutionActive: Boolean
        get() = true

    /**
     * No unit, because the index is shown as a bare number.
     */
    override val unit: String?
        get() = null
}
