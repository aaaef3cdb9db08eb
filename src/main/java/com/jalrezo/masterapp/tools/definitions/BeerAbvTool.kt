/*
 * Describes the beer alcohol tool: title and description string resources, a navigation
 * destination, one tab per ToolBeerAbvMethod constant, live conversion off, and densitymeter as
 * measure type.
 */
package com.jalrezo.masterapp.tools.definitions

import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvMethod

data object BeerAbvTool: Tool<InputScreenState, ToolItem>() {
    override val titleResId: Int
        get() = AppResources.string.alcohol

    override val descriptionResId: Int?
        get() = AppResources.string.tool_beer_abv_description

    override val navigation: Int
        get() = AppResources.id.beerAbvFragment

    /**
     * Enum entries are cast to List<ToolItem> without a runtime element check, so a mismatch would
     * surface only where an element is used as a ToolItem.
     */
    @Suppress("UNCHECKED_CAST")
    override val tabs: List<ToolItem>
        get() = ToolBeerAbvMethod.entries as List<ToolItem>

    override val isLiveConversion: Boolean
        get() = false

    override val measureType: MeasureType
        get() = MeasureType.densitymeter
}
