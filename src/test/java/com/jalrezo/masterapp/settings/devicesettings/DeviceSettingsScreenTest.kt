/*
 * Exercises the settings screens of connected instruments under Robolectric, covering stand-by
 * time, LED level, renaming, zero adjustment, factory reset, device information and the EasyDens 1
 * summary. openSettings hosts the settings graph in a private NavHostFragment started at the
 * device screen with the instrument's address. openFromManageDevices instead goes through
 * MainActivity's own navigation, the way a user does. Each test acts through the fragment's
 * binding or list rows and waits with idleUntil for the change to reach the BleInstrument. It then
 * asserts on the instrument's stored values, the frames it received, or the texts the screen
 * shows.
 */
package com.jalrezo.masterapp.settings.devicesettings

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Bundle
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.ui.base.BaseViewModelFragment2
import app.ui.binding.EditableFieldBinding
import kotlinx.coroutines.flow.first
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ble.gatt.BluetoothRepository
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.settings.devicesettings.adjustment.views.ZeroAdjustmentEasyDensFragment
import com.jalrezo.masterapp.settings.devicesettings.change_led.views.ChangeLedFragment
import com.jalrezo.masterapp.settings.devicesettings.change_stand_by_time.views.ChangeStandByTimeFragment
import app.ble.device.DeviceStatus
import app.ui.binding.FormElementBinding
import app.ui.devices.DeviceViewHolder
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.error.ED2ErrorCodes
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens1SettingsFragment
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens2SettingsFragment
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
import testutil.idle
import java.time.Duration
import testutil.awaitLink
import testutil.deliverValues
import testutil.enableBluetooth
import testutil.idleUntil
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.jalrezo.masterapp.enums.LedIntensityEnum
import org.robolectric.shadows.ShadowDialog
import testutil.connect
import testutil.shownPage
import testutil.startedWithInstrumentOnce
import testutil.tapText

/** A8: the settings of a connected EasyDens 2 change the instrument's own settings. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsScreenTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    /**
     * Each test gets a fresh instrument, and its starting values (stand-by time 300, LED intensity
     * 50) are what the tests compare against.
     */
    private val instrument = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:06", "12345678")
    /**
     * Only openSettings and shown use this host; tests that go through openFromManageDevices read
     * pages from MainActivity instead.
     */
    private val host = NavHostFragment()

    /** Connects the stand-in and opens its settings screen, as the manage-devices list does. */
    private fun openSettings(instrument: BleInstrument = this.instrument, type: DeviceType = DeviceType.ED2,
                             start: Int = R.id.easydens2SettingsFragment): Fragment {
        enableBluetooth(app)
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking {
            settings.dataStore.edit {
                it[PreferenceKeys.firstAppStart] = false
                it[PreferenceKeys.userWasConnectedOnce] = true
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        instrument.powerOn(app)
        val bluetooth = component.sessionRepositoryProvider.get() as BluetoothRepository
        bluetooth.startScan(true, null)
        assertTrue(instrument.acceptConnection())
        awaitLink(bluetooth, instrument)
        idle()
        // The connect path keeps the type of the instrument connected last.
        assertEquals(type, runBlocking { settings.deviceType.first() })

        // commitNow attaches the host at once so its navController can take the graph below; the
        // start destination and the deviceAddress argument open the device screen directly.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.settings)
        graph.setStartDestination(start)
        host.navController.setGraph(graph, Bundle().apply { putString("deviceAddress", instrument.address) })
        idle()
        // single() requires exactly one child, the device settings fragment at the start
        // destination.
        return host.childFragmentManager.fragments.single()
    }

    /**
     * Uses every default: the EasyDens 2 instrument, type ED2 and the EasyDens 2 settings start.
     */
    private fun openEasyDens2Settings() = openSettings() as EasyDens2SettingsFragment

    /**
     * Idles first so a navigation just triggered by a click has completed, then casts the host's
     * primary navigation fragment to T; the cast is unchecked, so a wrong T fails at the call
     * site, not here.
     */
    private fun <T> shown(): T {
        idle()
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    @Test
    fun standByTimeChangeIsWrittenToTheInstrument() {
        val settings = openEasyDens2Settings()
        assertEquals(300, instrument.standByTime)

        settings.binding.fourthButton.root.performClick()
        val screen = shown<ChangeStandByTimeFragment>()
        val list = screen.binding.includedLayout.recyclerView as RecyclerView
        // The RecyclerView is measured and laid out by hand at 1000×2000 so it binds rows and
        // findViewHolderForAdapterPosition can return row 0.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Row 0 is the first stand-by option, which the final assertion expects to write 60 to the
        // instrument.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // Waiting for any change from 300 lets the write finish; the exact value is checked
        // separately, so a wrong value fails on the assertion instead of as a timeout.
        idleUntil("the stand-by time reaches the instrument") { instrument.standByTime != 300 }

        assertEquals(60, instrument.standByTime)
    }

    /** A stand-by time that is no whole number of minutes shows in seconds. */
    @Test
    fun standByTimeOfSecondsShowsInSeconds() {
        // Set before connecting so the instrument reports 45 from the start; 45 is not a whole
        // number of minutes, so the screen must show "45 s".
        instrument.standByTime = 45
        val settings = openEasyDens2Settings()
        // filter holds null or the not-available string until the instrument's value arrives, so
        // the wait skips both.
        idleUntil("the settings show the stand-by time") {
            settings.viewModel.filter.get().let { it != null && it != app.getString(R.string.n_slash_a_not_available) }
        }

        assertEquals("45 s", settings.viewModel.filter.get())
    }

    @Test
    fun tappedStandByTimeShowsAsTheSelectedOne() {
        val settings = openEasyDens2Settings()
        settings.binding.fourthButton.root.performClick()
        val screen = shown<ChangeStandByTimeFragment>()
        val list = screen.binding.includedLayout.recyclerView as RecyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil("the stand-by time reaches the instrument") { instrument.standByTime == 60 }
        // The list is laid out again after the write so its rows rebind with the new selection
        // before their colours are read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        idle()

        // Reads the subtitle colour of the first three rows: only the tapped row 0 must use
        // fontFormButton, and rows 1 and 2 must use fontBody.
        val rows = (0..2).map {
            ((list.findViewHolderForAdapterPosition(it) as DeviceViewHolder).binding as FormElementBinding).subtitleView.currentTextColor
        }
        assertEquals(listOf(app.getColor(R.color.fontFormButton), app.getColor(R.color.fontBody), app.getColor(R.color.fontBody)), rows)
    }

    @Test
    fun ledLevelChangeIsWrittenToTheInstrument() {
        val settings = openEasyDens2Settings()
        assertEquals(50, instrument.ledIntensity)

        settings.binding.secondButton.root.performClick()
        val screen = shown<ChangeLedFragment>()
        val list = screen.binding.content.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Row 0 of the LED list must set the intensity to 10, down from the instrument's 50.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        idleUntil("the LED level reaches the instrument") { instrument.ledIntensity != 50 }

        assertEquals(10, instrument.ledIntensity)
    }

    @Test
    fun renamedInstrumentKeepsItsNewName() {
        val settings = openEasyDens2Settings()
        settings.binding.thirdButton.root.performClick()
        // The rename screen is taken as the generic base fragment because only its
        // EditableFieldBinding is needed.
        val screen = shown<BaseViewModelFragment2<*, *>>()
        (screen.binding as EditableFieldBinding).inputField.setText("Cellar")
        idle()
        // Save is a menu item of the activity, so the shadow clicks it there rather than through a
        // view.
        shadowOf(screen.requireActivity()).clickMenuItem(R.id.save)
        idle()

        // Saving must return to the same settings fragment instance, and both its title and the
        // stored device name, keyed by serial, must carry the new name.
        assertEquals(settings, shown<EasyDens2SettingsFragment>())
        assertEquals("Cellar", settings.viewModel.title.get())
        val repository = component.dataStoreRepositoryProvider.get() as SettingsRepository
        assertEquals("Cellar", runBlocking { repository.getDeviceName(instrument.serial).first() })
    }

    /** Connects the stand-in and opens its settings from the manage-devices list, as a user does. */
    private fun openFromManageDevices(): MainActivity {
        enableBluetooth(app)
        // The settings store is prepared before the activity is built, and connect links the
        // instrument through the app's own path.
        startedWithInstrumentOnce(component.dataStoreRepositoryProvider.get() as SettingsRepository)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(connect(app, component, instrument))
        activity.navController.navigate(R.id.settings)
        idle()
        activity.navController.navigate(R.id.action_settingsFragment_to_manageDevicesFragment)
        idle()
        // Tapping the "connected" text in the manage-devices list opens the settings of the
        // connected instrument.
        tapText(activity.shownPage().requireView(), app.getString(R.string.settings_connected))
        return activity
    }

    @Test
    fun zeroAdjustmentInWaterIsConfirmedWrittenAndItsResultShows() {
        val activity = openFromManageDevices()
        (activity.shownPage() as EasyDens2SettingsFragment).binding.firstButton.root.performClick()
        idle()
        val screen = activity.shownPage() as ZeroAdjustmentEasyDensFragment
        // mTitleView starts the zero adjustment and the latest dialog's positive button confirms
        // it; the app must then sit on the loading destination while it measures.
        screen.binding.mTitleView.performClick()
        idle(1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(1)
        assertEquals(R.id.loading, activity.navController.currentDestination!!.id)
        // The instrument measures the water sample until the app has enough values.
        repeat(12) { deliverValues(instrument); idle(2) }

        // The expected text is the success string formatted with the EasyDens device-type name;
        // the wait passes once a toast with that title has been shown for this screen's view name.
        val success = screen.getString(R.string.adjustment_alert_successful_message, screen.getString(R.string.device_type_easydens))
        idleUntil("the result shows") { activity.toastsByView[screen.viewName]?.any { it.title == success && it.shown } == true }
        // A frame whose first byte is 8 must have reached the instrument, and the zero adjustment
        // screen must still be the page shown.
        assertTrue(instrument.received.any { it[0].toInt() == 8 })
        assertEquals(screen, activity.shownPage())
    }

    /** The LED and stand-by lists take a tap as laid out; the settings show the new values and their buttons' words. */
    @Test
    fun ledAndStandByChoicesShowOnTheSettingsWithTheButtonsWords() {
        val activity = openFromManageDevices()
        fun settings() = activity.shownPage() as EasyDens2SettingsFragment
        // These three button labels must be on the settings screen before anything is changed.
        val words = listOf(R.string.reset, R.string.settings_disconnect, R.string.remove_button_title).map { app.getString(it) }
        assertTrue(StartApp.screenText(settings().requireView()).containsAll(words))

        settings().binding.secondButton.root.performClick()
        idle()
        (activity.shownPage() as ChangeLedFragment).binding.content.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil("the LED level reaches the instrument") { instrument.ledIntensity == 10 }
        // navigateUp returns to the settings page; settings() looks the page up anew on each call
        // because it reads whatever page is shown.
        activity.navController.navigateUp()
        idle()
        settings().binding.fourthButton.root.performClick()
        idle()
        ((activity.shownPage() as ChangeStandByTimeFragment).binding.includedLayout.recyclerView as RecyclerView)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil("the stand-by time reaches the instrument") { instrument.standByTime == 60 }
        activity.navController.navigateUp()

        // The expected labels are the low LED level's title and the one-minute stand-by text,
        // matching the values 10 and 60 written above.
        val shown = listOf(app.getString(LedIntensityEnum.low.layoutFormTitleResId), app.getString(R.string.stand_by_time_util_one_minute))
        idleUntil("the settings show the new values") { StartApp.screenText(settings().requireView()).containsAll(shown) }
    }

    @Test
    fun factoryResetAfterConfirmationRestoresTheInstrumentsSettings() {
        // Starting at 10 differs from the 50 the reset must restore.
        instrument.ledIntensity = 10
        val settings = openEasyDens2Settings()
        // secondaryButton asks for confirmation, and clicking that dialog's positive button sends
        // the reset.
        settings.binding.secondaryButton.performClick()
        idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // This wait polls every 50 ms; afterwards a frame whose first byte is 10 must have been
        // received.
        idleUntil("the settings are restored", Duration.ofMillis(50)) { instrument.ledIntensity == 50 }

        assertTrue(instrument.received.any { it[0].toInt() == 10 })
        assertEquals(50, instrument.ledIntensity)
    }

    /** The device information page shows the serial number and firmware the instrument reports. */
    @Test
    fun deviceInformationShowsWhatTheInstrumentReports() {
        val settings = openEasyDens2Settings()
        // sixthButton opens deviceInformationFragment; all the page's texts are collected, and the
        // assertion message lists them if the serial or firmware is missing or "N/A" shows.
        settings.binding.sixthButton.root.performClick()
        idle()
        assertEquals(R.id.deviceInformationFragment, host.navController.currentDestination!!.id)

        val texts = StartApp.screenText(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf(instrument.serial, instrument.firmware)) && "N/A" !in texts)
    }

    /** The settings of a connected EasyDens 1 show its name and battery level. */
    @Test
    fun easyDens1SettingsShowNameAndBattery() {
        // Built with null as the third argument and a battery level of 64; the settings must show
        // "64 %" and the view model's content text.
        val gen1 = BleInstrument(Kind.EASYDENS_1, "00:11:22:33:44:07", null).apply { battery = 64 }
        // Passing ED1 makes openSettings require that the stored device type is ED1 after
        // connecting.
        val settings = openSettings(gen1, DeviceType.ED1, R.id.easydens1SettingsFragment) as EasyDens1SettingsFragment
        idle()
        val texts = StartApp.screenText(settings.requireView())
        assertTrue(texts.toString(), "64 %" in texts && settings.viewModel.content.get()!! in texts)
    }
}
