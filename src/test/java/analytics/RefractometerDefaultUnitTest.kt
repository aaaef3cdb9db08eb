/*
 * Checks how the settings store picks the refractometer unit. With nothing stored, it gives the
 * first unit in the app config's refractometer list. A stored refractiveIndex is read back as it
 * is. A stored salinityPsu falls back to the default, since premium is not granted. A stored
 * string that names no unit also gives the default. Each test opens its own preferences file under
 * filesDir, so the tests start empty and share no stored unit.
 */
package analytics

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The refractometer unit: the app's default until one is stored; a pro unit needs premium. */
@RunWith(RobolectricTestRunner::class)
class RefractometerDefaultUnitTest {
    @Test
    fun refractometerUnitFallsBackToTheAppsDefault() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A file name used by no other test, so the first read sees no stored unit.
        val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "refractometer.preferences_pb") }
        val settings = DataStoreRepository(context, Json, dataStore)
        // The expected default is the first entry of the app config's refractometerUnits list.
        val default = JalreZoApp.currentApp.appConfig.refractometerUnits.first()

        assertEquals(default, settings.getUnitFor(MeasureType.refractometer))

        // setUnitFor takes only the unit, yet the value is read back under
        // MeasureType.refractometer.
        settings.setUnitFor(UnitEnum.refractiveIndex)
        assertEquals(UnitEnum.refractiveIndex, settings.getUnitFor(MeasureType.refractometer))

        // A pro unit without premium gives the default again.
        settings.setUnitFor(UnitEnum.salinityPsu)
        // Storing a pro unit does not leave the previous refractiveIndex in place; the read falls
        // back to the config default.
        assertEquals(default, settings.getUnitFor(MeasureType.refractometer))
    }

    @Test
    fun anUnknownStoredRefractometerUnitGivesTheAppsDefault() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "refractometer_unknown.preferences_pb") }
        val settings = DataStoreRepository(context, Json, dataStore)
        // Writes a raw string straight into the preference key and skips setUnitFor, so the store
        // holds a value that matches no unit.
        dataStore.edit { it[PreferenceKeys.definedUnitRefractiveIndex] = "removedUnit" }

        assertEquals(JalreZoApp.currentApp.appConfig.refractometerUnits.first(), settings.getUnitFor(MeasureType.refractometer))
    }
}
