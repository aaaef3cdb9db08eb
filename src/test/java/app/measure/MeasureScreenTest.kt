/*
 * Drives the measure tab of the real MainActivity under Robolectric with simulated Bluetooth
 * instruments. Each test stores start-up preferences through the SettingsRepository taken from the
 * app's component, then builds the activity. Most tests then connect a BleInstrument and read its
 * values before asserting on the screen's binding, its view model or the navigation destination.
 * startInQuickMode bundles Bluetooth on, quick mode and the density unit for the tests that need
 * them. Asynchronous work is awaited with idle or idleUntil, which poll until a condition holds,
 * so the order connect, measureScreen, readValues is kept in every reading test.
 */
package app.measure

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.view.View
import androidx.core.view.children
import app.ble.gatt.BluetoothRepository
import app.ui.toast.RecordView
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.settings.views.SettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import testutil.connect
import testutil.deliverValues
import testutil.enableBluetooth
import testutil.idle
import testutil.idleUntil
import testutil.measureScreen
import testutil.readValues
import testutil.shownPage
import testutil.startedWithInstrumentOnce
import testutil.tapText

/** A4: the measure tab shows the reading of the connected instrument in the chosen unit. */
@RunWith(RobolectricTestRunner::class)
class MeasureScreenTest {

    /**
     * Robolectric builds a new application for each test and JUnit a new test instance, so these
     * three fields are fresh per test and share no stored settings.
     */
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository

    /** Starts the app with Bluetooth on, quick mode and density shown. */
    private fun startInQuickMode(): MainActivity {
        enableBluetooth(app)
        // The mode is stored under its enum name, which is how the settings read it back.
        startedWithInstrumentOnce(settings) { it[PreferenceKeys.measurementMode] = MeasurementMode.quick.name }
        runBlocking { settings.saveDisplayUnit(UnitEnum.density) }
        // The activity is created, started and resumed by setup(), and idle() lets the start-up
        // navigation settle before the caller looks at the screen.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    @Test
    fun measureTabShowsTheInstrumentsReadingInTheChosenUnit() {
        // Same start as startInQuickMode but without forcing quick mode, so the stored default
        // measurement mode applies.
        enableBluetooth(app)
        startedWithInstrumentOnce(settings)
        runBlocking { settings.saveDisplayUnit(UnitEnum.density) }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)

        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678").apply {
            density = 1.0456
            temperature = 21.5
        }
        assertTrue(connect(app, component, instrument))

        val measure = measureScreen(activity)
        readValues(measure, instrument)

        // The header's secondary label is what the user sees; comparing it to the view model's
        // valueText shows the binding passes the value through unchanged.
        val shown = measure.binding.headerBinding.secondaryLabel.text.toString()
        assertNotEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, measure.viewModel.valueText.get())
        assertEquals(measure.viewModel.valueText.get(), shown)
        // 1.0456 shown with three or four decimals gives 1.046 or 1.0456, and both start with
        // "1.04".
        assertTrue(shown.startsWith("1.04"))
    }

    /** A3: a tap on "Could not find the instrument." scans again. */
    @Test
    fun tappingTheNotFoundToastScansAgain() {
        val activity = startInQuickMode()
        // A tap on the title starts a scan; no instrument is powered on, so it ends without one
        // and the not-found toast appears.
        measureScreen(activity).binding.titleView.performClick()
        val notFound = activity.getString(R.string.could_not_find_device)
        // The lambda searches the toast container again on every call, since toasts are added
        // after the scan. Each child is cast to RecordView, so any other view in the container
        // would throw.
        val toast = { activity.binding.activityMainNonStickyToastContainer.children.firstOrNull { (it as RecordView).item?.title == notFound } }
        idleUntil("the toast shows") { toast() != null }

        toast()!!.performClick()
        // Success is only that the repository reports a scan in progress again; no instrument is
        // expected to be found.
        idleUntil("a scan runs") { (component.sessionRepositoryProvider.get() as BluetoothRepository).isScanning.value == true }
    }

    /** A3: the "Could not find the instrument." toast shows its action, "Tap to connect", below the action bar. */
    @Test
    fun theNotFoundToastShowsThatATapConnects() {
        val activity = startInQuickMode()
        measureScreen(activity).binding.titleView.performClick()
        val toasts = activity.binding.activityMainNonStickyToastContainer
        idleUntil("the toast shows its action") { StartApp.screenText(toasts).containsAll(listOf("Could not find the instrument.", "Tap to connect")) }
        val bar = activity.binding.topBar.appBar
        // getLocationInWindow fills x and y, and index 1 is the top edge in window coordinates.
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        // The toasts must start at or below the bar's bottom: with the bar at y 0 and 56 px high,
        // the container's top must be 56 or more.
        assertTrue(top(toasts) >= top(bar) + bar.height)
    }

    /** Leaving Settings for the Measure tab gives the toolbar back its title. */
    @Test
    fun measureTabDoesNotKeepTheSettingsTitle() {
        val activity = startInQuickMode()
        val title = { activity.binding.topBar.toolbar.title?.toString() }
        // The measure title is captured first, so the test compares against whatever the tab shows
        // rather than a fixed string.
        val measureTitle = title()
        activity.binding.bottomNav.selectedItemId = R.id.settings
        idle(2)
        assertEquals(activity.getString(R.string.settings_title), title())

        activity.binding.bottomNav.selectedItemId = R.id.measure
        idle(2)
        assertEquals(measureTitle, title())
    }

    /** A3: the third tap that finds no instrument opens the connect screen for the tab's instrument group. */
    @Test
    fun threeTapsThatFindNoInstrumentOpenTheConnectScreen() {
        val activity = startInQuickMode()
        val measure = measureScreen(activity)
        // Each tap waits until the scan is over before the next, so the three taps count as three
        // separate failed searches.
        repeat(3) {
            measure.binding.titleView.performClick()
            idleUntil("the scan ends without an instrument") { !measure.connecting }
        }
        idleUntil("the connect screen opens") { activity.navController.currentDestination?.id == R.id.connectFragment }
        // The connect screen must preselect the same instrument group the measure tab uses.
        assertEquals(measure.deviceGroup, measure.deviceViewModel.selectedGroup)
    }

    @Test
    fun abvEntryOfTheMeasureTabOpensTheAbvPage() {
        // Bluetooth is not enabled here; the ABV entry must be visible and work without a
        // connected instrument.
        startedWithInstrumentOnce(settings)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val entry = measureScreen(activity).binding.childBinding.container
        assertEquals(View.VISIBLE, entry.visibility)
        entry.performClick()
        idle()

        assertEquals(R.id.measureABVFragment, activity.navController.currentDestination!!.id)
    }

    /** Continuous mode picked in the settings keeps showing new readings until the reset stops it. */
    @Test
    fun continuousModePickedInTheSettingsFollowsTheSampleUntilStopped() {
        // The mode is changed through the settings UI rather than the preferences, so the whole
        // path from the picker to the measure tab is covered.
        val activity = startInQuickMode()

        activity.binding.bottomNav.selectedItemId = R.id.settings
        idle()
        (activity.shownPage() as SettingsFragment).binding.secondDetailRow.root.performClick()
        idle()
        tapText(activity.window.decorView, MeasurementMode.continuous.title(activity))
        // Tapping the picker writes to the DataStore asynchronously, so the test waits until the
        // stored mode reads back as continuous before going back to measure.
        idleUntil("continuous mode is stored") { runBlocking { settings.measurementMode.first() } == MeasurementMode.continuous }
        activity.binding.bottomNav.selectedItemId = R.id.measure
        idle()

        // A different address from the other tests, with only density set.
        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:12", "12345678").apply { density = 1.0456 }
        assertTrue(connect(app, component, instrument))
        val measure = measureScreen(activity)
        readValues(measure, instrument)
        assertTrue(measure.binding.headerBinding.secondaryLabel.text.startsWith("1.04"))
        // While continuous measuring runs, the title button offers to stop it.
        assertEquals(activity.getString(R.string.home_stop_measurement), measure.binding.titleView.text.toString())

        instrument.density = 1.0123
        // deliverValues pushes the changed density without a new read, so the label moving from
        // 1.04 to 1.01 shows the screen follows each sample.
        deliverValues(instrument)
        idle()
        assertTrue(measure.binding.headerBinding.secondaryLabel.text.startsWith("1.01"))
        // In continuous mode the instrument keeps measuring after the second sample.
        assertTrue(instrument.measuring)

        // The reset menu item is clicked through the activity shadow; it must stop the instrument
        // and clear the loading state.
        shadowOf(activity).clickMenuItem(R.id.reset)
        idleUntil("the instrument stops measuring") { !instrument.measuring }
        assertFalse(measure.viewModel.loadingFlow.get())
    }

    /** A quick measurement ends with its first reading. */
    @Test
    fun quickModeShowsOneReadingAndStopsTheInstrument() {
        val activity = startInQuickMode()
        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:13", "12345678").apply { density = 1.0456 }
        assertTrue(connect(app, component, instrument))

        val measure = measureScreen(activity)
        readValues(measure, instrument)
        // In quick mode the instrument stops on its own after the first reading, with no reset
        // from the test.
        idleUntil("the instrument stops measuring") { !instrument.measuring }

        assertTrue(measure.binding.headerBinding.secondaryLabel.text.startsWith("1.04"))
        assertFalse(measure.viewModel.loadingFlow.get())
    }

    /** Started on the SmartRef's stored tab, the app connects the SmartRef and measures with it. */
    @Test
    fun startOnTheStoredSmartRefTabMeasuresWithTheSmartRef() {
        enableBluetooth(app)
        // The stored tab is set to refractometer by enum name, so the app opens on the SmartRef's
        // tab.
        startedWithInstrumentOnce(settings) { it[PreferenceKeys.devicesTabPreference] = MeasureType.refractometer.name }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        val smartRef = BleInstrument(Kind.SMARTREF, "00:11:22:33:44:03", "SmartRef")
        assertTrue(connect(app, component, smartRef))
        val measure = measureScreen(activity)
        readValues(measure, smartRef)

        // Connecting and reading must not move the stored tab away from refractometer.
        assertEquals(MeasureType.refractometer, runBlocking { settings.tabPreference.first() })
        assertNotEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, measure.viewModel.valueText.get())
    }
}
