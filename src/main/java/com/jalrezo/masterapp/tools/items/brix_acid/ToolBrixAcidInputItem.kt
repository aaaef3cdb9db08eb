/*
 * Lists the two inputs of the Brix–acid correction in declaration order, which the method exposes
 * through entries. Each input gets a title string, and only Brix has a unit it can be imported in.
 */
package com.jalrezo.masterapp.tools.items.brix_acid

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import app.tool.ui.ToolInputableConversionItem
import app.tool.ui.ToolItem

@Keep
enum class ToolBrixAcidInputItem : ToolItem {
    brix,
    citricAcid,
    ;

    override val importableUnit: UnitEnum? get() = when (this) {
        brix -> UnitEnum.brixByND
        citricAcid -> null
    }

    @get:StringRes
    override val titleResId: Int get() = when (this) {
        brix -> R.string.measurement_units_brix_full_name
        citricAcid -> R.string.citric_acid_title
    }

    /**
     * Neither input offers unit conversions.
     */
    override fun converted(fromValue: Double): List<ToolInputableConversionItem>? = null
}
