/*
 * Defines the two residual sugar calculation methods offered as tabs, and for each one the inputs
 * it needs, its title, its description and its help link.
 */
package com.jalrezo.masterapp.tools.items.residual_sugar

import toolui.ToolStateItem
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import app.analytics.SupportUrls
import kotlin.collections.listOf

@Keep
enum class ToolResidualSugarMethod : ToolStateItem {
    simple, advanced;

    /**
     * Both methods record their result under the same residual sugar value type.
     */
    val additionalValueType: RecordingCustomValueDefaultType get() {
        return RecordingCustomValueDefaultType.residualSugar
    }

    override val titleResId: Int
        get() = when (this) {
            simple -> R.string.residual_sugar_simple_title
            advanced -> R.string.residual_sugar_advanced_title
        }

    /**
     * Simple works from the current reading with a correction factor. Advanced adds the original
     * reading and uses total acid in place of the correction factor, five fields in all.
     */
    override val inputItems: List<ToolResidualSugarInputItem>
        get() = when (this) {
            simple -> listOf(
                ToolResidualSugarInputItem.currentMustWeightDensity,
                ToolResidualSugarInputItem.currentMustWeightTemperature,
                ToolResidualSugarInputItem.currentMustWeightCorrectionFactor
            )

            advanced -> listOf(
                ToolResidualSugarInputItem.originalMustWeightDensity,
                ToolResidualSugarInputItem.originalMustWeightTemperature,
                ToolResidualSugarInputItem.currentMustWeightDensity,
                ToolResidualSugarInputItem.currentMustWeightTemperature,
                ToolResidualSugarInputItem.currentMustWeightTotalAcid
            )
        }

    override val descriptionTitleResId: Int?
        get() = null

    /**
     * Only the simple method has description text and a learn-more link; advanced returns null for
     * both.
     */
    override val descriptionTextResId: Int?
        get() = when (this) {
            simple -> R.string.residual_sugar_simple_description
            advanced -> null
        }

    override val learnMoreLink: String?
        get() = when (this) {
            simple -> SupportUrls.TOOL_RESIDUAL_SUGAR
            advanced -> null
        }
    /**
     * Neither method has an icon.
     */
    val iconResId: Int?
        get() = when (this) {
            simple -> null
            advanced -> null
        }
}
