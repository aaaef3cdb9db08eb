/*
 * Converts a volume typed in one unit into every other unit of the volume converter. Each constant
 * holds how many litres one of its units contains. converted multiplies the typed value by the
 * source factor to get litres, divides by each other unit's factor, and wraps the formatted text
 * in a ToolInputableConversionItem. titleResId gives each constant its label, and no unit is
 * importable.
 */
package com.jalrezo.masterapp.tools.items.volume_calculator

import androidx.annotation.Keep
import app.tool.ui.ToolInputableConversionItem
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import formatting.NumberFormatter

/**
 * Volume units of the converter. A value goes through litres into every other unit.
 */
@Keep
enum class ToolVolumeCalculatorInputItem(private val liters: Double) : ToolItem {
    /**
     * Litres per unit: one hectolitre is 100 litres.
     */
    hectoliter(100.0),
    liter(1.0),
    milliliter(0.001),
    usBeerBarrel(117.347765304),
    usGallon(3.785411784),
    usQuart(0.946352946),
    usPint(0.473176473),
    usCup(0.2365882365),
    usOunce(0.0295735295625),
    usTablespoon(0.01478676478125),
    usTeaspoon(0.00492892159375);

    /** The other units in declaration order, each formatted like the length converter's. */
    override fun converted(value: Double): List<ToolInputableConversionItem> {
        // For 2 hectoliter, literBase is 200.0; dividing by usGallon's 3.785411784 gives about
        // 52.834, which is then formatted with decimalPlaces (2).
        val literBase = value * liters
        return entries.mapNotNull { singleUnit ->
            if (singleUnit == this) return@mapNotNull null
            val stringValue = NumberFormatter.formatDecimal(
                literBase / singleUnit.liters,
                decimalPlaces,
                null,
                true,
                14
            )
            // The source unit is skipped above, so the list holds one item fewer than entries.
            ToolInputableConversionItem(singleUnit, stringValue)
        }
    }

    override val titleResId: Int
        get() = when (this) {
            hectoliter -> R.string.hectoliter_with_unit
            liter -> R.string.liter_with_unit
            milliliter -> R.string.milliliter_with_unit
            usBeerBarrel -> R.string.us_beer_barrel_with_unit
            usGallon -> R.string.us_gallon_with_unit
            usQuart -> R.string.us_quart_with_unit
            usPint -> R.string.us_pint_with_unit
            usCup -> R.string.us_cup_with_unit
            usOunce -> R.string.us_ounce_with_unit
            usTablespoon -> R.string.us_tablespoon_with_unit
            usTeaspoon -> R.string.us_teaspoon_with_unit
        }

    override val importableUnit: UnitEnum?
        get() = null

    companion object {
        /**
         * Shared by every unit's conversion.
         */
        const val decimalPlaces = 2
    }
}
