/*
 * Sealed base for the tool objects: each supplies string resources, a navigation destination, its
 * tabs, a live-conversion flag and a measure type, and open() navigates there. The companion
 * builds the flavour's tool set once.
 */
package com.jalrezo.masterapp.tools.definitions

import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.tool.ui.InputScreenState
import tooling.ToolDefinition
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType

@Keep
sealed class Tool<Tabs: InputScreenState, InputItem: ToolItem>: ToolDefinition {

    @get:StringRes
    abstract val titleResId: Int

    @get:StringRes
    abstract val descriptionResId: Int?

    abstract val navigation: Int

    abstract override val tabs: List<InputItem>

    abstract val isLiveConversion: Boolean

    abstract val measureType: MeasureType

    /** Opens the tool's screen from [fragment], the tools list. */
    fun open(fragment: Fragment) {
        // findNavController throws if the fragment has no NavController, and navigate throws if
        // the id is unknown from the current destination.
        fragment.findNavController().navigate(navigation)
    }

    companion object {
        // Tools of the current app flavour, followed by the unit converters every flavour has
        val availableTools: Set<Tool<*, *>> by lazy {
            // Lazy, so the flavour is read only on first access; later changes to currentApp leave
            // the cached set unchanged.
            val tools = when (JalreZoApp.currentApp) {
                JalreZoApp.brewMeister -> setOf(PlatoToSgTool, BeerAbvTool, BrewTool, BeerColorConverterTool)
                JalreZoApp.wineMeister -> setOf(WineTool, BrixAcidCorrectionTool, WineMultiConversionTool)
                JalreZoApp.labMeister -> setOf(TdsToExtractTool, BrixAcidCorrectionTool, CyviZoTool, BrixToCuttingOilTool, FreezingPointNaClTool)
                JalreZoApp.coffeeMeister -> setOf(TdsToExtractTool, CyviZoTool)
                JalreZoApp.masterApp -> mutableSetOf()
                else -> mutableSetOf()
            }

            // Set plus list keeps insertion order and drops duplicates: coffeeMeister yields six
            // tools, TdsToExtractTool, CyviZoTool, then the four converters; masterApp yields only
            // the four.
            tools + listOf(
                TemperatureTool,
                VolumeConversionTool,
                LengthConversionTool,
                WeightConversionTool
            )
        }
    }
}
