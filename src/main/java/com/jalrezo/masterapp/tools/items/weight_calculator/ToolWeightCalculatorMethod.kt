/*
 * Supplies the weight converter's only input screen: every ToolWeightCalculatorInputItem unit is a
 * field, and there is no description, icon or link.
 */
package com.jalrezo.masterapp.tools.items.weight_calculator

import androidx.annotation.Keep
import app.tool.ui.InputScreenState
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType

/**
 * The single tab of the weight converter; every weight unit is an input.
 */
@Keep
data object ToolWeightCalculatorMethod : InputScreenState {
    val additionalValueType: RecordingCustomValueDefaultType?
        get() = null

    override val descriptionTitleResId: Int?
        get() = null

    override val descriptionTextResId: Int?
        get() = null

    val iconResId: Int?
        get() = null

    override val learnMoreLink: String?
        get() = null

    /**
     * Fields follow the enum's declaration order, with kilogram first.
     */
    override val inputItems: List<ToolWeightCalculatorInputItem>
        get() = ToolWeightCalculatorInputItem.entries

    override val titleResId: Int
        get() = R.string.weight
}
