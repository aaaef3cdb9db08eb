package app.measure

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.view.View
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
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import java.time.Duration

/** A4: the measure tab shows the reading of the connected instrument in the chosen unit. */
@RunWith(RobolectricTestRunner::class)
class MeasureScreenTest {

    private fun idle() {
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
        }
    }

    @Test
    fun measureTabShowsTheInstrumentsReadingInTheChosenUnit() {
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

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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

        val shown = measure.binding.headerBinding.secondaryLabel.text.toString()
        assertNotEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, measure.viewModel.valueText.get())
        assertEquals(measure.viewModel.valueText.get(), shown)
        assertTrue(shown.startsWith("1.04"))
    }

    @Test
    fun abvEntryOfTheMeasureTabOpensTheAbvPage() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val settings = (app.generatedComponent() as AppComponent).dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking {
            settings.dataStore.edit {
                it[PreferenceKeys.firstAppStart] = false
                it[PreferenceKeys.userWasConnectedOnce] = true
            }
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val root = activity.binding.navHost.getFragment<NavHostFragment>()
            .childFragmentManager.fragments.first() as MeasurementRootFragment
        val entry = (root.getProvider() as MeasureFragment).binding.childBinding.container
        assertEquals(View.VISIBLE, entry.visibility)
        entry.performClick()
        idle()

        assertEquals(R.id.measureABVFragment, activity.navController.currentDestination!!.id)
    }
}
