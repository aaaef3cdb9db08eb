/*
 * Turns Bluetooth service callbacks into state changes on HomeViewModel2, covering scanning,
 * connection, bootloader and readiness flags, and into UI actions through the model's activity and
 * view. A user-started scan that ends without connecting shows the list of found devices. On
 * connect the theme is refreshed, and a connecting indicator appears after 2 s if an instant
 * measurement is still pending. deviceReady then clears the indicator and starts that pending
 * measurement. Temperature and density readings drive continuous measurement only when quick
 * measurement is off.
 */
package com.jalrezo.homebrew.home.viewmodels

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.os.Handler
import android.util.Log
import android.widget.TextView

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.bluetooth.services.BluetoothEasyDensServiceInterface

internal class EasyDensServiceListener(private val model: HomeViewModel2) :
    BluetoothEasyDensServiceInterface {

    override fun finishedScanWithoutConnect(listOfDevices: HashMap<String, BluetoothDevice>) {
        super.finishedScanWithoutConnect(listOfDevices)

        model.scanning.set(false)

        val toList = arrayListOf<String>()
        // Only the map's keys are passed on to the device list.
        listOfDevices.entries.forEach { toList.add(it.key) }

        if (model.startedScanFromUser) {
            model.activity.showListOfBLEDevices(toList)

            // An empty result from a user-started scan forgets the earlier connection and resets
            // the status bar colour.
            if (toList.size <= 0) {
                model.alreadyWasConnectedToEasyDens.set(false)
                model.activity.setStatusBarColor(R.color.easyDensBgColor)
            }
        }

        model.easyDensScanningAndWaitingForReady.set(true)

    }

    override fun onScanStarted() {
        super.onScanStarted()

        model.scanning.set(true)
        model.easyDensScanningAndWaitingForReady.set(false)
    }

    override fun onConnected(gatt: BluetoothDevice?) {
        super.onConnected(gatt)

        model.connected.set(true)
        model.scanning.set(false)
        model.isInBootloaderMode.set(model.activity.bluetoothEasyDensService.easyDensIsInBootloaderMode)
        model.notifyChange()
        model.alreadyWasConnectedToEasyDens.set(true)

        if (model.startedScanFromUser) {
            model.easyDensScanningAndWaitingForReady.set(false)
        }

        model.activity.runOnUiThread {
            model.setColorTheme()

            // Handler() with no argument binds to the current thread's looper, which is the UI
            // thread inside runOnUiThread, and the check runs 2000 ms later so the indicator shows
            // only if readiness has not arrived by then.
            Handler().postDelayed({
                if (!model.startMeasurementReady && model.instantMeasurement)
                    model.connectingVisibility.set(true)
            }, 2000)
        }
    }

    override fun onDisconnected(gatt: BluetoothGatt?) {
        super.onDisconnected(gatt)

        model.connected.set(false)
        model.scanning.set(false)
        model.startMeasurementReady = false

        // Stops any running measurement and flags the next one as the first after a reconnect.
        model.stopMeasurement()

        model.firstMeasurementAfterConnect = true
        model.notifyChange()

        model.connectingVisibility.set(false)

        Log.d("LOGBLE", "onDisconnected HomeViewModel2")
    }

    override fun temperatureReceived() {
        super.temperatureReceived()

        if (!model.quickMeasurement.get())
            model.handleMeasurementContinuous()
    }

    override fun densityReceived() {
        super.densityReceived()

        if (!model.quickMeasurement.get())
            model.handleMeasurementContinuous()
    }

    override fun onPermissionDenied() {
        super.onPermissionDenied()

        model.scanning.set(false)
    }

    override fun bluetoothTurnedOff() {
        super.bluetoothTurnedOff()

        model.scanning.set(false)
    }

    override fun verifiedDeviceError() {
        super.verifiedDeviceError()

        model.resetValues()
        model.errorMessageVisibility.set(true)

        model.view.findViewById<TextView>(R.id.fragment_home2_error_message).text = model.activity.getString(R.string.home_error_not_and_easydens)
    }

    override fun deviceReady() {
        super.deviceReady()

        model.activity.runOnUiThread {
            model.easyDensScanningAndWaitingForReady.set(true)

            model.startMeasurementReady = true
            model.connectingVisibility.set(false)

            // The flag is cleared before starting, so a later deviceReady does not start a second
            // measurement.
            if (model.instantMeasurement) {
                model.instantMeasurement = false
                model.startMeasurement()
            }
        }

        Log.d("LOGBLE", "deviceReady HomeViewModel2")
    }
}
