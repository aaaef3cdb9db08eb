/*
 * Describes the NaCl freezing-point tool: its string resources, navigation destination, one tab
 * per FreezingPointNaClMethod constant, live conversion off, and refractometer as measure type.
 */
package com.jalrezo.masterapp.tools.definitions

import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClMethod

data object FreezingPointNaClTool: Tool<InputScreenState, ToolItem>() {
    override val titleResId: Int
        get() = AppResources.string.tool_freezing_point_nacl_title

    override val descriptionResId: Int?
        get() = AppResources.string.tool_freezing_point_nacl_description

    override val navigation: Int
        get() = AppResources.id.freezingPointNaClFragment

    /**
     * The unchecked cast hands the enum entries over as ToolItem; their order of declaration
     * becomes the tab order.
     */
    @Suppress("UNCHECKED_CAST")
    override val tabs: List<ToolItem>
        get() = FreezingPointNaClMethod.entries as List<ToolItem>

    override val isLiveConversion: Boolean
        get() = false

    override val measureType: MeasureType
        get() = MeasureType.refractometer
}
