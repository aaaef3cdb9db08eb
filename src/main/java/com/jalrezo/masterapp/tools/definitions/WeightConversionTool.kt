/*
 * Describes the weight converter: its string resources, navigation destination, a single
 * ToolWeightCalculatorMethod tab, live conversion on, and no measure type.
 */
package com.jalrezo.masterapp.tools.definitions

import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.weight_calculator.ToolWeightCalculatorMethod

/**
 * Appended last for every flavour by Tool.availableTools, so it ends each set's iteration order.
 */
data object WeightConversionTool: Tool<InputScreenState, ToolItem>() {
    override val titleResId: Int
        get() = AppResources.string.weight

    override val descriptionResId: Int?
        get() = AppResources.string.tool_weight_description

    override val navigation: Int
        get() = AppResources.id.weightConversionFragment

    override val tabs: List<ToolItem>
        get() = listOf(ToolWeightCalculatorMethod)

    override val isLiveConversion: Boolean
        get() = true

    override val measureType: MeasureType
        get() = MeasureType.none
}
