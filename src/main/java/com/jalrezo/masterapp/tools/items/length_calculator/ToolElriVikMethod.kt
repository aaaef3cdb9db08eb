/*
 * Describes the length screen state: it has no description, icon or link, and it lists every
 * length unit as an input.
 */
package com.jalrezo.masterapp.tools.items.length_calculator

import app.tool.ui.InputScreenState
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType

@Keep
data object ToolElriVikMethod : InputScreenState {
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
     * Uses entries, so the units appear in declaration order, from meter to yard.
     */
    override val inputItems: List<ToolElriVikInputItem>
        get() = ToolElriVikInputItem.entries

    override val titleResId: Int
        get() = R.string.length

}
