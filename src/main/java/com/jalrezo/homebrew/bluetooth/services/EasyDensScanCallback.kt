/*
 * Handles LE scan results for BluetoothEasyDensService. Each result is first passed unchanged to
 * the listeners. Its name is then worked out, a database lookup runs on a background coroutine,
 * and the device is filtered and recorded on the main thread. A result may add to listOfDevices or
 * end the scan through stopScan with a device, which connects that device.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.util.Log

import com.jalrezo.homebrew.database.databases.AppDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EasyDensScanCallback(private val service: BluetoothEasyDensService) : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        super.onScanResult(callbackType, result)

        for (interf in service.bluetoothEasyDensServiceInterfaces) {
            interf.onScanResult(result)
        }

        Log.d("LOGBLE", result.device.name.toString())

        var name: String? = result.device.name

        // When the first advertised service UUID equals this fixed value and the name is not
        // numeric, the device is treated as a legacy EasyDens.
        result.scanRecord?.serviceUuids?.let {
            if (it.size > 0) {
                Log.d("LOGBLE", "name: ${name} | uuids: ${it}")

                val uuid = it[0].toString().lowercase()
                if (uuid == "41500000-d3d9-11e4-b7a4-0002a5d5c51b") {
                    if (name?.toIntOrNull() == null) {
                        Log.d("LOGBLE", "Found Legacy EasyDens")
                        name = "EasyDens"
                    }
                }
            }
        }

        GlobalScope.launch {
            val db = AppDatabase.invoke(service.activity, "easyDens")
            try {
                // A stored, non-empty user name replaces the advertised name. Lookup errors are
                // recorded and the advertised name is kept.
                db.easyDensDao().getByAddress(result.device.address)?.let {
                    if (it.userName.isNotEmpty()) {
                        name = it.userName
                    }
                }
            } catch (exception: Exception) {
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
            db.close()

            // Switch to the main thread
            service.activity.runOnUiThread {
                name?.let { deviceName ->
                    try {
                        // Only EasyDens, EasyUpdate, names containing Dfu in exact case, or
                        // numeric names pass this check. A user name that matches none of these
                        // drops the result.
                        if (deviceName == "EasyDens" || deviceName == "EasyUpdate" || deviceName.contains("Dfu") || deviceName.toIntOrNull() != null) {
                            // A bootloader device becomes the only candidate, blocks any further
                            // additions and is connected at once.
                            if (deviceName == "EasyUpdate" || deviceName.contains("Dfu", true)) {
                                service.listOfDevices.clear()
                                service.listOfDevices[deviceName] = result.device
                                service.easyDensIsInBootloaderMode = true

                                service.stopScan(result.device)
                            }
                            if (!service.listOfDevices.containsKey(deviceName) && !service.easyDensIsInBootloaderMode) {
                                service.listOfDevices[deviceName] = result.device
                            }
                            // With quick connect on, a result whose address equals the saved MAC
                            // address stops the scan and is connected.
                            if (service.quickConnect && service.storedMacAddress != null && !service.easyDensIsInBootloaderMode) {
                                result?.device?.address?.let { resultAddress ->
                                    if (resultAddress == service.storedMacAddress) {
                                        service.stopScan(result.device)
                                    }
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                }
            }
        }
    }

    /**
     * Batch results get no handling beyond the base call.
     */
    override fun onBatchScanResults(results: MutableList<ScanResult>) {
        super.onBatchScanResults(results)
    }

    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)

        for (interf in service.bluetoothEasyDensServiceInterfaces) {
            interf.onScanFailed(errorCode)
        }
    }
}
