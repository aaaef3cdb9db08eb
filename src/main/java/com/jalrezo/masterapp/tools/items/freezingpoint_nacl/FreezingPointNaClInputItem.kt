/*
 * Defines the tool's single input, the NaCl concentration, whose value can be imported from a
 * measurement in sodium chloride grams per litre.
 */
package com.jalrezo.masterapp.tools.items.freezingpoint_nacl

import androidx.annotation.Keep
import app.tool.ui.ToolInputableConversionItem
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum

@Keep
enum class FreezingPointNaClInputItem : ToolItem {
    naclConcentration;

    override val titleResId: Int get() {
        return R.string.tool_freezing_point_nacl_input_title
    }

    override val importableUnit: UnitEnum get() {
        return UnitEnum.sodiumChlorideGramsPerLiter
    }

    /**
     * No conversion list is offered for an imported value.
     */
    override fun converted(importedValue: Double): List<ToolInputableConversionItem>? {
        return null
    }
}
