/*
 * Starts the app under Robolectric and checks what its start-up work leaves behind. On a first
 * start, default labels, custom values and styles are seeded. Settings from the older app's shared
 * preferences are migrated, and stored readings without a device type are given one. Subclasses of
 * TestMasterApp write this prior state in onCreate before calling super, so the start-up work
 * finds it, and @Config picks the subclass per test. Start-up work completes asynchronously, so
 * eventually rereads a value until it meets a condition.
 */
package app.di

import analytics.SettingsRepository
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.TestMasterApp
import app.data.model.ProjectData
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import java.util.UUID
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class StartupWorkTest {

    /**
     * Reads once, then rereads on each idleUntil poll and keeps the latest value, so the value
     * returned is the one that satisfied done.
     */
    private fun <T> eventually(read: () -> T, done: (T) -> Boolean): T {
        var value = read()
        idleUntil("the start-up work is done") { value = read(); done(value) }
        return value
    }

    @Test
    fun firstStartSeedsStylesAndDefaultLabels() {
        val app = ApplicationProvider.getApplicationContext<MasterApp>()

        // mapNotNull keeps only labels that have a default type, and the set ignores duplicates;
        // the wait ends when every DefaultType entry is present.
        val labels = eventually({ runBlocking { app.recordingLabelRepository.getAll() }.mapNotNull { it.defaultType }.toSet() }) {
            it.size == RecordingLabel.DefaultType.entries.size
        }
        assertEquals(RecordingLabel.DefaultType.entries.toSet(), labels)

        val customValues = eventually({ runBlocking { app.recordingCustomValueRepository.getAll() }.mapNotNull { it.defaultType }.toSet() }) {
            it.size == RecordingCustomValueDefaultType.entries.size
        }
        assertEquals(RecordingCustomValueDefaultType.entries.toSet(), customValues)

        // The result of fetchStylesCoroutine is cast to List<*> so only its emptiness is checked.
        val styles = eventually({ runBlocking { fetchStylesCoroutine(app) } as List<*> }) { it.isNotEmpty() }
        assertTrue(styles.isNotEmpty())
    }

    /** The app installed over the older one: the older app's main screen preferences are on the phone at the first start. */
    class UpdatedFromOlderApp : TestMasterApp() {
        override fun onCreate() {
            // commit() writes synchronously, so the preferences are on disk before super.onCreate
            // starts the migration. The test expects false to become the quick mode and
            // "MODE_FAHRENHEIT" to become fahrenheit.
            getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
                .putBoolean("CONTINUOUS_MEASUREMENT", false)
                .putString("TEMPERATURE_UNIT", "MODE_FAHRENHEIT")
                .commit()
            super.onCreate()
        }
    }

    @Config(application = UpdatedFromOlderApp::class)
    @Test
    fun firstStartAfterTheOlderAppTakesOverItsMeasurementModeAndTemperatureUnit() {
        val settings = ApplicationProvider.getApplicationContext<MasterApp>().dataStoreRepository
        assertEquals(MeasurementMode.quick, runBlocking { settings.measurementMode.first() })
        assertEquals(TemperatureUnit.fahrenheit, runBlocking { settings.temperatureUnit.first() })
    }

    /** The older app's settings are taken over once: a unit the user picks after that stands at the next start. */
    @Config(application = UpdatedFromOlderApp::class)
    @Test
    fun olderSettingsAreTakenOverOnceAndTheUsersChoiceStands() {
        val app = ApplicationProvider.getApplicationContext<MasterApp>()
        // The user picks celsius after the migration has already run.
        runBlocking { app.dataStoreRepository.saveTemperatureUnit(TemperatureUnit.celsius) }
        // The next start builds the settings repository again.
        val settings = DependencyFactory<SettingsRepository>(app.generatedComponent() as AppComponent, 5).get()
        assertEquals(TemperatureUnit.celsius, runBlocking { settings.temperatureUnit.first() })
    }

    /** Readings stored before they kept their instrument: one measured value, one typed in. */
    class WithReadingsOfNoInstrument : TestMasterApp() {
        override fun onCreate() {
            // The database is built and set as AppDatabase.instance before super.onCreate, so the
            // app's start-up work uses this database with the rows already in it.
            val db = AppDatabase.buildDatabase(this).also { AppDatabase.instance = it }
            runBlocking {
                // One row has only a measured value; the other has only a manual value with a
                // unit.
                db.getProjectDataDao().insert(ProjectData(measured, project, measuredValue = 1.3401))
                db.getProjectDataDao().insert(ProjectData(typed, project, manualValue = 12.0, manualUnit = "brix"))
            }
            super.onCreate()
        }
    }

    @Config(application = WithReadingsOfNoInstrument::class)
    @Test
    fun startGivesOlderReadingsTheirInstrument() {
        val readings = ApplicationProvider.getApplicationContext<MasterApp>().projectDataRepository
        // The row with a measured value is expected to get SMARTREF1, and the typed-in row ED2.
        assertEquals(DeviceType.SMARTREF1.type, runBlocking { readings.projectDataDao.get(measured) }!!.deviceType)
        assertEquals(DeviceType.ED2.type, runBlocking { readings.projectDataDao.get(typed) }!!.deviceType)
    }

    companion object {
        /**
         * These are random per test run and kept in the companion object so the application
         * subclass and the test methods share them.
         */
        val project: UUID = UUID.randomUUID()
        val measured: UUID = UUID.randomUUID()
        val typed: UUID = UUID.randomUUID()
    }
}
