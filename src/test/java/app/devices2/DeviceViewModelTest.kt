/*
 * Drives DeviceViewModel's settings actions against a real BluetoothRepository, with a simulated
 * BLE instrument on the other end of the link. The repository is built over an in-memory Room
 * database, a file-backed settings store and a log that discards everything. Each test powers the
 * instrument on, scans and waits for the link through connect. It then calls one view-model method
 * and polls until the instrument's or the repository's state shows the outcome. Work is posted
 * both to the main looper and to background threads, so idle advances Robolectric's clock and
 * sleeps in turns to let both sides progress.
 */
package app.devices2

import analytics.AnalyticsLogger
import analytics.SettingsRepository
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import app.ble.gatt.BluetoothRepository
import app.data.repository2.StyleDeviceDaoHolder
import app.feed.LogRepository
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.error.ED2ErrorCodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import testutil.enableBluetooth
import testutil.awaitLink
import testutil.deliverValues
import testutil.idleUntil
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import java.io.File
import java.time.Duration

/** Zero adjustment (A7) and the device settings' reset and remove (A8) as the settings screens call them. */
@RunWith(RobolectricTestRunner::class)
class DeviceViewModelTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun bluetoothOn() = enableBluetooth(context)

    /**
     * The Room database allows main-thread queries because Robolectric runs the test body on the
     * main thread.
     */
    private val repository = BluetoothRepository(
        context,
        AnalyticsLogger,
        object : LogRepository {
            // Every log line is dropped, so logging has no effect on what the tests observe.
            override fun log(text: String, level: LogLevel, tag: String, deviceType: DeviceType?) = Unit
        },
        StyleDeviceDaoHolder(
            Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build().getDeviceDao(), 0
        ),
        SettingsRepository(context, Json, PreferenceDataStoreFactory.create { File(context.filesDir, "device_vm_test.preferences_pb") }),
    )
    /**
     * The view model shares this repository, so its actions show up in the repository's alert,
     * connectedDevices and dataStore that the tests check.
     */
    private val viewModel = DeviceViewModel(context, repository)

    /**
     * Five rounds of one simulated second plus 100 ms of real sleep give about five seconds of
     * looper time and half a second of wall time.
     */
    private fun idle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
        }
    }

    /**
     * The instrument is powered on before the scan so that it can be found. acceptConnection must
     * return true or the test fails here, and awaitLink blocks until the repository holds the
     * link.
     */
    private fun connect(instrument: BleInstrument) {
        instrument.powerOn(context)
        repository.startScan(true, null)
        assertTrue(instrument.acceptConnection())
        awaitLink(repository, instrument)
        idle()
    }

    @Test
    fun genTwoZeroAdjustsOnWater() {
        // The instrument reads 0.9990, above water's 0.9982 at 20 °C, so the expected offset is
        // 0.9982 − 0.9990 = −0.0008.
        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678").apply { density = 0.9990 }
        connect(instrument)
        // The !! fails the test if the connected instrument is not found in its group.
        val device = viewModel.findDeviceByGroup(DeviceGroup.easydens)!!

        viewModel.setZeroAdjustment2(device)
        idle()
        // Twelve rounds of readings are fed while the adjustment runs, with idling between them.
        repeat(12) { deliverValues(instrument); idle() }
        idle()
        // The wait ends only once the instrument has no pending work and the repository has posted
        // an alert carrying the firmware status.
        idleUntil("the adjustment is answered") { instrument.settled() && repository.alert.value != null }

        // The offset to the density of water at 20 °C is written to the instrument.
        assertEquals(ED2ErrorCodes.Firmware.success, repository.alert.value!!.status)
        // A tolerance of 1e-4 allows for rounding in what the instrument stores.
        assertEquals(-0.0008, instrument.zeroOffset, 1e-4)
    }

    @Test
    fun factoryResetRestoresTheInstrumentsSettings() {
        // LED intensity 90 and standby time 900 differ from the 50 and 300 checked later, so the
        // test passes only if the reset actually writes them.
        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678").apply {
            ledIntensity = 90
            standByTime = 900
        }
        connect(instrument)
        val device = viewModel.findDeviceByAddress(instrument.address)!!

        viewModel.resetToFactorySettings2(device)
        idle()
        idleUntil("the reset reaches the instrument") { instrument.ledIntensity == 50 && instrument.standByTime == 300 }

        assertEquals(50, instrument.ledIntensity)
        assertEquals(300, instrument.standByTime)
    }

    @Test
    fun removedInstrumentIsDisconnectedAndForgotten() {
        val instrument = BleInstrument(Kind.SMARTREF, "00:11:22:33:44:03", "SmartRef")
        connect(instrument)
        // Connecting stores an entry under the instrument's address, which is the precondition for
        // checking that forgetting removes it.
        assertNotNull(runBlocking { repository.dataStore.get(instrument.address) })

        viewModel.forgetDeviceByAddress(instrument.address)
        idle()
        idleUntil("the link is dropped") { instrument.settled() && repository.connectedDevices.isEmpty() }

        assertTrue(repository.connectedDevices.isEmpty())
        assertNull(runBlocking { repository.dataStore.get(instrument.address) })
    }

    @Test
    fun lowBatteryIsAlertedOncePerThreshold() {
        val alerts = mutableListOf<String>()
        // observeForever has no lifecycle owner, so every non-null alert's message is collected
        // for the rest of the test.
        repository.lastError.observeForever { alert -> alert?.let { alerts += it.message } }
        val instrument = BleInstrument(Kind.SMARTREF, "00:11:22:33:44:06", "SmartRef").apply { battery = 18 }
        connect(instrument)
        idleUntil("the low battery is alerted") { alerts.isNotEmpty() }
        // A battery at 18 gives exactly one alert, and its message contains the level.
        assertEquals(1, alerts.size)
        assertTrue(alerts.single().contains("18"))

        viewModel.resetDeviceByAddress(instrument.address)
        idle()
        idleUntil("the link is dropped") { instrument.settled() && repository.connectedDevices.isEmpty() }
        // The battery drops to 15 before the reconnect, and the assertion expects no new alert.
        instrument.battery = 15
        connect(instrument)
        assertEquals("no second alert above the next threshold", 1, alerts.size)
    }
}
