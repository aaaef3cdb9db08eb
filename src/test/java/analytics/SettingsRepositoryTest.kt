/*
 * Writes settings through DataStoreRepository and reads them back through its flows, each test on
 * its own preferences file under filesDir. The first test checks the measurement mode's default,
 * continuous, and that quick is read back after it is saved. It also checks that a fresh store
 * reports no premium. The second test stores the measure tab and the Bluetooth and location
 * permission refusals, then reads each one back.
 */
package analytics

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.MeasurementMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A setting written through the settings store is read back through its value mapper. */
@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    @Test
    fun measurementModeIsStoredAndReadBack() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "settings.preferences_pb") }
        val settings = DataStoreRepository(context, Json, dataStore)

        // On an empty store the mode reads continuous; nothing was written before this line.
        assertEquals(MeasurementMode.continuous, settings.measurementMode.first())
        settings.saveMeasurementMode(MeasurementMode.quick)
        assertEquals(MeasurementMode.quick, settings.measurementMode.first())
        // A fresh store reports no premium.
        assertEquals(false, settings.hasPremium.first())
    }

    @Test
    fun measureTabAndLastingPermissionRefusalsAreStoredAndReadBack() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "groups.preferences_pb") }
        val settings = DataStoreRepository(context, Json, dataStore)

        settings.setMeasureType(MeasureType.refractometer)
        // The value written by setMeasureType is read back through tabPreference.
        assertEquals(MeasureType.refractometer, settings.tabPreference.first())
        // The Bluetooth refusal flag reads false until it is set.
        assertEquals(false, settings.bluetoothPermissionDenied.first())
        settings.setBluetoothPermissionDenied(true)
        // setLocationPermissionDenied takes no argument; calling it is enough to make the flag
        // read true.
        settings.setLocationPermissionDenied()
        assertEquals(true, settings.bluetoothPermissionDenied.first())
        assertEquals(true, settings.locationPermissionDenied.first())
    }
}
