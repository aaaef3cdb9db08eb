/*
 * Defines the two ways to turn Brix into TDS: a fixed quadratic, or Brix times a typed factor.
 * Each method names the fields it shows, its title, and the recording value type the fragment
 * saves under, and calculate returns the formatted result.
 */
package com.jalrezo.masterapp.tools.items.brix_to_tds

import android.content.Context
import androidx.annotation.Keep
import app.tool.ui.InputScreenState
import app.tool.ui.ToolMethodCalculateResult
import app.tools.result.ToolResult
import formatting.NumberFormatter
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.UnitEnum
import kotlin.math.pow

@Keep
enum class ToolCyviZoMethod : InputScreenState {
    tds,
    tdsCustom;

    /**
     * tds shows only the Brix field, while tdsCustom adds the factor field that the fragment also
     * reads.
     */
    override val inputItems: List<ToolCyviZoInputItem> get() {
        return when (this) {
            tds -> listOf(ToolCyviZoInputItem.brix)
            tdsCustom -> listOf(ToolCyviZoInputItem.brix, ToolCyviZoInputItem.tdsFactor)
        }
    }

    override val titleResId: Int get() {
        return when (this) {
            tds -> R.string.tds
            tdsCustom -> R.string.tds_custom
        }
    }

    override val descriptionTextResId: Int? get() {
        return null
    }

    override val descriptionTitleResId: Int? get() {
        return null
    }

    override val learnMoreLink: String? get() {
        return null
    }

    fun getIconResId(): Int? {
        return null
    }

    fun calculate(
        context: Context,
        brix: Double,
        tdsFactor: Double
    ): ToolMethodCalculateResult {
        val unit: UnitEnum
        val value: Double = when (this) {
            // Example: Brix 10 gives 10 × 0.79181089 + 100 × 0.00339292 = 7.9181089 + 0.339292 =
            // 8.2574009.
            tds -> {
                unit = UnitEnum.tds
                // TDS as a quadratic function of Brix
                brix * 0.79181089 + brix.pow(2) * 0.00339292
            }

            tdsCustom -> {
                unit = UnitEnum.tdsCustom
                // This is a plain product: Brix 10 with factor 0.8 gives 8.0, and an empty factor
                // reaches here as 0 and gives 0.
                tdsFactor * brix
            }
        }

        // unit only steers NumberFormatter; the shown unit label is the same TDS short-name string
        // for both methods.
        val result = ToolResult(
            valueToShow = NumberFormatter.format(
                value = value,
                unit = unit
            ),
            valueUnit = context.getString(R.string.measurement_units_tds_short_name),
            null,
            null,
            false
        )
        return ToolMethodCalculateResult(toolResult = result, null)
    }

    val additionalValueType: RecordingCustomValueDefaultType get() {
        return when (this) {
            tds -> RecordingCustomValueDefaultType.tds
            tdsCustom -> RecordingCustomValueDefaultType.tdsCustom
        }
    }
}
