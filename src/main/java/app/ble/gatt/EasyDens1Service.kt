/*
 * Drives a BLE density meter over GATT by subscribing to its temperature, parameter and OS-reply
 * characteristics and sending framed OS commands through the command characteristic. Discovery of
 * the command characteristic schedules a timed startup sequence on the main looper, and every
 * command goes through the shared commandQueue. Replies come back through onCharacteristicChanged
 * or onCharacteristicRead, and handleOsReply checks their frame and dispatches them by command
 * code. Temperature and parameter values mark the device ready once both have arrived, and they
 * are forwarded to bluetoothProvider only while measuring. Factory reset and zero adjustment are
 * tracked with flags that the reply handlers clear, backed by delayed main-looper callbacks.
 */
package app.ble.gatt

import analytics.AnalyticsLogger
import analytics.SettingsRepository
import app.data.repository2.StyleDeviceDaoHolder
import app.feed.LogRepository
import app.popup.Ed1Uuids
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.jalrezo.masterapp.bluetooth.constants.ED1OSCommand
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.error.ED1ErrorCodes
import com.jalrezo.masterapp.error.GenericErrorCodes

import error.ordinals.TalvaLioErrorCodes
import util.getValue

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.UUID
import kotlin.experimental.and
import kotlinx.coroutines.launch

/**
 * All constructor dependencies go unchanged to BluetoothServiceBase; this class adds only the
 * device-specific state, discovery handling and reply parsing.
 */
class EasyDens1Service internal constructor(
    address: String,
    bluetoothProvider: BluetoothRepository,
    analytics: AnalyticsLogger,
    logRepository: LogRepository,
    deviceRepository: StyleDeviceDaoHolder,
    dataStoreRepository: SettingsRepository,
) : BluetoothServiceBase(
    address,
    bluetoothProvider,
    analytics,
    logRepository,
    deviceRepository,
    dataStoreRepository,
) {

    /**
     * Becomes true once both a temperature and a parameter value have arrived, so postDeviceReady
     * is posted once; no shown code sets it back to false.
     */
    private var densityReady = false
    /**
     * Budget of density-mode corrections: initDevice sets it to 3, and onParameterData spends one
     * each time it reads a value of 2 or more.
     */
    var densityRetries = 0
    /**
     * sendCommand drops every payload while this is false; initDevice sets it and onDisconnected
     * clears it.
     */
    @JvmField var connected = false

    /**
     * setZeroAdjustment sets zeroing true and zeroAdjusted false, and handleSetZeroAdjustmentReply
     * reverses both when the ZERO_ADJUST reply arrives.
     */
    @JvmField var zeroing = false
    @JvmField var zeroAdjusted = false
    /**
     * Blocks overlapping factory resets, and decides whether RESET_FACTORY_ZERO_ADJUST and
     * ENABLE_HEARTBEAT replies count toward a reset.
     */
    private var resetting = false
    /**
     * Counts reset-related replies during a reset; a count of 2 when the reset reply arrives means
     * success.
     */
    private var resetCount = 0

    @JvmField var pendingCount = 0

    /**
     * Gates forwarding of values to bluetoothProvider; device readiness is tracked whether or not
     * this is set.
     */
    private var measuring = false
    /**
     * Holds the first command characteristic discovered; sendCommand does nothing until it is set.
     */
    @JvmField var osCommandCharacteristic: BluetoothGattCharacteristic? = null
    @JvmField var osReplyCharacteristic: BluetoothGattCharacteristic? = null
    @JvmField var temperatureCharacteristic: BluetoothGattCharacteristic? = null
    @JvmField var parameterCharacteristic: BluetoothGattCharacteristic? = null

    // Store received Data to check if both data points have been received
    @JvmField var temperatureReceived = false
    @JvmField var parameterReceived = false


    /**
     * Reads one float from the buffer's current position, in the little-endian order set by the
     * caller. A value of 2 or more while retries remain is treated as the device not being in
     * density mode. Example: a reading of 7.5 with densityRetries 3 logs a warning, sends
     * setDensityMode and leaves 2 retries. Once the budget reaches 0, such values pass through
     * unchanged.
     */
    private fun onParameterData(data: ByteBuffer) {
        // Without a device every incoming value is dropped, including the readiness bookkeeping.
        val device = getDevice() ?: return

        parameterReceived = true
        // ByteBuffer.getFloat throws BufferUnderflowException if fewer than four bytes remain.
        val density = data.float

        val densityDouble = density.toDouble()
        val deviceType = device.type
        val bleDevice = device.bluetoothDevice

        // Check if device is in density mode:
        if (densityDouble >= 2 && densityRetries > 0) {
            logRepository.log(
                text = bleDevice.name + ", ED1 is not set to Density. Apparent Density:: " + density,
                level = LogLevel.warning,
                tag = "EasyDens1Service",
                deviceType = deviceType
            )
            // This only enqueues the command; the next parameter value is checked again, so
            // corrections repeat until a value below 2 arrives or the budget runs out.
            setDensityMode()
            densityRetries--
        }

        // Device is ready to measure if we received a temperature and a density value
        if ((temperatureReceived) && (parameterReceived) && !densityReady) {
            // onTemperatureData runs the same check, so whichever of the two values arrives second
            // posts readiness.
            bluetoothProvider.postDeviceReady(device)
            densityReady = true
        }

        if (measuring) {
            Log.d("LOG_BLE", "ED 1 Parameter received: $densityDouble")
            logRepository.log(
                "${bleDevice.name}, ED1 | Parameter Received: $densityDouble",
                LogLevel.debug,
                "EasyDens1Service",
                deviceType
            )
            // Readiness above does not depend on measuring; only this forwarding does.
            bluetoothProvider.addRawMeasurement(device, densityDouble)
        }
    }

    /**
     * Mirrors onParameterData for temperature: it marks receipt, may post readiness, and forwards
     * the value only while measuring.
     */
    private fun onTemperatureData(data: ByteBuffer) {
        val device = getDevice() ?: return

        temperatureReceived = true
        val temperature = data.float

        if ((temperatureReceived) && (parameterReceived) && !densityReady) {
            bluetoothProvider.postDeviceReady(device)
            densityReady = true
        }

        if (measuring) {
            val temperatureDouble = temperature.toDouble()
            Log.d("LOG_BLE", "ED 1 Temperature received: $temperatureDouble")
            logRepository.log(
                "${device.bluetoothDevice.name}, ED1 | Temperature Received: $temperatureDouble",
                LogLevel.debug,
                "EasyDens1Service",
                device.type
            )
            bluetoothProvider.addTempMeasurement(device, temperatureDouble)
        }
    }


    /**
     * Sent through sendCommand, so it is silently dropped when not connected or when no command
     * characteristic has been found yet.
     */
    fun setDensityMode() {
        val device = getDevice() ?: return

        logRepository.log(
            "${device.bluetoothDevice.name}, ED1 | Set Mode to Density called",
            LogLevel.debug,
            "EasyDens1Service",
            device.type
        )
        sendCommand(byteArrayOf(1, 5))
    }

    /**
     * Used in the startup schedule just before setDensityMode, and at the start of a factory
     * reset.
     */
    fun setTemperatureMode() {
        val device = getDevice() ?: return

        logRepository.log(
            "${device.bluetoothDevice.name}, ED1 | Set Mode to Temperature called",
            LogLevel.debug,
            "EasyDens1Service",
            device.type
        )
        sendCommand(byteArrayOf(3, 7))
    }

    /**
     * Frames the payload as [Ed1Uuids.replyFlag, payload length, payload bytes...]. Example:
     * payload {1, 5} becomes [replyFlag, 2, 1, 5]. The length is payload.size.toByte(), so a
     * payload over 127 bytes gets a negative length byte. The queue id joins the characteristic
     * UUID with a random UUID, so each write is its own non-conflatable entry. WriteCommandTask
     * receives both the framed bytes and the raw payload.
     */
    fun sendCommand(payload: ByteArray) {
        val device = getDevice() ?: return

        if (!connected) return

        val characteristic = osCommandCharacteristic
        if (characteristic != null) {
            val data: ArrayList<Byte> = ArrayList()

            // We request a reply
            data.add(Ed1Uuids.replyFlag)
            data.add(payload.size.toByte())

            payload.forEach {
                data.add(it)
            }
            val commandId = UUID.randomUUID().toString()
            val commandName = characteristic.uuid.toString() + commandId
            commandQueue.enqueue(
                command = BLECommandQeueEnum.WRITE,
                commandId = commandName,
                conflatable = false,
                onCommandDoneTask = WriteCommandTask(
                    this,
                    data,
                    device,
                    payload,
                    characteristic,
                    commandId,
                    1,
                )
            )
        }
    }

    /**
     * Each new connection restores the density-correction budget to 3 and enables sendCommand.
     */
    override fun initDevice() {
        super.initDevice()
        Log.v("LOG_BLE", "ED 1 connect")
        densityRetries = 3
        connected = true
    }

    /**
     * Clearing the queue keeps commands queued before the disconnect from being written later;
     * clearing connected makes sendCommand drop new ones.
     */
    override fun onDisconnected() {
        super.onDisconnected()
        Log.v("LOG_BLE", "ED 1 disconnect")
        commandQueue.commands.clear()
        connected = false
    }

    /**
     * Only characteristics under Ed1Uuids.service are handled, and all matching compares the
     * UUIDs' string forms.
     */
    override fun onCharacteristicDiscovered(char: BluetoothGattCharacteristic, uuid: String) {
        super.onCharacteristicDiscovered(char, uuid)
        val device = getDevice() ?: return

        val charUuid = char.uuid.toString()

        if (uuid == Ed1Uuids.service.toString()) {
            if (charUuid == Ed1Uuids.heartbeat.toString() &&
                getValue(dataStoreRepository.heartbeatEnabled)
            ) {
                // The first heartbeat is posted after the configured interval, which postDelayed
                // treats as milliseconds.
                val handler = Handler(Looper.getMainLooper())
                val interval = getValue(
                    dataStoreRepository.heartbeatInterval
                )
                Log.d(
                    "ED1_HEARTBEAT",
                    "Heartbeat is enabled, therefore starting sending Heartbeat with Interval $interval"
                )
                handler.postDelayed(HeartbeatTask(this, char, device, handler, interval), interval)

            } else if (charUuid == Ed1Uuids.temperature.toString()) {
                Log.d("LOG_BLE", "Found Temperature char: $charUuid")
                temperatureCharacteristic = char
                // The subscription is queued as non-conflatable and keyed by the characteristic
                // UUID string.
                commandQueue.enqueue(
                    command = BLECommandQeueEnum.NOTIFY,
                    commandId = charUuid,
                    conflatable = false,
                    onCommandDoneTask = NotifyAfterWriteAction(
                        char,
                        device,
                        this,
                        charUuid,
                        1
                    )
                )
            } else if (charUuid == Ed1Uuids.parameter.toString()) {
                Log.d("LOG_BLE", "Found Paramater char: $charUuid")
                parameterCharacteristic = char
                commandQueue.enqueue(
                    command = BLECommandQeueEnum.NOTIFY,
                    commandId = charUuid,
                    conflatable = false,
                    onCommandDoneTask = NotifyAfterWriteAction(
                        char,
                        device,
                        this,
                        charUuid,
                        2
                    ),
                )
            } else if (charUuid == Ed1Uuids.osCommand.toString()) {
                Log.d("LOG_BLE", "Found OS Command char: $charUuid")
                // Keeps the startup sequence below from being scheduled a second time if the
                // command characteristic is discovered again.
                if (osCommandCharacteristic != null) return
                osCommandCharacteristic = char

                // Startup schedule, one step per second from 1500 ms: optional heartbeat disable,
                // then firmware version at 2500, serial number at 3500, temperature mode at 4500,
                // density mode at 5500 and the device republish at 6500. Each step only enqueues a
                // command, so the delays set the order in which the steps enter the queue.
                val handler = Handler(Looper.getMainLooper())

                if (!getValue(dataStoreRepository.heartbeatEnabled)) {
                    Log.d("ED1_HEARTBEAT", "Disabling Heartbeat.")
                    handler.postDelayed({ enableHeartbeat(false) }, 1500)
                }
                handler.postDelayed({ requestFirmwareVersion() }, 2500)
                handler.postDelayed({ requestSerialNumber() }, 3500)
                handler.postDelayed({ setTemperatureMode() }, 4500)
                handler.postDelayed({ setDensityMode() }, 5500)
                handler.postDelayed({ notifyDeviceInfo() }, 6500)
            } else if (charUuid == Ed1Uuids.osReply.toString()) {
                Log.d("LOG_BLE", "Found OS Reply char: $charUuid")
                // Unlike the data characteristics, the OS-reply subscription is queued as
                // conflatable.
                commandQueue.enqueue(
                    command = BLECommandQeueEnum.NOTIFY,
                    commandId = charUuid,
                    conflatable = true,
                    onCommandDoneTask = NotifyAfterWriteAction(
                        char,
                        device,
                        this,
                        charUuid,
                        0
                    )
                )
                osReplyCharacteristic = char
            }
        }
    }

    /**
     * Wraps the notified bytes in little-endian order, then sends them to the matching handler.
     * The three checks are independent, but a characteristic has only one UUID, so at most one of
     * them runs.
     */
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        value: ByteArray
    ) {
        super.onCharacteristicChanged(gatt, characteristic, value)

        if (characteristic != null) {
            val uuid = characteristic.uuid.toString()

            val data = ByteBuffer.wrap(value)
            // Needed before any handler reads: the floats and ints in these frames are decoded
            // little-endian.
            data.order(ByteOrder.LITTLE_ENDIAN)

            // Handle Temperature Data
            if (uuid == Ed1Uuids.temperature.toString()) {
                onTemperatureData(data)
            }

            // Handle Density Data (Parameter)
            if (uuid == Ed1Uuids.parameter.toString()) {
                onParameterData(data)
            }

            if (uuid == Ed1Uuids.osReply.toString()) {
                Log.d("LOG_BLE", "Received OS Reply in onChanged")
                handleOsReply(data)
            }
        }
    }


    /**
     * Read results follow the same dispatch as notifications, so a read of a data characteristic
     * feeds the same readiness and measurement logic.
     */
    override fun onCharacteristicRead(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        value: ByteArray,
        status: Int
    ) {
        super.onCharacteristicRead(gatt, characteristic, value, status)

        if (characteristic != null) {
            val uuid = characteristic.uuid.toString()

            val data = ByteBuffer.wrap(value)
            data.order(ByteOrder.LITTLE_ENDIAN)

            // Handle Temperature Data
            if (uuid == Ed1Uuids.temperature.toString()) {
                onTemperatureData(data)
            }

            // Handle Density Data (Parameter)
            if (uuid == Ed1Uuids.parameter.toString()) {
                onParameterData(data)
            }

            // Compares UUID objects here instead of strings; for the same UUID both give the same
            // result.
            if (characteristic.uuid == Ed1Uuids.osReply) {
                Log.d("LOG_BLE", "Received OS Reply")
                handleOsReply(data)
            }
        }
    }

    /**
     * The call is logged even while a reset is already running, but such a duplicate returns
     * before any state changes. Sequence: temperature mode now, resetFactory after 1000 ms, then a
     * check at 5000 ms. The check posts a failure only if no reset reply has cleared resetting by
     * then.
     */
    override fun resetToFactorySettings() {
        val device = getDevice() ?: return

        logRepository.log(
            "${device.bluetoothDevice.name}, ED1 | Reset to Factory Settings called",
            LogLevel.debug,
            "EasyDens1Service",
            device.type
        )
        if (resetting) return
        resetCount = 0
        resetting = true
        setTemperatureMode()
        Handler(Looper.getMainLooper()).postDelayed({ resetFactory() }, 1000)
        // Report a failed reset if no final reply arrived in time
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (resetting) {
                    resetting = false
                    bluetoothProvider.postDeviceWarning(device, ED1ErrorCodes.ResetToFactory.failed)
                }
            },
            5000
        )
    }

    /**
     * zeroing stays true and zeroAdjusted stays false until handleSetZeroAdjustmentReply sees the
     * ZERO_ADJUST reply.
     */
    override fun setZeroAdjustment() {
        val device = getDevice() ?: return

        logRepository.log(
            "${device.bluetoothDevice.name}, ED1 | Set Zero Adjustment called",
            LogLevel.debug,
            "EasyDens1Service",
            device.type
        )
        zeroing = true
        zeroAdjusted = false
        // Payload {9} is sent first. 5000 ms later the OS reply is read, unless the reply has
        // arrived by then.
        sendCommand(byteArrayOf(9))
        Handler(Looper.getMainLooper()).postDelayed(ED1ServiceTask(this, 4), 5000)

    }


    /**
     * Clears earlier measurements before forwarding starts, so samples from different runs never
     * mix.
     */
    override fun startMeasuring(continuous: Boolean) {
        val device = getDevice() ?: return

        logRepository.log(
            "${device.bluetoothDevice.name}, ED1 | Start measurement called",
            LogLevel.debug,
            "EasyDens1Service",
            device.type
        )
        bluetoothProvider.clearMeasurements(device)
        measuring = true
    }

    /**
     * Only stops forwarding; the notification subscriptions stay active, and readiness tracking
     * continues.
     */
    override fun stopMeasurement() {
        val device = getDevice() ?: return

        logRepository.log(
            "${device.bluetoothDevice.name}, ED1 | Stop measurement called",
            LogLevel.debug,
            "EasyDens1Service",
            device.type
        )
        measuring = false
    }

    /* Internal ED1 Methods */

    private fun enableHeartbeat(enabled: Boolean) {
        // Payload is the heartbeat command code followed by 1 to enable or 0 to disable.
        val device = getDevice() ?: return
        logRepository.log("${device.bluetoothDevice.name}, ED1 | Enable Heartbeat: $enabled", LogLevel.debug, "EasyDens1Service", device.type)
        sendCommand(byteArrayOf(ED1OSCommand.ENABLE_HEARTBEAT.code, if (enabled) 1 else 0))
    }

    private fun requestFirmwareVersion() {
        val device = getDevice() ?: return
        logRepository.log("${device.bluetoothDevice.name}, ED1 | Get Firmware version called", LogLevel.debug, "EasyDens1Service", device.type)
        // The reply is parsed by handleGetFirmwareVersionReply.
        sendCommand(byteArrayOf(ED1OSCommand.GET_FIRMWARE_VERSION.code))
    }

    /**
     * Two replies end a reset: the heartbeat being enabled again, then the factory reset itself.
     */
    private fun resetFactory() {
        // The heartbeat enable is enqueued before the reset command, so its reply can raise
        // resetCount to 1 before the reset reply arrives.
        enableHeartbeat(true)
        sendCommand(byteArrayOf(ED1OSCommand.RESET_FACTORY_ZERO_ADJUST.code))
    }

    /**
     * Publishes the device again once the startup replies (firmware version, serial) are in.
     */
    private fun notifyDeviceInfo() {
        getDevice() ?: return
        // toList posts a new list instance, so observers get a fresh value carrying the updated
        // deviceInformation.
        bluetoothProvider.mutableConnectedDevices.postValue(bluetoothProvider.connectedDevices.toList())
    }

    fun requestSerialNumber() {
        val device = getDevice() ?: return
        val bleDevice = device.bluetoothDevice
        Log.v("LOG_BLE", "${bleDevice.name}, ED1 | Get Unit Serial number called")
        logRepository.log(
            "${bleDevice.name}, ED1 | Get Unit serial number called",
            LogLevel.debug,
            "EasyDens1Service",
            device.type
        )
        // Sent through sendCommand like the other startup steps, so it is dropped if the device is
        // not connected yet.
        sendCommand(byteArrayOf(0x05, 0x00))
    }

    /**
     * Reply layout: flag byte, length byte, command code, then bytes specific to the command. A
     * reply is ignored if the flag lacks the replyFlag bits, if the length is 0, or if the length
     * differs from the bytes remaining after the length byte. Example: [flag, 3, code, a, b]
     * leaves 3 bytes after the length byte, so it is accepted. Unknown command codes return
     * without any effect.
     */
    private fun handleOsReply(data: ByteBuffer) {
        val flag = data.get()
        // Infix and binds tighter than !=, so this tests (flag and replyFlag) against zero.
        if (flag and Ed1Uuids.replyFlag != 0.toByte()) {
            val length = data.get()
            // The length counts the command code byte as well as the bytes that follow it.
            if (length == data.remaining().toByte() && length != 0.toByte()) {
                val code = data.get()
                val cmd = ED1OSCommand.values().firstOrNull { it.code == code } ?: return
                Log.d("LOG_BLE", "Received back Command $cmd")
                when (cmd) {
                    ED1OSCommand.RESET_FACTORY_ZERO_ADJUST -> {
                        // The reset outcome is decided on this reply whatever the count, and
                        // resetting is cleared, so the 5000 ms check in resetToFactorySettings
                        // posts nothing more. If getDevice returns null here, resetting stays true
                        // and that check reports the failure instead.
                        if (resetting) {
                            resetCount++

                            val device = getDevice() ?: return

                            val deviceType = device.type
                            val bleDevice = device.bluetoothDevice

                            // Do it twice
                            if (resetCount == 2) {
                                val errorCode = GenericErrorCodes.success
                                logRepository.log(
                                    "${bleDevice.name}, ED1 | Reset to factory settings, error code: ${errorCode.value}",
                                    LogLevel.debug,
                                    "EasyDens1Service",
                                    deviceType
                                )
                                bluetoothProvider.postDeviceWarning(device, errorCode)
                            } else {
                                val errorCode = ED1ErrorCodes.ResetToFactory.failed
                                logRepository.log(
                                    "${bleDevice.name}, ED1 | Reset to factory settings, error code: ${errorCode.value}",
                                    LogLevel.error,
                                    "EasyDens1Service",
                                    deviceType
                                )
                                bluetoothProvider.postDeviceWarning(device, errorCode)
                            }
                            resetting = false
                        }
                    }

                    // Heartbeat replies count only during a reset; the reply to the startup
                    // heartbeat disable changes nothing.
                    ED1OSCommand.ENABLE_HEARTBEAT -> {
                        if (resetting) {
                            resetCount++
                        }
                    }

                    ED1OSCommand.GET_HARDWARE_PART_NUMBER -> {
                        handleGetPartNumberReply(data)
                    }

                    ED1OSCommand.ZERO_ADJUST -> {
                        handleSetZeroAdjustmentReply(data)
                    }

                    ED1OSCommand.GET_FIRMWARE_VERSION -> {
                        handleGetFirmwareVersionReply(data)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * After the command code, the reply needs a byte equal to 0x12, then a selector byte. Selector
     * 0x00 means a unit serial number and 0x01 an assembly serial number, each a little-endian int
     * stored as decimal text. Example: bytes 0x39 0x30 0x00 0x00 give "12345". Any other selector
     * is ignored.
     */
    private fun handleGetPartNumberReply(data: ByteBuffer) {
        val device = getDevice() ?: return

        Log.v("LOG_BLE", "handleGetSerialNumberReply")
        if (data.get() != 0x12.toByte()) return

        val success = data.get()
        val details = device.deviceInformation

        val deviceType = device.type
        val bleDevice = device.bluetoothDevice

        if (success == 0x00.toByte()) {

            val serialNumber =
                data.int.toString()
            logRepository.log(
                "${bleDevice.name}, ED1 | Received Unit Serial Number $serialNumber",
                LogLevel.debug,
                "EasyDens1Service",
                deviceType
            )
            details.serialNumber = serialNumber
            // The blacklist check runs in coroutineScope, so this handler returns before the check
            // completes.
            coroutineScope.launch { bluetoothProvider.checkBlacklist(device, serialNumber) }
        }

        if (success == 0x01.toByte()) {
            val assemblySerialNumber = data.int.toString()

            logRepository.log(
                "${bleDevice.name}, ED1 | Received Assembly Serial Number $assemblySerialNumber",
                LogLevel.debug,
                "EasyDens1Service",
                deviceType
            )
            details.assemblySerialNumber = assemblySerialNumber
        }
    }

    /**
     * Both flags change before the response byte is read. Codes map as 0x11 to success, 0x14 to
     * failed, and anything else, such as 0x20, to failedUnknown. The result goes through
     * postAlert, whereas reset outcomes use postDeviceWarning.
     */
    private fun handleSetZeroAdjustmentReply(data: ByteBuffer) {
        val device = getDevice() ?: return

        zeroAdjusted = true
        zeroing = false

        // If the reply length covers only the command code, no byte is left here and
        // ByteBuffer.get throws BufferUnderflowException.
        val responseCode = data.get()
        logRepository.log(
            "${device.bluetoothDevice.name}, ED1 | Received Set Zero Adjustment Reply: $responseCode",
            LogLevel.debug,
            "EasyDens1Service",
            device.type
        )

        bluetoothProvider.postAlert(
            device,
            when (responseCode) {
                0x11.toByte() -> {
                    GenericErrorCodes.success
                }
                0x14.toByte() -> {
                    TalvaLioErrorCodes.failed
                }
                else -> {
                    TalvaLioErrorCodes.failedUnknown
                }
            }
        )
    }

    /**
     * After the command code, the reply needs a byte equal to 0x12; every byte after that is read
     * as US-ASCII text.
     */
    private fun handleGetFirmwareVersionReply(data: ByteBuffer) {
        val device = getDevice() ?: return

        if (data.get() != 0x12.toByte()) {
            return
        }

        val nullTerminatorTest = data.remaining()
        val stringPayload = ByteArray(nullTerminatorTest)
        data.get(stringPayload)

        // Skip leading zero bytes.
        var startIndex = 0

        // Example: remaining bytes [0, 0, '1', '.', '2'] give startIndex 2 and length 3, so the
        // result is "1.2". Trailing zero bytes stay in the string, and an all-zero payload gives
        // an empty string.
        while (startIndex < nullTerminatorTest && stringPayload[startIndex] == 0x00.toByte())
            startIndex++

        val actualLength = nullTerminatorTest - startIndex

        val assciiString =
            String(
                bytes = stringPayload,
                offset = startIndex,
                length = actualLength,
                charset = Charset.forName("US-ASCII")
            )

        val versionString = assciiString

        Log.d(
            "LOG_BLE",
            "Received Firmware Version: $assciiString"
        )

        logRepository.log(
            "${device.bluetoothDevice.name}, ED1 | Received Firmware Version: $assciiString",
            LogLevel.debug,
            "EasyDens1Service",
            device.type
        )

        // notifyDeviceInfo, scheduled at 6500 ms, republishes the device list so observers see
        // this value.
        device.deviceInformation.firmwareVersion = versionString
    }
}
