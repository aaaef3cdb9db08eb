/*
 * Describes the single Brix-to-cutting-oil method, which has a title but no description, icon or
 * help link. Its calculation gives the concentration as Brix multiplied by the factor.
 */
package com.jalrezo.masterapp.tools.items.brix_to_cutting_oil

import android.content.Context
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.UnitEnum
import formatting.formatWithUnit
import app.tools.result.ToolResult
import app.tool.ui.InputScreenState
import app.tool.ui.ToolMethodCalculateResult

@Keep
data object ToolBrixToCuttingOilMethod : InputScreenState {

    override val titleResId: Int get() {
        return R.string.cutting_oil
    }

    fun getIconResId(): Int? {
        return null
    }

    override val descriptionTitleResId: Int? get() {
        return null
    }

    override val descriptionTextResId: Int? get() {
        return null
    }

    override val learnMoreLink: String? get() {
        return null
    }

    override val inputItems: List<ToolBrixToCuttingOilInputItem> get() {
        return ToolBrixToCuttingOilInputItem.entries
    }

    /**
     * Passed by the fragment to RecordingSaver.save together with the result.
     */
    val additionalValueType = RecordingCustomValueDefaultType.cuttingOil

    fun calculate(
        context: Context,
        brix: Double,
        factor: Double
    ): ToolMethodCalculateResult {
        // Example: Brix 8.0 and factor 1.5 give 12.0, formatted through the cuttingOil unit;
        // unlike the Brix–acid result, no description is set.
        val result = ToolResult(
            valueUnit = context.getString(R.string.measurement_units_cutting_oil_short_name),
            valueToShow = (brix * factor).formatWithUnit(UnitEnum.cuttingOil)
        )

        // Returns no reading cards, only the headline value.
        return ToolMethodCalculateResult(
            toolResult = result,
            cardItems = null
        )
    }
}
