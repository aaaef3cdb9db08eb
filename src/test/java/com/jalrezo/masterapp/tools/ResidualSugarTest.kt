/*
 * Checks ResidualSugarTemperatureUpdater.residualSugar, which takes a ToolResidualSugarMethod and
 * a lookup from input item to its entered text; plain maps serve as that lookup, and the worked
 * figures give the expected grams per litre.
 */
package com.jalrezo.masterapp.tools

import app.tool.ui.ToolItem
import app.tools.residualsugar.ResidualSugarTemperatureUpdater
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarInputItem
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The residual sugar tool's calculation, held by its view model. */
class ResidualSugarTest {

    @Test
    fun residualSugar() {
        // Map.get returns null for any item not listed, so the simple method is given only the
        // current density and temperature.
        val dryWine = mapOf<ToolItem, String>(
            ToolResidualSugarInputItem.currentMustWeightDensity to "0.99325",
            ToolResidualSugarInputItem.currentMustWeightTemperature to "20",
        )
        // −4.96 °Oe with the default correction 5: (−4.96 + 5) × 2 = 0.08 g/l
        assertEquals(0.08, ResidualSugarTemperatureUpdater.residualSugar(ToolResidualSugarMethod.simple) { dryWine[it] }!!, 0.01)
        // Adding a pair with an existing key replaces it, so only the density changes and the
        // temperature of 20 stays.
        val sweet = dryWine + (ToolResidualSugarInputItem.currentMustWeightDensity to "1.0132")
        // 15.02 °Oe: (15.02 + 5) × 2 = 40.05 g/l
        assertEquals(40.05, ResidualSugarTemperatureUpdater.residualSugar(ToolResidualSugarMethod.simple) { sweet[it] }!!, 0.01)
        // without a temperature there is no result
        assertNull(ResidualSugarTemperatureUpdater.residualSugar(ToolResidualSugarMethod.simple) { if (it == ToolResidualSugarInputItem.currentMustWeightTemperature) "" else dryWine[it] })
        // advanced: 85.15 °Oe must with 6 g/l acid gives the correction 1.2 × (85.15 × 2.6 − 16) / 16.83
        // − 16 / 2.6 = 8.49, so 1.55 °Oe is (1.55 + 8.49) × 2 = 20.08 g/l
        val advanced = mapOf<ToolItem, String>(
            ToolResidualSugarInputItem.originalMustWeightDensity to "1.0832",
            ToolResidualSugarInputItem.originalMustWeightTemperature to "20",
            ToolResidualSugarInputItem.currentMustWeightDensity to "0.99975",
            ToolResidualSugarInputItem.currentMustWeightTemperature to "20",
            ToolResidualSugarInputItem.currentMustWeightTotalAcid to "6",
        )
        // The advanced method also reads the original must's density and temperature and the total
        // acid.
        assertEquals(20.08, ResidualSugarTemperatureUpdater.residualSugar(ToolResidualSugarMethod.advanced) { advanced[it] }!!, 0.01)
    }
}
