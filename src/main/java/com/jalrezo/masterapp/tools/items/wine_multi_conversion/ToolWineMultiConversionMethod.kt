/*
 * Describes the wine conversion input screen as a single object: its inputs are every
 * ToolWineMultiConversionInputItem entry, its title is the wine-making string, and it has no
 * description, icon, link or additional value type.
 */
package com.jalrezo.masterapp.tools.items.wine_multi_conversion

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import app.tool.ui.InputScreenState

/**
 * The "method" for the Wine Multi-Conversion tool: a singleton that offers every
 * [ToolWineMultiConversionInputItem] as an input.
 */
@Keep
data object ToolWineMultiConversionMethod : InputScreenState {
    /**
     * Read from entries on every access, so adding an enum constant adds an input without any
     * change here.
     */
    override val inputItems: List<ToolWineMultiConversionInputItem>
        get() = ToolWineMultiConversionInputItem.entries

    override val descriptionTitleResId: Int? get() = null
    override val descriptionTextResId: Int? get() = null
    val iconResId: Int? get() = null

    override val titleResId: Int get() = R.string.wine_making

    override val learnMoreLink: String? get() = null

    val additionalValueType: RecordingCustomValueDefaultType? get() = null
}
