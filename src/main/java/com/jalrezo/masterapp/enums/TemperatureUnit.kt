/*
 * Describes the two temperature units the app can show and turns Celsius readings into display
 * text. A reading goes through temperatureValue for conversion, then formatDecimals with the
 * precision chosen by decimals, and then the unit label from unit is appended. The receiving
 * constant chooses the title, graph and string-resource labels. The conversion and formatting
 * methods go only by their `current` argument.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import androidx.annotation.Keep
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Temperature
import com.jalrezo.masterapp.R.string
import formatting.formatDecimals
import app.ui.base.TitledImage
import app.units.SetupUnit

@Keep
enum class TemperatureUnit : TitledImage, SetupUnit {
    fahrenheit, celsius;

    fun temperatureIncludingUnit(context: Context): String {
        return when (this) {
            fahrenheit -> context.getString(string.chart_temperature_fahrenheit)
            else -> context.getString(string.chart_temperature_celsius)
        }
    }

    /**
     * The number is converted into `current`, and the appended label comes from `current`'s own
     * unit().
     */
    fun temperatureIncludingUnitStringified(context: Context, temperature: Double, current: TemperatureUnit, isDetailedMeasurement: Boolean) : String {
        return "${temperatureStringified(temperature, isDetailedMeasurement, current)} ${current.unit(context)}"
    }

    /**
     * The receiver plays no part here; only `current` and the detail flag affect the text. A plain
     * reading is formatted with 1 decimal and a detailed one with 5.
     */
    fun temperatureStringified(temperature: Double, isDetailedMeasurement: Boolean, current: TemperatureUnit) : String {
        return temperatureValue(temperature, current).formatDecimals(decimals(isDetailedMeasurement))
    }

    // Converts a Celsius value into the given unit.
    fun temperatureValue(temperature: Double, current: TemperatureUnit) : Double {
        return when (current) {
            // Only fahrenheit needs arithmetic; celsius returns the input unchanged because
            // readings already arrive in Celsius.
            fahrenheit -> Temperature.celsiusToFahrenheit(temperature)
            else -> temperature
        }
    }

    fun decimals(isDetailedMeasurement: Boolean) = if (isDetailedMeasurement) 5 else 1

    /**
     * These are the chart label resources; temperatureIncludingUnit, fullTitle and
     * temperatureUnitForGraph all end at these same two strings.
     */
    val temperatureUnitResId: Int
    get() {
        return when (this) {
            celsius -> string.chart_temperature_celsius
            fahrenheit -> string.chart_temperature_fahrenheit
        }
    }

    fun fullTitle(context: Context): String {
        return when (this) {
            celsius -> context.getString(string.chart_temperature_celsius)
            fahrenheit -> context.getString(string.chart_temperature_fahrenheit)
        }
    }

    fun temperatureUnitForGraph(context: Context): String {
        return context.getString(temperatureUnitResId)
    }

    /**
     * This is the short degree label, kept apart from the chart labels; title and getStringResId
     * resolve to the same two resources.
     */
    fun unit(context: Context): String {
        return when (this) {
            celsius -> context.getString(string.general_grad_celsius)
            fahrenheit -> context.getString(string.general_grad_fahrenheit)
        }
    }

    override fun title(context: Context): String {
        return unit(context)
    }

    override fun image(): Int? = null

    override fun getStringResId(): Int? = when (this) {
        celsius -> string.general_grad_celsius
        fahrenheit -> string.general_grad_fahrenheit
    }

    /**
     * Both constants share this key, so keyName does not tell celsius from fahrenheit.
     */
    override val keyName: String = "Temperature"

    /**
     * The constant's name is its API name, sent as an instrument's measurement unit.
     */
    override fun apiName(): String? {
        // Renaming a constant changes the value sent.
        return name
    }

    companion object
}
