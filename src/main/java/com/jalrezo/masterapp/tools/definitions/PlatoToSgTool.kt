/*
 * Describes the Plato-to-gravity tool: its string resources, navigation destination, a single
 * ToolPlatoToSGMethod tab, live conversion on, and densitymeter as measure type.
 */
package com.jalrezo.masterapp.tools.definitions

import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.plato_to_sg.ToolPlatoToSGMethod

/**
 * Tool.availableTools offers this tool only in the brewMeister flavour, where it is first in
 * iteration order.
 */
data object PlatoToSgTool: Tool<InputScreenState,  ToolItem>() {
    override val titleResId: Int
        get() = AppResources.string.tool_plato_to_gravity

    override val descriptionResId: Int?
        get() = AppResources.string.tool_plato_to_gravity_description

    override val navigation: Int
        get() = AppResources.id.platoToSgConversionFragment

    override val tabs: List<ToolItem>
        get() = listOf(ToolPlatoToSGMethod)

    override val isLiveConversion: Boolean
        get() = true

    override val measureType: MeasureType
        get() = MeasureType.densitymeter
}
