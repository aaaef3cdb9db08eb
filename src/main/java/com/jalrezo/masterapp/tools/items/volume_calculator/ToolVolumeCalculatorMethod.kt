/*
 * Supplies the volume converter's only input screen: every ToolVolumeCalculatorInputItem unit is a
 * field, and there is no description, icon or link.
 */
package com.jalrezo.masterapp.tools.items.volume_calculator

import androidx.annotation.Keep
import app.tool.ui.InputScreenState
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType

/**
 * The single tab of the volume converter; every volume unit is an input.
 */
@Keep
data object ToolVolumeCalculatorMethod : InputScreenState {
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
     * Fields follow the enum's declaration order, with hectoliter first.
     */
    override val inputItems: List<ToolVolumeCalculatorInputItem>
        get() = ToolVolumeCalculatorInputItem.entries

    override val titleResId: Int
        get() = R.string.volume
}
