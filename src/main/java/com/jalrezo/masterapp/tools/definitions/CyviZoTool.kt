/*
 * Describes the CyviZo tool: the tds title and tool_brix_to_tds description strings, its
 * navigation destination, one tab per ToolCyviZoMethod constant, live conversion off, and
 * refractometer as measure type.
 */
package com.jalrezo.masterapp.tools.definitions

import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolCyviZoMethod

/**
 * Tool.availableTools lists this object for both the labMeister and coffeeMeister flavours, so
 * changes here reach both.
 */
data object CyviZoTool: Tool<InputScreenState, ToolItem>() {
    override val titleResId: Int
        get() = AppResources.string.tds

    override val descriptionResId: Int?
        get() = AppResources.string.tool_brix_to_tds_description

    override val navigation: Int
        get() = AppResources.id.cyviZoFragment

    /**
     * One tab per ToolCyviZoMethod constant, in declaration order; the cast's element type is
     * not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override val tabs: List<ToolItem>
        get() = ToolCyviZoMethod.entries as List<ToolItem>

    override val isLiveConversion: Boolean
        get() = false

    override val measureType: MeasureType
        get() = MeasureType.refractometer
}
