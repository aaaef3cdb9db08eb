package com.jalrezo.masterapp.tools.items.temperature_calculator

import androidx.annotation.Keep
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import formatting.stringify
import app.tool.ui.ToolInputableConversionItem
import app.tool.ui.ToolItem

@Keep
enum class ToolTemperatureCalculatorInputItem : ToolItem {

    celsius, fahrenheit, kelvin;

    /**
     * Every converted value is shown with one decimal.
     */
    private val stringifyDecimals = 1

    override fun getTitleResId(): Int = when (this) {
        celsius -> R.string.celcsius_including_degree
        fahrenheit -> R.string.fahrenheit_including_degree
        kelvin -> R.string.kelvin_including_degree
    }

    override fun converted(value: Double): List<ToolInputableConversionItem> {
        // Celsius and Fahrenheit go through the library converter; Kelvin uses the 273.15 offset
        // inline.
        val tempConverter = MethodsWrapper.Helpers.Generic.Temperature
        return when(this) {
            celsius -> listOf(
                ToolInputableConversionItem(
                    sourceItem = fahrenheit,
                    result = tempConverter
                        .celsiusToFahrenheit(value)
                        .stringify(decimals = stringifyDecimals),
                ),
                ToolInputableConversionItem(
                    sourceItem = kelvin,
                    result = (value + 273.15).stringify(decimals = stringifyDecimals),
                ),
            )
            fahrenheit -> listOf(
                ToolInputableConversionItem(
                    sourceItem = celsius,
                    result = tempConverter
                        .fahrenheitToCelsius(value)
                        .stringify(decimals = stringifyDecimals),
                ),
                ToolInputableConversionItem(
                    sourceItem = kelvin,
                    result = ((value - 32) * 5 / 9 + 273.15).stringify(decimals = stringifyDecimals),
                ),
            )
            kelvin -> {
                // The Celsius value is reused for Fahrenheit: 300 K gives 26.85 °C and then 80.33
                // °F.
                val celsiusResult = value - 273.15
                listOf(
                    ToolInputableConversionItem(
                        sourceItem = celsius,
                        result = celsiusResult.stringify(decimals = stringifyDecimals),
                    ),
                    ToolInputableConversionItem(
                        sourceItem = fahrenheit,
                        result = (celsiusResult * 9 / 5 + 32).stringify(decimals = stringifyDecimals),
                    ),
                )
            }
        }
    }

    /**
     * No temperature input can be imported.
     */
    override fun getImportableUnit(): UnitEnum? = null

}
