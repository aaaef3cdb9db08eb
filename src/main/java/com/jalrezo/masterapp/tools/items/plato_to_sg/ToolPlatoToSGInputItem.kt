/*
 * Converts between degrees Plato and specific gravity in both directions. Calling converted on one
 * constant computes the other unit's value through the library helpers and checks it against that
 * unit's UnitEnum valid range. It returns a single item holding either the formatted value or the
 * no-value placeholder. accordingUnitEnum links each constant to the UnitEnum that supplies both
 * the range and the formatting.
 */
package com.jalrezo.masterapp.tools.items.plato_to_sg

import app.tool.ui.ToolInputableConversionItem
import app.tool.ui.ToolItem
import androidx.annotation.Keep
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import formatting.NumberFormatter

@Keep
enum class ToolPlatoToSGInputItem : ToolItem {
    plato,
    sg;

    private val accordingUnitEnum
        get() = when (this) {
            plato -> {
                UnitEnum.plato
            }

            sg -> {
                UnitEnum.specificGravityBeerCoefficient
            }
        }

    /**
     * The result always has exactly one entry, for the other unit, never for the one entered.
     */
    override fun converted(value: Double): List<ToolInputableConversionItem> {
        return when (this) {
            plato -> {
                val sgInput = Plato.platoToSpecificGravity(
                    value
                )
                // This local shadows the enum constant with the same value, so the branch reads
                // like the plato branch below.
                val sg = sg
                // Values outside the range are not formatted; the row shows
                // UnitEnum.NO_VALID_VALUE_PLACEHOLDER instead.
                val sgString = if (sg.accordingUnitEnum.validRange.contains(sgInput)) {
                    NumberFormatter.formatForUnit(
                        value = sgInput,
                        unit = sg.accordingUnitEnum
                    )
                } else {
                    UnitEnum.NO_VALID_VALUE_PLACEHOLDER
                }
                listOf(ToolInputableConversionItem(sg,sgString))
            }

            sg -> {
                val platoInput = SpecificGravity.specificGravityToPlato(
                    value
                )
                val plato = plato
                val platoString = if(plato.accordingUnitEnum.validRange.contains(platoInput)){
                    NumberFormatter.formatForUnit(
                        value = platoInput,
                        unit = plato.accordingUnitEnum
                    )
                } else {
                    UnitEnum.NO_VALID_VALUE_PLACEHOLDER
                }

                listOf(ToolInputableConversionItem(plato, platoString))
            }
        }
    }

    override val titleResId: Int
        get() = when (this) {
            plato -> R.string.measurement_units_plato_full_name
            sg -> R.string.measurement_units_sg_full_name
        }

    override val importableUnit: UnitEnum?
        get() = null
}
