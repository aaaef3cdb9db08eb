/*
 * Describes the single Brix–acid correction method: its title and description strings, its inputs,
 * and a calculation that adds a citric-acid-based correction to a Brix reading. calculate returns
 * both the headline ToolResult and two reading cards. The fragment saves these together with
 * additionalValueType.
 */
package com.jalrezo.masterapp.tools.items.brix_acid

import android.content.Context
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.UnitEnum
import formatting.formatDecimal
import formatting.formatWithUnit
import kotlin.math.pow
import app.extract.BrixCorrectionItem
import app.extract.CitricAcidItem
import app.extract.ReadingBase
import app.tools.result.ToolResult
import app.tool.ui.InputScreenState
import app.tool.ui.ToolMethodCalculateResult

@Keep
data object ToolBrixAcidMethod : InputScreenState {

    override val titleResId: Int get() {
        return R.string.brix_acid_correction_calculation_title
    }

    fun getIconResId(): Int? = null

    override val descriptionTitleResId: Int get() {
        return R.string.brix_acid_correction_calculation_title
    }

    override val descriptionTextResId: Int get() {
        return R.string.brix_acid_correction_calculation_description
    }

    override val learnMoreLink: String get() {
        return "https://help-center.example/hc/en-us"
    }

    /**
     * Enum declaration order sets the input order: Brix first, then citric acid.
     */
    override val inputItems: List<ToolBrixAcidInputItem> get() {
        return ToolBrixAcidInputItem.entries
    }

    fun calculate(
        brix: Double,
        citricAcid: Double,
        context: Context
    ): ToolMethodCalculateResult {
        // Brix correction caused by the citric acid content
        val brixCorrection =
            0.012 + (0.193 * citricAcid) - (0.0004 * citricAcid.pow(2.0))

        // Brix 10.0 with a correction of 0.2046 shows 10.2046, formatted through the brixByND unit
        // and labelled as acid-corrected.
        val result = ToolResult(
            valueToShow = brix.plus(brixCorrection).formatWithUnit(UnitEnum.brixByND),
            valueUnit = context.getString(R.string.measurement_units_brix_short_name),
            descriptionForValue = context.getString(R.string.acid_corrected)
        )
        // The cards show the citric acid value as entered and the correction that was added to the
        // Brix reading.
        val readings: List<ReadingBase> = listOf(
            CitricAcidItem(
                context,
                citricAcid.formatDecimal()
            ),
            BrixCorrectionItem(
                context,
                (if (brixCorrection < 0) "-" else "+") + " " +
                    brixCorrection.formatDecimal()
            )
        )

        return ToolMethodCalculateResult(
            toolResult = result,
            cardItems = readings
        )
    }

    /**
     * Passed by the fragment to RecordingSaver.save alongside the result.
     */
    val additionalValueType = RecordingCustomValueDefaultType.brixAcidCorrection
}
