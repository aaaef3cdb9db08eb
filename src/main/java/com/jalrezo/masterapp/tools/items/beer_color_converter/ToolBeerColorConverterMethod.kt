/*
 * Describes the beer colour converter as a single method. Its inputs are all
 * ToolBeerColorConverterInputItem entries in declaration order (srm, ebc, then lovibond), and it
 * has no icon, description, link or additional value type.
 */
package com.jalrezo.masterapp.tools.items.beer_color_converter

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import toolkit.ToolItemMethod

@Keep
data object ToolBeerColorConverterMethod : ToolItemMethod {

    override val titleResId: Int
        get() = R.string.tool_beer_color_converter

    override val inputItems: List<ToolBeerColorConverterInputItem>
        get() = ToolBeerColorConverterInputItem.entries

    override val iconResId: Int?
        get() = null
    override val descriptionTitleResId: Int?
        get() = null
    override val descriptionTextResId: Int?
        get() = null
    override val learnMoreLink: String?
        get() = null
    override val additionalValueType: RecordingCustomValueDefaultType?
        get() = null
}
