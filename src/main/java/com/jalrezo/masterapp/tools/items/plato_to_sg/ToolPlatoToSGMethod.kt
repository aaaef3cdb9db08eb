/*
 * Describes the gravity converter screen state: it has no description, icon or link, and it takes
 * the Plato and specific gravity items as its inputs.
 */
package com.jalrezo.masterapp.tools.items.plato_to_sg

import app.tool.ui.InputScreenState
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType

@Keep
data object ToolPlatoToSGMethod : InputScreenState {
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
     * Uses entries, so plato is listed before sg; the fragment starts its state on this object.
     */
    override val inputItems: List<ToolPlatoToSGInputItem>
        get() = ToolPlatoToSGInputItem.entries

    override val titleResId: Int
        get() = R.string.tool_gravity_converter
}
