/*
 * Checks how SupportRequestSender builds a support-desk request and uploads attachments, against
 * the support SDK's Support.INSTANCE, which keeps the requests it receives. The sender is built
 * from a real database, log repository, device holder and preferences store, plus a Bluetooth
 * repository made from the same pieces. One test sends a request with a photo and checks its
 * subject, requester, description and attachments. The other checks that uploading a file that
 * does not exist gives no token.
 */
package app.support3

import analytics.AnalyticsLogger
import analytics.SettingsRepository
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.ble.gatt.BluetoothRepository
import app.data.repository2.LogRepositoryImpl
import app.data.repository2.StyleDeviceDaoHolder
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.support.Support
import java.io.File

/** The contact form's request reaches the support desk with its photo, the logs and the diagnostic block. */
@RunWith(RobolectricTestRunner::class)
class SupportRequestSenderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AppDatabase.buildDatabase(context)
    private val logs = LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO)
    private val devices = StyleDeviceDaoHolder(db.getDeviceDao(), 0)
    private val settings = SettingsRepository(context, Json, PreferenceDataStoreFactory.create { File(context.filesDir, "support.preferences_pb") })
    private val sender = SupportRequestSender(logs, BluetoothRepository(context, AnalyticsLogger, logs, devices, settings), devices)

    @After
    fun close() = db.close()

    @Test
    fun requestWithPhotoArrivesAtTheDesk() {
        logs.log("Measured 1.012", LogLevel.info, "MeasureFragment")
        val photo = File(context.cacheDir, "hydrometer.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Requests are counted before sending, so the wait below can spot the new one because the
        // count grows.
        val received = Support.INSTANCE.requests.size

        sender.createSupportRequest(
            context, "Ann", "ann@example.com", "Reading", "It shows 1.000 in water.", true,
            listOf(Uri.fromFile(photo)), emptyList(),
        )
        // Polls for up to ten seconds, draining the main looper each round, while sending
        // completes on other threads; on timeout the loop simply ends, and the assertions then
        // fail or read an older request.
        val deadline = System.currentTimeMillis() + 10_000
        while (Support.INSTANCE.requests.size == received && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // last() is the newest request, the one this send added.
        val request = Support.INSTANCE.requests.last()
        assertEquals("Reading", request.subject)
        assertEquals("Ann", request.requesterName)
        // The description must start with the user's message, then a blank line, then the fixed
        // marker block; the email is expected further inside the text.
        assertTrue(request.description!!.startsWith("It shows 1.000 in water.\n\nPLEASE DO NOT DELETE"))
        assertTrue(request.description!!.contains("Email: ann@example.com"))
        // The logs come first as plain text and the photo second; the order is checked, not just
        // which attachments are present.
        assertEquals(listOf("text/plain", "image/jpg"), request.attachments.map { it.mimeType })
        assertTrue(String(request.attachments[0].content).contains("Measured 1.012"))
        assertArrayEquals(byteArrayOf(1, 2, 3), request.attachments[1].content)
    }

    @Test
    fun failedUploadGoesOnWithoutAToken() {
        // The file was never created; the timeout makes a hanging upload fail within five seconds
        // instead of blocking the run.
        val token = runBlocking { withTimeout(5_000) { sender.uploadAttachment(File(context.cacheDir, "gone.jpg"), "image/jpg") } }

        assertNull(token)
    }
}
