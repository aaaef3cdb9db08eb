/*
 * Classifies each BLE advertisement as a DeviceType, first by advertised name and then by service
 * UUID, and records connectable devices in the repository. onScanResult reads shared repository
 * state (connectedDevices, discoveredDevices, autoConnect) and writes back through
 * mutableScanResults and connectDevice. For one SmartRef name it also decodes manufacturer data
 * into a dotted sub-model string and launches an update call on the repository scope. Each
 * advertised service UUID gets its own loop pass, so a device announcing several UUIDs is
 * classified and logged once per UUID.
 */
package app.ble.gatt

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.util.Log
import android.util.SparseArray
import app.ble.device.FoundBluetoothDevice
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.launch
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Scan callback: looks at discovered devices and calls connectDevice for suitable devices.
 */
class BleScanCallback(val repo: BluetoothRepository) : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        super.onScanResult(callbackType, result)
        // Drops the result when the repository reports Bluetooth is not ready, before any logging
        // or classification happens.
        if (!repo.ensureBluetoothReady()) return
        repo.logger.log("Discovered device: ${result.device.name}", LogLevel.debug, "onScanResult", null)
        result.device.name?.let { name ->
            Log.v("LOG_BLE", "found $name")
        }

        // Inspect all service UUIDs announced by the advertisement and classify the device accordingly.
        val uuids = result.scanRecord?.serviceUuids
        // Advertisements without service UUIDs are ignored entirely, even when their name would
        // match a known device.
        if (uuids != null) {
            uuidLoop@ for (uuid in uuids) {
                // Reset on every pass, so a UUID that matches no branch below leaves NONE for that
                // pass.
                var boundServer: DeviceType = DeviceType.NONE
                val uuidString = uuid.toString().lowercase()

                val deviceName = result.scanRecord?.deviceName

                // Name matches are checked before any UUID, so a device with one of these names
                // gets the same type on every UUID pass.
                if (deviceName == "SRv01 rev01 BL") {
                    boundServer = DeviceType.SMARTREF1
                } else if (deviceName == "EasyUpdate") {
                    boundServer = DeviceType.ED2
                } else if( uuidString.equals("41500000-D3D9-11E4-B7A4-0002A5D5C51B", ignoreCase = true) || uuidString.equals("41500000-D3D9-11E4-B7A4-0002A5D5C51B", ignoreCase = true) ) {
                    // Without an advertised name this is a first-generation device
                    boundServer = if (deviceName?.firstOrNull() == null) DeviceType.ED1 else DeviceType.ED2
                } else if( uuidString.equals("41500000-D278-11EB-B8BC-0242AC130003", ignoreCase = true) ) {
                    boundServer = DeviceType.ED2
                } else if( uuidString.equals("41500300-A812-11EB-BCBC-0242AC130002", ignoreCase = true) ) {
                    boundServer = DeviceType.SMARTREF1
                }


                // SmartRef: format the first manufacturer data entry as sub-model ("xxx.xxx.xxx") and hand it on
                if (boundServer == DeviceType.SMARTREF1 && result.scanRecord?.deviceName == "SRv01 rev01 BL") {
                    // Only the first manufacturer-data entry is read, whatever company id it is
                    // stored under.
                    val sparse: SparseArray<ByteArray?>? = result.scanRecord?.manufacturerSpecificData
                    val raw: ByteArray? =
                        sparse?.takeIf { it.size() > 0 }?.valueAt(0)
                    raw?.let { data ->
                        val value4 = if (data.size != 4) 0 else ByteBuffer.wrap(data, 0, 4).order(ByteOrder.BIG_ENDIAN).int
                        var manufacturerDataAsInt = value4.toString()
                        // Example: bytes 00 00 30 39 give 12345, padded to 000012345 and chunked
                        // into 000.012.345; a ten-character string such as 1000000000 is skipped
                        // here.
                        if(manufacturerDataAsInt.length <= 9) {
                            manufacturerDataAsInt = manufacturerDataAsInt.padStart(9, '0')
                            val formatted = manufacturerDataAsInt.chunked(3).joinToString(separator = ".")

                            // Launched asynchronously on the repository scope, so this callback
                            // returns without waiting for the update client.
                            repo.scope.launch { repo.updateClient.smartreffUpdate(appContext = repo.applicationContext, address = result.device.address, subModel = formatted) }
                        }
                    }
                }

                val msg = "Found ${boundServer.name} with name: ${result.scanRecord?.deviceName}"
                repo.logger.log(msg, LogLevel.debug, "onScanResult", boundServer)

                // Only one connection per device group: a match jumps to the next UUID without
                // listing or connecting this device.
                if (repo.connectedDevices.isNotEmpty()) {
                    for (device in repo.connectedDevices) {
                        if (device.type.getDeviceGroup() == boundServer.getDeviceGroup()) {
                            Log.v("LOG_BLE", "Already connected to device type.")
                            continue@uuidLoop
                        }
                    }
                }

                val device = result.device
                Log.v("LOG_BLE", "Found ${boundServer.name}")

                if (boundServer.canConnect()) {
                    val list = repo.discoveredDevices
                    var found = false
                    // Deduplicates by MAC address, so repeated advertisements from one device do
                    // not grow the list.
                    if (list.isNotEmpty()) {
                        for (item in list) {
                            if (item.bluetoothDevice.address == device.address) {
                                found = true
                                break
                            }
                        }
                    }
                    if (!found) {
                        Log.v("BluetoothRepository", "addFoundDevice ${device.name} to existing count ${list.size}")
                        list.add(FoundBluetoothDevice(boundServer, device))
                        // Posts the repository's own list object, not a copy, after each new
                        // address is added.
                        repo.mutableScanResults.postValue(list)
                    }
                    if (!found && repo.autoConnect) {
                        // A connection is only started on the first discovery of an address, and
                        // only by a scan that connects what it finds; after any other scan the
                        // found-devices sheet connects the chosen ones.
                        repo.connectDevice(device, boundServer.getDeviceGroup())
                    }
                } else {
                    Log.v("LOG_BLE", "Cannot connect to device ${boundServer.name} because config forbids")
                }
            }
        }
    }



}
