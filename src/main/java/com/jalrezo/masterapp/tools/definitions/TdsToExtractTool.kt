/*
 * Describes the coffee extraction tool: its string resources, navigation destination, one tab per
 * ToolTdsToExtractMethod constant, live conversion off, and refractometer as measure type.
 */
package com.jalrezo.masterapp.tools.definitions

import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.tds_extract.ToolTdsToExtractMethod

data object TdsToExtractTool: Tool<InputScreenState, ToolItem>() {
    override val titleResId: Int
        get() = AppResources.string.coffee_extraction

    override val descriptionResId: Int?
        get() = AppResources.string.coffee_extraction_description

    override val navigation: Int
        get() = AppResources.id.tdsToExtractFragment

    /**
     * Unchecked cast of the enum entries; it is listed first for both labMeister and coffeeMeister
     * in Tool.availableTools.
     */
    @Suppress("UNCHECKED_CAST")
    override val tabs: List<ToolItem>
        get() = ToolTdsToExtractMethod.entries as List<ToolItem>

    override val isLiveConversion: Boolean
        get() = false

    override val measureType: MeasureType
        get() = MeasureType.refractometer
}
