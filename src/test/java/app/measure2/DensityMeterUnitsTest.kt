package app.measure2

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Density-meter readings (g/cm³ and °C from an EasyDens) converted into the offered units. */
class DensityMeterUnitsTest {

    private val water20 = 0.998203
    private val ed = DeviceType.ED2

    @Test
    fun wortOf12PlatoReadsAsSg1048() {
        // SG 20/20 of 1.0484 is 12 °P; the meter reads SG times the density of water at 20 °C
        val density = 1.0484 * water20
        assertEquals(12.0, PlatoUnit(density, 20.0, ed).calculate(1.0), 0.05)
        assertEquals(12.0, Brix(density, 20.0, ed).calculate(1.0), 0.05)
        assertEquals(1.0484, SpecificGravityAtTemp(density, 20.0, ed).calculate(1.0), 0.0001)
        assertEquals(48.4, OechsleUnit(density, 20.0, ed).calculate(1.0), 0.1)
        assertEquals(density, Density(density, 20.0, ed).calculate(1.0), 1e-9)
    }

    @Test
    fun waterIsZero() {
        assertEquals(1.0, SpecificGravityAtTemp(water20, 20.0, ed).calculate(1.0), 0.0001)
        assertEquals(0.0, PlatoUnit(water20, 20.0, ed).calculate(1.0), 0.05)
    }

    @Test
    fun spiritOf40PercentVolume() {
        // 40 % v/v ethanol in water has 0.94805 g/cm³ at 20 °C
        assertEquals(40.0, AlcoholVolume(0.94805, 20.0, ed).calculate(1.0), 0.1)
        assertEquals(80.0, ProofUsUnit(0.94805, 20.0, ed).calculate(1.0), 0.5)
    }

    @Test
    fun temperatureOutsideTheMeterWindowIsRejectedAndManualValuesConvert() {
        assertTrue(!PlatoUnit(1.0465, 20.0, ed).isValidTemperature(40.0))
        // a value typed in °Plato, shown as SG
        assertEquals(1.0484, SpecificGravityAtTemp(12.0, UnitEnum.plato, 20.0).calculate(1.0), 0.0001)
        // a reading outside the unit's valid range gives NaN
        assertTrue(SpecificGravityAtTemp(1.5, 20.0, ed).calculate(1.0).isNaN())
    }
}
