/*
 * Describes the beer colour converter: its string resources, navigation destination, a single tab
 * holding the ToolBeerColorConverterMethod object, live conversion on, and no measure type.
 */
package com.jalrezo.masterapp.tools.definitions

import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterMethod

data object BeerColorConverterTool: Tool<InputScreenState, ToolItem>() {
    override val titleResId: Int
        get() = AppResources.string.tool_beer_color_converter

    override val descriptionResId: Int?
        get() = AppResources.string.tool_beer_color_converter_description

    override val navigation: Int
        get() = AppResources.id.beerColorConverterFragment

    /**
     * A new one-element list is built on every read of tabs; callers get equal but distinct lists.
     */
    override val tabs: List<ToolItem>
        get() = listOf(ToolBeerColorConverterMethod)

    override val isLiveConversion: Boolean
        get() = true

    override val measureType: MeasureType
        get() = MeasureType.none
}
