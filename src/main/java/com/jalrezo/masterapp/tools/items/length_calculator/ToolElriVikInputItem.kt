/*
 * Converts a length typed in one unit into every other listed unit, using microns as the shared
 * base. converted scales the input to microns once with micronBase, then each other entry divides
 * that base by its own factor in calculateBasedOnMicron and formats the result with decimalPlaces.
 * Each when covers every constant, so a new unit needs a branch in both factor tables and in
 * titleResId.
 */
package com.jalrezo.masterapp.tools.items.length_calculator

import app.tool.ui.ToolInputableConversionItem
import app.tool.ui.ToolItem
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import formatting.NumberFormatter

@Keep
enum class ToolElriVikInputItem : ToolItem {
    meter,
    centimeter,
    millimeter,
    micron,
    inch,
    foot,
    yard;

    // Converts a value given in microns into this unit
    private fun calculateBasedOnMicron(micronBase: Double): Double {
        // The factors here must equal those in micronBase, or a round trip would not return the
        // input; the Int divisor is widened, so the division stays in Double.
        val divMatrix = when (this){
            meter -> 1000000
            centimeter -> 10000
            millimeter -> 1000
            micron -> return micronBase
            inch -> 25400
            foot -> 304800
            yard -> 914400
        }
        return micronBase / divMatrix
    }

    // Converts a value given in this unit into microns
    private fun micronBase(inputValue: Double): Double {
        val multiMatrix = when (this){
            meter -> 1000000
            centimeter -> 10000
            millimeter -> 1000
            micron -> return inputValue
            inch -> 25400
            foot -> 304800
            yard -> 914400
        }

        return (inputValue * multiMatrix)
    }

    override fun converted(value: Double): List<ToolInputableConversionItem> {
        val micronBase = micronBase(value)

        // Skips the entered unit itself; for 1 foot the base is 304800 microns, giving 0.3048
        // meter, 12 inch and 304800 / 914400 for yard.
        return entries.mapNotNull { singleUnit ->
            if (singleUnit == this) return@mapNotNull null
            val baseValue = singleUnit.calculateBasedOnMicron(micronBase)
            val stringValue = NumberFormatter.formatDecimal(
                baseValue,
                decimalPlaces,
                null,
                true,
                14
            )
            ToolInputableConversionItem(singleUnit, stringValue)
        }
    }

    override val titleResId: Int
        get() = when (this){
            meter -> R.string.meter_with_unit
            centimeter -> R.string.centimeter_with_unit
            millimeter -> R.string.millimeter_with_unit
            micron -> R.string.micron_with_unit
            inch -> R.string.inch_with_unit
            foot -> R.string.foot_with_unit
            yard -> R.string.yard_with_unit
        }

    override val importableUnit: UnitEnum?
        get() = null

    companion object {
        const val decimalPlaces = 2
    }
}
