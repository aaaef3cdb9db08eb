/*
 * Defines the two output units of the NaCl freezing-point tool. Both take the same concentration
 * input. calculate gets the freezing point from MethodsWrapper, converts it when Fahrenheit is
 * chosen, and returns it rounded to one decimal with a unit label. additionalValueType names the
 * recording value type that the fragment saves the result under.
 */
package com.jalrezo.masterapp.tools.items.freezingpoint_nacl

import android.content.Context
import androidx.annotation.Keep
import app.tool.ui.InputScreenState
import app.tool.ui.ToolMethodCalculateResult
import app.tools.result.ToolResult
import formatting.NumberFormatter
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType

@Keep
enum class FreezingPointNaClMethod : InputScreenState {
    celsius,
    fahrenheit;

    override val inputItems: List<FreezingPointNaClInputItem> get() {
        return listOf(FreezingPointNaClInputItem.naclConcentration)
    }

    override val titleResId: Int get() {
        return when (this) {
            celsius -> R.string.chart_temperature_celsius
            fahrenheit -> R.string.chart_temperature_fahrenheit
        }
    }

    override val descriptionTextResId: Int? get() {
        return null
    }

    override val descriptionTitleResId: Int? get() {
        return null
    }

    override val learnMoreLink: String? get() {
        return null
    }

    fun getIconResId(): Int? {
        return null
    }

    fun calculate(
        context: Context,
        concentrationNaCl: Double
    ): ToolMethodCalculateResult {
        // The library result is treated as Celsius: only the Fahrenheit branch converts it, and
        // the Celsius branch keeps it as it is.
        var freezingPoint = MethodsWrapper.FreezingPoint.naCl(concentrationNaCl)

        when (this) {
            celsius -> {}
            fahrenheit ->  freezingPoint = MethodsWrapper.Helpers.Generic.Temperature.celsiusToFahrenheit(freezingPoint)
        }

        val unit = when (this) {
            celsius -> context.getString(R.string.freezing_point_nacl_unit_celsius)
            fahrenheit -> context.getString(R.string.freezing_point_nacl_unit_fahrenheit)
        }

        // Shown with one digit after the decimal point; the unit label comes from a separate
        // string resource for each method.
        val result = ToolResult(
            valueToShow = NumberFormatter.formatDecimal(
                number = freezingPoint,
                decimals = 1
            ),
            valueUnit = unit,
            null,
            null,
            false
        )

        return ToolMethodCalculateResult(toolResult = result, null)
    }

    /**
     * Each unit is stored under its own value type, so Celsius and Fahrenheit results stay apart
     * in a recording.
     */
    val additionalValueType: RecordingCustomValueDefaultType get() {
        return when (this) {
            celsius -> RecordingCustomValueDefaultType.freezingPointNaClCelsius
            fahrenheit -> RecordingCustomValueDefaultType.freezingPointNaClFahrenheit
        }
    }
}
