/*
 * Handles BLE scan results for the service by forwarding each result to every registered listener,
 * then storing the device in the service's map under a display name. It stops the scan early for a
 * bootloader device, or for the remembered quick-connect address. Once this code sets the
 * service's easyDensIsInBootloaderMode flag, later results add no devices and never trigger a
 * quick-connect stop.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ScanResultCallback(private val service: EasyDense2BTService) : ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        super.onScanResult(callbackType, result)

        service.bsCallback.forEach { it.onScanResult(result) }
        var deviceName = result.device.name
        // A name saved for this MAC address overrides the advertised name, which may be null. A
        // result with neither name is forwarded to listeners but never stored.
        val storedName = SharedPreferencesUtil.readNameForPeripheralIdentifier(
            service.activity, result.device.address
        )
        if (storedName != null) {
            deviceName = storedName
        }

        if (deviceName != null) {
            try {
                // a device in bootloader mode replaces all other found devices
                if (deviceName == "EasyUpdate" || deviceName.contains("Dfu", true)) {
                    service.listOfDevices.clear()
                    service.listOfDevices[deviceName] = result.device
                    service.easyDensIsInBootloaderMode = true
                    service.stopScan(result.device)
                }

                // Keeps the first device seen under each name, so of two devices sharing a name
                // only the earlier one is stored.
                if (!service.listOfDevices.containsKey(deviceName) && !service.easyDensIsInBootloaderMode) {
                    service.listOfDevices[deviceName] = result.device
                }

                if (service.quickConnect && service.storedMacAddress != null && !service.easyDensIsInBootloaderMode) {
                    result.device?.run {
                        address?.let {
                            if (it == service.storedMacAddress) {
                                service.stopScan(result.device)
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                // Any exception from the map updates or from stopScan is reported to Crashlytics,
                // and the callback ends normally.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>) {
        super.onBatchScanResults(results)
    }

    /** executed when the scan has failed and didn't start **/
    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)

        service.bsCallback.forEach { it.onScanFailed(errorCode) }
    }
}
