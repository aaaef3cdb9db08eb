/*
 * Defines the three temperature scales the converter accepts. Entering a value in one scale yields
 * its readings in the other two, each formatted to one decimal. No scale is importable.
 */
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

    private val stringifyDecimals = 1

    override val titleResId: Int get() = when (this) {
        celsius -> R.string.celcsius_including_degree
        fahrenheit -> R.string.fahrenheit_including_degree
        kelvin -> R.string.kelvin_including_degree
    }

    override fun converted(value: Double): List<ToolInputableConversionItem> {
        val tempConverter = MethodsWrapper.Helpers.Generic.Temperature
        // The value is read in this entry's own scale. Each branch returns only the other two
        // scales, in a fixed order.
        return when(this) {
            // Fahrenheit comes from the library helper, while Kelvin is added inline: 100 gives
            // 373.15 before formatting.
            celsius -> listOf(
                ToolInputableConversionItem(
                    item = fahrenheit,
                    importedValue = tempConverter
                        .celsiusToFahrenheit(value)
                        .stringify(decimals = stringifyDecimals),
                ),
                ToolInputableConversionItem(
                    item = kelvin,
                    importedValue = (value + 273.15).stringify(decimals = stringifyDecimals),
                ),
            )
            // Kelvin is derived inline through Celsius: 212 gives (212-32)*5/9+273.15 = 373.15.
            fahrenheit -> listOf(
                ToolInputableConversionItem(
                    item = celsius,
                    importedValue = tempConverter
                        .fahrenheitToCelsius(value)
                        .stringify(decimals = stringifyDecimals),
                ),
                ToolInputableConversionItem(
                    item = kelvin,
                    importedValue = ((value - 32) * 5 / 9 + 273.15).stringify(decimals = stringifyDecimals),
                ),
            )
            kelvin -> {
                // Celsius is computed once and reused for Fahrenheit: 300 gives 26.85, then
                // 26.85*9/5+32 = 80.33.
                val celsiusResult = value - 273.15
                listOf(
                    ToolInputableConversionItem(
                        item = celsius,
                        importedValue = celsiusResult.stringify(decimals = stringifyDecimals),
                    ),
                    ToolInputableConversionItem(
                        item = fahrenheit,
                        importedValue = (celsiusResult * 9 / 5 + 32).stringify(decimals = stringifyDecimals),
                    ),
                )
            }
        }
    }

    override val importableUnit: UnitEnum? get() = null

}
