/*
 * Drives one connected ED 2 instrument over GATT. It subscribes to the instrument's notifying
 * characteristics and keeps its write characteristic. Outgoing commands are encrypted with a key
 * built from the serial number and queued, and incoming notifications are decrypted. Density and
 * temperature samples reach the repository only while a measurement runs, and response
 * notifications are dispatched on their first byte to update device information or post warnings
 * and alerts. Zero adjustment is a chain: setZeroAdjustment reads the current values, response 17
 * starts measuring, and each sample calls checkZeroAdjustmentValues until an offset is written or
 * an alert posted. A 60-second timeout alerts if nothing clears the pending flag first.
 */
package app.ble.gatt

import analytics.AnalyticsLogger
import analytics.SettingsRepository
import app.data.repository2.StyleDeviceDaoHolder
import app.feed.LogRepository
import app.popup.Ed2CommandBytes
import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Density
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.error.ED2ErrorCodes
import crypto.decryptPSoCValue
import crypto.encryptPSoCValue
import util.concatBytes
import util.decodeFloat
import util.decodeUInt32
import util.decodeUShort
import util.fromHex
import util.toHex
import util.toHexString
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import kotlin.math.abs

internal class EasyDens2Service(
    deviceAddress: String,
    bluetoothProvider: BluetoothRepository,
    analytics: AnalyticsLogger,
    logRepository: LogRepository,
    deviceRepository: StyleDeviceDaoHolder,
    dataStoreRepository: SettingsRepository
) : BluetoothServiceBase(deviceAddress, bluetoothProvider, analytics, logRepository, deviceRepository, dataStoreRepository) {

    /**
     * Target of every command write. It is set only when a 0003 characteristic is discovered, and
     * while it is null sendCommand drops commands without any error.
     */
    private var rcpCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Gates density and temperature notifications: samples arriving while this is false are
     * decrypted but discarded. startMeasuring sets it and stopMeasurement clears it.
     */
    private var measurementRunning = false
    /**
     * True from setZeroAdjustment until checkZeroAdjustmentValues has enough samples. While it is
     * set, each accepted sample triggers the check and response 17 starts a measurement.
     */
    private var zeroAdjustmentRunning = false
    /**
     * Count that both the density series and the temperature series must reach before the zero
     * adjustment is computed. With the default of 0, the first accepted sample already passes the
     * check.
     */
    var minValueCount = 0
    /**
     * Set when a zero adjustment starts. Response 8, an out-of-limit offset or the 60-second
     * timeout clears it, and the timeout alerts only if it finds the flag still set.
     */
    private var zeroAdjustmentPending = false


    override fun onSerialNumberReceived(serialNumberBytes: ByteArray?) {
        super.onSerialNumberReceived(serialNumberBytes)
        // Both settings reads are queued once the serial number exists, because sendCommand needs
        // it as key material. Responses 16 and 15 then fill deviceInformation.
        readStandByTime()
        readLedIntensity()
    }

    override fun onCharacteristicDiscovered(characteristic: BluetoothGattCharacteristic, serialNumber: String) {
        super.onCharacteristicDiscovered(characteristic, serialNumber)
        val device = getDevice()
        if (device == null) {
            return
        }

        // Lowercased so that the comparisons with the lowercase literals below match.
        val characteristicUUID = characteristic.uuid.toString().lowercase()

        // Two UUID families share the same roles per suffix: 0004 carries responses, 0002
        // temperature and 0001 density, as the handlers in onCharacteristicChanged show. 0003, the
        // characteristic commands are written to, is handled in the branch below.
        val uuidList = arrayOf(
            "41500004-d3d9-11e4-b7a4-0002a5d5c51b",
            "41500002-d3d9-11e4-b7a4-0002a5d5c51b",
            "41500001-d3d9-11e4-b7a4-0002a5d5c51b",
            "41500004-d278-11eb-b8bc-0242ac130003",
            "41500002-d278-11eb-b8bc-0242ac130003",
            "41500001-d278-11eb-b8bc-0242ac130003"
        )

        if (uuidList.contains(characteristicUUID)) {
            // Each subscription is queued under its UUID string as a NOTIFY task rather than being
            // started directly.
            commandQueue.enqueue(
                characteristicUUID,
                BLECommandQeueEnum.NOTIFY,
                task = NotifyCharacteristicTask(
                    characteristic,
                    device,
                    this,
                    characteristicUUID
                )
            )
        } else if (characteristicUUID == "41500003-d3d9-11e4-b7a4-0002a5d5c51b" || characteristicUUID == "41500003-d278-11eb-b8bc-0242ac130003") {
            // Commands can be sent only from here on. The device is reported ready as soon as this
            // characteristic is known, whether or not the subscriptions queued above have
            // finished.
            rcpCharacteristic = characteristic
            bluetoothProvider.postDeviceReady(device)
        }
    }


    override fun readStandByTime() {
        val device = getDevice()
        if (device == null) {
            return
        }

        // Start reading the stand by time
        val message = "${device.bluetoothDevice.name}, ED 2 | Get Stand By Time called"
        logRepository.log(message, LogLevel.debug, "EasyDens2Service", device.type)
        // The reply arrives as response 16 on a 0004 characteristic and sets
        // deviceInformation.standByTime.
        sendCommand(false, Ed2CommandBytes.GET_STAND_BY_TIME, "")
    }


    override fun readLedIntensity() {
        val device = getDevice()
        if (device == null) {
            return
        }

        // start reading the led intensity
        val message = "${device.bluetoothDevice.name}, ED 2 | Get LED Intensity called"
        logRepository.log(message, LogLevel.debug, "EasyDens2Service", device.type)
        // The reply arrives as response 15 and sets deviceInformation.ledIntensity.
        sendCommand(false, Ed2CommandBytes.GET_LED_INTENSITY, "")
    }


    override fun getZeroAdjustment() {
        val device = getDevice()
        if (device == null) {
            return
        }

        // Start reading the zero adjustment
        val message = "${device.bluetoothDevice.name}, ED 2 | Get Zero Adjustment called"
        logRepository.log(message, LogLevel.debug, "EasyDens2Service", device.type)
        // The reply arrives as response 17. During a zero adjustment it stores the two current
        // values and then starts the sampling measurement.
        sendCommand(false, Ed2CommandBytes.GET_ZERO_ADJUSTMENT, "")
    }


    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, value: ByteArray) {
        super.onCharacteristicChanged(gatt, characteristic, value)
        val device = getDevice()
        if (device == null) {
            return
        }

        characteristic ?: return
        // Notifications are ignored until the serial number is known, because it is the only
        // source of the decryption key. Unlike sendCommand, there is no fallback to the device
        // name here.
        val serialNumber = serialNumberBytes ?: return
        val characteristicUUID = characteristic.uuid.toString()
        // The key is the serial number repeated four times; for example, an 8-byte serial gives a
        // 32-byte key. sendCommand builds its key the same way.
        val cipherKey = serialNumber + serialNumber + serialNumber + serialNumber

        // Drops the first two bytes when present, so an 18-byte notification becomes 16 bytes. A
        // one-byte value is kept as it is.
        val trimmedValue = if (value.size >= 2) {
            val v = ArrayList<Byte>()
            for (i in 2 until value.size) {
                v.add(value[i])
            }
            v.toByteArray()
        } else value

        // Retry with the untrimmed value if the trimmed one can't be decrypted
        val decryptedBytes = decryptPSoCValue(
            trimmedValue,
            cipherKey,
            logRepository
        ) ?: decryptPSoCValue(
            value,
            cipherKey,
            logRepository
        ) ?: return

        val serialName = device.bluetoothDevice.name
        // Both UUID families map to the same handlers. Any other characteristic falls through and
        // nothing is done.
        when (characteristicUUID) {
            // New density measurement
            "41500001-d3d9-11e4-b7a4-0002a5d5c51b", "41500001-d278-11eb-b8bc-0242ac130003" -> {
                val density = decryptedBytes.decodeFloat()
                // NaN readings and readings outside a running measurement are dropped, so nothing
                // reaches the repository between stopMeasurement and the next startMeasuring.
                if (density.isNaN().not() && measurementRunning) {
                    Log.v("LOG_BLE", "ED2, received density: $density")
                    val message = "$serialName, ED 2 | Density received: $density"
                    logRepository.log(message, LogLevel.debug, "EasyDens2Service", device.type)
                    bluetoothProvider.addRawMeasurement(device, density)
                    // Each accepted density sample re-checks whether the zero adjustment has
                    // enough values. The temperature branch does the same, so whichever series
                    // fills last triggers the computation.
                    if (zeroAdjustmentRunning) {
                        checkZeroAdjustmentValues()
                    }
                }
            }

            // New temperature measurement
            "41500002-d3d9-11e4-b7a4-0002a5d5c51b", "41500002-d278-11eb-b8bc-0242ac130003" -> {
                val temperature = decryptedBytes.decodeFloat()
                if (temperature.isNaN().not() && measurementRunning) {
                    Log.v("LOG_BLE", "ED2, received temp: $temperature")
                    val message = "$serialName, ED 2 | Tempearture received: $temperature"
                    logRepository.log(message, LogLevel.debug, "EasyDens2Service", device.type)
                    bluetoothProvider.addTempMeasurement(device, temperature)
                    if (zeroAdjustmentRunning) {
                        checkZeroAdjustmentValues()
                    }
                }
            }

            // New response
            "41500004-d3d9-11e4-b7a4-0002a5d5c51b", "41500004-d278-11eb-b8bc-0242ac130003" -> {
                // The first decrypted byte selects the response type; codes not listed below are
                // ignored.
                when (decryptedBytes[0].toInt()) {
                    // ED2 Get State Response
                    3 -> {
                        Log.v("LOG_BLE", "ED2, Get State Response: ${decryptedBytes.toHexString()}")
                        // Only a three-byte reply whose last byte is 3 requests the error details,
                        // which come back as response 12.
                        if (decryptedBytes.size == 3 && decryptedBytes[2].toInt() == 3) {
                            val device = getDevice()
                            device?.let {
                                val message = "${device.bluetoothDevice.name}, ED 2 | Get Error Details called"
                                logRepository.log(message, LogLevel.debug, "EasyDens2Service", device.type)
                                sendCommand(false, Ed2CommandBytes.GET_ERROR_DETAILS, "")
                            }
                        }
                    }

                    // ED2 Reset to Factory Settings response
                    10 -> {
                        Log.v("LOG_BLE", "ED2, Reset to Factory response: ${decryptedBytes.toHexString()}")
                        // 0x0A 0x00
                        val firmwareErrorCode = if (decryptedBytes.size >= 2) {
                            val code = ED2ErrorCodes.Firmware.values().find {
                                it.value == decryptedBytes[1].toInt()
                            } ?: ED2ErrorCodes.Firmware.unknown
                            code
                        } else {
                            ED2ErrorCodes.ResetToFactory.failed
                        }
                        bluetoothProvider.postDeviceWarning(device, firmwareErrorCode)
                    }

                    // ED2 Get Error Details response
                    12 -> {
                        // Only a 14-byte reply is read. Bytes 2–5, 6–9 and 10–13 are decoded as
                        // three unsigned 32-bit values, which are only logged.
                        if (decryptedBytes.size == 14) {
                            val applicationErrorPart1 = decryptedBytes.copyOfRange(2, 6)
                            val applicationErrorPart2 = decryptedBytes.copyOfRange(6, 10)
                            val applicationErrorPart3 = decryptedBytes.copyOfRange(10, 14)
                            val applicationError = applicationErrorPart1.decodeUInt32()
                            val addressFileName = applicationErrorPart2.decodeUInt32()
                            val lineNumber = applicationErrorPart3.decodeUInt32()
                            Log.v(
                                "LOG_BLE",
                                """ED2, Get Error Details, Application Error: $applicationError
Address File Name: $addressFileName
Line Number: $lineNumber"""
                            )
                        }
                    }

                    // ED2 Zero Adjustment response
                    8 -> {
                        Log.v("LOG_BLE", "ED2, Zero Adjustment Response: ${decryptedBytes.toHexString()}")
                        // Clearing the flag here is what keeps the 60-second timeout from raising
                        // its own alert for this adjustment.
                        zeroAdjustmentPending = false
                        // Uses the same code lookup as response 10, but a short reply maps to
                        // wrongFormatAdjustmentResponse and the result is posted as an alert.
                        val firmwareErrorCode = if (decryptedBytes.size >= 2) {
                            val code = ED2ErrorCodes.Firmware.values().find {
                                it.value == decryptedBytes[1].toInt()
                            } ?: ED2ErrorCodes.Firmware.unknown
                            code
                        } else {
                            ED2ErrorCodes.ZeroAdjustment.wrongFormatAdjustmentResponse
                        }
                        bluetoothProvider.postAlert(device, firmwareErrorCode)
                    }

                    // ED2 Set Stand By Time response
                    9 -> {
                        Log.v("LOG_BLE", "ED2, Set Stand By Time Response: ${decryptedBytes.toHexString()}")
                    }

                    // ED2 Get Led Intensity response
                    15 -> {
                        Log.v("LOG_BLE", "ED2, Get Led Intensity response: ${decryptedBytes.toHexString()}")
                        if (decryptedBytes.size >= 3) {
                            // Byte 2 holds the level. A shorter reply leaves both the stored value
                            // and the readiness post untouched.
                            device.deviceInformation.ledIntensity = decryptedBytes[2].toInt()
                            bluetoothProvider.postDeviceReady(device)
                            Log.v("LOG_BLE", "ED2, Led Intensity is: ${device.deviceInformation.ledIntensity}")
                        }
                    }

                    // ED2 Get Stand By Time response
                    16 -> {
                        Log.v("LOG_BLE", "ED2, Get Stand By Time response: ${decryptedBytes.toHexString()}")
                        if (decryptedBytes.size >= 4) {
                            // Bytes 2 and 3 are decoded as an unsigned 16-bit value, so the stored
                            // time lies in 0..65535.
                            device.deviceInformation.standByTime = decryptedBytes.copyOfRange(2, 4).decodeUShort().toInt()
                            bluetoothProvider.postDeviceReady(device)
                            Log.v("LOG_BLE", "ED2, Stand By Time is: ${device.deviceInformation.standByTime}")
                        }
                    }

                    // ED2 Get Zero Adjustment response
                    17 -> {
                        // New zero adjustment value
                        Log.v("LOG_BLE", "ED2, Get Zero Adjustment response: ${decryptedBytes.toHexString()}")
                        // Bytes 2–5 and 6–9 are read as two floats that replace whatever
                        // zeroAdjustmentData held.
                        val zeroAdjustmentPart1 = decryptedBytes.copyOfRange(2, 6)
                        val zeroAdjustmentPart2 = decryptedBytes.copyOfRange(6, 10)
                        device.zeroAdjustmentData.apply {
                            clear()
                            add(zeroAdjustmentPart1.decodeFloat())
                            add(zeroAdjustmentPart2.decodeFloat())
                        }

                        Log.v("LOG_BLE", "ED2, zeroAdjustmentData is: ${device.zeroAdjustmentData}")
                        // Outside a zero adjustment the values are only stored. Inside one, this
                        // reply is the step that starts the sampling measurement.
                        if (zeroAdjustmentRunning) {
                            startMeasuring(true)
                        }
                    }
                }
            }
        }
    }


    override fun resetToFactorySettings() {
        val device = getDevice()
        if (device == null) {
            return
        }

        // Reset the device to factory settings
        val message = "${device.bluetoothDevice.name}, ED 2 | Reset to Factory Settings called"
        logRepository.log(message, LogLevel.debug, "EasyDens2Service", device.type)
        sendCommand(false, Ed2CommandBytes.RESET_TO_FACTORY, "")
    }


    override fun setLedIntensity(ledIntensity: Int) {
        val device = getDevice()
        if (device == null)  {
            return
        }

        val message = "${device.bluetoothDevice.name}, ED 2 | Set LED intensity with value: $ledIntensity called"
        logRepository.log(message, LogLevel.debug, "EasyDens2Service", device.type)
        // Clamped to 0..99 before the byte conversion; for example, 150 sends 99 and -3 sends 0.
        val intensity = when {
            ledIntensity > 99 -> 99
            ledIntensity < 0 -> 0
            else -> ledIntensity
        }.toByte()
        // The command is byte 5 followed by the level byte; no Ed2CommandBytes constant is used
        // here.
        sendCommand(false, byteArrayOf(5, intensity), "")
        // Read back, so the settings show the instrument's new level.
        readLedIntensity()
    }


    override fun setStandByTime(standByTime: Int) {
        val device = getDevice()
        if (device == null) {
            return
        }


        val message = "${device.bluetoothDevice.name}, ED 2 | Set stand by time with value: $standByTime called"
        logRepository.log(message, LogLevel.debug, "EasyDens2Service", device.type)

        // Any exception from the buffer or the send is caught and dropped, so a failure leaves no
        // log entry and skips the read-back.
        runCatching {
            // Builds a two-byte little-endian value: 300 becomes 0x2C 0x01. toShort keeps only the
            // low 16 bits, so 40000 goes out as 0x40 0x9C. concatBytes then joins these bytes with
            // byte 9.
            val buffer = ByteBuffer.allocate(java.lang.Short.BYTES)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            buffer.putShort(standByTime.toShort())
            sendCommand(false, concatBytes(buffer.array(), byteArrayOf(9)), "")
            readStandByTime()
        }
    }


    override fun setZeroAdjustment() {
        val device = getDevice()
        if (device == null) {
            return
        }

        val message = "${device.bluetoothDevice.name}, ED 2 | Start Zero Adjustment called"
        logRepository.log(message, LogLevel.debug, "EasyDens2Service", device.type)

        device.also {
            // Clears earlier samples so the averages use only this adjustment's values.
            // startMeasuring clears them again when response 17 arrives.
            bluetoothProvider.getMeasurements(device)?.clear()
        }

        // Both flags must be set before the reply to getZeroAdjustment can arrive, since response
        // 17 and each sample check zeroAdjustmentRunning.
        zeroAdjustmentRunning = true
        zeroAdjustmentPending = true

        // Runs after 60 000 ms on the main looper. It is never cancelled, but once a reply or an
        // out-of-limit result has cleared the flag it does nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            if (zeroAdjustmentPending) {
                zeroAdjustmentPending = false
                val firmwareErrorCode = ED2ErrorCodes.Firmware.unknown
                val message1 = "${device.bluetoothDevice.name}, ED 2 | Set Zero Adjustment, didnt received enough values"
                logRepository.log(message1, LogLevel.error, "EasyDens2Service", device.type)
                bluetoothProvider.postAlert(device, firmwareErrorCode)
            }
        }, 60000)
        getZeroAdjustment()
    }

    override fun stopMeasurement() {
        val device = getDevice()
        if (device == null) {
            return
        }

        // Cleared before the stop command is queued, so samples that arrive afterwards are
        // discarded.
        measurementRunning = false
        val message = "${device.bluetoothDevice.name}, ED 2 | Stop measurement called"
        logRepository.log(message, LogLevel.debug, "EasyDens2Service", device.type)
        sendCommand(false, Ed2CommandBytes.STOP_MEASUREMENT, "")
    }


    /**
     * continuous is not read. This always clears the measurements and starts a new one.
     */
    override fun startMeasuring(continuous: Boolean) {
        val device = getDevice()
        if (device == null) {
            return
        }

        Log.v("LOG_BLE", "Calling start measurement in ED2")
        bluetoothProvider.clearMeasurements(device)
        measurementRunning = true
        val message = "${device.bluetoothDevice.name}, ED 2 | Start measurement called"
        logRepository.log(message, LogLevel.debug, "EasyDens2Service", device.type)
        Log.v("LOG_BLE", "Sending command start measurement in ED2")
        // Only this command passes cleanQueue as true, together with its tag, to the queue.
        sendCommand(true, Ed2CommandBytes.START_MEASUREMENT, "ED2 Start Measurement")
    }

    private fun checkZeroAdjustmentValues() {
        val device = getDevice()
        if (device == null) {
            return
        }

        // Both series must reach minValueCount. A missing measurement record counts as zero
        // samples.
        val enoughValues = bluetoothProvider.run {
            (getMeasurements(device)?.sizeOfRawValues() ?: 0) >= minValueCount &&
                    (getMeasurements(device)?.sizeOfTempValues() ?: 0) >= minValueCount
        }

        if (enoughValues) {
            // Stopping first clears measurementRunning, so no further samples join the lists while
            // they are averaged.
            stopMeasurement()

            // The first two values of each series are discarded
            val temperatureAverage: Double = bluetoothProvider.run {
                getTempValues(device).also {
                    it.removeAt(0)
                    it.removeAt(0)
                }.average()
            }
            val densityAverage: Double = bluetoothProvider.run {
                getRawValues(device).also {
                    it.removeAt(0)
                    it.removeAt(0)
                }.average()
            }

            bluetoothProvider.getMeasurements(device)?.clear()
            // The offset is the library's water density at the averaged temperature minus the
            // averaged density; for example, 0.9982 − 0.9990 = −0.0008.
            val densityAtTemperature = Density.densityOfWaterAtTemperature(temperatureAverage)
            val zeroAdjustment = densityAtTemperature - densityAverage
            // Ends zeroAdjustmentRunning in both branches below, so later samples no longer call
            // this method.
            zeroAdjustmentRunning = false
            // Only offsets whose absolute value is below 0.005 are written. zeroAdjustmentPending
            // stays set until response 8 clears it.
            if (abs(zeroAdjustment) < 0.005) {
                // Sent 2000 ms later on the main looper, after the stop command has been queued.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        val zeroAdjustmentValues: ArrayList<Float> = arrayListOf()
                        zeroAdjustmentValues.add(zeroAdjustment.toFloat())
                        zeroAdjustmentValues.add(zeroAdjustment.toFloat())

                        // The offset is sent twice. Each float is turned into hex and back into
                        // bytes, and both byte runs follow the first byte of SET_ZERO_ADJUSTMENT.
                        val hexData = zeroAdjustmentValues.map { it.toHex() }
                        val commandBytes = hexData.fold(byteArrayOf()) { result, hexValue ->
                            result + fromHex(hexValue)
                        }
                        sendCommand(false, byteArrayOf(Ed2CommandBytes.SET_ZERO_ADJUSTMENT[0]) + commandBytes, "ED2 Set Zero Adjustment")
                    },
                    2000
                )
            } else {
                // An out-of-range offset ends the adjustment here, so the timeout stays silent and
                // the alert carries offsetDifferenceOutOfLimit.
                zeroAdjustmentPending = false
                val firmwareErrorCode = ED2ErrorCodes.ZeroAdjustment.offsetDifferenceOutOfLimit
                val message = "${device.bluetoothDevice.name}, ED 2 | Set Zero Adjustment, Error Code: ${firmwareErrorCode.value}"
                logRepository.log(message, LogLevel.error, "EasyDens2Service", device.type)
                bluetoothProvider.postAlert(device, firmwareErrorCode)
            }
        } else {
            // Not enough samples yet, so this only logs; the next accepted sample repeats the
            // check.
            val message = "${device.bluetoothDevice.name}, ED 2 | Set Zero Adjustment, didnt received enough values"
            logRepository.log(message, LogLevel.error, "EasyDens2Service", device.type)
        }
    }


    /**
     * Encrypts each command with the same four-fold key used for incoming data and queues it as a
     * write on rcpCharacteristic. The command is dropped silently if the device, the
     * characteristic, a key or the encryption result is missing.
     */
    private fun sendCommand(cleanQueue: Boolean, commandBytes: ByteArray, tag: String) {
        val device = getDevice()
        if (device == null) {
            return
        }

        Log.v("LOG_BLE", "rcpCharacteristic: $rcpCharacteristic")
        rcpCharacteristic?.also { characteristic ->
            Log.v("LOG_BLE", "Getting command bytes tag: $tag")
            val data = getDevice()?.run {
                var serialNumberBytes = this@EasyDens2Service.serialNumberBytes
                if (serialNumberBytes == null) {
                    // Fall back to a numeric eight-character device name as the serial number
                    val name = bluetoothDevice.name
                    // The fallback applies only to names of exactly eight characters that parse as
                    // an Int, such as "12345678". Any other name leaves no key.
                    if (name != null && name.length == 8 && name.toIntOrNull() != null) {
                        serialNumberBytes = name.toByteArray(Charsets.UTF_8)
                    }
                }
                if (serialNumberBytes != null) {
                    val encrypted = encryptPSoCValue(
                        commandBytes,
                        serialNumberBytes + serialNumberBytes + serialNumberBytes + serialNumberBytes,
                        logRepository
                    )

                    encrypted?.let {
                        // Appends 0x80 and the encrypted length as one byte, so 16 encrypted bytes
                        // end in 0x80 0x10.
                        val data = concatBytes(it, byteArrayOf(128.toByte(), encrypted.size.toByte()))
                        data
                    }
                } else {
                    null
                }
            }

            data?.also {
                Log.v("LOG_BLE", "Got command bytes tag: $tag")
                // A random UUID appended to the characteristic UUID gives every queued write its
                // own key.
                val uuid = UUID.randomUUID().toString()
                Log.v("LOG_BLE", """Adding tag: $tag""")
                commandQueue.enqueue(
                    characteristic.uuid.toString() + uuid,
                    BLECommandQeueEnum.WRITE,
                    cleanQueue,
                    tag,
                    WriteCommandTask(
                        tag,
                        this,
                        device,
                        it,
                        characteristic,
                        uuid,
                        2
                    )
                )
            }
        }
    }
}
