/*
 * Describes the cutting-oil tool: its string resources, navigation destination, a single
 * ToolBrixToCuttingOilMethod tab, live conversion off, and refractometer as measure type.
 */
package com.jalrezo.masterapp.tools.definitions

import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilMethod

/**
 * Tool.availableTools offers this tool only in the labMeister flavour, where it comes fourth.
 */
data object BrixToCuttingOilTool: Tool<InputScreenState, ToolItem>() {
    override val titleResId: Int
        get() = AppResources.string.cutting_oil

    override val descriptionResId: Int?
        get() = AppResources.string.tool_brix_to_cutting_oil_description

    override val navigation: Int
        get() = AppResources.id.brixToCuttingOilFragment

    override val tabs: List<ToolItem>
        get() = listOf(ToolBrixToCuttingOilMethod)

    override val isLiveConversion: Boolean
        get() = false

    override val measureType: MeasureType
        get() = MeasureType.refractometer
}
