package com.jalrezo.masterapp.tools.items.temperature_calculator

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import app.tool.ui.InputScreenState

/**
 * A single screen listing all three scales. It has no description, link, icon or extra recorded
 * value, so those getters return null.
 */
@Keep
data object ToolTemperatureCalculatorMethod : InputScreenState {

    override fun getTitleResId(): Int = R.string.temperature

    override fun getInputItems(): List<ToolTemperatureCalculatorInputItem> = ToolTemperatureCalculatorInputItem.entries

    override fun getLearnMoreLink(): String? = null

    fun getIconResId(): Int? = null

    override fun getDescriptionTitleResId(): Int? = null

    override fun getDescriptionTextResId(): Int? = null

    fun getAdditionalValueType(): RecordingCustomValueDefaultType? = null

}
