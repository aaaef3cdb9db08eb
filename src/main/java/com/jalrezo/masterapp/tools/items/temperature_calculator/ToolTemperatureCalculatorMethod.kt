/*
 * Single input screen for the temperature tool. It offers all three scales, with no learn-more
 * link, icon, description or additional value type.
 */
package com.jalrezo.masterapp.tools.items.temperature_calculator

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import app.tool.ui.InputScreenState

@Keep
data object ToolTemperatureCalculatorMethod : InputScreenState {

    override val titleResId: Int get() = R.string.temperature

    /**
     * Inputs follow the enum's declaration order, so reordering its entries reorders the screen.
     */
    override val inputItems: List<ToolTemperatureCalculatorInputItem> get() = ToolTemperatureCalculatorInputItem.entries

    override val learnMoreLink: String? get() = null

    fun getIconResId(): Int? = null

    override val descriptionTitleResId: Int? get() = null

    override val descriptionTextResId: Int? get() = null

    val additionalValueType: RecordingCustomValueDefaultType? get() = null

}
