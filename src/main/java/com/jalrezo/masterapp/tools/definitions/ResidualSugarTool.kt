package com.jalrezo.masterapp.tools.definitions

import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarMethod

/**
 * The wine flavour's residual sugar tool: must weights by density meter, corrected by a factor or
 * by the total acid.
 */
data object ResidualSugarTool : Tool<InputScreenState, ToolItem>() {
    override val titleResId: Int
        get() = AppResources.string.tool_residual_sugar_title

    override val descriptionResId: Int?
        get() = AppResources.string.tool_residual_sugar_description

    override val navigation: Int
        get() = AppResources.id.residualSugarFragment

    /** One tab per ToolResidualSugarMethod constant, simple first. */
    override val tabs: List<ToolResidualSugarMethod>
        get() = ToolResidualSugarMethod.entries

    override val isLiveConversion: Boolean
        get() = false

    override val measureType: MeasureType
        get() = MeasureType.densitymeter
}

/** The wine flavour's own tool in Tool.availableTools. */
typealias WineTool = ResidualSugarTool
