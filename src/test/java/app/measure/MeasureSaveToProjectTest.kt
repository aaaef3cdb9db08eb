/*
 * Checks under Robolectric that a density reading taken on the measure screen is saved into the
 * project whose id the measure destination's saved state holds. The test starts the app on the
 * measure tab and connects a simulated EasyDens 2. It reads its values, inserts two projects, and
 * writes the second project's id into the measure back stack entry, as the project sheet would.
 * Pausing and resuming the activity makes the screen take up that id. The recordings of both
 * projects are then read back: the first must hold none, the second exactly the one reading.
 */
package app.measure

import analytics.SettingsRepository
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import com.jalrezo.masterapp.enums.MeasureType
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import testutil.connect
import testutil.enableBluetooth
import testutil.idle
import testutil.measureScreen
import testutil.readValues
import testutil.startedWithInstrumentOnce

/** A5: a reading saved to the project chosen in the project sheet is stored in that project. */
@RunWith(RobolectricTestRunner::class)
class MeasureSaveToProjectTest {

    @Test
    fun theReadingIsStoredInTheChosenOfTwoProjects() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        enableBluetooth(app)
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        startedWithInstrumentOnce(settings)
        // saveDisplayUnit suspends, so runBlocking waits until density is stored before the
        // activity is built and reads it.
        runBlocking { settings.saveDisplayUnit(UnitEnum.density) }

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        idle()
        // measureScreen(activity) looks up the measure page, so the app must have opened on the
        // measure root before anything else runs.
        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)

        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678").apply {
            density = 1.0456
            temperature = 21.5
        }
        assertTrue(connect(app, component, instrument))

        val measure = measureScreen(activity)
        readValues(measure, instrument)

        val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl
        val first = Project(name = "Pils", measureType = MeasureType.densitymeter)
        val second = Project(name = "Bock", measureType = MeasureType.densitymeter)
        // Both projects share the densitymeter measure type, so only the id written below tells
        // them apart.
        runBlocking { projects.insert(first); projects.insert(second) }
        // The project sheet hands the second project back to the measure screen.
        activity.navController.getBackStackEntry(R.id.measureRootFragment).savedStateHandle["projectId"] = second.id
        // The measure screen reads the result when it resumes.
        controller.pause().resume()
        idle()

        val recordings = component.createUserRepository()
        // Mapping an empty recording list gives an empty list, so this fails if the first project
        // also got the reading. The next check needs exactly one recording whose value times 10000
        // rounds to 10456, as 1.0456 does.
        assertEquals(emptyList<Double>(), runBlocking { recordings.getProjectData(first) }.map { it.measuredValue })
        // The instrument sends floats, so the stored value is compared to four places.
        assertEquals(listOf(10456L), runBlocking { recordings.getProjectData(second) }.map { Math.round(it.measuredValue!! * 10000) })
    }
}
