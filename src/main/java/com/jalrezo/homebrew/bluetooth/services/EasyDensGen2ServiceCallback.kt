/*
 * Handles Android GATT events for one EasyDens connection and applies them to the shared
 * EasyDensGen2Service. Connection changes set or clear the service's gatt handle, connected flag,
 * RPC request characteristic and command queue. Service discovery does not talk to the device
 * directly: it records the RPC request characteristic and adds notification-enable and read
 * commands to the service's queue. Read results and notifications are decrypted or decoded and
 * passed on to the service's interface, to background coroutines or to runnables posted on the UI
 * thread. Read, write, descriptor and notification callbacks all end by calling handleCommands on
 * the service.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.util.Log
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.utils.BTCharacteristic
import com.jalrezo.homebrew.utils.BTService
import com.jalrezo.homebrew.utils.ByteUtil
import com.jalrezo.homebrew.utils.CryptoUtil
import com.jalrezo.homebrew.utils.FloatUtil
import com.jalrezo.homebrew.utils.Let
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.getPreambel
import com.jalrezo.homebrew.utils.removePreambel
import com.jalrezo.homebrew.utils.toHex
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; every field it reads or writes lives on the wrapped service, so this
 * object and the service must always be used as a pair.
 */
class EasyDensGen2ServiceCallback(private val easyDensService: EasyDensGen2Service):EasyDensGenGattCallback {
    /**
     * Gives module-internal code read access to the wrapped service; helpers such as
     * FirmwareRevisionUpdater are built from this callback object rather than from the service.
     */
    internal val service: EasyDensGen2Service get() = easyDensService
    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {

        // Only newState is matched, and status is never examined. CONNECTING does nothing, and any
        // value that matches none of the three constants is ignored.
        when(newState) {
            BTConnectionState.CONNECTED-> {
                // Both fields are set before DeviceReadyNotifier is posted, so the runnable
                // already sees the gatt handle and the connected flag. GATT callbacks do not
                // arrive on the main thread, so UI work goes through runOnUiThread.
                easyDensService.bluetoothGatt =gatt
                easyDensService.connected = true
                easyDensService.activity.runOnUiThread(DeviceReadyNotifier(this))
            }
            BTConnectionState.CONNECTING-> {

            }
            BTConnectionState.DISCONNECTED-> {
                // Every field tied to the old link is reset. The queued commands captured the old
                // gatt when they were built, and a leftover in-progress flag or request
                // characteristic would otherwise carry over into the next connection.
                easyDensService.bluetoothGatt =null
                easyDensService.connected = false
                easyDensService.rpcRequestCharacteristic =null
                easyDensService.currentlyHandlingCommand =false
                easyDensService.commandQueue.clear()
            }
        }
    }

    /**
     * Walks every characteristic of every discovered service and ignores status. UUIDs are
     * compared as exact strings from UUID.toString(), which is lowercase, so the BTCharacteristic
     * constants must be written in that same form to match.
     */
    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        gatt?.services?.forEach { service->
            service.characteristics.forEach { characteristic->
                val uuid = characteristic.uuid.toString()
                Log.d("FNDUUID",uuid)
                when(uuid) {
                    // Both request UUID variants are handled the same way. If a device exposes
                    // both, the last one found becomes rpcRequestCharacteristic and
                    // ServiceDiscoveredRunnable is posted twice.
                    BTCharacteristic.STR_RPC_REQUEST_CHAR_UUID-> {
                        easyDensService.rpcRequestCharacteristic =characteristic
                        easyDensService.activity.runOnUiThread(ServiceDiscoveredRunnable(service,this,gatt))
                    }
                    BTCharacteristic.STR_RPC_REQUEST_CHAR_UUID2-> {
                        easyDensService.rpcRequestCharacteristic =characteristic
                        easyDensService.activity.runOnUiThread(ServiceDiscoveredRunnable(service,this,gatt))
                    }
                    BTCharacteristic.STR_DENSITY_CHAR_UUID -> {
                        // Commands are only enqueued here, each at MED priority; they run later,
                        // when the service processes its queue. Notification characteristics get a
                        // SetNotificationCommand with enable set to true.
                        easyDensService.commandQueue.add(CommandQueueElement(characteristic, CommandQueuePriority.MED,SetNotificationCommand(characteristic,true,gatt,2,easyDensService.commandCallback)))
                    }
                    BTCharacteristic.STR_TEMPERATURE_CHAR_UUID -> {
                        easyDensService.commandQueue.add(CommandQueueElement(characteristic, CommandQueuePriority.MED,SetNotificationCommand(characteristic,true,gatt,2,easyDensService.commandCallback)))
                    }
                    BTCharacteristic.STR_BATTERY_CHAR_UUID -> {
                        // Battery and device-information characteristics get a one-off
                        // ReadCharacteristicCommand, and the answer arrives in
                        // onCharacteristicRead.
                        easyDensService.commandQueue.add(CommandQueueElement(characteristic, CommandQueuePriority.MED,ReadCharacteristicCommand(characteristic,gatt,easyDensService.commandCallback)))
                    }
                    BTCharacteristic.STR_SERIAL_NR_CHAR_UUID -> {
                        easyDensService.commandQueue.add(CommandQueueElement(characteristic, CommandQueuePriority.MED,ReadCharacteristicCommand(characteristic,gatt,easyDensService.commandCallback)))
                    }
                    BTCharacteristic.STR_HARDWARE_REV_CHAR_UUID -> {
                        easyDensService.commandQueue.add(CommandQueueElement(characteristic, CommandQueuePriority.MED,ReadCharacteristicCommand(characteristic,gatt,easyDensService.commandCallback)))
                    }
                    BTCharacteristic.STR_FIRMWARE_REV_CHAR_UUID -> {
                        easyDensService.commandQueue.add(CommandQueueElement(characteristic, CommandQueuePriority.MED,ReadCharacteristicCommand(characteristic,gatt,easyDensService.commandCallback)))
                    }
                    BTCharacteristic.STR_SOFTWARE_REV_CHAR_UUID -> {
                        easyDensService.commandQueue.add(CommandQueueElement(characteristic, CommandQueuePriority.MED,ReadCharacteristicCommand(characteristic,gatt,easyDensService.commandCallback)))
                    }
                    BTCharacteristic.STR_MANUFACTURER_NAME_CHAR_UUID -> {
                        easyDensService.commandQueue.add(CommandQueueElement(characteristic, CommandQueuePriority.MED,ReadCharacteristicCommand(characteristic,gatt,easyDensService.commandCallback)))
                    }
                    BTCharacteristic.STR_MODEL_NR_CHAR_UUID -> {
                        easyDensService.commandQueue.add(CommandQueueElement(characteristic, CommandQueuePriority.MED,ReadCharacteristicCommand(characteristic,gatt,easyDensService.commandCallback)))
                    }

                    BTCharacteristic.STR_RPC_REPLY_CHAR_UUID -> {
                        easyDensService.commandQueue.add(CommandQueueElement(characteristic, CommandQueuePriority.MED,SetNotificationCommand(characteristic,true,gatt,2,easyDensService.commandCallback)))
                    }
                    BTCharacteristic.STR_RPC_REPLY_CHAR_UUID2 -> {
                        easyDensService.commandQueue.add(CommandQueueElement(characteristic, CommandQueuePriority.MED,SetNotificationCommand(characteristic,true,gatt,2,easyDensService.commandCallback)))
                    }
                    BTCharacteristic.STR_DENSITY_CHAR_UUID2 -> {
                        easyDensService.commandQueue.add(CommandQueueElement(characteristic, CommandQueuePriority.MED,SetNotificationCommand(characteristic,true,gatt,2,easyDensService.commandCallback)))
                    }
                    BTCharacteristic.STR_TEMPERATURE_CHAR_UUID2 -> {
                        easyDensService.commandQueue.add(CommandQueueElement(characteristic, CommandQueuePriority.MED,SetNotificationCommand(characteristic,true,gatt,2,easyDensService.commandCallback)))
                    }
                    else -> {
                        val serviceUUID = service.uuid.toString()
                        if(serviceUUID.contains(BTService.STR_GENERIC_ACCESS,ignoreCase = true)) {
                            if(uuid.contains(BTCharacteristic.STR_NAME_CHAR_UUID,ignoreCase = true)) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the characteristic's UUID without checking status. A null characteristic turns
     * into the string "null", which matches no branch, so only handleCommands runs.
     */
    override fun onCharacteristicRead(gatt: BluetoothGatt?,characteristic: BluetoothGattCharacteristic?,status: Int) {
        val charUUIDStr = characteristic?.uuid.toString()
        when(charUUIDStr) {
            BTCharacteristic.STR_BATTERY_CHAR_UUID-> {
                // The first byte of the value is the battery level; a missing value gives 0.
                val batteryLevel:Byte = characteristic?.value?.get(0) ?: 0
                gatt?.device?.address?.let { address ->
                    GlobalScope.launch { UpdateBatteryStatus(address,easyDensService,batteryLevel.toInt()).run() }
                    var warning =""
                    var showWarning = false
                    var batteryValue =batteryLevel.toInt()
                    // A debug preference of zero or more replaces the level, but only for the
                    // warning decision and the stored last-warning value.
                    if(SharedPreferencesUtil.getDebugBatteryValue()>-1) {
                        batteryValue = SharedPreferencesUtil.getDebugBatteryValue()
                    }
                    var lastShownBatteryWarning = SharedPreferencesUtil.getLastShownBatteryWarning(address)
                    // Bands are checked from the lowest up, and a warning fires only when the
                    // stored value is above the band's limit or is -1. Example: with a stored
                    // value of 25, a reading of 18 hits the 20 band and warns (25 > 20). A later
                    // reading of 15 finds 18 stored and stays silent. A reading of 9 then hits the
                    // 10 band and warns (18 > 10). Readings above 20 match no band.
                    when {
                        batteryValue<=5-> {
                            if(lastShownBatteryWarning>5 || lastShownBatteryWarning == -1) {
                                showWarning = true
                                warning = String.format(easyDensService.activity.getString(R.string.low_battery_xx_of_battery_remaining),batteryValue)
                            }
                        }
                        batteryValue<=10-> {
                            if(lastShownBatteryWarning>10 || lastShownBatteryWarning == -1) {
                                showWarning = true
                                warning = String.format(easyDensService.activity.getString(R.string.low_battery_xx_of_battery_remaining),batteryValue)
                            }
                        }
                        batteryValue<=20-> {
                            if(lastShownBatteryWarning>20 || lastShownBatteryWarning == -1) {
                                showWarning = true
                                warning = String.format(easyDensService.activity.getString(R.string.low_battery_xx_of_battery_remaining),batteryValue)
                            }
                        }
                    }
                    // The current value is stored after every read, whether or not a warning was
                    // shown. So if the battery recovers to 30 and then falls to 19, the 20-band
                    // warning fires again.
                    SharedPreferencesUtil.setLastShownBatteryWarning(address,batteryValue)
                    if(showWarning) {
                        // The alert is shown on the UI thread and is given the measured level, not
                        // the debug value.
                        easyDensService.activity.runOnUiThread(ShowLowBatteryAlert(warning,easyDensService,batteryLevel.toInt()))
                    }

                }

            }
            // Device-information values are decoded as UTF-8 text and passed, together with the
            // device address, to Let.check with a matching handler. Catching the exception here
            // makes sure handleCommands below still runs when one of these steps throws.
            BTCharacteristic.STR_SERIAL_NR_CHAR_UUID -> {
                try {
                    val deviceAddress = gatt?.device?.address
                    val bytes = characteristic?.value?.toString(Charsets.UTF_8)
                    Let.check(deviceAddress,bytes,StoreSerialNumber(easyDensService))
                } catch (e: Exception) {}
            }
            BTCharacteristic.STR_HARDWARE_REV_CHAR_UUID -> {
                try {
                    val deviceAddress = gatt?.device?.address
                    val bytes = characteristic?.value?.toString(Charsets.UTF_8)
                    Let.check(deviceAddress,bytes,StoreHardwareRevision(easyDensService))
                } catch (e: Exception) {}
            }
            BTCharacteristic.STR_FIRMWARE_REV_CHAR_UUID -> {
                try {
                    val deviceAddress = gatt?.device?.address
                    val bytes = characteristic?.value?.toString(Charsets.UTF_8)
                    // The firmware, software, manufacturer and model handlers are built from this
                    // callback; the serial-number and hardware-revision handlers are built from
                    // the service.
                    Let.check(deviceAddress,bytes,FirmwareRevisionUpdater(this))
                } catch (e: Exception) {}
            }
            BTCharacteristic.STR_SOFTWARE_REV_CHAR_UUID -> {
                try {
                    val deviceAddress = gatt?.device?.address
                    val bytes = characteristic?.value?.toString(Charsets.UTF_8)
                    Let.check(deviceAddress,bytes,SoftwareRevisionUpdater(this))
                } catch (e: Exception) {}
            }
            BTCharacteristic.STR_MANUFACTURER_NAME_CHAR_UUID -> {
                try {
                    val deviceAddress = gatt?.device?.address
                    val bytes = characteristic?.value?.toString(Charsets.UTF_8)
                    Let.check(deviceAddress,bytes,ManufacturerNameUpdater(this))
                } catch (e: Exception) {}
            }
            BTCharacteristic.STR_MODEL_NR_CHAR_UUID -> {
                try {
                    val deviceAddress = gatt?.device?.address
                    val bytes = characteristic?.value?.toString(Charsets.UTF_8)
                    Let.check(deviceAddress,bytes,ModelNrUpdater(this))
                } catch (e: Exception) {}
            } else -> {

            }
        }
        // Runs after every read, whatever the UUID or status, so the service's command handling is
        // resumed once each queued read completes.
        easyDensService.handleCommands()
    }

    /**
     * Descriptor writes complete the notification-enable commands queued during discovery; the
     * only reaction is to resume command handling.
     */
    override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
        easyDensService.handleCommands()
    }

    override fun onDescriptorRead(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
        easyDensService.handleCommands()
    }

    /**
     * Write completions, such as RPC requests, likewise only resume command handling.
     */
    override fun onCharacteristicWrite(gatt: BluetoothGatt?,characteristic: BluetoothGattCharacteristic?,status: Int) {
        easyDensService.handleCommands()
    }

    /**
     * verifiedDevice is called on every notification before any parsing, even when the payload
     * later fails to decrypt.
     */
    override fun onCharacteristicChanged(gatt: BluetoothGatt?,characteristic: BluetoothGattCharacteristic?) {
        easyDensService.easyDensInterface.verifiedDevice()
        // Try decrypting without the preamble first, then the raw value
        val value = characteristic?.value?.removePreambel()
        // The preamble-stripped decryption is tried first, and the raw value is tried only if that
        // returns null. The result is used only for the command byte in the RPC-reply branch
        // below.
        val decrypted1 = CryptoUtil.decrypt(value,easyDensService.activity)
        val decrypted = decrypted1?:CryptoUtil.decrypt(characteristic?.value,easyDensService.activity)
        val charStringUUID = characteristic?.uuid?.toString()

        if(charStringUUID.equals(BTCharacteristic.STR_TEMPERATURE_CHAR_UUID) || charStringUUID.equals(BTCharacteristic.STR_TEMPERATURE_CHAR_UUID2)) {
            // Temperature and density decrypt the raw value, with the preamble kept. A NaN from
            // byteArrayToFloat2 is dropped. A valid value also re-runs checkAdjustment, but only
            // while an adjustment is in progress.
            val temperature = CryptoUtil.decrypt(characteristic?.value, easyDensService.activity)
            val float = FloatUtil.byteArrayToFloat2(temperature)
            if(!float.isNaN()) {
                easyDensService.easyDensInterface.receivedTemperature(float)
                if(easyDensService.adjusting) {
                    easyDensService.checkAdjustment()
                }
            }
        }

        if(charStringUUID.equals(BTCharacteristic.STR_DENSITY_CHAR_UUID) || charStringUUID.equals(BTCharacteristic.STR_DENSITY_CHAR_UUID2)) {
            val density = CryptoUtil.decrypt(characteristic?.value, easyDensService.activity)
            val float = FloatUtil.byteArrayToFloat2(density)
            if(!float.isNaN()) {
                easyDensService.easyDensInterface.receivedDensity(float)
                if(easyDensService.adjusting) {
                    easyDensService.checkAdjustment()
                }
            }
        }

        // For RPC replies, byte 0 of the decrypted payload selects the branch. Each branch
        // decrypts the preamble-stripped value again to get its result. If decryption failed
        // entirely, every comparison is false and the final else runs.
        if(charStringUUID.equals(BTCharacteristic.STR_RPC_REPLY_CHAR_UUID) || charStringUUID.equals(BTCharacteristic.STR_RPC_REPLY_CHAR_UUID2)) {
            if(decrypted?.get(0) == BTCharacteristic.BYTE_SET_ADJUSTMENT) {
                val _result = characteristic?.value?.removePreambel()
                val result = CryptoUtil.decrypt(_result, easyDensService.activity)
                result?.toHex()
            } else if(decrypted?.get(0) == BTCharacteristic.BYTE_GET_ADJUSTMENT) {
                characteristic?.value?.getPreambel()
            } else if(decrypted?.get(0) == BTCharacteristic.BYTE_GET_STATE) {
                Log.d("VERIFY","RECEIVED GET STATE")
                val _result = characteristic?.value?.removePreambel()
                val result = CryptoUtil.decrypt(_result, easyDensService.activity)
                // Only a reply of exactly three bytes whose third byte is 0x03 leads to a request
                // for error details. RefreshLedIntensity is posted in every case.
                if(result!=null && result.size == 3) {
                    if(result[2] == 0x03.toByte()) {
                        easyDensService.getErrorDetails()
                    }
                }

                easyDensService.activity.runOnUiThread(RefreshLedIntensity(easyDensService))
            }  else if(decrypted?.get(0) == BTCharacteristic.BYTE_SET_STAND_BY_TIME) {
                val _result = characteristic?.value?.removePreambel()
                val result = CryptoUtil.decrypt(_result, easyDensService.activity)
                result?.toHex()
            } else if(decrypted?.get(0) == BTCharacteristic.BYTE_SET_SERIAL_NUMBER) {
                val _result = characteristic?.value?.removePreambel()
                val result = CryptoUtil.decrypt(_result, easyDensService.activity)
                result?.toHex()
            } else if(decrypted?.get(0) == BTCharacteristic.BYTE_SET_ZERO_ADJUSTMENT) {
                // Clearing adjusting first stops later temperature and density notifications from
                // calling checkAdjustment.
                easyDensService.adjusting =false
                easyDensService.adjustmentTimedOut = false

                val _result = characteristic?.value?.removePreambel()
                val result = CryptoUtil.decrypt(_result, easyDensService.activity)
                // A reply of two or more bytes reports its second byte. A shorter reply reports
                // the fixed value 0x62, and a failed decryption reports nothing. getZeroAdjustment
                // is requested in all cases, and its reply refreshes the stored offset and gain.
                if(result!=null) {
                    if(result.size >=2) {
                        easyDensService.adjustmentTimedOut = false
                        easyDensService.easyDensInterface?.zeroAdjustmentFinished(result[1].toInt())
                    } else {
                        easyDensService.adjustmentTimedOut = false
                        easyDensService.easyDensInterface?.zeroAdjustmentFinished(0x62.toByte().toInt())
                    }
                }
                easyDensService.getZeroAdjustment()

            } else if(decrypted?.get(0) == BTCharacteristic.BYTE_GET_ERROR_DETAILS) {
                val _result = characteristic?.value?.removePreambel()

                val decrypted2 = CryptoUtil.decrypt(_result,easyDensService.activity)

                // Only a 14-byte reply is parsed, and its first two bytes are not read. Bytes 2–5,
                // 6–9 and 10–13 become three unsigned 32-bit values, which are saved in the
                // background. ClearErrorDelayed is posted whether or not the reply parsed.
                if(decrypted2!=null && decrypted2.size == 14) {
                    // Error code, file name address and line number, 4 bytes each
                    val applicationErrorBytes = decrypted2.copyOfRange(2,6)
                    val addressBytes = decrypted2.copyOfRange(6,10)
                    val lineNrBytes = decrypted2.copyOfRange(10,14)

                    val applicationError = ByteUtil.getUInt32(applicationErrorBytes)
                    val address  = ByteUtil.getUInt32(addressBytes)
                    val lineNr  = ByteUtil.getUInt32(lineNrBytes)

                    GlobalScope.launch { InsertApplicationError(easyDensService,applicationError,address,lineNr).run() }
                }
                easyDensService.activity.runOnUiThread(ClearErrorDelayed(easyDensService))
            } else if(decrypted?.get(0) == BTCharacteristic.BYTE_RESET_TO_FACTORY) {
                val _result = characteristic?.value?.removePreambel()

                val result1 = CryptoUtil.decrypt(_result,easyDensService.activity)

                result1?.toHex()

                // Reports the second byte of the decrypted reply, or 0x63 when decryption returned
                // null.
                easyDensService.easyDensInterface.resetToFactorySettingsFinished(result1?.get(1)?.toInt()?:0x63)


            }else if(decrypted?.get(0) == BTCharacteristic.BYTE_GET_LED_INTENSITY) {
                val _result = characteristic?.value?.removePreambel()
                val result1 = CryptoUtil.decrypt(_result,easyDensService.activity)

                // Needs at least three bytes. The MAC address is taken from the service's stored
                // gatt, not from the callback argument. RefreshStandByTime is posted even when the
                // reply is too short, which chains the next query after this reply.
                if(result1!=null && result1.size>=3) {
                    val macAddress = easyDensService.bluetoothGatt?.device?.address
                    if(macAddress!=null) {
                        GlobalScope.launch { UpdateLedIntensity(macAddress,result1,easyDensService).run() }
                    }
                }
                easyDensService.activity.runOnUiThread(RefreshStandByTime(easyDensService))
            } else if(decrypted?.get(0) == BTCharacteristic.BYTE_GET_STAND_BY_TIME) {
                val _result = characteristic?.value?.removePreambel()
                val result1 = CryptoUtil.decrypt(_result,easyDensService.activity)
                // Needs at least four bytes, and the whole decrypted array is handed to
                // UpdateStandByTime in the background.
                if(result1!=null && result1.size>=4) {
                    val macAddress = easyDensService.bluetoothGatt?.device?.address
                    if(macAddress!=null) {
                        GlobalScope.launch { UpdateStandByTime(macAddress,result1,easyDensService).run() }
                    }
                }
            }else if(decrypted?.get(0) == BTCharacteristic.BYTE_GET_ZERO_ADJUSTMENT) {
                val _result = characteristic?.value?.removePreambel()

                val result = CryptoUtil.decrypt(_result, easyDensService.activity)
                // The offset comes from bytes 2–5 and needs at least 6 bytes; the gain comes from
                // bytes 6–9 and needs at least 10. A shorter reply passes null to
                // byteArrayToFloat2. Unlike temperature and density, these results are stored
                // without a NaN check.
                val offsetBytes = result?.takeIf { it.size >= 6 }?.copyOfRange(2,6)
                val gainBytes = result?.takeIf { it.size >= 10 }?.copyOfRange(6,10)

                val offset = FloatUtil.byteArrayToFloat2(offsetBytes)
                val gain = FloatUtil.byteArrayToFloat2(gainBytes)

                easyDensService.lastZeroAdjustmentOffset =offset.toDouble()
                easyDensService.lastZeroAdjustmentGain =gain.toDouble()

            } else {
                val _result = characteristic?.value?.removePreambel()

                val result1 = CryptoUtil.decrypt(_result, easyDensService.activity)
                result1?.toHex()
            }
        }
        // As with reads, every notification ends by resuming the service's command handling.
        easyDensService.handleCommands()
    }

    override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
    }
}
