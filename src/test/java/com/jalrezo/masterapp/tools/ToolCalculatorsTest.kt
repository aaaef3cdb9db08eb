/*
 * Calls each tool's calculation directly, with no screen, under Robolectric so a Context and
 * string resources exist. Converter items return lists of ToolInputableConversionItem, one per
 * unit, read through the valueOf helper; method objects return a result whose
 * toolResult.valueToShow and cardItems hold the shown texts. The beer ABV and refractometer tests
 * also need a SettingsRepository over a file-backed preference DataStore and the two formula
 * factories, both built lazily, so tests that never touch them skip their setup.
 */
package com.jalrezo.masterapp.tools

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.tool.ui.ToolInputableConversionItem
import analytics.SettingsRepository
import app.extract.ReadingBase
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.tool.ui.ToolItem
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvMethod
import dagger.internal.DoubleCheck
import fermentation.FermentationMethodsFactory
import kotlinx.serialization.json.Json
import measurement3.MeasureUnitFactory
import java.io.File
import javax.inject.Provider
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import com.jalrezo.masterapp.tools.items.brix_acid.ToolBrixAcidMethod
import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilMethod
import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolCyviZoMethod
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClMethod
import com.jalrezo.masterapp.tools.items.length_calculator.ToolElriVikInputItem
import com.jalrezo.masterapp.tools.items.plato_to_sg.ToolPlatoToSGInputItem
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionMethod
import com.jalrezo.masterapp.tools.items.tds_extract.ToolTdsToExtractMethod
import com.jalrezo.masterapp.tools.items.temperature_calculator.ToolTemperatureCalculatorInputItem
import com.jalrezo.masterapp.tools.items.volume_calculator.ToolVolumeCalculatorInputItem
import com.jalrezo.masterapp.tools.items.weight_calculator.ToolWeightCalculatorInputItem
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.ToolWineMultiConversionInputItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each calculator of the tools tab, through its own method or input item. */
@RunWith(RobolectricTestRunner::class)
class ToolCalculatorsTest {

    /**
     * A getter, so the application context is fetched at each use rather than when the test
     * instance is made.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Throws on a null list, and single() throws when the item appears zero or several times;
     * returns that item's text as shown.
     */
    private fun List<ToolInputableConversionItem>?.valueOf(item: ToolItem) = this!!.single { it.item == item }.importedValue

    @Test
    fun platoToSg() {
        val converted = ToolPlatoToSGInputItem.plato.converted(12.0)
        assertEquals("1.0484", converted.valueOf(ToolPlatoToSGInputItem.sg))
        // The way back starts from the rounded 1.0484, so it need not return exactly 12.
        assertEquals("12.01", ToolPlatoToSGInputItem.sg.converted(1.0484).valueOf(ToolPlatoToSGInputItem.plato))
        // 300 °P is no gravity at all: the placeholder instead of a number
        assertEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, ToolPlatoToSGInputItem.plato.converted(300.0).valueOf(ToolPlatoToSGInputItem.sg))
    }

    @Test
    fun beerColor() {
        // One input fills every other unit of the converter at once.
        val converted = ToolBeerColorConverterInputItem.lovibond.converted(10.0)
        assertEquals("12.8", converted.valueOf(ToolBeerColorConverterInputItem.srm))
        assertEquals("25.2", converted.valueOf(ToolBeerColorConverterInputItem.ebc))
    }

    @Test
    fun brixAcidCorrection() {
        val result = ToolBrixAcidMethod.calculate(10.0, 1.0, context)
        // The result is shown with one decimal, the correction card below with a sign and two
        // decimals.
        assertEquals("10.2", result.toolResult.valueToShow)
        // the correction card: 0.012 + 0.193 − 0.0004 = 0.2046
        assertEquals("+ 0.20", (result.cardItems!![1] as ReadingBase).value)
    }

    /**
     * Preferences live in tools.preferences_pb under the app's files directory; Json is
     * kotlinx.serialization's default instance.
     */
    private val settings by lazy { SettingsRepository(context, Json, PreferenceDataStoreFactory.create { File(context.filesDir, "tools.preferences_pb") }) }

    /** The formula factories, joined as the app's DependencyFactory joins them. */
    private val factories by lazy {
        // MeasureUnitFactory and FermentationMethodsFactory need each other, so units gets a
        // provider that reads this variable only when first asked.
        lateinit var fermentation: FermentationMethodsFactory
        @Suppress("UNCHECKED_CAST")
        val units = MeasureUnitFactory(settings, DoubleCheck.provider(Provider { fermentation }) as DoubleCheck<Any?>)
        fermentation = FermentationMethodsFactory(settings, units)
        // first is the fermentation factory and second the unit factory, as the tests below take
        // them.
        fermentation to units
    }

    @Test
    fun beerAbv() {
        // Hanghofer, the brewing default: 12 °P to 3 °P is (12 − 4.6272) / 1.93852 = 3.80 % w/w,
        // × 1.01172 (SG of 3 °P) × 0.99820 / 0.78924 = 4.87 % vol
        val result = ToolBeerAbvMethod.plato.calculate(context, 12.0, 3.0, settings, factories.first)
        assertEquals("4.87", result.toolResult.valueToShow)
        // The first card holds the 3.80 % w/w from the worked example.
        assertEquals("3.80", (result.cardItems!![0] as ReadingBase).value)
    }

    @Test
    fun refractometerBrixCorrection() {
        // the refractometer formula of the settings (standard), not the density meter's: 8 °Brix
        // read with the wort correction factor 1.04 is 7.69 °Brix; from 12 °P the final gravity is
        // 1 − 0.00085683 × 12 + 0.0034941 × 7.69 = 1.01660, or 4.23 °P
        val plato = ToolRefractometerBrixCorrectionMethod.plato.calculate(context, 8.0, 1.04, 12.0, settings, factories.first, factories.second)
        assertEquals("4.2", plato!!.toolResult.valueToShow)
        // the specific gravity tab converts the shown 4.2 °P
        val sg = ToolRefractometerBrixCorrectionMethod.specificGravity.calculate(context, 8.0, 1.04, 12.0, settings, factories.first, factories.second)
        assertEquals("1.0165", sg!!.toolResult.valueToShow)
        // without an original gravity only the wort correction applies: 8 / 1.04 = 7.7 °P
        val wort = ToolRefractometerBrixCorrectionMethod.plato.calculate(context, 8.0, 1.04, null, settings, factories.first, factories.second)
        assertEquals("7.7", wort!!.toolResult.valueToShow)
    }

    @Test
    fun brixToCuttingOil() {
        // 8.0 and 1.5 give 12.0, the same as 8 × 1.5.
        assertEquals("12.0", ToolBrixToCuttingOilMethod.calculate(context, 8.0, 1.5).toolResult.valueToShow)
    }

    @Test
    fun brixToTds() {
        assertEquals("8.26", ToolCyviZoMethod.tds.calculate(context, 10.0, 0.0).toolResult.valueToShow)
        // With 0.8 as second argument the custom variant gives 8.00, which matches 10 × 0.8.
        assertEquals("8.00", ToolCyviZoMethod.tdsCustom.calculate(context, 10.0, 0.8).toolResult.valueToShow)
    }

    @Test
    fun coffeeExtraction() {
        // 9 × 36 / 18 = 18 exactly, hence the tiny tolerance; each method gets its weight in a
        // different argument, the other set to 0.0.
        assertEquals(18.0, ToolTdsToExtractMethod.espresso.calculateExtract(9.0, 0.0, 36.0, 0.0, 18.0), 1e-9)
        assertEquals(21.95, ToolTdsToExtractMethod.frenchPress.calculateExtract(1.3, 0.0, 0.0, 250.0, 15.0), 0.01)
        // a negative weight gives no extraction
        assertTrue(ToolTdsToExtractMethod.espresso.calculateExtract(9.0, 0.0, -36.0, 0.0, 18.0).isNaN())
    }

    @Test
    fun freezingPointNaCl() {
        // 100 g/l is 9.38 % w/w
        assertEquals("-6.0", FreezingPointNaClMethod.celsius.calculate(context, 100.0).toolResult.valueToShow)
        // −6.0 °C in Fahrenheit is −6 × 9 / 5 + 32 = 21.2.
        assertEquals("21.2", FreezingPointNaClMethod.fahrenheit.calculate(context, 100.0).toolResult.valueToShow)
    }

    @Test
    fun length() {
        val converted = ToolElriVikInputItem.meter.converted(1.0)
        assertEquals(6, converted.size)
        // Each unit keeps its own format: centimetres with two fixed decimals, inches with many
        // more digits.
        assertEquals("100.00", converted.valueOf(ToolElriVikInputItem.centimeter))
        assertEquals("39.370078740157", converted.valueOf(ToolElriVikInputItem.inch))
    }

    @Test
    fun temperature() {
        val converted = ToolTemperatureCalculatorInputItem.celsius.converted(100.0)
        assertEquals("212.0", converted.valueOf(ToolTemperatureCalculatorInputItem.fahrenheit))
        // 373.15 K is shown rounded to one decimal, 373.2.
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
        // 80 °Oe is a specific gravity of 1 + 80 / 1000 = 1.0800, shown with four decimals.
        assertEquals("1.0800", converted.valueOf(ToolWineMultiConversionInputItem.sg))
        assertEquals("10.74", converted.valueOf(ToolWineMultiConversionInputItem.baume))
        // the same conversion for the density-meter units
        assertEquals(1.08, ToolWineMultiConversionInputItem.convertValue(80.0, UnitEnum.oechsle, UnitEnum.specificGravity2020Wine)!!, 1e-9)
        // Baumé 145 has no gravity
        assertEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, ToolWineMultiConversionInputItem.baume.converted(145.0).valueOf(ToolWineMultiConversionInputItem.sg))
    }
}
