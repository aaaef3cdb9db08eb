/*
 * Lists the Brix and factor inputs of the cutting-oil method in declaration order, with a title
 * string for each. Only Brix has a unit it can be imported in, and neither input offers
 * conversions.
 */
package com.jalrezo.masterapp.tools.items.brix_to_cutting_oil

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import app.tool.ui.ToolInputableConversionItem
import app.tool.ui.ToolItem

@Keep
enum class ToolBrixToCuttingOilInputItem : ToolItem {
    brix,
    factor,
    ;

    override val importableUnit: UnitEnum? get() = when (this) {
        brix -> UnitEnum.brix
        factor -> null
    }

    @get:StringRes
    override val titleResId: Int get() = when (this) {
        brix -> R.string.brix
        factor -> R.string.factor
    }

    override fun converted(fromValue: Double): List<ToolInputableConversionItem>? = null
}
