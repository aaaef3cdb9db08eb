/*
 * Describes the temperature converter: its string resources, navigation destination, a single
 * ToolTemperatureCalculatorMethod tab, live conversion on, and no measure type.
 */
package com.jalrezo.masterapp.tools.definitions

import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.temperature_calculator.ToolTemperatureCalculatorMethod

/**
 * Added for every flavour as the first shared converter, so it follows all flavour-specific tools
 * in iteration order.
 */
data object TemperatureTool: Tool<InputScreenState, ToolItem>() {
    override val titleResId: Int
        get() = AppResources.string.temperature

    override val descriptionResId: Int?
        get() = AppResources.string.temperature_calculator_description

    override val navigation: Int
        get() = AppResources.id.temperatureConversionFragment
    override val tabs: List<ToolItem>
        get() = listOf(ToolTemperatureCalculatorMethod)

    override val isLiveConversion: Boolean
        get() = true

    override val measureType: MeasureType
        get() = MeasureType.none
}
