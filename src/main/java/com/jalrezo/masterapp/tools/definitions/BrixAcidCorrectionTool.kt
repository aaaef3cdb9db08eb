/*
 * Describes the Brix/acid correction tool: its string resources, navigation destination, a single
 * ToolBrixAcidMethod tab, live conversion off, and refractometer as measure type.
 */
package com.jalrezo.masterapp.tools.definitions

import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.brix_acid.ToolBrixAcidMethod

/**
 * Tool.availableTools lists this object for both the wineMeister and labMeister flavours.
 */
data object BrixAcidCorrectionTool: Tool<InputScreenState, ToolItem>() {
    override val titleResId: Int
        get() = AppResources.string.tool_brix_acid_correction_title

    override val descriptionResId: Int?
        get() = AppResources.string.tool_brix_acid_correction_description

    override val navigation: Int
        get() = AppResources.id.brixAcidCorrectionFragment

    override val tabs: List<ToolItem>
        get() = listOf(ToolBrixAcidMethod)

    override val isLiveConversion: Boolean
        get() = false

    override val measureType: MeasureType
        get() = MeasureType.refractometer
}
