/*
 * Describes the length converter: its string resources, navigation destination, a single
 * ToolElriVikMethod tab, live conversion on, and no measure type.
 */
package com.jalrezo.masterapp.tools.definitions

import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.length_calculator.ToolElriVikMethod

/**
 * One of the four converters Tool.availableTools appends for every flavour, including masterApp
 * and unmatched ones.
 */
data object LengthConversionTool: Tool<InputScreenState, ToolItem>() {
    override val titleResId: Int
        get() = AppResources.string.length

    override val descriptionResId: Int?
        get() = AppResources.string.tool_length_description

    override val navigation: Int
        get() = AppResources.id.lengthConversionFragment

    override val tabs: List<ToolItem>
        get() = listOf(ToolElriVikMethod)

    override val isLiveConversion: Boolean
        get() = true

    override val measureType: MeasureType
        get() = MeasureType.none
}
