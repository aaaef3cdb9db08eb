package com.jalrezo.masterapp.tools.items.wine_multi_conversion

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import formatting.NumberFormatter
import kotlin.math.pow
import app.tool.ui.ToolInputableConversionItem
import app.tool.ui.ToolItem

/**
 * Available input units for the Wine Multi-Conversion tool.
 *
 * Each unit carries a `titleResId` for its label in the tool UI and a `UnitEnum` used for
 * formatting and validity checks. Every conversion goes through Specific Gravity: the source
 * value is turned into SG and SG is turned into each target unit.
 */
@Keep
enum class ToolWineMultiConversionInputItem : ToolItem {
    babo, baume, brix, kmw, oechsle, sg;

    override val titleResId: Int
        get() = when (this) {
            babo -> R.string.measurement_units_babo_full_name
            baume -> R.string.measurement_units_baume_full_name
            brix -> R.string.measurement_units_brix_full_name
            kmw -> R.string.measurement_units_kmw_short_name
            oechsle -> R.string.measurement_units_oechsle_full_name
            sg -> R.string.measurement_units_sg_full_name
        }

    override val importableUnit: UnitEnum? get() = null

    val accordingUnitEnum: UnitEnum
        get() = when (this) {
            babo -> UnitEnum.babo
            baume -> UnitEnum.baume
            brix -> UnitEnum.brix
            kmw -> UnitEnum.kmw
            oechsle -> UnitEnum.oechsle
            // SG uses the specificGravity2020Wine unit, which sets its formatting and valid range.
            sg -> UnitEnum.specificGravity2020Wine
        }

    /**
     * Returns the SG value of `inputValue` expressed in this unit, or NaN where the
     * formula's denominator would be zero.
     */
    private fun getSpecificGravity(inputValue: Double): Double {
        return when (this) {
            sg -> inputValue
            brix -> inputValue * 0.003873042366 +
                    (inputValue.pow(2) * 1.261831344e-05 + inputValue.pow(3) * 5.785037196e-08) +
                    0.9999994636
            // kmw and babo share one formula, SG = 4437 / (4437 − 20·value). For example, 10 gives
            // 4437 / 4237 ≈ 1.0472. At 221.85 the denominator is zero, so the result is NaN
            // instead of an infinity.
            kmw, babo -> {
                val denominator = 4437 - 20 * inputValue
                if (denominator == 0.0) Double.NaN else 4437 / denominator
            }
            oechsle -> inputValue / 1000 + 1
            // SG = −145 / (value − 145). For example, 10 gives −145 / −135 ≈ 1.0741. At 145 the
            // denominator is zero and the result is NaN.
            baume -> {
                val denominator = inputValue - 145
                if (denominator == 0.0) Double.NaN else -145 / denominator
            }
        }
    }

    /** Forward formula: SG → this unit's value. */
    private fun calculateBasedOnSG(sgValue: Double): Double {
        return when (this) {
            sg -> sgValue
            brix -> sgValue * 1125.805 + (sgValue.pow(3) * 143.254 - sgValue.pow(2) * 648.67) -
                    620.389
            // kmw and babo are Baumé times 1.53. For example, SG 1.0472 gives Baumé ≈ 6.536, which
            // gives ≈ 10.0, undoing the inverse formula above.
            kmw, babo -> baume.calculateBasedOnSG(sgValue) * 1.53
            // For example, SG 1.080 gives 80.
            oechsle -> (sgValue - 1) * 1000
            baume -> 145 - (145 / sgValue)
        }
    }

    /**
     * Converts [value], given in this unit, into every other unit of the tool as pairs of
     * (targetUnit, formatted value); values outside a unit's valid range get the placeholder.
     */
    override fun converted(value: Double): List<ToolInputableConversionItem> {
        // SG is computed once from the source unit and shared by every target, so each target
        // needs only its forward formula.
        val specificGravity = getSpecificGravity(value)
        // The result keeps enum declaration order and never contains the source unit, so it has
        // one entry fewer than entries.
        return ToolWineMultiConversionInputItem.entries
            .filter { it != this }
            .map {
                val calculatedValue = it.calculateBasedOnSG(specificGravity)
                // A value outside the target's valid range is shown as the placeholder and is
                // never formatted.
                val finalValue = if (!it.accordingUnitEnum.validRange.contains(calculatedValue)) {
                    UnitEnum.NO_VALID_VALUE_PLACEHOLDER
                } else {
                    NumberFormatter.formatValue(calculatedValue, it.accordingUnitEnum)
                }
                ToolInputableConversionItem(it, finalValue)
            }
    }

    companion object {
        /**
         * [value] in the unit [from] converted into the unit [to] through SG, as the tool does; null
         * when the tool has no input for either unit.
         */
        fun convertValue(value: Double, from: UnitEnum, to: UnitEnum): Double? {
            val source = entries.firstOrNull { it.accordingUnitEnum == from } ?: return null
            val target = entries.firstOrNull { it.accordingUnitEnum == to } ?: return null
            return target.calculateBasedOnSG(source.getSpecificGravity(value))
        }
    }
}
