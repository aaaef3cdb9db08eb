/*
 * Backs a settings screen for a connected Bluetooth density device. It tracks whether the device
 * is connected, loads the stored record for the connected device's address from a local database,
 * and exposes names, serials, battery and text colors through data-binding observables. A callback
 * registered with the activity's Bluetooth service updates the connected flag and colors on
 * connect and disconnect, and reloads the record on connect. Click handlers open sub-screens or
 * act on the device, and all except forget device do nothing while disconnected.
 */
package com.jalrezo.homebrew.settings.easy_dens_1.viewmodels

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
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
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.settings.device_diagnosis.views.TorsaNiaFragment
import com.jalrezo.homebrew.settings.easy_dens.change_name.views.ChangeNameFragment
import com.jalrezo.homebrew.settings.easy_dens_1.adjust.views.AdjustEasyDens1Fragment
import com.jalrezo.homebrew.settings.easy_dens_1.device_information.views.DeviceInformationEDGen1Fragment
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EasyDens1ViewModel(
    activity: MainActivity,
    view: View
) : BaseViewModel(
    activity,
    view
) {
    /* Attributes */
    var connected = ObservableBoolean(true)
    /**
     * These starting colors match the connected branch of setColorsAndActions, because connected
     * also starts as true.
     */
    var commonTextColor = ObservableInt(ContextCompat.getColor(activity, R.color.fontColor1))
    var buttonTextColor = ObservableInt(ContextCompat.getColor(activity, R.color.jalreZoRed))

    /**
     * Each field stays an empty string until getEasyDens finds a record, and nothing clears it
     * later if a lookup finds none.
     */
    var unitSerialNumber = ObservableField("")
    var assemblySerialNumber = ObservableField("")
    var firmwareRevision = ObservableField("")
    var manufacturerName = ObservableField("")
    var modelNumber = ObservableField("")
    var name = ObservableField("")
    var battery = ObservableField("")

    /* Logic */
    val easyDensCallback = object : BluetoothEasyDensServiceInterface {
        override fun onConnected(device: BluetoothDevice?) {
            super.onConnected(device)

            connected.set(true)
            setColorsAndActions()

            // Reload so the shown fields describe the device that just connected.
            getEasyDens()
        }

        override fun onDisconnected(bluetoothGatt: BluetoothGatt?) {
            super.onDisconnected(bluetoothGatt)

            connected.set(false)
            setColorsAndActions()
        }
    }

    /* Initialization */
    init {
        // The callback is registered on creation, and the flag is then overwritten with the
        // service's real state so the default of true is not trusted.
        activity.bluetoothEasyDensService.addCallback(easyDensCallback)

        connected.set(activity.bluetoothEasyDensService.isConnected)
    }

    /* Life Cycle callbacks */
    override fun onViewWillShow() {
        super.onViewWillShow()

        setColorsAndActions()
        getEasyDens()
    }

    fun getEasyDens() {
        GlobalScope.launch {
            val database: AppDatabase = AppDatabase(activity, "easyDens")
            // If there is no GATT connection, device or address, the lookup is skipped and
            // easyDens is null, so the observable fields keep their previous values.
            val easyDens = activity.bluetoothEasyDensService.bluetoothGatt?.device?.address?.let { database.easyDensDao().getByAddress(it) }
            if (easyDens != null) {
                unitSerialNumber.set(easyDens.serialNumber)
                assemblySerialNumber.set(easyDens.assemblySerialNumber)
                firmwareRevision.set(easyDens.firmwareRevision)
                manufacturerName.set("Example Instruments Ltd")
                modelNumber.set("EasyDens Gen. 1")
                // A stored status of 57 shows as "57%", while 0 or any negative value shows "--".
                if(easyDens.batteryStatus > 0) {
                    battery.set("${easyDens.batteryStatus}%")
                } else {
                    battery.set("--")
                }
                // An empty user-chosen name falls back to the device's own name.
                name.set(easyDens.userName.ifEmpty { easyDens.name })
            }
            // Each call opens its own database instance and closes it, whether or not a record was
            // found.
            database.close()
        }
    }

    fun onChangeNameClicked() {
        if(!connected.get()) return

        // The rename screen is keyed by device address, so without a GATT device no fragment is
        // added.
        val fragment = activity.bluetoothEasyDensService.bluetoothGatt?.device?.address?.let {
            ChangeNameFragment(
                it
            )
        }
        fragment?.let { activity.addFragment(it) }
    }

    fun onDeviceInformationClicked() {
        if(!connected.get()) return

        val fragment = DeviceInformationEDGen1Fragment()
        activity.addFragment(fragment)
    }

    fun onTorsaNiaClicked() {
        if(!connected.get()) return

        val fragment = TorsaNiaFragment()

        activity.addFragment(fragment)
    }

    fun onAdjustClicked() {
        if(!connected.get()) return

        val fragment = AdjustEasyDens1Fragment()

        activity.addFragment(fragment)
    }

    fun onForgetDeviceClicked() {
        // The saved address is cleared even while disconnected, and the disconnect call that
        // follows then returns without doing anything.
        SharedPreferencesUtil.writeBluetootMACAddress(activity, null)
        onDisconnectClicked()
    }

    fun onDisconnectClicked() {
        if(!connected.get()) return
        activity.bluetoothEasyDensService.disconnect(true)
    }

    fun onResetClicked() {
        if(!connected.get()) return
        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder.setTitle(activity.getString(R.string.easydens_interaction_reset_alert_title))
        dialogBuilder.setMessage(activity.getString(R.string.easydens_interaction_reset_alert_message))
        dialogBuilder.setPositiveButton(activity.getString(R.string.easydens_interaction_reset_alert_btn)
        ) { dialogInterface, which ->
            activity.bluetoothEasyDensService.resetToFactorySettings()
        }
        dialogBuilder.setNegativeButton(android.R.string.no) { _, _ -> }
        dialogBuilder.show()
    }

    /**
     * While disconnected, both normal text and button text use the second font color, so the
     * actions look disabled.
     */
    fun setColorsAndActions() {
        if(connected.get()) {
            commonTextColor.set(ContextCompat.getColor(activity, R.color.fontColor1))
            buttonTextColor.set(ContextCompat.getColor(activity, R.color.jalreZoRed))
        }
        else {
            commonTextColor.set(ContextCompat.getColor(activity, R.color.fontColor2))
            buttonTextColor.set(ContextCompat.getColor(activity, R.color.fontColor2))
        }
    }
}
