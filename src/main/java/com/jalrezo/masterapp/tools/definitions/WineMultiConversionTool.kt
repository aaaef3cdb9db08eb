/*
 * Describes the wine gravity converter: its string resources, navigation destination, a single
 * ToolWineMultiConversionMethod tab, live conversion on, and densitymeter as measure type.
 */
package com.jalrezo.masterapp.tools.definitions

import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.ToolWineMultiConversionMethod

/**
 * Tool.availableTools offers this tool only in the wineMeister flavour, after WineTool and
 * BrixAcidCorrectionTool.
 */
data object WineMultiConversionTool: Tool<InputScreenState, ToolItem>() {
    override val titleResId: Int
        get() = AppResources.string.tool_gravity_converter

    override val descriptionResId: Int?
        get() = AppResources.string.tool_gravity_converter_description

    override val navigation: Int
        get() = AppResources.id.wineMultiConversionFragment

    override val tabs: List<ToolItem>
        get() = listOf(ToolWineMultiConversionMethod)

    override val isLiveConversion: Boolean
        get() = true

    override val measureType: MeasureType
        get() = MeasureType.densitymeter
}
