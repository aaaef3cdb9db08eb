/*
 * Checks which tools the tools tab lists for the brewing flavour, and in what order.
 */
package com.jalrezo.masterapp.tools

import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.tools.definitions.BeerAbvTool
import com.jalrezo.masterapp.tools.definitions.BeerColorConverterTool
import com.jalrezo.masterapp.tools.definitions.LengthConversionTool
import com.jalrezo.masterapp.tools.definitions.PlatoToSgTool
import com.jalrezo.masterapp.tools.definitions.TemperatureTool
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.definitions.ToolRefractometerBrixCorrectionDefinition
import com.jalrezo.masterapp.tools.definitions.VolumeConversionTool
import com.jalrezo.masterapp.tools.definitions.WeightConversionTool
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/**
 * A plain Application stands in for the app's own; the test needs only Tool.availableTools and
 * JalreZoApp.currentApp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolListTest {

    @Test
    fun brewingFlavourListsItsToolsThenTheConverters() {
        // The expected list holds only for this flavour, so another build fails here with a clear
        // message.
        assertEquals(JalreZoApp.brewMeister, JalreZoApp.currentApp)
        assertEquals(
            listOf(
                PlatoToSgTool, BeerAbvTool, ToolRefractometerBrixCorrectionDefinition, BeerColorConverterTool,
                TemperatureTool, VolumeConversionTool, LengthConversionTool, WeightConversionTool,
            ),
            Tool.availableTools.toList(),
        )
    }
}
