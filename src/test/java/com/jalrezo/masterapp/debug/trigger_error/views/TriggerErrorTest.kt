/*
 * Checks the debug screen's trigger rows against a connected SmartRef BleInstrument. openDebugRow
 * starts MainActivity with Bluetooth enabled and the first-start flag cleared, connects the
 * instrument, opens settings and then the debug screen, and taps the row its caller picks. The
 * test uses the error row and then the warning row. For each, it counts the commands the
 * instrument has received, acts on the screen, waits for that count to grow and checks that
 * exactly one command arrived and that the app's log holds the trigger text.
 */
package com.jalrezo.masterapp.debug.trigger_error.views

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import app.data.repository2.LogRepositoryImpl
import app.ui.binding.ElementButtonsBinding
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.debug.trigger_warning.views.CalnoTorFragment
import com.jalrezo.masterapp.debug.views.DebugFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import testutil.connect
import testutil.enableBluetooth
import testutil.idleUntil
import testutil.shownPage
import java.time.Duration

/** A24: the debug screen's trigger rows open their screens; a tapped error or warning goes to the connected SmartRef and is logged. */
@RunWith(RobolectricTestRunner::class)
class TriggerErrorTest {

    /**
     * Advances the main looper one second, running each task due by then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * component, activity and smartRef are set by openDebugRow and read later by logged and the
     * test, so openDebugRow must run first.
     */
    private lateinit var component: AppComponent
    private lateinit var activity: MainActivity
    private lateinit var smartRef: BleInstrument

    /** Starts the app with a SmartRef connected and opens the debug screen's row [row]. */
    private fun openDebugRow(row: (DebugFragment) -> android.view.View): Fragment {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        enableBluetooth(app)
        component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        // The flag is written before the activity is built, so MainActivity starts with it already
        // false.
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }

        // setup drives the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        smartRef = BleInstrument(Kind.SMARTREF, "00:11:22:33:44:03", "SmartRef")
        // connect must report success, otherwise no command could reach the instrument.
        assertTrue(connect(app, component, smartRef))
        activity.navController.navigate(R.id.settings)
        idle()
        activity.navController.navigate(R.id.debugFragment)
        idle()
        // The caller's lambda picks which row of the debug fragment gets tapped.
        row(activity.shownPage() as DebugFragment).performClick()
        idle()
        return activity.shownPage()
    }

    private fun logged(text: String): Boolean {
        val logs = component.logRepositoryProvider.get() as LogRepositoryImpl
        // The repository's flush is awaited before all stored logs are read, and each entry is
        // matched by whether its toString contains the text.
        return runBlocking { logs.flush(); logs.logDao.getAll() }.any { it.toString().contains(text) }
    }

    @Test
    fun triggerRowsSendAndLogTheirCodes() {
        val trigger = openDebugRow { it.binding.extraField2.root } as TriggerErrorFragment
        assertEquals(R.id.triggerErrorFragment, activity.navController.currentDestination!!.id)
        // Commands received so far; the counts after each tap are measured against this baseline.
        var commands = smartRef.received.size
        (trigger.binding as ElementButtonsBinding).firstButton.performClick()
        idle()
        // The command reaches the instrument asynchronously, so the test waits for the count to
        // grow before asserting it grew by exactly one.
        idleUntil("the error reaches the instrument") { smartRef.received.size > commands }
        assertEquals(commands + 1, smartRef.received.size)
        // The log entry must carry the trigger text with the code the error screen sent.
        assertTrue(logged("Trigger error: 101000"))

        // navigateUp returns to the debug screen so its next row can be tapped.
        activity.navController.navigateUp()
        idle()
        (activity.shownPage() as DebugFragment).binding.extraField3.root.performClick()
        idle()
        assertEquals(R.id.calnoTorFragment, activity.navController.currentDestination!!.id)
        val warning = activity.shownPage() as CalnoTorFragment
        // Baseline is taken before both the switch toggle and the tap on the screen root, so
        // together they must send exactly one command.
        commands = smartRef.received.size
        warning.binding.mFirstSwitch.performClick()
        idle()
        warning.binding.root.performClick()
        idle()
        idleUntil("the warning reaches the instrument") { smartRef.received.size > commands }
        assertEquals(commands + 1, smartRef.received.size)
        // The log entry must carry the trigger text with the code the warning screen sent.
        assertTrue(logged("Trigger warning: 210001"))
    }
}
