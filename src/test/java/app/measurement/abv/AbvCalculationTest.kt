package app.measurement.abv

import analytics.DataStoreRepository
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.brewing.CalculationMode
import app.capture.getAppConfig
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.JalreZoApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** ABV from a density meter and a refractometer reading, and the free monthly ABV measurements. */
@RunWith(RobolectricTestRunner::class)
class AbvCalculationTest {

    /** The refractive index at 20 °C that reads [brix] °Brix. */
    private fun refractiveIndexFor(brix: Double): Double {
        var low = 1.30
        var high = 1.45
        repeat(60) {
            val mid = (low + high) / 2
            if (RefractiveIndex.Brix.degreesBrix(mid, 20.0) < brix) low = mid else high = mid
        }
        return (low + high) / 2
    }

    @Test
    fun lagerGivesItsAlcoholExtractAndEnergy() {
        // A lager of 11.6 °P: 3.9 % w/w alcohol, 4.0 °P real extract, SG 1.0086 (density 1.00678 g/cm³),
        // so the refractometer reads 1.04 · 4.0 + 0.43 · 3.9 = 5.84 °Brix.
        val nd = refractiveIndexFor(5.84)
        val density = 1.00678
        val method = ABVCalculationMethod.beer

        assertEquals(3.9, method.abw(nd, 20.0, density, 20.0), 0.1)
        assertEquals(5.0, method.abv(nd, 20.0, density, 20.0), 0.15)
        assertEquals(4.0, method.realExtract(nd, 20.0, density, 20.0), 0.1)
        assertEquals(11.6, method.og(nd, 20.0, density, 20.0), 0.2)
        assertEquals(42.8, method.energyKcal(nd, 20.0, density, 20.0, CalculationMode.OXFORD), 1.0)
        // The wine method has no original gravity.
        assertTrue(ABVCalculationMethod.wineMustWeight.og(nd, 20.0, density, 20.0).isNaN())
    }

    @Test
    fun freeMeasurementsRunOutForTheUnpaid() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "abv_limit.preferences_pb") }
        val settings = DataStoreRepository(context, Json, dataStore)
        val appConfig = JalreZoApp.getAppConfig()
        val free = appConfig.allowedFreeABVMeasurements
        val now = System.currentTimeMillis()
        // One measurement older than the interval no longer counts.
        settings.appendTimestamp(now - appConfig.allowedFreeABVMeasurementsIntervalMs - 1000)
        for (i in 1 until free) settings.appendTimestamp(now - i * 1000L)

        assertTrue(settings.hasMeasurementsLeft.first())
        settings.countAbvMeasurement()
        assertFalse(settings.hasMeasurementsLeft.first())
    }
}
