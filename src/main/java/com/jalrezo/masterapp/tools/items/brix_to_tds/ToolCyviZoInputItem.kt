/*
 * Defines the two input fields of the Brix-to-TDS tool, each with its title string and the unit a
 * value needs in order to be imported.
 */
package com.jalrezo.masterapp.tools.items.brix_to_tds

import androidx.annotation.Keep
import app.tool.ui.ToolInputableConversionItem
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum

@Keep
enum class ToolCyviZoInputItem : ToolItem {
    brix,
    tdsFactor;

    override val titleResId: Int get() {
        return when (this) {
            brix -> R.string.brix
            tdsFactor -> R.string.factor
        }
    }

    override val importableUnit: UnitEnum? get() {
        return when (this) {
            brix -> UnitEnum.brixByND
            tdsFactor -> null
        }
    }

    /**
     * Returns null for both fields, so an imported value comes with no list of conversions.
     */
    override fun converted(importedValue: Double): List<ToolInputableConversionItem>? {
        return null
    }
}
