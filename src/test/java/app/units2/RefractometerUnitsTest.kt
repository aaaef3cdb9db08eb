package app.units2

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Refractometer readings (nD and °C from a SmartRef) converted into the offered units. */
class RefractometerUnitsTest {

    private val ref = DeviceType.SMARTREF1

    @Test
    fun sucroseSolutionsAtTwentyDegrees() {
        // ICUMSA: 10 % sucrose has nD 1.34783 and 20 % has 1.36384 at 20 °C; water 1.33299
        assertEquals(10.0, BrixUnit(1.34783, 20.0, ref).calculate(1.0), 0.05)
        assertEquals(20.0, BrixUnit(1.36384, 20.0, ref).calculate(1.0), 0.05)
        assertEquals(0.0, BrixUnit(1.33299, 20.0, ref).calculate(1.0), 0.05)
        assertEquals(1.34783, RefractiveIndex(1.34783, 20.0, ref).calculate(1.0), 1e-9)
    }

    @Test
    fun temperatureCompensation() {
        // the same 10 % solution read at 30 °C has a lower index but the same Brix
        assertEquals(10.0, BrixUnit(1.34655, 30.0, ref).calculate(1.0), 0.15)
    }

    @Test
    fun readingsOutsideTheWindowGiveNaN() {
        assertTrue(BrixUnit(1.2, 20.0, ref).calculate(1.0).isNaN())
        assertTrue(BrixUnit(1.34783, 5.0, ref).calculate(1.0).isNaN())
        assertTrue(FructoseConcentrationUnit(1.2, 20.0, ref).calculate(1.0).isNaN())
    }

    @Test
    fun manualValuesConvert() {
        // a value typed in SG 20/20 and shown as Brix goes through Plato
        assertEquals(12.0, BrixUnit(1.0484, UnitEnum.sg2020BeerByND, 20.0).calculate(1.0), 0.05)
    }
}
