/*
 * Checks MeasureUnitFactory against real settings and fermentation factories built on a
 * Robolectric application context. createFromProject is exercised with a typed manual value and
 * with a stored device reading. createForDevice is exercised with a refractometer reading and with
 * an unknown device. convertToUnit is exercised on a reading that is already a unit. Each result
 * is judged by its class and by calculate(1.0) within a tolerance.
 */
package measurement3

import analytics.SettingsRepository
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.data.model.ProjectData
import app.measure2.PlatoUnit
import app.measure2.SpecificGravityAtTemp
import app.units2.BrixUnit
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import dagger.internal.DoubleCheck
import fermentation.FermentationMethodsFactory
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.UUID
import javax.inject.Provider

/** The unit factory's branches: manual entry or device reading, per device, and conversion. */
@RunWith(RobolectricTestRunner::class)
class MeasureUnitFactoryTest {

    /**
     * The two factories need each other. The provider lambda reads the lateinit fermentation only
     * when the provider is first asked, so a get() before the assignment below would throw
     * UninitializedPropertyAccessException. DoubleCheck then keeps whatever that first get()
     * returned.
     */
    private val factory by lazy {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val settings = SettingsRepository(context, Json, PreferenceDataStoreFactory.create { File(context.filesDir, "units.preferences_pb") })
        lateinit var fermentation: FermentationMethodsFactory
        @Suppress("UNCHECKED_CAST")
        val units = MeasureUnitFactory(settings, DoubleCheck.provider(Provider { fermentation }) as DoubleCheck<Any?>)
        fermentation = FermentationMethodsFactory(settings, units)
        units
    }

    /**
     * A density reading: 1.0484 × 0.998203 ≈ 1.04652. The assertions below expect 12 °Plato and
     * specific gravity 1.0484 back from it.
     */
    private val sg1048At20 = 1.0484 * 0.998203

    @Test
    fun manualEntryWinsAndAnUnsetDeviceCountsAsEasyDens2() {
        val typed = ProjectData(UUID.randomUUID(), UUID.randomUUID(), temperature = 20.0, manualValue = 12.0, manualUnit = "plato")
        val shown = factory.createFromProject(typed, UnitEnum.specificGravityCurrentTemperature)
        assertTrue(shown is SpecificGravityAtTemp)
        // This ProjectData sets no deviceType, yet the result still reports ED2.
        assertEquals(DeviceType.ED2, shown.deviceType)
        // 12 °Plato typed in comes back as specific gravity 1.0484.
        assertEquals(1.0484, shown.calculate(1.0), 0.0001)
        // a manual value without its unit falls back to the (missing) device reading
        val half = typed.copy(manualUnit = null)
        assertTrue(factory.createFromProject(half, UnitEnum.plato) is UndefinedMeasurement)
    }

    @Test
    fun deviceReadingsAreBuiltPerDevice() {
        val easyDens = ProjectData(UUID.randomUUID(), UUID.randomUUID(), temperature = 20.0, measuredValue = sg1048At20, deviceType = DeviceType.ED1.type)
        // Only the deviceType string tells the factory which instrument took measuredValue. No
        // manual value is set, so the reading is what gets used.
        val plato = factory.createFromProject(easyDens, UnitEnum.plato)
        assertTrue(plato is PlatoUnit)
        assertEquals(12.0, plato.calculate(1.0), 0.05)
        // the same reading converted keeps its raw density
        assertEquals(1.0484, factory.convertToUnit(plato, UnitEnum.specificGravityCurrentTemperature).calculate(1.0), 0.0001)

        // SmartRef: nD 1.34783 is a 10 % sucrose solution
        val brix = factory.createForDevice(1.34783, 20.0, DeviceType.SMARTREF1, definedRefractiveIndexUnit = UnitEnum.brixByND)
        assertTrue(brix is BrixUnit)
        assertEquals(10.0, brix.calculate(1.0), 0.05)
        // a density unit on the refractometer, or an unknown device, is undefined
        assertTrue(factory.createForDevice(1.34783, 20.0, DeviceType.SMARTREF1, definedRefractiveIndexUnit = UnitEnum.plato) is UndefinedMeasurement)
        assertTrue(factory.createForDevice(sg1048At20, 20.0, DeviceType.NONE, definedDensityUnit = UnitEnum.plato) is UndefinedMeasurement)
    }
}
