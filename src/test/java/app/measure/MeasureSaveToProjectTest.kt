package app.measure

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.ble.gatt.BluetoothRepository
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import androidx.navigation.fragment.NavHostFragment
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import java.time.Duration

/** A5: a reading saved to the project chosen in the project sheet is stored in that project. */
@RunWith(RobolectricTestRunner::class)
class MeasureSaveToProjectTest {

    private fun idle() {
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
        }
    }

    @Test
    fun theReadingIsStoredInTheChosenOfTwoProjects() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setEnabled(true)
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking {
            settings.dataStore.edit {
                it[PreferenceKeys.firstAppStart] = false
                it[PreferenceKeys.userWasConnectedOnce] = true
            }
            settings.saveDisplayUnit(UnitEnum.density)
        }

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        idle()
        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)

        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678").apply {
            density = 1.0456
            temperature = 21.5
        }
        instrument.powerOn(app)
        val repository = component.sessionRepositoryProvider.get() as BluetoothRepository
        repository.startScan(true, null)
        assertTrue(instrument.acceptConnection())
        idle()

        val root = activity.binding.navHost.getFragment<NavHostFragment>()
            .childFragmentManager.fragments.first() as MeasurementRootFragment
        val measure = root.getProvider() as MeasureFragment
        measure.binding.titleView.performClick()
        idle()
        repeat(3) { instrument.sendValues(); idle() }

        val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl
        val first = Project(name = "Pils", measureType = MeasureType.densitymeter)
        val second = Project(name = "Bock", measureType = MeasureType.densitymeter)
        runBlocking { projects.insert(first); projects.insert(second) }
        // The project sheet hands the second project back to the measure screen.
        activity.navController.getBackStackEntry(R.id.measureRootFragment).savedStateHandle["projectId"] = second.id
        // The measure screen reads the result when it resumes.
        controller.pause().resume()
        idle()

        val recordings = component.createUserRepository()
        assertEquals(emptyList<Double>(), runBlocking { recordings.getProjectData(first) }.map { it.measuredValue })
        // The instrument sends floats, so the stored value is compared to four places.
        assertEquals(listOf(10456L), runBlocking { recordings.getProjectData(second) }.map { Math.round(it.measuredValue!! * 10000) })
    }
}
