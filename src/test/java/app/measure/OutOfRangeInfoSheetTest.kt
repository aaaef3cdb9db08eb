/*
 * Checks that a density reading outside the unit's range shows the placeholder instead of a value
 * and raises a popup. Clicking the popup opens the range info sheet, and its close icon leads
 * back. The test starts on the measure tab with density as the unit, then connects a simulated
 * EasyDens 2 reading 3.5 g/cm³. The popup is found by its title among the activity's toasts for
 * the measure view. The sheet is then located in the nav host's child fragments and its texts and
 * close icon are checked.
 */
package app.measure

import analytics.SettingsRepository
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.customviews.bottomsheets.InfoBottomSheetFragment
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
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

/** A4: a reading outside the unit's range shows a popup whose action opens the range info sheet. */
@RunWith(RobolectricTestRunner::class)
class OutOfRangeInfoSheetTest {

    @Test
    fun outOfRangeReadingOpensTheRangeInfoSheet() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        enableBluetooth(app)
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        startedWithInstrumentOnce(settings)
        // Density is the unit whose range the reading leaves, so this choice sets up the
        // out-of-range case.
        runBlocking { settings.saveDisplayUnit(UnitEnum.density) }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // A density above the unit's range (0 to 3 g/cm³) at a valid temperature.
        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678").apply {
            density = 3.5
            temperature = 20.0
        }
        assertTrue(connect(app, component, instrument))

        val navHost = activity.binding.navHost.getFragment<NavHostFragment>()
        val measure = measureScreen(activity)
        readValues(measure, instrument)
        // The view model gives the placeholder rather than a number when the reading is out of
        // range.
        assertEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, measure.viewModel.valueText.get())

        // The popup's action opens the sheet with the range title and text.
        val outOfRange = measure.getString(R.string.home_values_out_of_range)
        // toastsByView is keyed by the measure view's name; !! fails if that view has no toasts,
        // and first() throws if none has the out-of-range title.
        val popup = activity.toastsByView[measure.viewName]!!.first { it.title == outOfRange }
        popup.view.performClick()
        idle()
        assertEquals(R.id.infoSheet, activity.navController.currentDestination!!.id)
        // single() fails unless exactly one info sheet is among the nav host's child fragments.
        val sheet = navHost.childFragmentManager.fragments.filterIsInstance<InfoBottomSheetFragment>().single()
        val binding = sheet.binding!!
        // The sheet puts the short out-of-range text in valueView and the longer description in
        // titleView, as both checks show.
        assertEquals(measure.getString(R.string.out_of_range), binding.valueView.text.toString())
        assertEquals(
            measure.getString(R.string.out_of_range_info_sheet_description),
            binding.titleView.text.toString()
        )

        // The close icon dismisses it.
        binding.iconView.performClick()
        idle()
        // Closing returns to the measure root, so the sheet was a destination on top of it.
        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)
    }
}
