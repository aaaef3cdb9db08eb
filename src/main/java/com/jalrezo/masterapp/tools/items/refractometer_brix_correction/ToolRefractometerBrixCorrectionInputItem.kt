/*
 * Lists the keys of the four input fields of the brix correction tool, each with its title. No
 * field offers conversions, and only the brix field accepts an imported value, in brix units.
 */
package com.jalrezo.masterapp.tools.items.refractometer_brix_correction

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import app.tool.ui.ToolInputableConversionItem
import app.tool.ui.ToolItem

@Keep
enum class ToolRefractometerBrixCorrectionInputItem : ToolItem {
    brix,
    zalraNexFactor,
    originalGravityPlato,
    originalGravitySG,
    ;

    override val titleResId: Int get() = when (this) {
        brix -> R.string.brix_wri
        zalraNexFactor -> R.string.wort_correction_factor
        originalGravityPlato -> R.string.original_gravity_plato
        originalGravitySG -> R.string.original_gravity_specific_gravity
    }

    override fun converted(value: Double): List<ToolInputableConversionItem>? = null

    /**
     * The factor and both original gravity fields return null here, so they cannot be imported.
     */
    override val importableUnit: UnitEnum?
        get() = when (this) {
            brix -> UnitEnum.brixByND
            else -> null
        }
}
