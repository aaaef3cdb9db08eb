/*
 * Checks the measurement formulas against reference values, each within a tolerance chosen for
 * that case.
 */
package com.jalrezo.library.methods

import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MethodsWrapperTest {

    @Test
    fun helpersMatchReferenceValues() {
        assertEquals(0.998203, MethodsWrapper.Helpers.Density.densityOfWaterAtTemperature(20.0), 1e-6)
        assertEquals(1.0484, Generic.Plato.platoToSpecificGravity(12.0), 1e-4)
        // Inverse of the Plato conversion above, with a looser tolerance of 0.05 °P.
        assertEquals(12.0, Generic.SpecificGravity.specificGravityToPlato(1.0484), 0.05)
        assertEquals(68.0, Generic.Temperature.celsiusToFahrenheit(20.0), 1e-9)
        // -40 is where both scales meet, so the value passes through unchanged.
        assertEquals(-40.0, Generic.Temperature.fahrenheitToCelsius(-40.0), 1e-9)
        assertEquals(1.33299, MethodsWrapper.Helpers.RefractiveIndex.refractiveIndexAtTemperature(20.0), 5e-5)
    }

    @Test
    fun refractometerScalesFollowIcumsaAndSeaWater() {
        val brix = MethodsWrapper.RefractiveIndex.Brix
        assertEquals(10.0, brix.degreesBrix(1.34782, 20.0), 0.01)
        assertEquals(50.0, brix.degreesBrix(1.42009, 20.0), 0.01)
        // water reads zero at any temperature
        val water30 = MethodsWrapper.Helpers.RefractiveIndex.refractiveIndexAtTemperature(30.0)
        // Feeding back the water index computed for 30 °C, read at 30 °C, must give zero Brix, so
        // both temperature corrections agree.
        assertEquals(0.0, brix.degreesBrix(water30, 30.0), 0.02)
        assertEquals(35.0, MethodsWrapper.RefractiveIndex.Salinity.pPT(1.33941, 20.0), 0.3)
        assertEquals(1.0263, MethodsWrapper.RefractiveIndex.Salinity.sG2020(1.33941, 20.0), 5e-4)
        assertEquals(18.0, MethodsWrapper.RefractiveIndex.WaterContentInHoney.Moisture.percentage(1.4915, 20.0), 0.1)
    }

    @Test
    fun densityMeterAlcoholFollowsOiml() {
        // 40 % vol ethanol-water has 0.94805 g/cm³ at 20 °C
        assertEquals(0.40, MethodsWrapper.Density.Alcohol.Ethanol.percentageVv(0.94805, 20.0, 20.0), 5e-4)
        // US proof is twice the percent by volume, so 40 % gives 80.
        assertEquals(80.0, MethodsWrapper.Density.Alcohol.Proof.us(0.94805, 20.0), 0.5)
        // A density 1.02 times that of water at 20 °C is a specific gravity of 1.02, which gives
        // (1.02 − 1) × 1000 = 20 °Oechsle.
        assertEquals(20.0, MethodsWrapper.Density.Oechsle.degreesOechsle(1.02 * 0.998203, 20.0), 0.01)
    }

    @Test
    fun abvFromRefractometerAndDensityMeter() {
        val beer = MethodsWrapper.Abv.Beer.Full
        // a lager of 11.5 °P original extract, 3.9 % w/w alcohol, 4.0 °P real extract
        val abv = beer.percentageVv(1.34152, 20.0, 1.00719, 20.0)
        assertEquals(4.95, abv, 0.3)
        assertEquals(11.5, beer.originalGravity(1.34152, 20.0, 1.00719, 20.0), 0.5)
        // Water for both readings gives no alcohol; a density of 1.05 paired with the water index
        // yields NaN instead of a number.
        assertEquals(0.0, beer.percentageVv(1.33299, 20.0, 0.998203, 20.0), 0.05)
        assertTrue(beer.percentageVv(1.33299, 20.0, 1.05, 20.0).isNaN())
    }

    @Test
    fun fermentationAndFreezingPoint() {
        // (1.050 − 1.010) × 131.25 = 5.25, and attenuation (12 − 3) / 12 = 75 %.
        assertEquals(5.25, MethodsWrapper.Fermentation.Beer.standard(1.050, 1.010), 1e-9)
        assertEquals(5.43, MethodsWrapper.Fermentation.Wine.cjjBerry(1.050, 1.010), 0.01)
        assertEquals(75.0, MethodsWrapper.Fermentation.attenuation(12.0, 3.0), 1e-9)
        assertEquals(-6.0, MethodsWrapper.FreezingPoint.naCl(100.0), 0.05)
    }
}
