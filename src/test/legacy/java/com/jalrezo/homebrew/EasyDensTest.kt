/*
 * Drives the app against a simulated EasyDens Bluetooth instrument of generation 1 or 2. The tests
 * cover connecting, live and quick measurements, units, saving, the rating prompt, device settings
 * (LED, zero adjustment, diagnosis, reset, rename), firmware updates through the Firebase stores
 * and the DFU service, and dropped links. Before each test, location permissions, Bluetooth and
 * location are switched on and the service singleton is cleared. The helpers build on each other:
 * connect() opens the settings tab and waits for a verified device, measure() adds a continuous
 * reading on the home tab, and deviceSettings() adds navigation to the device's settings page.
 * Tests that seed Firestore or Storage clear them in finally so later tests start without those
 * releases.
 */
package com.jalrezo.homebrew

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jalrezo.homebrew.LegacyApp.idle
import com.jalrezo.homebrew.LegacyApp.offMain
import com.jalrezo.homebrew.LegacyApp.waitFor
import com.jalrezo.homebrew.bluetooth.services.BluetoothEasyDensService
import com.jalrezo.homebrew.bluetooth.services.EasyDensGen1Service
import com.jalrezo.homebrew.databinding.FragmentTorsaNiaBinding
import com.jalrezo.homebrew.home.viewmodels.HomeViewModel2
import com.jalrezo.homebrew.home.views.HomeFragment
import com.jalrezo.homebrew.models.MeasureResults
import com.jalrezo.homebrew.settings.easy_dens.adjust.views.AdjustEasyDensFragment
import com.jalrezo.homebrew.settings.easy_dens.change_led.views.ChangeLedFragment
import com.jalrezo.homebrew.settings.easy_dens.update.views.UpdateEasyDensV2Fragment
import com.jalrezo.homebrew.settings.easy_dens.update.views.UpdateEasyDensFragment
import com.jalrezo.homebrew.settings.easy_dens.views.EasyDensFragment
import com.jalrezo.homebrew.settings.views.SettingsFragment
import com.jalrezo.homebrew.utils.DfuService
import com.jalrezo.homebrew.utils.MeasurementUnitUtil
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.VersionUtil
import com.jalrezo.homebrew.settings.easy_dens.change_name.views.ChangeNameFragment
import com.jalrezo.homebrew.settings.easy_dens_1.device_information.views.DeviceInformationEDGen1Fragment
import com.jalrezo.homebrew.settings.easy_dens_1.views.EasyDens1Fragment
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import no.nordicsemi.android.dfu.DfuBaseService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowDialog
import stubs.ble.EasyDensInstrument
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EasyDensTest {
    /**
     * The application context used for system services, permission grants, started services and
     * local broadcasts.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun bluetoothAndLocationOn() {
        // Every test starts with both location permissions granted and Bluetooth and location
        // enabled, so connecting is not stopped by the device state.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setEnabled(true)
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        // The service is a process-wide singleton; each test starts a new app process.
        BluetoothEasyDensService::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Switches to the settings tab. The cast fails if any other fragment is shown afterwards.
     */
    private fun settings(activity: MainActivity): SettingsFragment {
        activity.findViewById<View>(R.id.activity_main_bottom_nav_settings).performClick()
        idle()
        return activity.currentShownFragment as SettingsFragment
    }

    /** Connects from the settings tab, the way a user does, and waits until the device is ready. */
    private fun connect(activity: MainActivity, instrument: EasyDensInstrument): SettingsFragment {
        // The instrument must be powered on before the connect click, so it is there when the app
        // looks for it.
        instrument.powerOn(context)
        val settings = settings(activity)
        settings.viewModel.onConnectClicked()
        // The first wait ends once the instrument reports an accepted link. The second waits for
        // the service's verified flag, the point at which callers treat the device as ready.
        waitFor("the app to open a link") { instrument.acceptConnection() }
        waitFor("the device to be verified") { activity.bluetoothEasyDensService.verifiedDevice }
        return settings
    }

    /**
     * Switches to the home tab and returns its fragment; the cast fails if the tab shows anything
     * else.
     */
    private fun home(activity: MainActivity): HomeFragment {
        activity.findViewById<View>(R.id.activity_main_bottom_nav_measurement).performClick()
        idle()
        return activity.currentShownFragment as HomeFragment
    }

    /** Connects [instrument], starts a continuous measurement on the home tab and takes one reading. */
    private fun measure(activity: MainActivity, instrument: EasyDensInstrument): HomeViewModel2 {
        connect(activity, instrument)
        // Continuous mode is switched on before the home tab is opened. The quick-measurement test
        // skips this step and sees quickMeasurement set.
        SharedPreferencesUtil.setContinuousMeasurementEnabled(activity, true)
        val model = home(activity).viewModel
        // The order matters: wait until the model can start, send the start command, wait until
        // the instrument has seen it, and only then send a reading.
        waitFor("the device to be ready") { model.startMeasurementReady }
        model.startMeasurement()
        waitFor("the start command") { instrument.measuring }
        instrument.sendValues()
        idle()
        return model
    }

    @Test
    fun scanFindsAGenOneEasyDensAndConnects() {
        val activity = LegacyApp.start()
        val instrument = EasyDensInstrument(1, "00:11:22:33:44:01", "EasyDens BLE")
        val settings = connect(activity, instrument)

        // The service must recognise the first-generation device.
        assertEquals(1, activity.bluetoothEasyDensService.connectedEasyDensGeneration)
        assertTrue(settings.viewModel.connected.get())
        // Connecting a gen-one device sets the flag that BatchExportTest uses to allow CSV export
        // without premium.
        assertTrue(SharedPreferencesUtil.usedEasyDensGenOne)
        // The serial number reaches the stored record only after the device's reply, so it is
        // polled before the other stored fields are checked.
        waitFor("the serial number from the OS reply") {
            offMain("easyDens") { it.easyDensDao().getByAddress(instrument.address) }?.serialNumber == "12345678"
        }
        val stored = offMain("easyDens") { it.easyDensDao().getByAddress(instrument.address) }!!
        assertEquals(1, stored.easyDensVersion)
        assertEquals("87654321", stored.assemblySerialNumber)
        assertEquals("1.2.3", stored.firmwareRevision)
    }

    @Test
    fun continuousMeasurementShowsTheLiveDensityInTheChosenUnit() {
        val activity = LegacyApp.start()
        // The unit is stored before measuring, so the first reading is shown in density.
        SharedPreferencesUtil.setDefinedUnit(activity, MeasurementUnitUtil.MODE_DENSITY)
        val instrument = EasyDensInstrument(2, "00:11:22:33:44:02", "12345678").apply { density = 1.0456; temperature = 18.5 }
        val model = measure(activity, instrument)

        // 1.0456 shown to three decimals rounds to "1.046". The temperature is checked only as a
        // prefix, leaving room for a unit suffix.
        assertEquals("1.046", model.measurementValue.get())
        assertTrue(model.temperature.get()!!.startsWith("18.5"))
    }

    @Test
    fun aReadingKeepsTheAppRunningWhenItsLogEntryCannotBeWritten() {
        // An event log left by a newer version of the app, which Room refuses to open.
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("logEvent.db").apply { parentFile!!.mkdirs() }, null)
            .apply { version = 99 }.close()
        // Uncaught exceptions from any thread go into this list instead of ending the run. The
        // previous handler is put back in finally so later tests behave normally.
        val crashes = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val activity = LegacyApp.start()
            val model = measure(activity, EasyDensInstrument(2, "00:11:22:33:44:02", "12345678").apply { density = 1.0456 })
            // Two seconds of real time let the background log write run and fail before the
            // checks.
            Thread.sleep(2_000)
            // The reading must still be in progress and no thread may have thrown.
            assertTrue(model.measuring.get())
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    @Test
    fun dmaAlcoholUnitComesFromTheNativeFormula() {
        val activity = LegacyApp.start()
        // A density of 0.9819 at 20.0 degrees is measured in the DMA alcohol-by-volume unit.
        SharedPreferencesUtil.setDefinedUnit(activity, MeasurementUnitUtil.MODE_ALCOHOL_VOLUME_DMA)
        val instrument = EasyDensInstrument(2, "00:11:22:33:44:02", "12345678").apply { density = 0.9819; temperature = 20.0 }
        val model = measure(activity, instrument)

        // The DMA value, shown to a tenth, comes from api_alcohol; it stays near the app's own ethanol table.
        val shown = model.measurementValue.get()!!.replace(',', '.').toDouble()
        // The native result may differ from the app's own table by up to 0.3. The range check then
        // bounds the shown value, and prints it in the failure message.
        assertEquals(MeasureResults.vvEthanol(0.9819, 20.0), shown, 0.3)
        assertTrue("$shown", shown in 10.0..15.0)
    }

    @Test
    fun aMeasurementIsSavedToTheBatch() {
        val activity = LegacyApp.start()
        val instrument = EasyDensInstrument(2, "00:11:22:33:44:02", "12345678").apply { density = 1.0321 }
        val model = measure(activity, instrument)

        // The stub's temperature is left unset here, and the saved row is expected at 20.0. Both
        // values are compared within 1e-4.
        model.save()
        waitFor("the saved recording") { offMain("projectData") { it.projectDataDao().getAllActive() }.isNotEmpty() }
        val saved = offMain("projectData") { it.projectDataDao().getAllActive() }.single()
        assertEquals(1.0321, saved.density, 1e-4)
        assertEquals(20.0, saved.temperature, 1e-4)
    }

    @Test
    fun savingSometimesAsksForARatingOncePerVersion() {
        val activity = LegacyApp.start()
        val instrument = EasyDensInstrument(2, "00:11:22:33:44:02", "12345678")
        val model = measure(activity, instrument)

        // About one save in three asks.
        val title = activity.getString(R.string.app_rating_custom_alert_title)
        // Each save waits until the stored count equals the loop index, so saves never overlap.
        // The loop stops at the first rating alert. At one chance in three per save, 60 saves all
        // miss with odds of about (2/3)^60, roughly 3e-11.
        for (saved in 1..60) {
            model.save()
            waitFor("save $saved") { offMain("projectData") { it.projectDataDao().getAllActive() }.size == saved }
            idle()
            if (latestAlertTitle() == title) break
        }
        assertEquals(title, latestAlertTitle())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("market://details?id=com.jalrezo.homebrew", shadowOf(activity).nextStartedActivity.dataString)
        // Accepting records the current version name, which the test name ties to asking once per
        // version.
        assertEquals(VersionUtil.versionName, SharedPreferencesUtil.getShownAppRatingForVersion())
    }

    /** Connects [instrument] and opens its device settings, of type [T], from the settings tab. */
    private inline fun <reified T> deviceSettings(activity: MainActivity, instrument: EasyDensInstrument): T {
        connect(activity, instrument)
        waitFor("the stored device") { offMain("easyDens") { it.easyDensDao().getByAddress(instrument.address) } != null }
        home(activity)
        val settings = settings(activity)
        waitFor("the device type") { settings.viewModel.easyDensType == instrument.generation }
        settings.viewModel.onAdjustmentAndSettingsClicked()
        idle()
        return activity.currentShownFragment as T
    }

    /**
     * Gives null when there is no latest dialog, when it is not an AlertDialog, or when it has no
     * title view.
     */
    private fun latestAlertTitle() =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text

    @Test
    fun genTwoSettingsSetTheLedAndZeroAdjustOnWater() {
        val activity = LegacyApp.start()
        val instrument = EasyDensInstrument(2, "00:11:22:33:44:02", "12345678")
        val device = deviceSettings<EasyDensFragment>(activity, instrument)

        // Sets the LED to 10, then waits in turn for the instrument to receive it, for the stored
        // record to match and for the page to return to the device settings.
        device.viewModel.onChangeLedClicked()
        idle()
        (activity.currentShownFragment as ChangeLedFragment).viewModel.setLedIntensity(10)
        waitFor("the LED setting") { instrument.ledIntensity == 10 }
        waitFor("the stored LED setting") {
            offMain("easyDens") { it.easyDensDao().getByAddress(instrument.address) }?.ledIntensity == 10
        }
        waitFor("the settings page") { activity.currentShownFragment is EasyDensFragment }

        device.viewModel.onAdjustClicked()
        idle()
        val adjust = activity.currentShownFragment as AdjustEasyDensFragment
        // The adjustment is run with the instrument reading 0.9990.
        instrument.density = 0.9990
        adjust.viewModel.onAdjustmentClicked()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the adjustment measurement") { instrument.measuring }
        // Twelve readings are sent for the adjustment measurement.
        repeat(12) { instrument.sendValues() }
        waitFor("the new zero offset") { instrument.zeroOffset != 0.0 }
        // The new offset must bring 0.9990 to 0.9982 within 2e-4, an offset of about -0.0008.
        assertEquals(0.9982, 0.9990 + instrument.zeroOffset, 2e-4)
        waitFor("the success alert") { latestAlertTitle() == activity.getString(R.string.adjustment_alert_successful_title) }
    }

    @Test
    fun turningTheScreenOnTheLedPageKeepsTheAppRunning() {
        val activity = LegacyApp.start()
        val instrument = EasyDensInstrument(2, "00:11:22:33:44:02", "12345678")
        deviceSettings<EasyDensFragment>(activity, instrument).viewModel.onChangeLedClicked()
        idle()
        assertTrue(activity.currentShownFragment is ChangeLedFragment)

        // Recreating the activity replaces MainActivity.instance. The new instance must still show
        // a fragment rather than none.
        activity.recreate()
        idle()
        assertTrue(MainActivity.instance !== activity)
        assertTrue(MainActivity.instance.currentShownFragment != null)
    }

    @Test
    fun tappingHighSendsTheHighLedLevelAndTheSettingsShowHigh() {
        val activity = LegacyApp.start()
        val instrument = EasyDensInstrument(2, "00:11:22:33:44:02", "12345678")
        deviceSettings<EasyDensFragment>(activity, instrument).viewModel.onChangeLedClicked()
        idle()
        // The high option must send 99 to the instrument, and the settings page must then show the
        // high label.
        activity.findViewById<View>(R.id.fragment_change_led_high_tv).performClick()
        waitFor("the LED level") { instrument.ledIntensity == 99 }
        waitFor("the settings page") { activity.currentShownFragment is EasyDensFragment }
        waitFor("the LED level shown") {
            (activity.currentShownFragment as EasyDensFragment).viewModel.ledIntensity.get() == activity.getString(R.string.change_led_high)
        }
    }

    @Test
    fun diagnosisTellsAGoodDeviceFromOneThatNeedsAdjustment() {
        val activity = LegacyApp.start()
        val instrument = EasyDensInstrument(2, "00:11:22:33:44:02", "12345678")
        deviceSettings<EasyDensFragment>(activity, instrument).viewModel.onTorsaNiaClicked()
        idle()
        // The diagnosis model is reached through the data binding on the fragment's root view, so
        // the fragment itself is never cast.
        val diagnosis = DataBindingUtil.getBinding<FragmentTorsaNiaBinding>(activity.currentShownFragment!!.requireView())!!.viewModel

        // One run: start the diagnosis, wait for the start command, send ten readings, and advance
        // the main looper 30 virtual seconds for its timed steps. It ends once the instrument has
        // stopped measuring.
        fun diagnose() {
            diagnosis.onStartDiagnosisClicked()
            waitFor("the diagnosis measurement") { instrument.measuring }
            repeat(10) { instrument.sendValues() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            waitFor("the measurement to stop") { !instrument.measuring }
        }

        // The first run uses the stub's starting density and must pass. A second run at 0.003
        // above WATER must be flagged as off.
        diagnose()
        assertTrue(diagnosis.checkWasSuccessful.get())
        assertFalse(diagnosis.measurementValuesAreOff.get())

        instrument.density = EasyDensInstrument.WATER + 0.003
        diagnose()
        assertFalse(diagnosis.checkWasSuccessful.get())
        assertTrue(diagnosis.measurementValuesAreOff.get())
    }

    @Test
    fun factoryResetRestoresTheDeviceSettings() {
        val activity = LegacyApp.start()
        // LED 10 and standby 60 differ from the defaults, so the reset visibly restores 50 and
        // 300.
        val instrument = EasyDensInstrument(2, "00:11:22:33:44:02", "12345678").apply { ledIntensity = 10; standByTime = 60 }
        val device = deviceSettings<EasyDensFragment>(activity, instrument)

        device.viewModel.onResetClicked()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the success alert") { latestAlertTitle() == activity.getString(R.string.easydens_interaction_reset_success_alert_title) }
        assertEquals(50, instrument.ledIntensity)
        assertEquals(300, instrument.standByTime)
    }

    @Test
    fun aNewerReleaseInTheCloudStoreIsHandedToDfuAndItsCompletionShown() {
        val url = "gs://easydens2-firmware/easydens2-1.3.0.zip"
        val release = ByteArray(1024) { (it * 7).toByte() }
        // Seeds a 1.3.0 release file and its Firestore entry. The instrument reports 1.2.3, so an
        // update must be offered right after connecting.
        FirebaseStorage.getInstance().files[url] = release
        FirebaseFirestore.getInstance().put("easydens2-firmware-versions", "1.3.0",
            mapOf("software_version" to "1.3.0", "software_file_url" to url))
        try {
            val activity = LegacyApp.start()
            val instrument = EasyDensInstrument(2, "00:11:22:33:44:02", "12345678").apply { firmware = "1.2.3" }
            connect(activity, instrument)
            // The update page appears in the overlay frame, not as the current fragment. Starting
            // is only tried after the download flag is set.
            waitFor("the update offer") { overlay(activity) is UpdateEasyDensV2Fragment }
            val update = (overlay(activity) as UpdateEasyDensV2Fragment).viewModel
            waitFor("the download") { update.downloadedFile.get() }

            update.onStartUpdateClicked()
            idle()
            // Starting the update must launch DfuService for this device. The file URI must hold
            // exactly the bytes seeded in storage.
            val dfu = shadowOf(context).nextStartedService
            assertEquals(DfuService::class.java.name, dfu.component!!.className)
            assertEquals(instrument.address, dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
            val uri = dfu.getParcelableExtra(DfuBaseService.EXTRA_FILE_URI, Uri::class.java)!!
            assertArrayEquals(release, File(uri.path!!).readBytes())

            // The library's service reports to the app's listener through its progress broadcasts.
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(DfuBaseService.BROADCAST_PROGRESS)
                .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, instrument.address)
                .putExtra(DfuBaseService.EXTRA_DATA, DfuBaseService.PROGRESS_COMPLETED))
            // Once the completion broadcast is sent, the success alert must follow.
            waitFor("the success alert") { latestAlertTitle() == activity.getString(R.string.update_successful_alert_title) }
        } finally {
            // The Firestore and Storage fakes are cleared even on failure, so no other test sees
            // these releases.
            FirebaseFirestore.getInstance().collections.clear()
            FirebaseStorage.getInstance().files.clear()
        }
    }

    @Test
    fun updatePageOffersTheNewestOfSeveralReleases() {
        // Seeds releases 1.2.0 and 1.3.0, each with a minimum app version map. The page must offer
        // the newer one, 1.3.0.
        for (version in listOf("1.2.0", "1.3.0")) {
            FirebaseFirestore.getInstance().put("easydens2-firmware-versions", version, mapOf("software_version" to version,
                "software_file_url" to "gs://easydens2-firmware/easydens2-$version.zip",
                "min_android_versions" to hashMapOf("brewmeister" to "1.0.0")))
        }
        try {
            val activity = LegacyApp.start()
            val instrument = EasyDensInstrument(2, "00:11:22:33:44:02", "12345678").apply { firmware = "1.2.3" }
            deviceSettings<EasyDensFragment>(activity, instrument).viewModel.onUpdateClicked()
            idle()
            val update = (activity.currentShownFragment as UpdateEasyDensFragment).viewModel
            // The wait ends on either outcome; the assertions then require that a new release is
            // offered.
            waitFor("the release check") { update.newFirmwareAvailable.get() || update.easyDensHasNewestVersion.get() }
            assertTrue(update.newFirmwareAvailable.get())
            assertEquals("Software 1.3.0", update.softwareText.get())
        } finally {
            FirebaseFirestore.getInstance().collections.clear()
        }
    }

    @Test
    fun genOneSettingsShowTheDeviceInformationRenameAndReset() {
        val activity = LegacyApp.start()
        val instrument = EasyDensInstrument(1, "00:11:22:33:44:01", "EasyDens BLE")
        val device = deviceSettings<EasyDens1Fragment>(activity, instrument)
        // The serial number is waited for before the information page is opened.
        waitFor("the serial number") {
            offMain("easyDens") { it.easyDensDao().getByAddress(instrument.address) }?.serialNumber == "12345678"
        }

        device.viewModel.onDeviceInformationClicked()
        idle()
        val information = (activity.currentShownFragment as DeviceInformationEDGen1Fragment).viewModel
        // The fields fill in one after another off the main thread; the model number comes last.
        waitFor("the stored information") { !information.modelNumber.get().isNullOrEmpty() }
        assertEquals("12345678", information.unitSerialNumber.get())
        assertEquals("87654321", information.assemblySerialNumber.get())
        assertEquals("1.2.3", information.firmwareRevision.get())
        activity.navigateBack()
        idle()

        device.viewModel.onChangeNameClicked()
        idle()
        val rename = (activity.currentShownFragment as ChangeNameFragment).viewModel
        // The stored name "EasyDens" must be loaded before it is replaced.
        waitFor("the device name") { rename.name == "EasyDens" }
        rename.name = "Fermenter"
        // The secondary top-bar button submits the new name. The page must return to the device
        // settings and show "Fermenter".
        activity.findViewById<View>(R.id.custom_top_navigation_secondary_btn_tv).performClick()
        waitFor("the way back") { activity.currentShownFragment is EasyDens1Fragment }
        waitFor("the new name") { device.viewModel.name.get() == "Fermenter" }

        // Notified values end the polling reads; the queued ones are sent first.
        instrument.sendValues()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        // Commands sent before the reset are cleared, so only the reset's commands are checked.
        instrument.received.clear()
        device.viewModel.onResetClicked()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The instrument goes back to degrees Celsius, then to density in g/cm3.
        waitFor("the reset commands") {
            // Byte arrays compare by identity, so each one is turned into a list first.
            // containsAll checks that both commands arrived, not their order.
            instrument.received.map { it.toList() }.containsAll(listOf(listOf<Byte>(3, 7), listOf<Byte>(1, 5)))
        }
    }

    /**
     * The fragment in the full-screen overlay frame, or null when that frame is empty.
     */
    private fun overlay(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.activity_main_complete_overlay_frame_layout)

    @Test
    fun genOneZeroAdjustmentOnWater() {
        val activity = LegacyApp.start()
        val instrument = EasyDensInstrument(1, "00:11:22:33:44:01", "EasyDens BLE")
        deviceSettings<com.jalrezo.homebrew.settings.easy_dens_1.views.EasyDens1Fragment>(activity, instrument).viewModel.onAdjustClicked()
        idle()
        val adjust = activity.currentShownFragment as com.jalrezo.homebrew.settings.easy_dens_1.adjust.views.AdjustEasyDens1Fragment
        // Notified values end the polling reads; the queued ones are sent first.
        instrument.density = 0.9990
        instrument.sendValues()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))

        adjust.viewModel.onAdjustmentClicked()
        idle()
        // The first alert must ask to start the adjustment. Confirming it must end in the success
        // alert with 0.9990 corrected to WATER within 1e-4.
        assertEquals(activity.getString(R.string.adjustment_start_alert_title), latestAlertTitle())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the success alert") { latestAlertTitle() == activity.getString(R.string.adjustment_alert_successful_title) }
        assertEquals(EasyDensInstrument.WATER, 0.9990 + instrument.zeroOffset, 1e-4)
    }

    /** The instrument goes out of reach: its link drops. */
    private fun dropLink(activity: MainActivity, instrument: EasyDensInstrument) {
        // Reports a disconnection on the service's current GATT shadow, then lets the results run.
        Shadow.extract<ShadowBluetoothGatt>(activity.bluetoothEasyDensService.bluetoothGatt).notifyDisconnection(instrument.address)
        idle()
    }

    @Test
    fun genOneHeartbeatStopsWhenTheLinkDrops() {
        val activity = LegacyApp.start()
        val instrument = EasyDensInstrument(1, "00:11:22:33:44:01", "EasyDens BLE")
        connect(activity, instrument)
        // The gen-one service is a private field read by reflection; a rename makes
        // getDeclaredField throw.
        val gen1 = BluetoothEasyDensService::class.java.getDeclaredField("easyDensGen1Service")
            .apply { isAccessible = true }.get(activity.bluetoothEasyDensService) as EasyDensGen1Service
        waitFor("a heartbeat") { gen1.heartbeatCount > 0 }

        dropLink(activity, instrument)
        // Ten virtual seconds after the drop, the heartbeat count must be back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(0, gen1.heartbeatCount)
        // Nor does the old connection's command loop keep running.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    fun aDropAfterLeavingTheGenOneAdjustPageKeepsTheDeviceSettings() {
        val activity = LegacyApp.start()
        val instrument = EasyDensInstrument(1, "00:11:22:33:44:01", "EasyDens BLE")
        deviceSettings<EasyDens1Fragment>(activity, instrument).viewModel.onAdjustClicked()
        idle()
        activity.navigateBack()
        idle()

        dropLink(activity, instrument)
        assertTrue(activity.currentShownFragment is EasyDens1Fragment)
    }

    @Test
    fun aDropAfterLeavingTheAdjustPageKeepsTheDeviceSettings() {
        val activity = LegacyApp.start()
        val instrument = EasyDensInstrument(2, "00:11:22:33:44:02", "12345678")
        deviceSettings<EasyDensFragment>(activity, instrument).viewModel.onAdjustClicked()
        idle()
        activity.navigateBack()
        idle()

        dropLink(activity, instrument)
        assertTrue(activity.currentShownFragment is EasyDensFragment)
    }

    @Test
    fun leavingTheGenOneDeviceSettingsReleasesTheirListener() {
        val activity = LegacyApp.start()
        val device = deviceSettings<EasyDens1Fragment>(activity, EasyDensInstrument(1, "00:11:22:33:44:01", "EasyDens BLE"))
        activity.navigateBack()
        idle()
        // Leaving the page must remove its callback from the service's listener collection.
        assertFalse(device.viewModel.easyDensCallback in activity.bluetoothEasyDensService.bluetoothEasyDensServiceInterfaces)
    }

    @Test
    fun aResetAfterOpeningTheDeviceSettingsTwiceShowsOneAlert() {
        val activity = LegacyApp.start()
        val instrument = EasyDensInstrument(2, "00:11:22:33:44:02", "12345678")
        deviceSettings<EasyDensFragment>(activity, instrument)
        activity.navigateBack()
        idle()
        (activity.currentShownFragment as SettingsFragment).viewModel.onAdjustmentAndSettingsClicked()
        idle()

        (activity.currentShownFragment as EasyDensFragment).viewModel.onResetClicked()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val title = activity.getString(R.string.easydens_interaction_reset_success_alert_title)
        waitFor("the success alert") { latestAlertTitle() == title }
        idle()
        assertEquals(1, ShadowDialog.getShownDialogs().count {
            (it as? AlertDialog)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == title
        })
    }

    @Test
    fun quickMeasurementStopsByItselfAndATapShowsTheNextUnit() {
        val activity = LegacyApp.start()
        SharedPreferencesUtil.setDefinedUnit(activity, MeasurementUnitUtil.MODE_DENSITY)
        val instrument = EasyDensInstrument(2, "00:11:22:33:44:02", "12345678").apply { density = 1.0456 }
        connect(activity, instrument)
        val model = home(activity).viewModel
        waitFor("the device to be ready") { model.startMeasurementReady }
        // Continuous mode was not enabled, so quick mode is on.
        assertTrue(model.quickMeasurement.get())

        model.startMeasurement()
        waitFor("the start command") { instrument.measuring }
        // The progress runs about five seconds on its own thread, then stops the measurement.
        val end = System.currentTimeMillis() + 30_000
        while (model.measuring.get() && System.currentTimeMillis() < end) {
            instrument.sendValues()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        waitFor("the stop command") { !instrument.measuring }
        // The quick result shows 1.0456 to three decimals, "1.046".
        waitFor("the quick result") { model.measurementValue.get() == "1.046" }

        // One tap on the value moves the stored unit from density to Brix and relabels the
        // display.
        model.onMeasurementValueClicked()
        assertEquals(MeasurementUnitUtil.MODE_BRIX, SharedPreferencesUtil.getDefinedUnit(activity))
        assertEquals(activity.getString(R.string.home_brix), model.measurementUnit.get())
    }
}
