/*
 * Starts MainActivity with Robolectric, connects a simulated BLE instrument and checks which
 * screen its firmware or blacklist check opens. Each test first writes the in-memory Firestore
 * documents and CloudFiles entries those checks read, then calls connect, which returns only after
 * navigation has left the measure root. The other helpers read the dialog on top of the nav host:
 * texts walks plain views, while find and click walk the Compose semantics tree of the dialog's
 * window. The update tests also drive the DFU flow by reading started services and sending the
 * progress broadcasts the screen listens to.
 */
package app.update

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ble.gatt.BluetoothRepository
import app.ui.binding.DeviceInfoBinding
import app.di.AppComponent
import app.di.BaseApplication
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.CloudFiles
import com.jalrezo.masterapp.DeviceBlacklistedFragment
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.services.DfuService
import com.jalrezo.masterapp.settings.devicesettings.update.views.ForceEasyDeviceUpdateFragment
import kotlinx.coroutines.runBlocking
import no.nordicsemi.android.dfu.DfuBaseService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import testutil.idle
import java.io.File
import java.time.Duration
import java.util.Date
import testutil.awaitLink
import testutil.enableBluetooth
import testutil.idleUntil

/** A9 and A10 from the main screen: a connecting instrument's firmware and blacklist checks open their screens. */
@RunWith(RobolectricTestRunner::class)
class DeviceChecksScreenTest {
    /**
     * component is a getter, so each read casts the application's generated component again
     * instead of caching it.
     */
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component get() = app.generatedComponent() as AppComponent

    /** Starts the main screen on the measure tab and connects [instrument] through the app's repository. */
    private fun connect(instrument: BleInstrument): Pair<MainActivity, BluetoothRepository> {
        // Bluetooth is switched on and both flags are written before the activity exists, and
        // runBlocking waits for the data store edit so the activity's first read already sees
        // them.
        enableBluetooth(app)
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking {
            settings.dataStore.edit {
                it[PreferenceKeys.firstAppStart] = false
                it[PreferenceKeys.userWasConnectedOnce] = true
            }
        }
        // setup() runs the activity through create, start and resume; idle() then drains the main
        // looper so the start's posted work is done before the instrument appears.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val repository = component.sessionRepositoryProvider.get() as BluetoothRepository
        // The instrument is powered on before the scan starts so the scan can find it; assertTrue
        // stops the test at once if acceptConnection reports false, before awaitLink waits for the
        // link.
        instrument.powerOn(app)
        repository.startScan(true, null)
        assertTrue(instrument.acceptConnection())
        awaitLink(repository, instrument)
        // Polls until the destination differs from measureRootFragment, which is how a check's
        // screen shows up; the extra idle() lets the newly opened screen finish its own queued
        // work.
        idleUntil("a check opens its screen") { activity.navController.currentDestination!!.id != R.id.measureRootFragment }
        idle()
        return activity to repository
    }

    /**
     * The newest fragment in the nav host's child manager is the dialog just navigated to; the
     * cast throws if the last fragment is not a DialogFragment.
     */
    private fun dialog(activity: MainActivity): DialogFragment =
        activity.binding.navHost.getFragment<NavHostFragment>().childFragmentManager.fragments.last() as DialogFragment

    /**
     * Depth-first in child order, so a group holding a title TextView and then a Button yields
     * [title, button label], since Button is a TextView; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first Compose host found depth-first, or null when the tree holds no Compose
     * content.
     */
    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Searches the unmerged semantics tree, so a text matches on the node that owns it and not on
     * a merged parent; matching is exact and pre-order, returning the first hit or null. The outer
     * !! throws when the dialog window has no Compose host.
     */
    private fun find(sheet: DialogFragment, text: String): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text)
            if (texts != null && texts.any { it.text == text }) return node
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        return find(root(sheet.requireDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun click(sheet: DialogFragment, text: String) {
        var node = find(sheet, text) ?: throw AssertionError("no '$text' on screen")
        // A Text node is often not clickable itself, so the loop climbs to the nearest ancestor
        // with an OnClick action; parent!! throws if no ancestor has one.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the click's navigation and state changes run before the caller asserts.
        idle()
    }

    /**
     * Two firmware documents for the ED2 type, the later timestamp on 1.10.0. The tests connect an
     * instrument reporting 1.9.2 and expect the update screen, which holds only if versions
     * compare part by part (10 > 9), not as text.
     */
    private fun release(fileUrl: String) {
        FirebaseFirestore.getInstance().put(
            DeviceType.ED2.getFirmwarePath(), "old",
            mapOf("software_version" to "1.0.0", "software_file_url" to "ed2/1.0.0.zip", "timestamp" to Timestamp(Date(1_000L))),
        )
        FirebaseFirestore.getInstance().put(
            DeviceType.ED2.getFirmwarePath(), "new",
            mapOf(
                "software_version" to "1.10.0", "software_file_url" to fileUrl, "timestamp" to Timestamp(Date(2_000L)),
                "min_android_versions" to mapOf("brewmeister" to "5.0.0"),
            ),
        )
    }

    /** The title of the alert shown after the update screen's two-minute wait for its file, or null. */
    private fun loadingTimeoutAlert(): String? {
        // 121 seconds is one second past the screen's two-minute wait; the result is null when no
        // dialog was shown or the latest one is not an AlertDialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        val alert = ShadowDialog.getLatestDialog() as? AlertDialog ?: return null
        return alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()
    }

    @Test
    fun instrumentWithNewerFirmwareInTheCloudStoreOpensTheUpdateScreenWithTheFile() {
        release("ed2/1.10.0.zip")
        // Bytes stored under the path the new release names, so the screen's downloaded file can
        // be compared byte for byte.
        val file = byteArrayOf(0x50, 0x4b, 3, 4, 1, 2, 3)
        CloudFiles.put("ed2/1.10.0.zip", file)

        val (activity, _) = connect(BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:21", "12345678").apply { firmware = "1.9.2" })

        assertEquals(R.id.forceUpdateDialog, activity.navController.currentDestination!!.id)
        val screen = dialog(activity) as ForceEasyDeviceUpdateFragment
        assertEquals("ed2/1.10.0.zip", screen.args.firmwarePath)
        // firmwareUri points at a local file whose contents equal the stored bytes, showing the
        // screen fetched the file the release names.
        assertArrayEquals(file, File(screen.firmwareUri!!.path!!).readBytes())
        assertFalse(screen.viewModel.loading.get())
        assertEquals(activity.getString(R.string.start_update), screen.binding!!.labelView.text.toString())
        // The screen names the instrument and shows its picture.
        val easyDens = activity.getString(R.string.device_type_easydens)
        assertEquals(activity.getString(R.string.need_to_update_description_screen, easyDens), (screen.binding as DeviceInfoBinding).descriptionView.text.toString())
        assertNotNull(screen.binding!!.iconView.drawable)
        // Null here means the loaded file kept the timeout alert from appearing.
        assertNull(loadingTimeoutAlert())
    }

    @Test
    fun updateEntryHandsTheDownloadedFileToTheDfuServiceAndFollowsItsProgress() {
        release("ed2/1.10.0.zip")
        CloudFiles.put("ed2/1.10.0.zip", byteArrayOf(0x50, 0x4b, 3, 4, 5))
        val address = "00:11:22:33:44:25"
        val (activity, _) = connect(BleInstrument(Kind.EASYDENS_2, address, "12345678").apply { firmware = "1.9.2" })
        val screen = dialog(activity) as ForceEasyDeviceUpdateFragment
        assertTrue(screen.viewModel.updateAvailable.value)
        // Drains every service started so far, so the next read returns only what the tap starts.
        while (shadowOf(app).nextStartedService != null) Unit

        screen.binding!!.labelView.performClick()
        idle()
        // The tap must start DfuService with the connected instrument's address and the same file
        // URI the screen downloaded, and move navigation to the loading screen.
        val dfu = shadowOf(app).nextStartedService
        assertEquals(DfuService::class.java.name, dfu.component!!.className)
        assertEquals(address, dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
        assertEquals(screen.firmwareUri, dfu.getParcelableExtra<Uri>(DfuBaseService.EXTRA_FILE_URI))
        assertEquals(R.id.loading, activity.navController.currentDestination!!.id)

        // Sends a DFU progress broadcast for this address through LocalBroadcastManager, then
        // idles so the screen's receiver handles it before the next assertion.
        fun progress(value: Int) {
            LocalBroadcastManager.getInstance(app).sendBroadcast(
                Intent(DfuBaseService.BROADCAST_PROGRESS)
                    .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, address)
                    .putExtra(DfuBaseService.EXTRA_DATA, value)
            )
            idle()
        }
        // PROGRESS_STARTING marks the update as running; a plain value such as 42 is a percentage
        // that the top dialog shows in its updating text together with the instrument's display
        // name.
        progress(DfuBaseService.PROGRESS_STARTING)
        assertTrue(screen.viewModel.updateInProgress.value)
        progress(42)
        val name = screen.deviceViewModel.getDeviceDisplayName(activity, address)
        assertTrue(texts(dialog(activity).requireView()).contains(activity.getString(R.string.updating_your_easydens, name, 42)))
        // A second tap while the transfer runs starts no second update.
        screen.binding!!.labelView.performClick()
        // Null means the second tap started no service.
        assertNull(shadowOf(app).nextStartedService)
        // PROGRESS_COMPLETED clears the running flag and navigation returns to the update screen.
        progress(DfuBaseService.PROGRESS_COMPLETED)
        assertFalse(screen.viewModel.updateInProgress.value)
        assertEquals(R.id.forceUpdateDialog, activity.navController.currentDestination!!.id)
    }

    @Test
    fun updateScreenWhoseFileIsMissingAlertsAfterTwoMinutes() {
        // The release names a path with no CloudFiles entry, so the download never finishes:
        // loading stays true, and after the two-minute wait the loading_failed alert appears.
        release("ed2/missing.zip")
        val (activity, _) = connect(BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:24", "12345678").apply { firmware = "1.9.2" })

        assertEquals(R.id.forceUpdateDialog, activity.navController.currentDestination!!.id)
        assertTrue((dialog(activity) as ForceEasyDeviceUpdateFragment).viewModel.loading.get())
        assertEquals(activity.getString(R.string.loading_failed), loadingTimeoutAlert())
    }

    @Test
    fun blockedInstrumentShowsTheBlacklistSheetWhoseButtonDisconnectsIt() {
        // A blacklist document matched to the instrument by serial_number; with state blocked the
        // sheet shows the en entry of blockedMessageDict.
        FirebaseFirestore.getInstance().put(
            BluetoothRepository.BLACKLIST_COLLECTION, "blocked-sheet",
            mapOf("serial_number" to "99990002", "state" to "blocked", "blockedMessageDict" to mapOf("en" to "Reported lost")),
        )
        val (activity, repository) = connect(
            BleInstrument(Kind.SMARTREF, "00:11:22:33:44:22", "SmartRef", serial = "99990002").apply { firmware = "9.9.9" }
        )

        // The blocked sheet shows the message and a disconnect button; clicking it leaves no
        // connected device and returns to the measure root.
        assertEquals(R.id.blacklistedDeviceDialog, activity.navController.currentDestination!!.id)
        val sheet = dialog(activity) as DeviceBlacklistedFragment
        assertTrue(find(sheet, "Reported lost") != null)
        click(sheet, activity.getString(R.string.settings_disconnect))
        assertTrue(repository.connectedDevices.isEmpty())
        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun warnedInstrumentShowsTheBlacklistSheetAndStaysConnectedOnContinue() {
        // State warned uses warnedMessageDict instead; the sheet shows that text but neither the
        // disconnect button nor the text "Instrument blocked".
        FirebaseFirestore.getInstance().put(
            BluetoothRepository.BLACKLIST_COLLECTION, "warned-sheet",
            mapOf("serial_number" to "99990003", "state" to "warned", "warnedMessageDict" to mapOf("en" to "Sold second hand")),
        )
        val (activity, repository) = connect(
            BleInstrument(Kind.SMARTREF, "00:11:22:33:44:23", "SmartRef", serial = "99990003").apply { firmware = "9.9.9" }
        )

        assertEquals(R.id.blacklistedDeviceDialog, activity.navController.currentDestination!!.id)
        val sheet = dialog(activity) as DeviceBlacklistedFragment
        assertTrue(find(sheet, "Sold second hand") != null)
        assertTrue(find(sheet, activity.getString(R.string.settings_disconnect)) == null && find(sheet, "Instrument blocked") == null)
        // Continue only closes the sheet: navigation returns to the measure root and the single
        // connection stays.
        click(sheet, "Continue")
        assertEquals(R.id.measureRootFragment, activity.navController.currentDestination!!.id)
        assertEquals(1, repository.connectedDevices.size)
    }
}
