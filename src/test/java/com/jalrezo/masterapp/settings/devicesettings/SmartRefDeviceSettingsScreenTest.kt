/*
 * Tests the SmartRef settings screen, reached from manage devices, with a BleInstrument of kind
 * SMARTREF under Robolectric. openSettings sets usedSmartRef, connects, navigates from settings to
 * manage devices, taps the connected row and checks that the screen is bound to the instrument's
 * address. Zero adjustment is started by the first button and confirmed in a dialog, and the
 * outcome is read from the device view model's temperature status. The factory reset answer
 * arrives in its gravity status. The tests compare the instrument's offset, gain and received
 * frames.
 */
package com.jalrezo.masterapp.settings.devicesettings

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.ble.device.DeviceStatus
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.error.GenericErrorCodes
import com.jalrezo.masterapp.error.SmartRefErrorCodes
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDeviceSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import testutil.shownPage
import testutil.connect
import testutil.deliverValues
import testutil.enableBluetooth
import testutil.idle
import testutil.idleUntil
import testutil.startedWithInstrumentOnce
import testutil.tapText

/** A8: the SmartRef settings screen, opened from manage devices, zero-adjusts and resets the instrument. */
@RunWith(RobolectricTestRunner::class)
class SmartRefDeviceSettingsScreenTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    /**
     * Serial and firmware are given explicitly so the settings screen has known values to show.
     */
    private val instrument = BleInstrument(Kind.SMARTREF, "00:11:22:33:44:31", "SmartRef", serial = "99990031")
        .apply { firmware = "9.9.9" }

    /**
     * Presses the positive button of whichever dialog is newest, so the same call serves the
     * confirmation and the failure dialog's retry.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Connects the stand-in, then opens its settings from the manage-devices list. */
    private fun openSettings(): EasyDeviceSettingsFragment {
        enableBluetooth(app)
        startedWithInstrumentOnce(component.dataStoreRepositoryProvider.get() as SettingsRepository) {
            it[PreferenceKeys.usedSmartRef] = true
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(connect(app, component, instrument))

        activity.navController.navigate(R.id.settings)
        idle()
        activity.navController.navigate(R.id.action_settingsFragment_to_manageDevicesFragment)
        idle()
        tapText(activity.shownPage().requireView(), app.getString(R.string.settings_connected))
        val screen = activity.shownPage() as EasyDeviceSettingsFragment
        assertEquals(instrument.address, screen.deviceInfo.deviceAddress)
        return screen
    }

    @Test
    fun zeroAdjustmentIsConfirmedAndWrittenToTheInstrument() {
        val screen = openSettings()
        // "80 %" is what format must show right after connecting; received is cleared so later
        // checks see only frames sent by the adjustment.
        assertEquals("80 %", screen.viewModel.format.get())
        instrument.received.clear()

        screen.binding.firstButton.performClick()
        idle()
        confirm()
        // The instrument measures each time the app asks, until the app has its result.
        idleUntil("the adjustment succeeds") {
            // Values are delivered on every poll because the instrument measures each time the app
            // asks, so one delivery per check keeps the app supplied until its result arrives.
            deliverValues(instrument)
            (screen.deviceViewModel.temperature.value as? DeviceStatus)?.status?.code == GenericErrorCodes.success.code
        }

        // The offset and gain were written to the instrument's zero-adjustment characteristic.
        assertTrue(instrument.received.any { it.size == 8 })
        // The status code must be success, and the screen must record the adjustment as confirmed.
        val result = screen.deviceViewModel.temperature.value as DeviceStatus
        assertEquals(GenericErrorCodes.success.code, result.status!!.code)
        assertTrue(screen.isAdjustmentConfirmed)
        // The success text is formatted with the device type name the view model gives for this
        // address; the wait passes once such a toast has been shown for this screen.
        val success = screen.getString(R.string.adjustment_alert_successful_message, screen.deviceViewModel.deviceTypeNameByAddress(app, instrument.address))
        idleUntil("the result shows") { screen.mainActivity()!!.toastsByView[screen.viewName]?.any { it.title == success && it.shown } == true }
    }

    @Test
    fun adjustmentOutsideWaterFailsAndRetryInWaterSucceeds() {
        val screen = openSettings()
        // With 1.3500 set before the adjustment, the app must fail with offsetDifferenceOutOfLimit
        // and write no 8-byte frame.
        instrument.refractiveIndex = 1.3500
        instrument.received.clear()

        screen.binding.firstButton.performClick()
        idle()
        confirm()
        idleUntil("the failure is shown") {
            deliverValues(instrument)
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
                SmartRefErrorCodes.ZeroAdjustment.offsetDifferenceOutOfLimit.message
        }

        // Nothing is written; the failure dialog offers a retry.
        assertTrue(instrument.received.none { it.size == 8 })
        val failed = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(
            SmartRefErrorCodes.ZeroAdjustment.offsetDifferenceOutOfLimit.message,
            failed.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )

        // Setting 1.3330 before pressing the failure dialog's positive button makes the retry
        // measure values the adjustment accepts.
        instrument.refractiveIndex = 1.3330
        confirm()
        // The instrument measures each time the app asks, until the app has its result.
        idleUntil("the adjustment succeeds") {
            deliverValues(instrument)
            (screen.deviceViewModel.temperature.value as? DeviceStatus)?.status?.code == GenericErrorCodes.success.code
        }

        assertTrue(instrument.received.any { it.size == 8 })
        val result = screen.deviceViewModel.temperature.value as DeviceStatus
        assertEquals(GenericErrorCodes.success.code, result.status!!.code)
    }

    @Test
    fun factoryResetRestoresTheInstrumentsZeroAdjustment() {
        val screen = openSettings()
        // A non-default offset and gain make the reset observable: afterwards they must be 0.0 and
        // 1.0.
        instrument.zeroOffset = 0.01
        instrument.zeroGain = 1.02

        screen.binding.thirdButton.performClick()
        idle()
        confirm()
        // The reset's answer arrives as a DeviceStatus in gravity, so the wait lasts until gravity
        // holds one.
        idleUntil("the reset is answered") { screen.deviceViewModel.gravity.value is DeviceStatus }

        assertEquals(0.0, instrument.zeroOffset, 1e-9)
        assertEquals(1.0, instrument.zeroGain, 1e-9)
        val result = screen.deviceViewModel.gravity.value as DeviceStatus
        assertEquals(GenericErrorCodes.success.code, result.status!!.code)
    }
}
