/*
 * Receives the GATT events of one EasyDense2BTService connection, passes each to the service's
 * registered listeners, and turns device data into service state, listener calls and database
 * writes. After service discovery, every characteristic is tagged by its UUID and pushed onto a
 * shared stack. The service works through that stack in handleCharacteristicStack, which is called
 * again after each characteristic read and each descriptor write. Notifications are decrypted and
 * matched to a command by the service's commandState or by the first byte of the reply, and most
 * branches clear commandState before handleCommandsStack runs. One reply that spans several
 * notifications is collected in getAdjustmentBytes until its last packet arrives.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

import com.jalrezo.homebrew.utils.BTCharacteristic
import com.jalrezo.homebrew.utils.BTService
import com.jalrezo.homebrew.utils.ByteUtil
import com.jalrezo.homebrew.utils.CryptoUtil
import com.jalrezo.homebrew.utils.FloatUtil
import com.jalrezo.homebrew.utils.Let
import com.jalrezo.homebrew.utils.SQLUtil
import com.jalrezo.homebrew.utils.getPreambel
import com.jalrezo.homebrew.utils.removePreambel
import com.jalrezo.homebrew.utils.split
import com.jalrezo.homebrew.utils.toHex

import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Calendar
import java.util.Stack

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds only the service it reports to. All connection state lives on btService except the two
 * collections below, which belong to this callback.
 */
class EasyDense2BTServiceGattCallback constructor(private val btService: EasyDense2BTService) : BluetoothGattCallback() {

    /**
     * Discovered characteristics waiting to be processed, each paired with its UUID string and a
     * tag for how it is used. Being a LIFO stack, the characteristic pushed last during discovery
     * is on top. It is cleared on disconnect, so a new connection starts from a fresh discovery.
     */
    var characteristicStack = Stack<Pair<String, Pair<CharacteristicType, BluetoothGattCharacteristic>>>()
    /**
     * Payload pieces of a GET_ADJ reply, with preambles removed, gathered across notifications
     * until a packet whose first preamble byte is 0x20 arrives. The list is then replaced with a
     * new empty one; nothing else resets it.
     */
    var getAdjustmentBytes: ArrayList<ByteArray> = ArrayList()

    /**
     * Every state change first stops scanning. Each of the three compared states then gets its own
     * handling, and any other state gets none.
     */
    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        super.onConnectionStateChange(gatt, status, newState)

        btService.scanning = false

        if (newState == BTConnectionState.CONNECTED) {
            btService.changedToConnectedState(gatt?.device)
        } else if (newState == BTConnectionState.CONNECTING) {
            btService.bsCallback.forEach {
                it?.onConnecting(gatt)
            }
        } else if (newState == BTConnectionState.DISCONNECTED) {
            btService.bsCallback.forEach {
                it?.onDisconnected(gatt)
            }
            // Resets per-connection state: pending stack entries and the RPC request
            // characteristic are dropped, so the next discovery fills them afresh.
            // disconnectOnPurpose is reset for the next connection, and the GATT client is closed
            // to release it.
            btService.connected = false
            characteristicStack.clear()
            btService.rpcRequestCharacteristic = null
            btService.disconnectOnPurpose = false
            gatt?.close()
        }
    }

    /**
     * Listeners get the raw service list first. Then every characteristic of every service is
     * pushed tagged READ, NOTIFY, CMD or UNDEFINED, and the service is asked to start on the
     * stack. The status argument is not consulted.
     */
    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        super.onServicesDiscovered(gatt, status)

        btService.bsCallback.forEach {
            it?.onServicesDiscovered(gatt?.services)
        }

        // sort the characteristics by type onto the stack
        gatt?.services?.forEach { service ->
            service.characteristics.forEach { characteristic ->
                val uuidString = characteristic.uuid.toString()

                // Matching compares the exact string from UUID.toString(), which is lowercase hex
                // with dashes, so the constants must be written the same way.
                when (uuidString) {
                    BTCharacteristic.STR_BATTERY_CHAR_UUID,
                    BTCharacteristic.STR_SERIAL_NR_CHAR_UUID,
                    BTCharacteristic.STR_HARDWARE_REV_CHAR_UUID,
                    BTCharacteristic.STR_FIRMWARE_REV_CHAR_UUID,
                    BTCharacteristic.STR_SOFTWARE_REV_CHAR_UUID,
                    BTCharacteristic.STR_MANUFACTURER_NAME_CHAR_UUID,
                    BTCharacteristic.STR_MODEL_NR_CHAR_UUID -> {
                        // read characteristics
                        characteristicStack.push(Pair(uuidString, Pair(CharacteristicType.READ, characteristic)))
                        // The battery characteristic is both pushed for an initial read and kept
                        // on the service for later reads.
                        if (uuidString == BTCharacteristic.STR_BATTERY_CHAR_UUID) {
                            // save battery char for updates of battery state
                            btService.batteryCharacteristic = characteristic
                        }
                    }

                    BTCharacteristic.STR_RPC_REPLY_CHAR_UUID,
                    BTCharacteristic.STR_TEMPERATURE_CHAR_UUID,
                    BTCharacteristic.STR_DENSITY_CHAR_UUID -> {
                        // notify characteristics
                        characteristicStack.push(Pair(uuidString, Pair(CharacteristicType.NOTIFY, characteristic)))
                    }

                    // The RPC request characteristic is pushed as CMD and also stored on the
                    // service, which writes commands to it.
                    BTCharacteristic.STR_RPC_REQUEST_CHAR_UUID -> {
                        // cmd characteristic
                        characteristicStack.push(Pair(uuidString, Pair(CharacteristicType.CMD, characteristic)))
                        // save cmd char for write operations for rpc commands
                        btService.rpcRequestCharacteristic = characteristic
                    }

                    else -> {
                        // For unlisted characteristics, the name characteristic inside the generic
                        // access service is kept on the service and never pushed; every other one
                        // goes on the stack as UNDEFINED. Unlike the exact matches above, this
                        // test is a case-insensitive substring check on both UUIDs.
                        val serviceUUID = service.uuid.toString()
                        if (serviceUUID.contains(BTService.STR_GENERIC_ACCESS, true) &&
                            uuidString.contains(BTCharacteristic.STR_NAME_CHAR_UUID, true)
                        ) {
                            btService.deviceNameChar = characteristic
                        } else {
                            characteristicStack.push(Pair(uuidString, Pair(CharacteristicType.UNDEFINED, characteristic)))
                        }
                    }
                }
            }
        }
        // Only the first step is started here. Later steps follow from the read and
        // descriptor-write callbacks below, each after one GATT operation completes.
        btService.handleCharacteristicStack(characteristicStack)
    }

    /**
     * Listeners get every read first. A known device-information value is then stored and
     * reported, and the stack is advanced in every case, whatever the status is.
     */
    override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
        super.onCharacteristicRead(gatt, characteristic, status)

        btService.bsCallback.forEach {
            it?.onCharacteristicRead(gatt, characteristic)
        }

        // With a null characteristic, Kotlin's nullable toString gives the text "null" rather than
        // a null, so the when still runs and then falls through to the stack step.
        val uuidString = characteristic?.uuid.toString()
        when (uuidString) {
            BTCharacteristic.STR_BATTERY_CHAR_UUID -> {
                // Only the first byte of the value is used as the level. A null characteristic
                // reports 0.
                val batteryState: Byte = if (characteristic != null) characteristic.value[0] else 0

                btService.bsCallback.forEach {
                    it?.onBatteryState(batteryState)
                }

                // The level is written in the background, keyed by device address. Without an
                // address nothing is stored, though listeners were already told above.
                gatt?.device?.address?.let { btAddress ->
                    GlobalScope.launch {
                        // Each background write opens its own SQLUtil and closes it after its
                        // single insert.
                        val sql = SQLUtil(btService.activity)
                        sql.addBattery(btAddress, batteryState.toInt())
                        sql.close()
                    }
                }
            }

            BTCharacteristic.STR_SERIAL_NR_CHAR_UUID -> {
                try {
                    // The value is decoded as UTF-8 text and handed, with the device address, to
                    // Let.check together with the block that stores and reports it. Any exception
                    // thrown here is caught and dropped, so the stack step at the end is still
                    // reached. The next five branches follow the same pattern.
                    Let.check(gatt?.device?.address, characteristic?.value?.toString(Charsets.UTF_8)) { btAddress, serialNr ->
                        GlobalScope.launch(Dispatchers.Default) {
                            val sql = SQLUtil(btService.activity)
                            sql.addSerialNr(btAddress, serialNr)
                            sql.close()
                        }

                        btService.bsCallback.forEach {
                            it?.onSerialNr(serialNr)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // Hardware revision text, stored and reported like the serial number.
            BTCharacteristic.STR_HARDWARE_REV_CHAR_UUID -> {
                try {
                    Let.check(gatt?.device?.address, characteristic?.value?.toString(Charsets.UTF_8)) { btAddress, hardwareRev ->
                        GlobalScope.launch(Dispatchers.Default) {
                            val sql = SQLUtil(btService.activity)
                            sql.addHardwareRev(btAddress, hardwareRev)
                            sql.close()
                        }

                        btService.bsCallback.forEach {
                            it?.onHardwareRev(hardwareRev)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // Firmware revision text, stored and reported like the serial number.
            BTCharacteristic.STR_FIRMWARE_REV_CHAR_UUID -> {
                try {
                    Let.check(gatt?.device?.address, characteristic?.value?.toString(Charsets.UTF_8)) { btAddress, firmwareRev ->
                        GlobalScope.launch(Dispatchers.Default) {
                            val sql = SQLUtil(btService.activity)
                            sql.addFirmwareRev(btAddress, firmwareRev)
                            sql.close()
                        }

                        btService.bsCallback.forEach {
                            it?.onFirmwareRev(firmwareRev)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // Software revision text, stored and reported like the serial number.
            BTCharacteristic.STR_SOFTWARE_REV_CHAR_UUID -> {
                try {
                    Let.check(gatt?.device?.address, characteristic?.value?.toString(Charsets.UTF_8)) { btAddress, softwareRev ->
                        GlobalScope.launch(Dispatchers.Default) {
                            val sql = SQLUtil(btService.activity)
                            sql.addSoftwareRev(btAddress, softwareRev)
                            sql.close()
                        }

                        btService.bsCallback.forEach {
                            it?.onSoftwareRev(softwareRev)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // Manufacturer name text, stored and reported like the serial number.
            BTCharacteristic.STR_MANUFACTURER_NAME_CHAR_UUID -> {
                try {
                    Let.check(gatt?.device?.address, characteristic?.value?.toString(Charsets.UTF_8)) { btAddress, manufacturerName ->
                        GlobalScope.launch(Dispatchers.Default) {
                            val sql = SQLUtil(btService.activity)
                            sql.addManufacturerName(btAddress, manufacturerName)
                            sql.close()
                        }

                        btService.bsCallback.forEach {
                            it?.onManufacturerName(manufacturerName)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // Model number text, stored through addModel and reported like the serial number.
            BTCharacteristic.STR_MODEL_NR_CHAR_UUID -> {
                try {
                    Let.check(gatt?.device?.address, characteristic?.value?.toString(Charsets.UTF_8)) { btAddress, modelNr ->
                        GlobalScope.launch(Dispatchers.Default) {
                            val sql = SQLUtil(btService.activity)
                            sql.addModel(btAddress, modelNr)
                            sql.close()
                        }

                        btService.bsCallback.forEach {
                            it?.onModelNr(modelNr)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Runs after every read, including unknown UUIDs, so an unrecognised characteristic still
        // advances the stack.
        btService.handleCharacteristicStack(characteristicStack)
    }

    /**
     * The stack is advanced before listeners hear of the write, so the service moves on to its
     * next step first.
     */
    override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
        super.onDescriptorWrite(gatt, descriptor, status)

        btService.handleCharacteristicStack(characteristicStack)

        btService.bsCallback.forEach {
            it?.onDescriptorWrite(gatt, descriptor)
        }
    }

    /**
     * Unlike a descriptor write, a descriptor read is only forwarded and does not advance the
     * characteristic stack.
     */
    override fun onDescriptorRead(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
        super.onDescriptorRead(gatt, descriptor, status)

        btService.bsCallback.forEach {
            it?.onDescriptorRead(gatt, descriptor)
        }
    }

    /**
     * Characteristic writes are only forwarded. Commands move on in onCharacteristicChanged when
     * their reply notification arrives.
     */
    override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
        super.onCharacteristicWrite(gatt, characteristic, status)

        btService.bsCallback.forEach {
            it?.onCharacteristicWrite(gatt, characteristic)
        }
    }

    /**
     * Handles every notification. Temperature and density values are decrypted and recorded, and
     * RPC replies are matched to a command. The reply branches mix commandState checks with
     * first-byte checks, so a reply is handled only by the first branch in this order that
     * matches.
     */
    override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
        super.onCharacteristicChanged(gatt, characteristic)

        btService.bsCallback.forEach {
            it?.onCharacteristicChanged(gatt, characteristic)
        }

        val encPayload = characteristic?.value
        val responseBytes = encPayload?.removePreambel()

        // Decryption is tried on the payload without its preamble and, if that returns null, on
        // the whole value. This result is used only to read the reply's first byte for matching
        // below; each branch decrypts again on its own.
        var decResponseBytesWP = CryptoUtil.decrypt(responseBytes, btService.activity)
        if (decResponseBytesWP == null)
            decResponseBytesWP = CryptoUtil.decrypt(encPayload, btService.activity)

        val uuidString = characteristic?.uuid?.toString()
        // Temperature values are decrypted whole, with no preamble removed, and converted to a
        // float. A NaN result is not recorded, but listeners are notified either way.
        if (uuidString == BTCharacteristic.STR_TEMPERATURE_CHAR_UUID) {
            val decResponseBytes = CryptoUtil.decrypt(characteristic?.value, btService.activity)
            val floatVal = FloatUtil.byteArrayToFloat2(decResponseBytes)

            if (!floatVal.isNaN()) {
                // add to list
                btService.measureResults.addTemperature(floatVal)
                // While an adjustment runs, each recorded value triggers checkAdjustment on the
                // service.
                if (btService.adjusting) {
                    btService.checkAdjustment()
                }
            }

            btService.bsCallback.forEach {
                it?.temperatureReceived()
            }
        }

        // Density gets the same handling as temperature. This check is independent of the
        // temperature one, so both comparisons run on every notification.
        if (characteristic?.uuid.toString() == BTCharacteristic.STR_DENSITY_CHAR_UUID) {
            val decResponseBytes = CryptoUtil.decrypt(characteristic?.value, btService.activity)
            val floatVal = FloatUtil.byteArrayToFloat2(decResponseBytes)

            if (!floatVal.isNaN()) {
                // add to list
                btService.measureResults.addDensity(floatVal)
                if (btService.adjusting) {
                    btService.checkAdjustment()
                }
            }

            btService.bsCallback.forEach {
                it?.densityReceived()
            }
        }

        // rpc reply
        if (characteristic?.uuid.toString() == BTCharacteristic.STR_RPC_REPLY_CHAR_UUID) {
            // SET_ADJ and GET_ADJ are tested by commandState before any first-byte test, so while
            // either is pending the first byte of the reply is never examined.
            if (btService.commandState == CommandState.SET_ADJ) {
                // set adjustment response -> decrypt response and remove preambel bytes
                val resp = characteristic?.value?.removePreambel()
                val decResponseBytes = CryptoUtil.decrypt(resp, btService.activity)

                decResponseBytes?.toHex()
                // Clearing commandState ends the SET_ADJ exchange before handleCommandsStack runs
                // at the end.
                btService.commandState = null
            } else if (btService.commandState == CommandState.GET_ADJ) {
                // get adjustment is too long for one complete message

                // check packet number
                val preambelBytes = characteristic?.value?.getPreambel()
                if (preambelBytes != null) {
                    // Only packets whose first preamble byte is 0x40, 0x20 or 0x00 are accepted;
                    // any other packet is ignored and commandState stays GET_ADJ. Accepted
                    // payloads are appended in arrival order, so the joined result follows the
                    // order in which notifications came in.
                    if (preambelBytes[0] == 0x40.toByte()
                        || preambelBytes[0] == 0x20.toByte()
                        || preambelBytes[0] == 0x00.toByte()
                    ) {
                        // extract bytes and add to list
                        characteristic?.value?.removePreambel()?.apply {
                            getAdjustmentBytes.add(this)
                        }

                        // 0x20 marks the last packet: only then are the pieces joined and
                        // commandState cleared. For example, pieces of 16, 16 and 8 bytes sum to
                        // 40, giving a 40-byte buffer filled in that order.
                        if (preambelBytes[0] == 0x20.toByte()) {
                            // finished
                            btService.commandState = null

                            // calculate total byte array size
                            var size = 0
                            getAdjustmentBytes.forEach {
                                size += it.size
                            }

                            // concatenate all byte arrays
                            val concatenated = ByteBuffer.allocate(size)
                            // The buffer is sized to the exact sum, so after these puts it is full
                            // and array() returns every collected byte with no spare space.
                            getAdjustmentBytes.forEach {
                                concatenated.put(it)
                            }

                            // reset global list
                            getAdjustmentBytes = ArrayList()

                            // decrypt and turn floats into strings for better naming
                            val decPayload = CryptoUtil.decrypt(concatenated.array(), btService.activity)
                            decPayload?.toHex()?.toTypedArray()

                            // separate cipher payload from the 0x20 preambel packet-3-byte
                            decPayload?.removePreambel()?.split(4)?.apply {
                                map {
                                    FloatUtil.byteArrayToFloat2(it).toString()
                                }
                            }
                            // Returning here skips handleCommandsStack for the final GET_ADJ
                            // packet only; earlier packets still reach it.
                            return
                        }
                    }
                }
            } else if (decResponseBytesWP?.get(0) == BTCharacteristic.BYTE_GET_STATE) {
                // get state
                // response is decrypted payload inclusive preambel

                val resp = characteristic?.value?.removePreambel()
                val decResponseBytes = CryptoUtil.decrypt(resp, btService.activity)

                // A three-byte state reply whose third byte is 4 queues GET_ERROR_DETAILS. That
                // reply is matched further down by its first byte, not by commandState.
                if (decResponseBytes?.size == 3 && decResponseBytes[2] == 4.toByte()) {
                    btService.addCommand(CommandState.GET_ERROR_DETAILS)
                }

                // command state is set to null
                btService.commandState = null
            } else if (btService.commandState == CommandState.SET_STAND_BY_TIME) {
                // response is decrypted payload inclusive preambel
                // set stand by time response -> decrypt response and remove preambel bytes
                val resp = characteristic?.value?.removePreambel()
                // This commandState check comes after the GET_STATE first-byte check, so a
                // GET_STATE reply is recognised first even while a stand-by time command is
                // pending.
                val decResponseBytes = CryptoUtil.decrypt(resp, btService.activity)

                decResponseBytes?.toHex()
                // command state is set to null
                btService.commandState = null
            } else if (btService.commandState == CommandState.SET_SERIAL_NR) {
                // response is decrypted payload inclusive preambel
                val resp = characteristic?.value?.removePreambel()
                val decResponseBytes = CryptoUtil.decrypt(resp, btService.activity)

                decResponseBytes?.toHex()
                // command state is set to null
                btService.commandState = null
            } else if (decResponseBytesWP?.get(0) == BTCharacteristic.BYTE_SET_ZERO_ADJUSTMENT) {
                // finished setting the zero adjustment -> get it instantly
                btService.adjusting = false
                // Both adjustment flags are cleared first, so later temperature or density values
                // no longer call checkAdjustment.
                btService.adjustmentTimedOut = false

                // response is decrypted payload inclusive preambel
                val resp = characteristic?.value?.removePreambel()
                val decResponseBytes = CryptoUtil.decrypt(resp, btService.activity)

                // The callback gets the second decrypted byte as a signed int, so bytes 0x80 to
                // 0xFF arrive as negative numbers. A reply shorter than two bytes passes the fixed
                // value 98, and a reply that fails to decrypt calls nothing.
                if (decResponseBytes != null) {
                    if (decResponseBytes.size >= 2) {
                        btService.adjustmentFinishedCallback?.invoke(decResponseBytes[1].toInt())
                    } else {
                        btService.adjustmentFinishedCallback?.invoke(98)
                    }
                }

                // command state is set to null
                btService.commandState = null

                // Asked for right after commandState is cleared. Its reply is handled by the
                // GET_ZERO_ADJUSTMENT branch below.
                btService.getZeroAdjustment()
            } else if (decResponseBytesWP?.get(0) == BTCharacteristic.BYTE_GET_ERROR_DETAILS) {
                // response is decrypted payload inclusive preambel
                val resp = characteristic?.value?.removePreambel()
                // Only a reply of exactly 14 bytes is parsed. CLEAR_ERROR is queued and
                // commandState cleared whatever the length or decrypt result.
                val decResponseBytes = CryptoUtil.decrypt(resp, btService.activity)

                // error details, ignore 1st and 2nd byte
                if (decResponseBytes?.size == 14) {
                    // copyOfRange has an exclusive end index, so bytes 2–5, 6–9 and 10–13 each
                    // give four bytes, which ByteUtil.getUInt32 turns into one unsigned 32-bit
                    // value.
                    val applicationErrorCodeBytes = Arrays.copyOfRange(decResponseBytes, 2, 6)
                    val addressOfFileNameBytes = Arrays.copyOfRange(decResponseBytes, 6, 10)
                    val lineNrBytes = Arrays.copyOfRange(decResponseBytes, 10, 14)

                    // turn byte array into unsigned int
                    var applicationErrorCode = ByteUtil.getUInt32(applicationErrorCodeBytes)
                    var addressOfFileName = ByteUtil.getUInt32(addressOfFileNameBytes)
                    var lineNr = ByteUtil.getUInt32(lineNrBytes)

                    // The address is read from btService.bluetoothGatt when the coroutine runs,
                    // not from the gatt passed to this callback.
                    GlobalScope.launch {
                        // store details of error in database
                        val sql = SQLUtil(btService.activity)
                        sql.addErrorDetails(btService.bluetoothGatt?.device?.address, applicationErrorCode, addressOfFileName, lineNr)
                        sql.close()
                    }
                }

                // delete error info from device
                btService.addCommand(CommandState.CLEAR_ERROR)

                // command state is set to null
                btService.commandState = null
            } else if (btService.commandState == CommandState.RESET_TO_FACTORY_SETTINGS) {
                // response is decrypted payload inclusive preambel
                // reset to factory setting reponse -> decrypt response and remove preambel bytes
                val resp = characteristic?.value?.removePreambel()
                val decResponseBytes = CryptoUtil.decrypt(resp, btService.activity)

                decResponseBytes?.toHex()
                // command state is set to null
                btService.commandState = null
            } else if (decResponseBytesWP?.get(0) == BTCharacteristic.BYTE_GET_LED_INTENSITY) {
                // response is decrypted payload inclusive preambel
                // get led intensity response -> decrypt response and remove preambel bytes
                val resp = characteristic?.value?.removePreambel()
                val decResponseBytes = CryptoUtil.decrypt(resp, btService.activity)

                if (decResponseBytes != null) {
                    // The third decrypted byte is stored as a signed int, with the current time in
                    // milliseconds. A reply shorter than three bytes, or a missing device address,
                    // stores nothing, but commandState is still cleared.
                    if (decResponseBytes.size >= 3) {
                        btService.bluetoothGatt?.device?.address?.let { btAddress ->
                            GlobalScope.launch {
                                val ledIntensity = decResponseBytes[2].toInt()

                                // store intensity in database
                                val sql = SQLUtil(btService.activity)
                                sql.addLedIntensity(btAddress, ledIntensity, Calendar.getInstance().timeInMillis)
                                sql.close()
                            }
                        }
                    }
                }
                // command state is set to null
                btService.commandState = null
            } else if (decResponseBytesWP?.get(0) == BTCharacteristic.BYTE_GET_STAND_BY_TIME) {
                // response is decrypted payload inclusive preambel
                // get standby time response -> decrypt response and remove preambel bytes
                val resp = characteristic?.value?.removePreambel()
                val decResponseBytes = CryptoUtil.decrypt(resp, btService.activity)

                if (decResponseBytes != null) {
                    // Bytes 2 and 3 form an unsigned 16-bit little-endian value, with byte 3 as
                    // the high byte. For example, 0x2C then 0x01 give 0x012C = 300. Masking with
                    // 0xFF stops bytes above 0x7F from being sign-extended.
                    if (decResponseBytes.size >= 4) {
                        btService.bluetoothGatt?.device?.address?.let { btAddress ->
                            GlobalScope.launch {
                                // 3rd and 4th byte hold the stand by time
                                val standByTime = ((decResponseBytes[3].toInt() and 0xFF) shl 8) or
                                        (decResponseBytes[2].toInt() and 0xFF)

                                // store time in database
                                val sql = SQLUtil(btService.activity)
                                sql.addStandByTime(btAddress, standByTime)
                                sql.close()
                            }
                        }
                    }
                }
                // command state is set to null
                btService.commandState = null
            } else if (decResponseBytesWP?.get(0) == BTCharacteristic.BYTE_GET_ZERO_ADJUSTMENT) {
                // byte 1 is command, byte 2 is state
                // bytes 3 to 6 are the float (= offset)
                // bytes 7 to 10 are the float (= gain)

                // remove preambel
                val decResponse = CryptoUtil.decrypt(characteristic?.value?.removePreambel(), btService.activity)

                // The offset comes from decrypted bytes 2–5 and the gain from bytes 6–9. Each is
                // converted through FloatUtil and kept on the service as a Double.
                if (decResponse != null && decResponse.size >= 6) {
                    // separate float
                    val offsetBytes = Arrays.copyOfRange(decResponse, 2, 6)
                    val gainBytes = Arrays.copyOfRange(decResponse, 6, 10)

                    // turn byte array into float
                    btService.lastZeroAdjustmentOffset = FloatUtil.byteArrayToFloat2(offsetBytes).toDouble()
                    btService.lastZeroAdjustmentGain = FloatUtil.byteArrayToFloat2(gainBytes).toDouble()
                }

                // command state is set to null
                btService.commandState = null
            } else {
                // Any reply that matches no branch above ends the pending command here.
                val resp = characteristic?.value?.removePreambel()
                val decResponseBytes = CryptoUtil.decrypt(resp, btService.activity)

                decResponseBytes?.toHex()
                // command state is set to null
                btService.commandState = null
            }
        }
        // Runs after every notification, not only RPC replies, except after the final GET_ADJ
        // packet, which returns before reaching it.
        btService.handleCommandsStack()
    }

    /**
     * The RSSI is passed to listeners as signal strength without checking the status.
     */
    override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
        super.onReadRemoteRssi(gatt, rssi, status)

        btService.bsCallback.forEach {
            it?.onSignalStrength(rssi)
        }
    }

}
