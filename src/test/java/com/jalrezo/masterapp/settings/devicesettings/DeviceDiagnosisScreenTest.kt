/*
 * Checks the EasyDens 2 diagnosis screen end to end under Robolectric, with a BleInstrument
 * answering over the app's Bluetooth stack. openDiagnosis writes start-up preferences, builds
 * MainActivity, powers on and connects the instrument, hosts the settings navigation graph in its
 * own NavHostFragment started at the EasyDens 2 settings, and taps the fifth button to reach
 * TorsaNiaEasyDensFragment. runDiagnosis starts the measurement, feeds a chosen number of reading
 * batches and lets the measuring time pass. The three tests vary only the reading count and the
 * instrument's density, then assert which result section the binding shows.
 */
package com.jalrezo.masterapp.settings.devicesettings

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ble.gatt.BluetoothRepository
import app.di.AppComponent
import app.di.BaseApplication
import app.ui.binding.ContactSupportBinding
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.devicesettings.adjustment.views.ZeroAdjustmentEasyDensFragment
import com.jalrezo.masterapp.settings.devicesettings.device_diagnosis.views.TorsaNiaEasyDensFragment
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens2SettingsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import java.time.Duration
import testutil.awaitLink
import testutil.deliverValues
import testutil.enableBluetooth
import testutil.idleUntil

/** A7: the diagnosis measures a connected EasyDens 2 in water for 30 s and judges its last readings. */
@RunWith(RobolectricTestRunner::class)
class DeviceDiagnosisScreenTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    /**
     * The address is fixed so it can be handed to the settings graph as its deviceAddress
     * argument.
     */
    private val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:08", "12345678")
    /**
     * JUnit 4 creates a new test-class instance for each test, so each test gets its own host
     * fragment.
     */
    private val host = NavHostFragment()

    /**
     * Each of the six rounds advances the main looper by the given seconds and then sleeps 100 ms
     * of real time, so work on other threads can post back before the next round; with the default
     * of 1 the looper clock moves 6 s.
     */
    private fun idle(seconds: Long = 1) {
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
            Thread.sleep(100)
        }
    }

    /** Connects the stand-in, opens its settings and from there the diagnosis. */
    private fun openDiagnosis(): TorsaNiaEasyDensFragment {
        enableBluetooth(app)
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking {
            // These preferences are written before MainActivity is built, so its startup already
            // reads them as set.
            settings.dataStore.edit {
                it[PreferenceKeys.firstAppStart] = false
                it[PreferenceKeys.userWasConnectedOnce] = true
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        instrument.powerOn(app)
        val repository = component.sessionRepositoryProvider.get() as BluetoothRepository
        // The scan must be running before acceptConnection, whose true result the assertion
        // requires; awaitLink then waits for the repository to link with the instrument.
        repository.startScan(true, null)
        assertTrue(instrument.acceptConnection())
        awaitLink(repository, instrument)
        idle()

        // commitNow attaches the host synchronously, so its navController exists before the graph
        // is set below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.settings)
        // Starting the graph at the EasyDens 2 settings skips the settings list; the deviceAddress
        // argument tells that screen which connected instrument to show.
        graph.setStartDestination(R.id.easydens2SettingsFragment)
        host.navController.setGraph(graph, Bundle().apply { putString("deviceAddress", instrument.address) })
        idle()
        // single() fails unless the host holds exactly one child fragment.
        val deviceSettings = host.childFragmentManager.fragments.single() as EasyDens2SettingsFragment
        // The fifth button leads to the diagnosis; after idling, the host's primary navigation
        // fragment is that screen.
        deviceSettings.binding.fifthButton.root.performClick()
        idle()
        return host.childFragmentManager.primaryNavigationFragment as TorsaNiaEasyDensFragment
    }

    /** Starts the check, lets the instrument measure, then lets the 30 s measuring time pass. */
    private fun runDiagnosis(screen: TorsaNiaEasyDensFragment, readings: Int) {
        val binding = screen.binding as ContactSupportBinding
        // unitView starts the check; the wait that follows holds until the instrument reports that
        // it is measuring, so readings are not delivered before the app listens.
        binding.unitView.performClick()
        idle()
        idleUntil("the measurement starts") { instrument.measuring }
        // Each round delivers one batch of values and advances the looper 200 ms, so the count
        // sets how many readings the diagnosis gets to judge.
        repeat(readings) {
            deliverValues(instrument)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        // idle(5) moves the looper clock 6 × 5 = 30 s, the measuring time; executePendingBindings
        // then pushes the view model's final state into the layout before visibilities are read.
        idle(5)
        binding.executePendingBindings()
    }

    @Test
    fun waterReadingsPassTheDiagnosis() {
        val screen = openDiagnosis()
        // Ten readings at the instrument's unchanged density make the passing case: layoutSection4
        // shows while layoutSection3 and layoutTop stay hidden.
        runDiagnosis(screen, 10)

        val binding = screen.binding as ContactSupportBinding
        idleUntil("the measurement stops") { !instrument.measuring }
        assertFalse(instrument.measuring)
        assertTrue(screen.viewModel.passed.get())
        assertEquals(View.VISIBLE, binding.layoutSection4.visibility)
        assertEquals(View.GONE, binding.layoutSection3.visibility)
        assertEquals(View.GONE, binding.layoutTop.visibility)
    }

    @Test
    fun readingsOffWaterOfferTheZeroAdjustment() {
        val screen = openDiagnosis()
        // Changing the density to 1.0150 makes the diagnosis flag a value mismatch and show
        // layoutSection3, whose valueView leads to the zero adjustment.
        instrument.density = 1.0150
        runDiagnosis(screen, 10)

        val binding = screen.binding as ContactSupportBinding
        assertFalse(screen.viewModel.passed.get())
        assertTrue(screen.viewModel.valueMismatch.get())
        assertEquals(View.GONE, binding.layoutSection4.visibility)
        assertEquals(View.VISIBLE, binding.layoutSection3.visibility)

        binding.valueView.performClick()
        idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ZeroAdjustmentEasyDensFragment)
    }

    @Test
    fun tooFewReadingsAskForSupport() {
        val screen = openDiagnosis()
        // Only three readings within the 30 s make the diagnosis report a measurement error and
        // show layoutTop instead of a result section.
        runDiagnosis(screen, 3)

        val binding = screen.binding as ContactSupportBinding
        assertFalse(screen.viewModel.passed.get())
        assertTrue(screen.viewModel.measurementError.get())
        assertEquals(View.VISIBLE, binding.layoutTop.visibility)
        assertEquals(View.GONE, binding.layoutSection3.visibility)
    }
}
