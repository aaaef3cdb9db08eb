/*
 * Tests how BluetoothRepository reacts to firmware release and blacklist documents in Firestore
 * when an instrument connects. Each test puts documents into the Firestore instance, builds a
 * repository, connects a simulated instrument, and waits for firmwareUpdate or deviceStatus to be
 * set. idle here mixes virtual looper time with short real sleeps, because the look-ups run in the
 * background.
 */
package app.ble.gatt

import analytics.AnalyticsLogger
import analytics.SettingsRepository
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import app.data.repository2.StyleDeviceDaoHolder
import app.devices2.DeviceViewModel
import app.feed.LogRepository
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.jalrezo.masterapp.BlacklistingState
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import org.junit.Assert.assertEquals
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
import testutil.idleUntil
import kotlinx.serialization.json.Json
import java.io.File
import java.time.Duration
import java.util.Date

/** Firmware releases (A9) and the blacklist (A10) as the cloud store hands them to a connecting instrument. */
@RunWith(RobolectricTestRunner::class)
class CloudStoreChecksTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun bluetoothOn() = enableBluetooth(context)

    private fun repository() = BluetoothRepository(
        context,
        AnalyticsLogger,
        object : LogRepository {
            override fun log(text: String, level: LogLevel, tag: String, deviceType: DeviceType?) = Unit
        },
        StyleDeviceDaoHolder(
            Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build().getDeviceDao(), 0
        ),
        SettingsRepository(context, Json, PreferenceDataStoreFactory.create { File(context.filesDir, "cloud_test.preferences_pb") }),
    )

    /** Lets the queued GATT steps, the instrument's answers and the background look-ups run. */
    private fun idle() {
        // Five rounds, each one virtual second followed by 100 ms of real time, let background
        // look-ups post results that the next round then runs.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
        }
    }

    private fun connect(repository: BluetoothRepository, instrument: BleInstrument) {
        instrument.powerOn(context)
        repository.startScan(true, null)
        assertTrue(instrument.acceptConnection())
        awaitLink(repository, instrument)
        idle()
    }

    @Test
    fun newerReleaseInTheCloudStoreMarksTheInstrumentForUpdate() {
        FirebaseFirestore.getInstance().put(
            DeviceType.ED2.getFirmwarePath(), "old",
            mapOf("software_version" to "1.0.0", "software_file_url" to "ed2/1.0.0.zip", "timestamp" to Timestamp(Date(1_000L))),
        )
        // The instrument runs 1.9.2, so 1.10.0 counts as newer only under a part-by-part
        // comparison: 10 > 9 in the second part. A plain string comparison would put 1.10.0 before
        // 1.9.2. This release also carries the minimum app version, expected back as 5.0.0.
        FirebaseFirestore.getInstance().put(
            DeviceType.ED2.getFirmwarePath(), "new",
            mapOf(
                "software_version" to "1.10.0", "software_file_url" to "ed2/1.10.0.zip", "timestamp" to Timestamp(Date(2_000L)),
                "min_android_versions" to mapOf("brewmeister" to "5.0.0"),
            ),
        )
        val repository = repository()
        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678").apply { firmware = "1.9.2" }
        connect(repository, instrument)
        idleUntil("the update is offered") { repository.firmwareUpdate.value != null }

        val event = repository.firmwareUpdate.value!!
        assertEquals(instrument.address, event.deviceAddress)
        assertEquals("ed2/1.10.0.zip", event.firmwareVersionData.softwareFileUrl)
        assertEquals("5.0.0", event.firmwareVersionData.getCorrectMinAppVersion())
        // The address stays in pendingUpdates until stopUpdate removes it.
        assertEquals(listOf(instrument.address), repository.pendingUpdates.value)

        repository.stopUpdate(instrument.address)
        idle()
        assertTrue(repository.pendingUpdates.value!!.isEmpty())
    }

    @Test
    fun currentFirmwareAsksForNoUpdate() {
        FirebaseFirestore.getInstance().put(
            DeviceType.SMARTREF1.getFirmwarePath(), "current",
            mapOf("software_version" to "1.2.3", "software_file_url" to "sr/1.2.3.zip", "timestamp" to Timestamp(Date(3_000L))),
        )
        val repository = repository()
        connect(repository, BleInstrument(Kind.SMARTREF, "00:11:22:33:44:03", "SmartRef"))

        // With only this release stored, no update event is expected; the check runs right after
        // connect's idle rounds, with no further wait.
        assertNull(repository.firmwareUpdate.value)
    }

    @Test
    fun blockedInstrumentIsReportedAndDisconnectedFromTheDialog() {
        // The blacklist entry matches by serial_number, has the state blocked and carries a
        // message per language.
        FirebaseFirestore.getInstance().put(
            BluetoothRepository.BLACKLIST_COLLECTION, "stolen",
            mapOf("serial_number" to "99990001", "state" to "blocked", "blockedMessageDict" to mapOf("en" to "Reported stolen")),
        )
        val repository = repository()
        val viewModel = DeviceViewModel(context, repository)
        // The serial here equals the entry's serial_number.
        val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:04", "99990001", serial = "99990001")
        connect(repository, instrument)
        // deviceStatus starts null and is set once the blacklist check answers.
        idleUntil("the blacklist is checked") { repository.deviceStatus.value != null }

        val info = repository.deviceStatus.value!!
        assertEquals(BlacklistingState.blocked, info.blacklistingState)
        assertEquals(instrument.address, info.deviceAddress)
        assertEquals("Reported stolen", info.blacklistedDeviceInfo.blockedMessageDict!!["en"])

        // The blacklisted-device dialog's button on a blocked instrument
        viewModel.resetDeviceByAddress(info.deviceAddress)
        // resetDeviceByAddress on the view model is expected to end the link.
        idle()
        idleUntil("the link is dropped") { instrument.settled() && repository.connectedDevices.isEmpty() }
        assertTrue(repository.connectedDevices.isEmpty())
    }

    @Test
    fun unlistedInstrumentIsNotBlacklisted() {
        val repository = repository()
        connect(repository, BleInstrument(Kind.SMARTREF, "00:11:22:33:44:05", "SmartRef", serial = "55550001"))
        // Even with no blacklist entry for this serial, deviceStatus is still set, and its state
        // is expected to be none.
        idleUntil("the blacklist is checked") { repository.deviceStatus.value != null }

        assertEquals(BlacklistingState.none, repository.deviceStatus.value!!.blacklistingState)
    }
}
