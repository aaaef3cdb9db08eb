package com.jalrezo.masterapp.tools

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.tool.ui.ToolInputableConversionItem
import app.tool.ui.ToolItem
import app.tools.residualsugar.ResidualSugarTemperatureUpdater
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import com.jalrezo.masterapp.tools.items.brix_acid.ToolBrixAcidMethod
import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilMethod
import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolCyviZoMethod
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClMethod
import com.jalrezo.masterapp.tools.items.length_calculator.ToolElriVikInputItem
import com.jalrezo.masterapp.tools.items.plato_to_sg.ToolPlatoToSGInputItem
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarInputItem
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarMethod
import com.jalrezo.masterapp.tools.items.tds_extract.ToolTdsToExtractMethod
import com.jalrezo.masterapp.tools.items.temperature_calculator.ToolTemperatureCalculatorInputItem
import com.jalrezo.masterapp.tools.items.volume_calculator.ToolVolumeCalculatorInputItem
import com.jalrezo.masterapp.tools.items.weight_calculator.ToolWeightCalculatorInputItem
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.ToolWineMultiConversionInputItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Each calculator of the tools tab, through its own method or input item. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolCalculatorsTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private fun List<ToolInputableConversionItem>?.valueOf(item: ToolItem) = this!!.single { it.item == item }.importedValue

    @Test
    fun platoToSg() {
        val converted = ToolPlatoToSGInputItem.plato.converted(12.0)
        assertEquals("1.0484", converted.valueOf(ToolPlatoToSGInputItem.sg))
        assertEquals("12.01", ToolPlatoToSGInputItem.sg.converted(1.0484).valueOf(ToolPlatoToSGInputItem.plato))
        // 300 °P is no gravity at all: the placeholder instead of a number
        assertEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, ToolPlatoToSGInputItem.plato.converted(300.0).valueOf(ToolPlatoToSGInputItem.sg))
    }

    @Test
    fun beerColor() {
        val converted = ToolBeerColorConverterInputItem.lovibond.converted(10.0)
        assertEquals("12.8", converted.valueOf(ToolBeerColorConverterInputItem.srm))
        assertEquals("25.2", converted.valueOf(ToolBeerColorConverterInputItem.ebc))
    }

    @Test
    fun brixAcidCorrection() {
        val result = ToolBrixAcidMethod.calculate(10.0, 1.0, context)
        assertEquals("10.2", result.toolResult.valueToShow)
        assertEquals(2, result.cardItems!!.size)
    }

    @Test
    fun brixToCuttingOil() {
        assertEquals("12.0", ToolBrixToCuttingOilMethod.calculate(context, 8.0, 1.5).toolResult.valueToShow)
    }

    @Test
    fun brixToTds() {
        assertEquals("8.26", ToolCyviZoMethod.tds.calculate(context, 10.0, 0.0).toolResult.valueToShow)
        assertEquals("8.00", ToolCyviZoMethod.tdsCustom.calculate(context, 10.0, 0.8).toolResult.valueToShow)
    }

    @Test
    fun coffeeExtraction() {
        assertEquals(18.0, ToolTdsToExtractMethod.espresso.calculateExtract(9.0, 0.0, 36.0, 0.0, 18.0), 1e-9)
        assertEquals(21.95, ToolTdsToExtractMethod.frenchPress.calculateExtract(1.3, 0.0, 0.0, 250.0, 15.0), 0.01)
        // a negative weight gives no extraction
        assertTrue(ToolTdsToExtractMethod.espresso.calculateExtract(9.0, 0.0, -36.0, 0.0, 18.0).isNaN())
    }

    @Test
    fun freezingPointNaCl() {
        assertEquals("-6.4", FreezingPointNaClMethod.celsius.calculate(context, 10.0).toolResult.valueToShow)
        assertEquals("20.4", FreezingPointNaClMethod.fahrenheit.calculate(context, 10.0).toolResult.valueToShow)
    }

    @Test
    fun length() {
        val converted = ToolElriVikInputItem.meter.converted(1.0)
        assertEquals(6, converted.size)
        assertEquals("100.00", converted.valueOf(ToolElriVikInputItem.centimeter))
        assertEquals("39.370078740157", converted.valueOf(ToolElriVikInputItem.inch))
    }

    @Test
    fun temperature() {
        val converted = ToolTemperatureCalculatorInputItem.celsius.converted(100.0)
        assertEquals("212.0", converted.valueOf(ToolTemperatureCalculatorInputItem.fahrenheit))
        assertEquals("373.2", converted.valueOf(ToolTemperatureCalculatorInputItem.kelvin))
    }

    @Test
    fun volume() {
        val converted = ToolVolumeCalculatorInputItem.liter.converted(1.0)
        assertEquals("1000.00", converted.valueOf(ToolVolumeCalculatorInputItem.milliliter))
        assertEquals("0.26417205235815", converted.valueOf(ToolVolumeCalculatorInputItem.usGallon))
    }

    @Test
    fun weight() {
        val converted = ToolWeightCalculatorInputItem.kilogram.converted(1.0)
        assertEquals("1000.00", converted.valueOf(ToolWeightCalculatorInputItem.gram))
        assertEquals("2.2046226218488", converted.valueOf(ToolWeightCalculatorInputItem.pound))
    }

    @Test
    fun wineMultiConversion() {
        val converted = ToolWineMultiConversionInputItem.oechsle.converted(80.0)
        assertEquals("1.0800", converted.valueOf(ToolWineMultiConversionInputItem.sg))
        assertEquals("10.74", converted.valueOf(ToolWineMultiConversionInputItem.baume))
        // the same conversion for the density-meter units
        assertEquals(1.08, ToolWineMultiConversionInputItem.convertValue(80.0, UnitEnum.oechsle, UnitEnum.specificGravity2020Wine)!!, 1e-9)
        // Baumé 145 has no gravity
        assertEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, ToolWineMultiConversionInputItem.baume.converted(145.0).valueOf(ToolWineMultiConversionInputItem.sg))
    }

    @Test
    fun residualSugar() {
        val dryWine = mapOf<ToolItem, String>(
            ToolResidualSugarInputItem.currentMustWeightDensity to "0.99325",
            ToolResidualSugarInputItem.currentMustWeightTemperature to "20",
        )
        // −5 °Oe with the default correction 5: dry
        assertEquals(0.0, ResidualSugarTemperatureUpdater.residualSugar(ToolResidualSugarMethod.simple) { dryWine[it] }!!, 0.5)
        val sweet = dryWine + (ToolResidualSugarInputItem.currentMustWeightDensity to "1.0132")
        assertEquals(43.9, ResidualSugarTemperatureUpdater.residualSugar(ToolResidualSugarMethod.simple) { sweet[it] }!!, 0.5)
        // without a temperature there is no result
        assertNull(ResidualSugarTemperatureUpdater.residualSugar(ToolResidualSugarMethod.simple) { if (it == ToolResidualSugarInputItem.currentMustWeightTemperature) "" else dryWine[it] })
        // advanced: 85 °Oe must fermented to −8.5 °Oe with 6 g/l acid is dry
        val advanced = mapOf<ToolItem, String>(
            ToolResidualSugarInputItem.originalMustWeightDensity to "1.0832",
            ToolResidualSugarInputItem.originalMustWeightTemperature to "20",
            ToolResidualSugarInputItem.currentMustWeightDensity to "0.98975",
            ToolResidualSugarInputItem.currentMustWeightTemperature to "20",
            ToolResidualSugarInputItem.currentMustWeightTotalAcid to "6",
        )
        assertEquals(0.0, ResidualSugarTemperatureUpdater.residualSugar(ToolResidualSugarMethod.advanced) { advanced[it] }!!, 1.5)
    }
}
