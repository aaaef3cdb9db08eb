package com.jalrezo.masterapp.tools.definitions

import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionMethod

/**
 * The brewing flavour's refractometer tool: a Brix reading corrected for wort, and for alcohol once
 * an original gravity is given.
 */
data object ToolRefractometerBrixCorrectionDefinition : Tool<InputScreenState, ToolItem>() {
    override val titleResId: Int
        get() = AppResources.string.tool_refractometer_brix_correction_title

    override val descriptionResId: Int?
        get() = AppResources.string.tool_refractometer_brix_correction_description

    override val navigation: Int
        get() = AppResources.id.refractometerBrixCorrectionFragment

    /** One tab per ToolRefractometerBrixCorrectionMethod constant, Plato first. */
    override val tabs: List<ToolRefractometerBrixCorrectionMethod>
        get() = ToolRefractometerBrixCorrectionMethod.entries

    override val isLiveConversion: Boolean
        get() = false

    override val measureType: MeasureType
        get() = MeasureType.refractometer
}

/** The brewing flavour's own tool in Tool.availableTools. */
typealias BrewTool = ToolRefractometerBrixCorrectionDefinition
