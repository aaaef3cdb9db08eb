/*
 * Tests BluetoothRepository directly against simulated instruments of three kinds, with
 * Robolectric's main looper advanced in virtual time. Each test builds a fresh repository wired to
 * a no-op log, an in-memory device DAO and a file-backed settings store. It then powers an
 * instrument on and lets the repository scan and connect. Next it drives measuring, zero
 * adjustment, or the LED and stand-by settings, and compares what the instrument received with
 * what the repository exposes. Every command is followed by idle and an idleUntil on a condition,
 * because GATT steps and instrument answers run only as the looper advances.
 */
package app.ble.gatt

import analytics.AnalyticsLogger
import analytics.SettingsRepository
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import app.ble.device.FoundBluetoothDevice
import app.data.repository2.StyleDeviceDaoHolder
import app.feed.LogRepository
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.error.GenericErrorCodes
import error.ordinals.TalvaLioErrorCodes
import org.junit.Assert.assertEquals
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
import testutil.idleUntil
import kotlinx.serialization.json.Json
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BluetoothRepositoryTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Bluetooth is switched on before every test so scans and connections can start.
     */
    @Before
    fun bluetoothOn() = enableBluetooth(context)

    /**
     * Each call gives a new repository, so connected and discovered devices never carry over
     * between tests.
     */
    private fun repository() = BluetoothRepository(
        context,
        AnalyticsLogger,
        object : LogRepository {
            // Log lines are dropped.
            override fun log(text: String, level: LogLevel, tag: String, deviceType: DeviceType?) = Unit
        },
        StyleDeviceDaoHolder(
            Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build().getDeviceDao(), 0
        ),
        SettingsRepository(context, Json, PreferenceDataStoreFactory.create { File(context.filesDir, "ble_test.preferences_pb") }),
    )

    /** Lets the app's queued GATT steps and the instrument's answers run (virtual time). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    private fun connect(repository: BluetoothRepository, instrument: BleInstrument) {
        instrument.powerOn(context)
        repository.startScan(true, null)
        // acceptConnection is expected to be true only once the app has asked for a link; the
        // message names the kind if it has not.
        assertTrue("the app opens a link to ${instrument.kind}", instrument.acceptConnection())
        awaitLink(repository, instrument)
        // Runs the remaining setup steps after the link is up, before the caller looks at the
        // device.
        idle()
    }

    @Test
    fun scanFindsEachInstrumentConnectsAndDisconnects() {
        val repository = repository()
        // Each instrument is paired with the DeviceType the repository should report for it.
        val instruments = listOf(
            BleInstrument(Kind.EASYDENS_1, "00:11:22:33:44:01", null) to DeviceType.ED1,
            BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678") to DeviceType.ED2,
            BleInstrument(Kind.SMARTREF, "00:11:22:33:44:03", "SmartRef") to DeviceType.SMARTREF1,
        )
        // One repository serves all three in turn, so each link must be fully dropped before the
        // next; single() fails if an earlier device is still connected.
        for ((instrument, type) in instruments) {
            connect(repository, instrument)
            val device = repository.connectedDevices.single()
            assertEquals(type, device.type)
            assertEquals(instrument.address, device.bluetoothDevice.address)

            repository.disconnectDevice(device)
            idle()
            // Waits for both sides: the instrument settled and the repository's list empty.
            idleUntil("the link is dropped") { instrument.settled() && repository.connectedDevices.isEmpty() }
            assertTrue(repository.connectedDevices.isEmpty())
        }
    }

    /** A found device of a type without a measuring session is disconnected again, not kept. */
    @Test
    fun deviceOfUnsupportedTypeIsNotKeptConnected() {
        val repository = repository()
        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:06", null)
        instrument.powerOn(context)
        // No scan is made; the device is placed in discoveredDevices as DeviceType.NONE and then
        // connected by hand.
        repository.discoveredDevices.add(FoundBluetoothDevice(DeviceType.NONE, instrument.device))
        repository.connectDevice(instrument.device, null)
        assertTrue(instrument.acceptConnection())
        idle()
        // Waits only for the instrument to settle, then expects nothing kept.
        idleUntil("the link is handled") { instrument.settled() }
        assertTrue(repository.connectedDevices.isEmpty())
    }

    @Test
    fun smartRefInUpdateModeWithoutManufacturerDataIsFound() {
        val repository = repository()
        // The test expects this advertised name alone to be recognised as SMARTREF1.
        val instrument = BleInstrument(Kind.SMARTREF, "00:11:22:33:44:05", "SRv01 rev01 BL")
        instrument.powerOn(context)
        // The scan starts with false instead of the true used elsewhere, and no connection is
        // accepted; only discoveredDevices is checked.
        repository.startScan(false, null)
        idle()
        assertEquals(listOf(DeviceType.SMARTREF1), repository.discoveredDevices.map { it.type })
    }

    @Test
    fun liveDensityAndTemperatureOfGenTwoArriveEncrypted() {
        val repository = repository()
        // These are the values the instrument sends; getting them back within 1e-4 shows the
        // repository decoded the encrypted packets.
        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678").apply {
            density = 1.0456
            temperature = 18.5
        }
        connect(repository, instrument)
        val device = repository.connectedDevices.single()
        // deviceReady is expected to be true already after connect's idle, before measuring
        // starts.
        assertTrue(device.deviceReady)

        repository.startMeasuring(device, false)
        idle()
        idleUntil("the start command reaches the instrument") { instrument.measuring }
        // Three rounds of values are sent, and only the latest measurement is read.
        repeat(3) { instrument.sendValues() }
        idle()
        // A non-null temperature marks that readings have been processed.
        idleUntil("the readings arrive") { instrument.settled() && repository.measurements.value?.temperature != null }

        val values = repository.measurements.value!!
        assertEquals(1.0456, values.raw!!, 1e-4)
        assertEquals(18.5, values.temperature!!, 1e-4)
        // bleDevice ties the measurement to the connected device object.
        assertEquals(device, values.bleDevice)
    }

    @Test
    fun liveRefractiveIndexOfSmartRefArrivesWithTheDerivedKey() {
        val repository = repository()
        val instrument = BleInstrument(Kind.SMARTREF, "00:11:22:33:44:03", "SmartRef").apply {
            // For this kind, raw carries the refractive index, where the densimeter's raw carried
            // density.
            refractiveIndex = 1.3456
            temperature = 21.0
        }
        connect(repository, instrument)
        val device = repository.connectedDevices.single()

        repository.startMeasuring(device, false)
        idle()
        idleUntil("the measurement is requested") { instrument.measuring }
        instrument.sendValues()
        idle()
        idleUntil("the readings arrive") { instrument.settled() && repository.measurements.value?.temperature != null }

        val values = repository.measurements.value!!
        assertEquals(1.3456, values.raw!!, 1e-4)
        assertEquals(21.0, values.temperature!!, 1e-4)
    }

    @Test
    fun genOneZeroAdjustsOnWaterAndRefusesAnotherSample() {
        val repository = repository()
        // The test name treats 0.9982 as water, on which the zero adjustment is expected to
        // succeed.
        val instrument = BleInstrument(Kind.EASYDENS_1, "00:11:22:33:44:01", null).apply { density = 0.9982 }
        connect(repository, instrument)
        idle()
        val device = repository.connectedDevices.single()

        repository.setZeroAdjustment(device)
        idle()
        // alert starts null; the first answer sets it.
        idleUntil("the adjustment is answered") { repository.alert.value != null }
        assertEquals(GenericErrorCodes.success, repository.alert.value!!.status)

        instrument.density = 1.0400
        repository.setZeroAdjustment(device)
        idle()
        // The wait watches for any status other than success, because alert still holds the first
        // adjustment's success; with 1.0400 on the cell the expected status is
        // TalvaLioErrorCodes.failed.
        idleUntil("the adjustment is refused") { repository.alert.value!!.status != GenericErrorCodes.success }
        assertEquals(TalvaLioErrorCodes.failed, repository.alert.value!!.status)
    }

    @Test
    fun ledAndStandByTimeOfGenTwoAreSetAndReadBack() {
        val repository = repository()
        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678")
        connect(repository, instrument)
        val device = repository.connectedDevices.single()
        // connectionFor gives the device's session; the !! fails the test if there is none.
        val session = repository.connectionFor(device)!!

        session.setLedIntensity(70)
        // Both writes are queued back to back before a single idle, so they must pass through the
        // step queue in turn.
        session.setStandByTime(600)
        idle()
        idleUntil("both settings reach the instrument") { instrument.ledIntensity == 70 && instrument.standByTime == 600 }
        assertEquals(70, instrument.ledIntensity)
        assertEquals(600, instrument.standByTime)

        // Reading back fills device.deviceInformation, which is separate from the values held by
        // the instrument.
        session.readLedIntensity()
        session.readStandByTime()
        idle()
        idleUntil("both settings are read back") {
            device.deviceInformation.ledIntensity == 70 && device.deviceInformation.standByTime == 600
        }
        assertEquals(70, device.deviceInformation.ledIntensity)
        assertEquals(600, device.deviceInformation.standByTime)
    }
}
