/*
 * Runs the whole app against a simulated SmartRef to check the low-battery dialog. Once the start
 * flags are stored and the main activity is running, the same instrument is connected three times
 * with battery levels 18, 15 and 9. Each connection waits until settings hold the reported level.
 * The low-battery dialogs shown so far are counted by their message text.
 */
package app.ble.device

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.ble.gatt.BluetoothRepository
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import testutil.awaitLink
import testutil.enableBluetooth
import testutil.idle
import testutil.idleUntil

/** A8: a connected instrument's low battery is shown once per level reached, and the level shown is kept. */
@RunWith(RobolectricTestRunner::class)
class LowBatteryAlertTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    /**
     * These are getters, so each use fetches from the provider again; the casts assume these
     * implementations are the ones bound.
     */
    private val bluetooth get() = component.sessionRepositoryProvider.get() as BluetoothRepository
    private val settings get() = component.dataStoreRepositoryProvider.get() as SettingsRepository
    /**
     * One instrument object is reused for every connection, so the kept level is always under the
     * same address.
     */
    private val instrument = BleInstrument(Kind.SMARTREF, "00:11:22:33:44:41", "SmartRef", serial = "99990041")
        .apply { firmware = "9.9.9" }

    private fun connectWithBattery(level: Int) {
        instrument.battery = level
        instrument.powerOn(app)
        bluetooth.startScan(true, null)
        assertTrue(instrument.acceptConnection())
        awaitLink(bluetooth, instrument)
        // The kept level is stored per address. The wait ends only when it equals the new level,
        // so the value left by the previous connection cannot satisfy it.
        idleUntil("the battery level is kept") { runBlocking { settings.lastSeenBatteryLevel(instrument.address).first() } == level }
        // A final idle runs whatever is still queued on the looper before the caller counts
        // dialogs.
        idle()
    }

    /** The messages of the low-battery dialogs shown so far. */
    private fun batteryAlerts(): List<String> = ShadowDialog.getShownDialogs()
        .filterIsInstance<AlertDialog>()
        .mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        .filter { it.startsWith("Low battery") }

    @Test
    fun lowBatteryIsShownOncePerLevelAndTheShownLevelIsKept() {
        enableBluetooth(app)
        runBlocking {
            // The flags are written before the activity is built, so it reads them when it starts.
            settings.dataStore.edit {
                it[PreferenceKeys.firstAppStart] = false
                it[PreferenceKeys.userWasConnectedOnce] = true
            }
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()

        connectWithBattery(18)
        // A level of 18 gives exactly one alert, which names 18.
        assertEquals(1, batteryAlerts().size)
        assertTrue(batteryAlerts().single().contains("18"))
        assertEquals(18, runBlocking { settings.lastSeenBatteryLevel(instrument.address).first() })

        // Still above the next level (10 %): reconnecting shows nothing new.
        bluetooth.disconnectDevice(bluetooth.findDeviceByAddress(instrument.address)!!)
        idle()
        // Waiting for the instrument to settle and the repository to forget the address makes the
        // next connect start with no link.
        idleUntil("the link is dropped") { instrument.settled() && bluetooth.findDeviceByAddress(instrument.address) == null }
        // At 15 the count stays at 1, but the kept level still moves to 15.
        connectWithBattery(15)
        assertEquals(1, batteryAlerts().size)
        assertEquals(15, runBlocking { settings.lastSeenBatteryLevel(instrument.address).first() })

        bluetooth.disconnectDevice(bluetooth.findDeviceByAddress(instrument.address)!!)
        idle()
        idleUntil("the link is dropped") { instrument.settled() && bluetooth.findDeviceByAddress(instrument.address) == null }
        connectWithBattery(9)
        // 9 is below the 10 % level, so a second alert appears and it names 9.
        assertEquals(2, batteryAlerts().size)
        assertTrue(batteryAlerts().last().contains("9"))
    }
}
