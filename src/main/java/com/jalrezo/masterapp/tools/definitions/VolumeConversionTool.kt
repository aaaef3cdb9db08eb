/*
 * Describes the volume converter: its string resources, navigation destination, a single
 * ToolVolumeCalculatorMethod tab, live conversion on, and no measure type.
 */
package com.jalrezo.masterapp.tools.definitions

import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.volume_calculator.ToolVolumeCalculatorMethod

/**
 * Appended for every flavour by Tool.availableTools, between TemperatureTool and
 * LengthConversionTool.
 */
data object VolumeConversionTool: Tool<InputScreenState, ToolItem>() {
    override val titleResId: Int
        get() = AppResources.string.volume

    override val descriptionResId: Int?
        get() = AppResources.string.tool_volume_description

    override val navigation: Int
        get() = AppResources.id.volumeConversionFragment

    override val tabs: List<ToolItem>
        get() = listOf(ToolVolumeCalculatorMethod)

    override val isLiveConversion: Boolean
        get() = true

    override val measureType: MeasureType
        get() = MeasureType.none
}
