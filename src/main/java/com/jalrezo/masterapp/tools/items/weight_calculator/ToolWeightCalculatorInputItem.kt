/*
 * Converts a weight typed in one unit into every other unit of the weight converter. Each constant
 * holds how many grams one of its units weighs. converted scales the input to grams, divides by
 * each other unit's factor, and formats the result into a ToolInputableConversionItem. titleResId
 * gives each constant its label, and no unit is importable.
 */
package com.jalrezo.masterapp.tools.items.weight_calculator

import androidx.annotation.Keep
import app.tool.ui.ToolInputableConversionItem
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import formatting.NumberFormatter

/**
 * Weight units of the converter. A value goes through grams into every other unit.
 */
@Keep
enum class ToolWeightCalculatorInputItem(private val grams: Double) : ToolItem {
    /**
     * Grams per unit: one kilogram is 1000 grams.
     */
    kilogram(1000.0),
    gram(1.0),
    milligram(0.001),
    pound(453.59237),
    ounce(28.349523125);

    /** The other units in declaration order, each formatted like the length converter's. */
    override fun converted(value: Double): List<ToolInputableConversionItem> {
        // For 1 pound, gramBase is 453.59237, which gives 0.45359237 as kilogram and exactly 16.0
        // as ounce (453.59237 / 28.349523125).
        val gramBase = value * grams
        return entries.mapNotNull { singleUnit ->
            if (singleUnit == this) return@mapNotNull null
            val stringValue = NumberFormatter.formatDecimal(
                gramBase / singleUnit.grams,
                decimalPlaces,
                null,
                true,
                14
            )
            // The source unit is skipped above, so four items come back for any input unit.
            ToolInputableConversionItem(singleUnit, stringValue)
        }
    }

    override val titleResId: Int
        get() = when (this) {
            kilogram -> R.string.kilogram_with_unit
            gram -> R.string.gram_with_unit
            milligram -> R.string.milligram_with_unit
            pound -> R.string.pound_with_unit
            ounce -> R.string.ounce_with_unit
        }

    override val importableUnit: UnitEnum?
        get() = null

    companion object {
        const val decimalPlaces = 2
    }
}
