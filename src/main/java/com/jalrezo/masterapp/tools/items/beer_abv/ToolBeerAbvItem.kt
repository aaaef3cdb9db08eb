/*
 * Lists the four gravity fields of the ABV tool: an original and a final gravity for each of Plato
 * and specific gravity. Each field gets its import unit and title, and
 * ToolBeerAbvMethod.inputItems picks two of them per method.
 */
package com.jalrezo.masterapp.tools.items.beer_abv

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import app.tool.ui.ToolInputableConversionItem
import app.tool.ui.ToolItem

@Keep
enum class ToolBeerAbvItem : ToolItem {

    originalGravityPlato,
    finalGravityPlato,
    originalGravitySpecificGravity,
    finalGravitySpecificGravity;

    override val importableUnit: UnitEnum
        get() = when (this) {
            originalGravityPlato, finalGravityPlato -> UnitEnum.plato
            originalGravitySpecificGravity, finalGravitySpecificGravity -> UnitEnum.specificGravityBeerCoefficient
        }

    override val titleResId: Int
        get() = when (this) {
            originalGravityPlato -> R.string.original_gravity_plato
            finalGravityPlato -> R.string.final_gravity_plato
            originalGravitySpecificGravity -> R.string.original_gravity_specific_gravity
            finalGravitySpecificGravity -> R.string.final_gravity_specific_gravity
        }

    /**
     * Always null, so the ABV fields are never cross-filled from one another.
     */
    override fun converted(value: Double): List<ToolInputableConversionItem>? {
        return null
    }
}
