/*
 * Backs a device settings screen by mirroring the Bluetooth service's connection state into
 * observable fields and filling the stored device details for the connected address. The service
 * callback, `onViewWillShow` and `init` all update the shared `connected` flag, so every click
 * handler opens a sub-screen or sends a command only while a device is connected. Device details
 * come from a local database lookup run in a coroutine, keyed by the GATT device address. A reset
 * is a two-step flow: the confirmation dialog sends the request and clears
 * `alreadyReceivedResetAnswer`, then the callback shows one result dialog per request. `init` must
 * register the callback before any connection events are expected, because the view model learns
 * of later state changes only through it.
 */
package com.jalrezo.homebrew.settings.easy_dens.viewmodels

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.DialogInterface
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.bluetooth.services.BluetoothEasyDensServiceInterface
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.settings.device_diagnosis.views.TorsaNiaFragment
import com.jalrezo.homebrew.settings.easy_dens.adjust.views.AdjustEasyDensFragment
import com.jalrezo.homebrew.settings.easy_dens.change_led.views.ChangeLedFragment
import com.jalrezo.homebrew.settings.easy_dens.change_name.views.ChangeNameFragment
import com.jalrezo.homebrew.settings.easy_dens.change_stand_by_time.views.ChangeStandByTimeFragment
import com.jalrezo.homebrew.settings.easy_dens.device_information.views.DeviceInformationEDGen2Fragment
import com.jalrezo.homebrew.settings.easy_dens.update.views.UpdateEasyDensFragment
import com.jalrezo.homebrew.utils.EasyDens2Util
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.StandByTimeUtil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Relies on `BaseViewModel` for `activity`; every button handler checks the connection before
 * acting, except `onForgetDeviceClicked`.
 */
class EasyDensViewModel(activity: MainActivity, view: View) :
    BaseViewModel(activity, view) {

    // DATABINDINGS
    var connected = ObservableBoolean().apply { set(true) }
    /**
     * The starting colours match the connected look; `init` may set `connected` to false, but the
     * colours follow only after `setColorsAndActions` runs, for example in `onViewWillShow`.
     */
    var commonTextColor =
        ObservableInt().apply { set(ContextCompat.getColor(activity, R.color.fontColor1)) }
    var buttonTextColor =
        ObservableInt().apply { set(ContextCompat.getColor(activity, R.color.jalreZoRed)) }
    /**
     * These text fields stay empty until `getEasyDens` finds a stored record, and they keep their
     * previous values if a later lookup finds nothing.
     */
    var serialNumber = ObservableField<String>("")
    var firmwareRevision = ObservableField<String>("")
    var softwareRevision = ObservableField<String>("")
    var hardwareRevision = ObservableField<String>("")
    var manufacturerName = ObservableField<String>("")
    var modelNumber = ObservableField<String>("")
    var name = ObservableField<String>("")
    var standByTime = ObservableField<String>("")
    var ledIntensity = ObservableField<String>("")
    var battery = ObservableField<String>("")

    // Only the first reset answer after a reset request is shown to the user
    private var alreadyReceivedResetAnswer = false

    /**
     * Registered with the service in `init`, so connection and reset events reach this view model
     * for as long as the service holds it.
     */
    val easyDensCallback = object: BluetoothEasyDensServiceInterface {
        override fun onConnected(device: BluetoothDevice?) {
            super.onConnected(device)
            // The flag is set before `setColorsAndActions` because that method reads `connected`
            // to choose the colours.
            connected.set(true)
            setColorsAndActions()
            // Reloads the details because a new connection may belong to a different device
            // address.
            getEasyDens()
        }

        override fun onDisconnected(gatt: BluetoothGatt?) {
            super.onDisconnected(gatt)
            connected.set(false)
            setColorsAndActions()
        }

        // The device may answer a single reset request more than once; only the first answer after
        // `onResetClicked` confirms produces a dialog.
        override fun resetToFactorySettingsFinished(status: Int) {
            super.resetToFactorySettingsFinished(status)
            if(alreadyReceivedResetAnswer) {
                return
            }
            // This stays true until the user confirms another reset, so any further answers are
            // dropped.
            alreadyReceivedResetAnswer = true

            // Only `GATT_SUCCESS` counts as success; every other status code shows the failure
            // dialog.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Dialogs must be built and shown on the UI thread, so the work is posted there
                // from the callback.
                activity.runOnUiThread {
                    val builder: AlertDialog.Builder =
                        AlertDialog.Builder(
                            activity
                        )
                    builder.setTitle(activity.getString(R.string.easydens_interaction_reset_success_alert_title))
                    builder.setMessage(activity.getString(R.string.easydens_interaction_reset_success_alert_message))
                    builder.setPositiveButton(activity.getString(R.string.general_alert_ok_btn)) { dialog: DialogInterface, which: Int ->
                        activity.bluetoothEasyDensService.resetToFactorySettings()
                    }
                    // Skips the dialog if the activity is finishing, since showing a window on a
                    // finishing activity can fail.
                    if (!activity.isFinishing) {
                        builder.show()
                    }
                }
            } else {
                activity.runOnUiThread {
                    val builder: AlertDialog.Builder =
                        AlertDialog.Builder(
                            activity
                        )
                    builder.setTitle(activity.getString(R.string.easydens_interaction_reset_failed_alert_title))
                    builder.setMessage(activity.getString(R.string.easydens_interaction_reset_failed_alert_message))
                    builder.setPositiveButton(activity.getString(R.string.general_alert_ok_btn)) { dialog: DialogInterface, which: Int ->
                        activity.bluetoothEasyDensService.resetToFactorySettings()
                    }
                    if (!activity.isFinishing) {
                        builder.show()
                    }
                }
            }
        }
    }

    /**
     * `connected` starts as true, so it is corrected here from the service's current state right
     * after the callback is registered.
     */
    init {
        activity.bluetoothEasyDensService.addCallback(easyDensCallback)
        connected.set(activity.bluetoothEasyDensService.isConnected)
    }

    /**
     * Runs each time the screen is about to show, so colours and stored details are refreshed
     * after returning from a sub-screen.
     */
    override fun onViewWillShow() {
        super.onViewWillShow()
        setColorsAndActions()
        getEasyDens()
    }

    /**
     * The database lookup runs in a `GlobalScope` coroutine, not on the calling thread. If there
     * is no GATT connection, no address, or no stored record, no field changes.
     */
    fun getEasyDens() {
        GlobalScope.launch {
            // A new database handle is opened for each call and closed after the lookup.
            val db: AppDatabase = AppDatabase(activity, "easyDens")

            activity.bluetoothEasyDensService.bluetoothGatt?.device?.address?.let {
                db.easyDensDao().getByAddress(it)?.let {easyDens ->
                    serialNumber.set(easyDens.serialNumber)
                    firmwareRevision.set(easyDens.firmwareRevision)
                    softwareRevision.set(easyDens.softwareRevision)
                    hardwareRevision.set(easyDens.hardwareRevision)
                    manufacturerName.set(easyDens.manufacturerName)
                    modelNumber.set(easyDens.modelNr)
                    // A battery value of 85 shows as "85%"; a value of 0 or below shows "--".
                    if(easyDens.batteryStatus > 0) {
                        battery.set("${easyDens.batteryStatus}%")
                    } else {
                        battery.set("--")
                    }
                    // A user-given name wins; if `userName` is empty, for example "", the device's
                    // own `name` is shown.
                    name.set(if(easyDens.userName.isEmpty()) easyDens.name else easyDens.userName)
                    standByTime.set(StandByTimeUtil.getReadable(easyDens.standByTime))
                    ledIntensity.set(EasyDens2Util.getLedIntensityString(easyDens.ledIntensity))
                }
            }

            db.close()
        }
    }

    /**
     * Only the text colours change here: connected uses the normal font and accent colours, while
     * disconnected greys out both with `fontColor2`.
     */
    fun setColorsAndActions() {
        if(connected.get()) {
            commonTextColor.set(ContextCompat.getColor(activity, R.color.fontColor1))
            buttonTextColor.set(ContextCompat.getColor(activity, R.color.jalreZoRed))
        } else {
            commonTextColor.set(ContextCompat.getColor(activity, R.color.fontColor2))
            buttonTextColor.set(ContextCompat.getColor(activity, R.color.fontColor2))
        }
    }

    /**
     * Each change screen receives the connected device's address. If the GATT or its device is
     * null, the click does nothing even while connected.
     */
    fun onChangeNameClicked() {
        if(!connected.get())
            return

        activity.bluetoothEasyDensService.bluetoothGatt?.device?.address?.let {
            val changeNameFragment = ChangeNameFragment(it)
            activity.addFragment(changeNameFragment)
        }
    }

    fun onChangeStandByTimeClicked() {
        if(!connected.get())
            return

        activity.bluetoothEasyDensService.bluetoothGatt?.device?.address?.let {
            val changeStandByTimeFragment = ChangeStandByTimeFragment(it)
            activity.addFragment(changeStandByTimeFragment)
        }
    }

    fun onChangeLedClicked() {
        if(!connected.get())
            return

        activity.bluetoothEasyDensService.bluetoothGatt?.device?.address?.let {
            val changeLedFragment = ChangeLedFragment(it)
            activity.addFragment(changeLedFragment)
        }
    }

    fun onUpdateClicked() {
        if(!connected.get())
            return

        activity.bluetoothEasyDensService.bluetoothGatt?.device?.address?.let {
            val updateFragment = UpdateEasyDensFragment(it)
            activity.addFragment(updateFragment)
        }
    }

    /**
     * Unlike the change screens, this screen and the next two are opened without an address.
     */
    fun onDeviceInformationClicked() {
        if(!connected.get())
            return

        val deviceInformationFragment = DeviceInformationEDGen2Fragment()
        activity.addFragment(deviceInformationFragment)
    }

    fun onTorsaNiaClicked() {
        if(!connected.get())
            return

        val torsaNiaFragment = TorsaNiaFragment()
        activity.addFragment(torsaNiaFragment)
    }

    fun onAdjustClicked() {
        if(!connected.get())
            return

        val adjustFragment = AdjustEasyDensFragment()
        activity.addFragment(adjustFragment)
    }

    /**
     * Logs the analytics event before the user confirms, so cancelled resets are counted too.
     */
    fun onResetClicked() {
        if(!connected.get())
            return

        Analytics.logEvent(Constants.Firebase.Tracking.DEVICE_SETTINGS_RESET, null)

        val builder: AlertDialog.Builder =
            AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.easydens_interaction_reset_alert_title))
        builder.setMessage(activity.getString(R.string.easydens_interaction_reset_alert_message))
        // Clearing the flag before sending the request lets the callback show the answer to this
        // new request.
        builder.setPositiveButton(activity.getString(R.string.easydens_interaction_reset_alert_btn)) { dialog: DialogInterface, which: Int ->
            alreadyReceivedResetAnswer = false
            activity.bluetoothEasyDensService.resetToFactorySettings()
        }
        // The empty handler only lets the dialog close; no request is sent.
        builder.setNegativeButton(android.R.string.no) { dialog: DialogInterface, which: Int ->
        }
        if (!activity.isFinishing) {
            builder.show()
        }
    }

    /**
     * The stored MAC address is cleared even when no device is connected, but the disconnect step
     * that follows still checks `connected`.
     */
    fun onForgetDeviceClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.DEVICE_SETTINGS_FORGET, null)
        SharedPreferencesUtil.writeBluetootMACAddress(activity, null)
        onDisconnectClicked()
    }

    /**
     * Logs the event and asks the service to disconnect; `connected` itself changes only when
     * `onDisconnected` arrives through the callback.
     */
    fun onDisconnectClicked() {
        if(!connected.get())
            return

        Analytics.logEvent(Constants.Firebase.Tracking.DEVICE_SETTINGS_DISCONNECT, null)
        activity.bluetoothEasyDensService.disconnect(true)
    }

}
