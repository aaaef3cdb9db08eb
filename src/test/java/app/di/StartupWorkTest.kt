package app.di

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.TestMasterApp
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

    private fun <T> eventually(read: () -> T, done: (T) -> Boolean): T {
        var value = read()
        idleUntil("the start-up work is done") { value = read(); done(value) }
        return value
    }

    @Test
    fun firstStartSeedsStylesAndDefaultLabels() {
        val app = ApplicationProvider.getApplicationContext<MasterApp>()

        val labels = eventually({ runBlocking { app.recordingLabelRepository.getAll() }.mapNotNull { it.defaultType }.toSet() }) {
            it.size == RecordingLabel.DefaultType.entries.size
        }
        assertEquals(RecordingLabel.DefaultType.entries.toSet(), labels)

        val customValues = eventually({ runBlocking { app.recordingCustomValueRepository.getAll() }.mapNotNull { it.defaultType }.toSet() }) {
            it.size == RecordingCustomValueDefaultType.entries.size
        }
        assertEquals(RecordingCustomValueDefaultType.entries.toSet(), customValues)

        val styles = eventually({ runBlocking { fetchStylesCoroutine(app) } as List<*> }) { it.isNotEmpty() }
        assertTrue(styles.isNotEmpty())
    }

    /** The app installed over the older one: the older app's main screen preferences are on the phone at the first start. */
    class UpdatedFromOlderApp : TestMasterApp() {
        override fun onCreate() {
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
}
