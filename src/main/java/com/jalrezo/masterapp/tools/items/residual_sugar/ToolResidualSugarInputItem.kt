/*
 * Lists each input field of the residual sugar tool: original and current must weight readings, a
 * correction factor and total acid. For each field it gives the UI a title, says whether it
 * accepts imported density values, and names the temperature field that belongs with each density.
 */
package com.jalrezo.masterapp.tools.items.residual_sugar

import app.tool.ui.ToolItem
import app.tool.ui.ToolInputableConversionItem
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum

@Keep
enum class ToolResidualSugarInputItem : ToolItem {
    originalMustWeightDensity,
    originalMustWeightTemperature,
    currentMustWeightDensity,
    currentMustWeightTemperature,
    currentMustWeightCorrectionFactor,
    currentMustWeightTotalAcid;

    override val titleResId: Int
        get() = when (this) {
            originalMustWeightDensity -> R.string.measurement_units_density_full_name
            // Both temperature fields take their title from the Celsius unit, so their label names
            // the unit rather than the stage.
            originalMustWeightTemperature -> TemperatureUnit.celsius.temperatureUnitResId
            currentMustWeightDensity -> R.string.measurement_units_density_full_name
            currentMustWeightTemperature -> TemperatureUnit.celsius.temperatureUnitResId
            currentMustWeightCorrectionFactor -> R.string.residual_sugar_correction_factor_title
            currentMustWeightTotalAcid -> R.string.residual_sugar_total_acid_title
        }

    override val importableUnit: UnitEnum?
        get() = when (this) {
            originalMustWeightDensity -> UnitEnum.density
            currentMustWeightDensity -> UnitEnum.density
            originalMustWeightTemperature -> null
            currentMustWeightTemperature -> null
            currentMustWeightCorrectionFactor -> null
            currentMustWeightTotalAcid -> null
        }

    /**
     * No field offers unit conversions.
     */
    override fun converted(d: Double): List<ToolInputableConversionItem>? {
        return null
    }

    /**
     * Pairs each density with the temperature read at the same stage; for example,
     * currentMustWeightDensity gives currentMustWeightTemperature. Every other field gives null.
     */
    val associatedTemperatureField: ToolResidualSugarInputItem?
        get() = when (this) {
            originalMustWeightDensity -> originalMustWeightTemperature
            currentMustWeightDensity -> currentMustWeightTemperature
            else -> null
        }
}
