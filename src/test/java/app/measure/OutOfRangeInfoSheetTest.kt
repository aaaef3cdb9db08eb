package app.measure

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ble.gatt.BluetoothRepository
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.customviews.bottomsheets.InfoBottomSheetFragment
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

/** A4: a reading outside the unit's range shows a popup whose action opens the range info sheet. */
@RunWith(RobolectricTestRunner::class)
class OutOfRangeInfoSheetTest {

    private fun idle() {
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
        }
    }

    @Test
    fun outOfRangeReadingOpensTheRangeInfoSheet() {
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
        // A density above the unit's range (0 to 3 g/cm³) at a valid temperature.
        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678").apply {
            density = 3.5
            temperature = 20.0
        }
        instrument.powerOn(app)
        (component.sessionRepositoryProvider.get() as BluetoothRepository).startScan(true, null)
        assertTrue(instrument.acceptConnection())
        idle()

        val navHost = activity.binding.navHost.getFragment<NavHostFragment>()
        val measure = (navHost.childFragmentManager.fragments.first() as MeasurementRootFragment)
            .getProvider() as MeasureFragment
        measure.binding.titleView.performClick()
        idle()
        repeat(3) { instrument.sendValues(); idle() }
        assertEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, measure.viewModel.valueText.get())

        // The popup's action opens the sheet with the range title and text.
        val outOfRange = measure.getString(R.string.home_values_out_of_range)
        val popup = activity.toastsByView[measure.viewName]!!.first { it.title == outOfRange }
        popup.view.performClick()
        idle()
        assertEquals(R.id.infoSheet, activity.navController.currentDestination!!.id)
        val sheet = navHost.childFragmentManager.fragments.filterIsInstance<InfoBottomSheetFragment>().single()
        val binding = sheet.binding!!
        assertEquals(measure.getString(R.string.out_of_range), binding.valueView.text.toString())
        assertEquals(
            measure.getString(R.string.out_of_range_info_sheet_description),
            binding.titleView.text.toString()
        )

        // The close icon dismisses it.
        binding.iconView.performClick()
        idle()
        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)
    }
}
