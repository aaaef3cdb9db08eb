/*
 * Runs one SmartRef device over GATT. Index and temperature notifications are decrypted with the
 * key stored for the device address and buffered both in the provider's measurement store and in
 * rawValue/tempValue. A device-state notification of 0 commits that buffered pair, then picks the
 * next action from the shared flags: confirm a pending write or reset, repeat a single
 * measurement, advance zero adjustment, or request a temperature measurement. Zero adjustment runs
 * in this order: setZeroAdjustment reads the current offset and gain, the read callback starts
 * measuring, idle states keep measuring until temperatures are valid, and completeZeroAdjustment
 * ends the run. Error and warning notifications stop a running adjustment and mark buffered values
 * invalid.
 */
package app.ble.gatt

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import android.util.Log
import analytics.AnalyticsLogger
import analytics.SettingsRepository
import app.data.repository2.StyleDeviceDaoHolder
import app.ble.device.DeviceStatus
import app.devices3.ZeroAdjustmentHandler
import app.feed.LogRepository
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants
import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum
import com.jalrezo.masterapp.bluetooth.services.BluetoothServiceDeviceControl
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.error.GenericErrorCodes
import com.jalrezo.masterapp.error.SmartRefErrorCodes
import kotlinx.coroutines.launch
import util.ByteConverter
import util.concatBytes
import crypto.decryptBytesIfNeeded
import util.firstBlocking
import util.sliceBytes
import util.toBytes
import util.toFloatValue
import util.toIntValue

/**
 * Every public method first calls getDevice() and does nothing when it returns null, so each flag
 * below only changes while a device is resolved.
 */
class SmartRef1Service internal constructor(
    deviceAddress: String,
    bluetoothProvider: BluetoothRepository,
    analytics: AnalyticsLogger,
    logRepository: LogRepository,
    deviceRepository: StyleDeviceDaoHolder,
    dataStoreRepository: SettingsRepository,
) : BluetoothServiceBase(
    deviceAddress,
    bluetoothProvider,
    analytics,
    logRepository,
    deviceRepository,
    dataStoreRepository
) {

    /**
     * Set by setZeroAdjustment. Cleared on completion, on any error or warning during the run, or
     * when a pending write is confirmed. While true, idle states keep starting measurements and
     * the temperature-difference warning is only ever removed, never added.
     */
    @JvmField var zeroAdjustmentRunning: Boolean = false
    /**
     * Created only by setZeroAdjustment and cleared via removeCallbacksAndMessages when a write is
     * confirmed or a warning stops the run; the reset timeout uses its own Handler, which this
     * field does not hold.
     */
    private var timeoutHandler: Handler? = null
    /**
     * Set just before the zero-adjustment write, so the next idle state confirms the write instead
     * of committing measurements.
     */
    @JvmField var isWritePending = false

    /**
     * Checked before isWritePending in onDeviceState, so after a factory reset the idle state
     * posts a device warning with success rather than an alert.
     */
    @JvmField var isResetPending = false
    /**
     * Remembered during discovery; if it is never found, getZeroAdjustment and writeZeroAdjustment
     * silently do nothing.
     */
    private var zeroAdjustmentCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * True after startMeasuring(false). Each idle state then calls startMeasuring(false) again, so
     * single measurements repeat until stopMeasurement clears this.
     */
    private var singleMeasurement = false
    /**
     * Set by startMeasuring(true). At the next idle with no other flag set it is cleared, and a
     * temperature-measurement command is written instead of another measurement.
     */
    var continuousMeasurement = false

    /**
     * Set by errors and by warnings whose invalidateValues is true. At the next idle the buffered
     * pair is discarded, and the flag is reset only after a single-point idle.
     */
    private var invalidateValues = false

    /**
     * Latest decoded refractive index, kept until an idle state hands it to the measurement store.
     */
    private var rawValue: Double? = null

    /**
     * Latest decoded temperature, kept the same way as rawValue.
     */
    private var tempValue: Double? = null

    /**
     * Gates the temperature-delta task, the removal of the filtered-address entry, and
     * zero-adjustment continuation; reset after single-point idles.
     */
    private var lastError: BluetoothConstants.SmartRef.Error? = null
    private var lastWarning: BluetoothConstants.SmartRef.Warning? = null

    /**
     * Takes the most recent raw and temperature readings from the provider and passes them to
     * ZeroAdjustmentHandler. When either list is empty, count is null and noMeasurementsReceived
     * is logged and posted. In both outcomes the run flag and buffers are cleared.
     */
    fun completeZeroAdjustment() {
        val device = getDevice() ?: return
        val raw = bluetoothProvider.getRawValues(device).lastOrNull()
        val temp = bluetoothProvider.getTempValues(device).lastOrNull()

        // count is null when raw or temp is missing, and otherwise takes whatever the handler
        // invocation returns.
        val count = raw?.let { r ->
            temp?.let { t -> ZeroAdjustmentHandler(2, this, device).invoke(r, t) }
        }
        if (count == null) {
            val code = SmartRefErrorCodes.ZeroAdjustment.noMeasurementsReceived
            logRepository.log("${device.bluetoothDevice.name}, SmartRef | Set Zero Adjustment, error code: ${code.value}", LogLevel.error,"SmartRef1Service",device.type)
            bluetoothProvider.postAlert(
                device,
                code
            )
        }
        zeroAdjustmentRunning = false
        clearValues()
    }

    /**
     * Clears the single-measurement flag through stopMeasurement so the repeat loop ends, then
     * writes offset and gain as floats. Values are narrowed from Double, so precision beyond a
     * float is lost.
     */
    fun writeZeroAdjustment(offset: Double, gain: Double) {
        val device = getDevice() ?: return
        stopMeasurement()
        zeroAdjustmentCharacteristic?.let { characteristic ->
            val offset = offset.toFloat()
            val gain = gain.toFloat()
            val offsetBytes = ByteConverter.floatToBytes(offset)
            val gainBytes = ByteConverter.floatToBytes(gain)
            // Payload is the 4-byte float offset followed by the 4-byte float gain, the same
            // layout onCharacteristicRead slices back; for a reset that is 0.0 then 1.0.
            val data = concatBytes(listOf(offsetBytes, gainBytes))
            logRepository.log("${device.bluetoothDevice.name}, SmartRef | Write Zero Adjustment with offset: $offset, gain: $gain", LogLevel.debug,"SmartRef1Service",device.type)
            // Must be set before the write so that the idle state the device reports afterwards is
            // read as the write confirmation.
            isWritePending = true
            writeCharacteristic(characteristic, data)
        }
    }

    /**
     * Each characteristic is recognised by either of two UUID forms, compared case-insensitively.
     * The two measurement characteristics get notification subscriptions queued on commandQueue.
     * The trailing 0 or 1 is handed to SmartRefReadAction unchanged. The zero-adjustment
     * characteristic is only stored for later reads and writes.
     */
    override fun onCharacteristicDiscovered(characteristic: BluetoothGattCharacteristic, uuid: String) {
        super.onCharacteristicDiscovered(characteristic, uuid)
        val device = getDevice() ?: return
        val charUuid = characteristic.getUuid().toString()

        if (charUuid.equals(
                "00000301-0000-1000-8000-00805f9b34fb",
                ignoreCase = true
            ) || charUuid.equals("41500301-a812-11eb-bcbc-0242ac130002", ignoreCase = true)
        ){
            commandQueue.enqueue(charUuid, BLECommandQeueEnum.NOTIFY, false, "", SmartRefReadAction(characteristic, device, this, charUuid,0))
        } else if (charUuid.equals("00000302-0000-1000-8000-00805f9b34fb",true
            ) || charUuid.equals("41500302-a812-11eb-bcbc-0242ac130002",true)
        ) {
            commandQueue.enqueue(charUuid, BLECommandQeueEnum.NOTIFY, false, "", SmartRefReadAction(characteristic, device, this, charUuid,1))

        } else if (charUuid.equals("00000305-0000-1000-8000-00805f9b34fb",true
            ) || charUuid.equals("41500305-a812-11eb-bcbc-0242ac130002",true)
        ) {
            zeroAdjustmentCharacteristic = characteristic
        }
    }

    /**
     * Maps each control type to its two accepted UUID forms. The when covers every case without an
     * else, so a new enum entry fails to compile until it is added here. A null uuid never
     * matches, because String?.equals is true for null only when both sides are null.
     */
    override fun matchesControl(
        uuid: String?,
        type: BluetoothServiceDeviceControl
    ): Boolean {
        return when (type) {
            BluetoothServiceDeviceControl.deviceState -> {
                uuid.equals("00000101-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                        uuid.equals("41500101-a812-11eb-bcbc-0242ac130002", ignoreCase = true)
            }
            BluetoothServiceDeviceControl.deviceControlPoint -> {
                uuid.equals("00000102-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                        uuid.equals("41500102-a812-11eb-bcbc-0242ac130002", ignoreCase = true)
            }

            BluetoothServiceDeviceControl.statusLed -> {
                uuid.equals("00000103-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                        uuid.equals("41500103-a812-11eb-bcbc-0242ac130002", ignoreCase = true)
            }
            BluetoothServiceDeviceControl.standByTime -> {
                uuid.equals("00000104-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                        uuid.equals("41500104-a812-11eb-bcbc-0242ac130002", ignoreCase = true)
            }
            BluetoothServiceDeviceControl.deviceError -> {
                uuid.equals("00000106-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                        uuid.equals("41500106-a812-11eb-bcbc-0242ac130002", ignoreCase = true)
            }
            BluetoothServiceDeviceControl.deviceWarning -> {
                uuid.equals("00000107-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                        uuid.equals("41500107-a812-11eb-bcbc-0242ac130002", ignoreCase = true)
            }
        }
    }

    override fun getZeroAdjustment() {
        val device = getDevice() ?: return
        logRepository.log("${device.bluetoothDevice.name}, SmartRef | Get Zero Adjustment called",LogLevel.debug,"SmartRef1Service",device.type)
        // Clear previously received zero adjustment values before reading them again
        device.zeroAdjustmentData.clear()
        // The result arrives in onCharacteristicRead; without the characteristic,
        // zeroAdjustmentData stays empty after the clear above.
        zeroAdjustmentCharacteristic?.let {
            device.gatt?.readCharacteristic(it)
        }
    }


    /**
     * Decrypts the payload and looks up the Error entry whose bit equals the whole value, an exact
     * match rather than the bit test used for warnings. An unknown value gives a null error, which
     * is logged as "Error: null".
     */
    override fun onDeviceError(bytes: ByteArray) {
        val device = getDevice() ?: return
        val address = device.bluetoothDevice.address

        if(bytes == null) return

        val aesKey = firstBlocking(dataStoreRepository.getEncryptionKey(address))
        // A missing key drops the notification without logging or changing state.
        if (aesKey == null) {
            return
        }
        val decryptedValue = bytes.decryptBytesIfNeeded(aesKey,logRepository) ?: return

        val value = decryptedValue.toIntValue()
        val error =
            BluetoothConstants.SmartRef.Error.entries.firstOrNull { it.bit == value }
        lastError = error
        val errorText = "Error: ${error?.name}"
        logRepository.log("${device.bluetoothDevice.name}, SmartRef | Error: $errorText",LogLevel.error,"SmartRef1Service",device.type)
        Log.v("LOG_BLE", "Found Device Error: $errorText")
        // During zero adjustment any error, busy included, stops the run with
        // errorDuringAdjustment.
        if (zeroAdjustmentRunning) {
            bluetoothProvider.postAlert(device, SmartRefErrorCodes.ZeroAdjustment.errorDuringAdjustment)
            zeroAdjustmentRunning = false
        } else {
            // Outside an adjustment, busy is ignored completely: lastError is reset and the method
            // returns before values are invalidated.
            if(value == BluetoothConstants.SmartRef.Error.busy.bit) {
                lastError = null
                return
            }

            // Adds at most one DeviceStatus per address and error code, then reposts the list even
            // when nothing was added. The inner device shadows the outer one and is looked up
            // again by deviceAddress.
            if (error != null) {
                val device = bluetoothProvider.findDeviceByAddress(deviceAddress)
                device?.let { foundDevice ->
                    val currentList = bluetoothProvider.filteredAddresses
                    val isInList = currentList.any {
                        it.bleDevice.bluetoothDevice.address == deviceAddress && it.status?.code == error.code
                    }
                    if (!isInList) {
                        currentList.add(DeviceStatus(foundDevice, error))
                    }
                    bluetoothProvider.filteredDevices.postValue(currentList)
                }
            }
        }

        // Reached for every non-busy error and for any error during adjustment; the buffer is
        // cleared now, and the next idle discards whatever arrives in between.
        invalidateValues = true
        clearValues()
    }

    /**
     * Only state 0 (idle) acts; every other state value is only logged. Within idle, a pending
     * reset is handled first, then a pending write, then the measurement commit.
     */
    override fun onDeviceState(bytes: ByteArray) {
        val device = getDevice() ?: return
        val address = device.bluetoothDevice.address

        if(bytes == null) return

        val aesKey = firstBlocking(dataStoreRepository.getEncryptionKey(address))
        if (aesKey == null) {
            return
        }
        val decryptedValue = bytes.decryptBytesIfNeeded(aesKey,logRepository) ?: return

        Log.v("LOG_BLE", "Device State changed")
        val value = decryptedValue.toIntValue()
        logRepository.log("${device.bluetoothDevice.name}, SmartRef | Device State changed to ${Integer.toHexString(value)}, derypted bytes: ${decryptedValue.contentToString()}",LogLevel.debug,"SmartRef1Service",device.type)
        if (value == 0) {
            logRepository.log("${device.bluetoothDevice.name}, SmartRef | State: DEVICE_STATE_IDLE",LogLevel.debug,"SmartRef1Service",device.type)

            if (isResetPending) {
                isResetPending = false
                isWritePending = false
                bluetoothProvider.postDeviceWarning(device, GenericErrorCodes.success)
            } else if (isWritePending) {
                isWritePending = false
                zeroAdjustmentRunning = false
                timeoutHandler?.removeCallbacksAndMessages(null)
                bluetoothProvider.postAlert(device, GenericErrorCodes.success)
            } else {
                // Example: after startMeasuring(true), continuous is true and single is false, so
                // this is false and the warnings and errors of that round carry over to the next
                // one.
                val singlePointMeasurement = !continuousMeasurement || singleMeasurement
                getDevice()?.let { device ->
                    if (invalidateValues) {
                        clearValues()
                    } else if (singlePointMeasurement && rawValue != null && tempValue != null) {
                        if (lastWarning == null)
                            bluetoothProvider.removeWarning(deviceAddress, null)
                        if (lastError == null) bluetoothProvider.removeFilteredAddress(deviceAddress)
                    }

                    // Local copies, because invalidation may already have nulled the fields; a
                    // null side is simply not added, while the latest measurement is still posted.
                    val rawValue = rawValue
                    val tempValue = tempValue

                    val measurements = bluetoothProvider.getMeasurements(device)
                    measurements?.let {
                        rawValue?.let { raw -> it.addRawValue(raw) }
                        tempValue?.let { temp -> it.addTempValue(temp) }
                        bluetoothProvider.postLatestMeasurement(device)
                    }

                    // Error, warning and invalidation state persists through continuous rounds and
                    // is reset only after a single-point idle.
                    if (singlePointMeasurement) {
                        invalidateValues = false
                        lastWarning = null
                        lastError = null
                    }
                }
                // Priority order: the single-measurement repeat, then zero adjustment, then the
                // continuous-to-temperature step.
                if (singleMeasurement) {
                    startMeasuring(false)
                } else if (zeroAdjustmentRunning) {
                    // The adjustment completes only once the store reports valid temperatures; a
                    // null or false result runs another continuous round.
                    val hasValidTemps = bluetoothProvider.getMeasurements(device)?.hasValidTemps()
                    if(hasValidTemps == true) {
                        completeZeroAdjustment()
                    } else {
                        startMeasuring(true)
                    }
                } else if (continuousMeasurement) {
                    // Cleared first so the idle that follows the temperature command falls through
                    // to no further action.
                    continuousMeasurement = false
                    val command = SmartRefConstants.ControlCommand.startTemperatureMeasurement
                    deviceControlPointCharacteristic?.let {
                        writeCharacteristic(it, command.value.toBytes())
                    }
                }
            }
        }
    }

    /**
     * Each Warning entry whose bit is set in the decrypted value is logged, and any entry with
     * invalidateValues clears the buffer. The single warning kept is chosen separately by
     * warningFromFlags, which tests code rather than bit.
     */
    override fun onDeviceWarning(bytes: ByteArray) {
        val device = getDevice() ?: return
        val address = device.bluetoothDevice.address

        if(bytes == null) return

        val aesKey = firstBlocking(dataStoreRepository.getEncryptionKey(address))
        if (aesKey == null) {
            return
        }
        val decryptedValue = bytes.decryptBytesIfNeeded(aesKey,logRepository) ?: return

        Log.v("LOG_BLE", "Found Device Warning")

        val warningBytes = decryptedValue.toIntValue()
        val warnings = ArrayList<BluetoothConstants.SmartRef.Warning>()

        for (warning in BluetoothConstants.SmartRef.Warning.entries) {
            if (warning.bit and warningBytes != 0) {
                warnings.add(warning)
                if (warning.invalidateValues) {
                    clearValues()
                    invalidateValues = true
                }
                logRepository.log("${device.bluetoothDevice.name}, SmartRef | Warning: ${warning.name}",LogLevel.warning,"SmartRef1Service",device.type)
            }
        }

        val flagWarning = warningFromFlags(warningBytes)
        val noFlagWarning = warningFromFlags(warningBytes) == null
        // When the flag reduction finds nothing but some entry's bit matched, prismDirty is stored
        // as the fallback warning.
        lastWarning = if (flagWarning == null && warnings.isNotEmpty()) {
            BluetoothConstants.SmartRef.Warning.prismDirty
        } else {
            flagWarning
        }

        // During adjustment there are three outcomes. The run continues only while the device is
        // measuring with no reduced warning and no error (re-setting true changes nothing).
        // Otherwise it stops with the clean-prism alert when there is no reduced warning, or with
        // warningDuringAdjustment when there is one.
        if (zeroAdjustmentRunning) {
            when {
                device.measuring && noFlagWarning && lastError == null -> {
                    zeroAdjustmentRunning = true
                }

                noFlagWarning -> {
                    zeroAdjustmentRunning = false
                    clearValues()
                    bluetoothProvider.postAlert(
                        device,
                        SmartRefErrorCodes.ZeroAdjustment.cleanPrismWarningDuringAdjustment
                    )
                    timeoutHandler?.removeCallbacksAndMessages(null)
                }

                else -> {
                    bluetoothProvider.postAlert(
                        device,
                        SmartRefErrorCodes.ZeroAdjustment.warningDuringAdjustment
                    )
                    zeroAdjustmentRunning = false
                    clearValues()
                    timeoutHandler?.removeCallbacksAndMessages(null)
                }
            }
        } else {
            // Outside adjustment only the reduced warning is added; bits that reduce to null add
            // nothing, even when lastWarning fell back to prismDirty.
            if (flagWarning != null) bluetoothProvider.addWarning(deviceAddress, flagWarning)
        }
    }

    /**
     * Handles the two measurement notifications. Both are decrypted, parsed as a float and stored
     * through the provider and in the local buffer. The index branch may also launch the
     * temperature-delta task, and the temperature branch re-evaluates the temperature-difference
     * warning.
     */
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        value: ByteArray
    ) {
        super.onCharacteristicChanged(gatt, characteristic, value)
        characteristic?.let {
            val uuid = it.getUuid().toString()
            Log.v("LOG_BLE", "Changed characteristic: $uuid")
            if(uuid.equals("00000301-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||uuid.equals("41500301-a812-11eb-bcbc-0242ac130002", ignoreCase = true) ) {
                val device = getDevice() ?: return
                val address = device.bluetoothDevice.address

                val aesKey = firstBlocking(dataStoreRepository.getEncryptionKey(address))
                // Unlike the other handlers, a missing key or failed decryption does not return
                // here: the value is skipped, but the task below may still launch.
                val decryptedValue = aesKey?.let { key -> value.decryptBytesIfNeeded(key,logRepository) }

                if (decryptedValue != null) {
                    val refractiveIndex = decryptedValue.toFloatValue().toDouble()
                    Log.v("LOG_BLE", "Received Refractive Index: $refractiveIndex")
                    logRepository.log("${device.bluetoothDevice.name}, SmartRef | Received Refractive Index: $refractiveIndex",LogLevel.debug,"SmartRef1Service",device.type)
                    bluetoothProvider.addRawMeasurement(device, refractiveIndex)
                    rawValue = refractiveIndex
                }

                // The delta task is launched once per index notification, only while measuring and
                // with no pending warning or error.
                if(lastWarning == null && lastError == null && device.measuring) {
                    coroutineScope.launch(block = TempDeltaWarningTask(device, this))
                }
            } else if(uuid.equals("00000302-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||uuid.equals("41500302-a812-11eb-bcbc-0242ac130002", ignoreCase = true) ) {
                val device = getDevice() ?: return
                val address = device.bluetoothDevice.address

                val aesKey = firstBlocking(dataStoreRepository.getEncryptionKey(address))
                if (aesKey == null) {
                    return
                }
                val decryptedValue = value.decryptBytesIfNeeded(aesKey,logRepository) ?: return
                val temperature = decryptedValue.toFloatValue().toDouble()
                Log.v("LOG_BLE", "Received Temperature: $temperature")
                logRepository.log("${device.bluetoothDevice.name}, SmartRef | Received Temperature: $temperature",LogLevel.debug,"SmartRef1Service",device.type)
                bluetoothProvider.addTempMeasurement(device, temperature)
                tempValue = temperature

                // Temperature consistency is judged only once at least two temperatures are
                // buffered; a null measurement store counts as zero.
                if((bluetoothProvider.getMeasurements(device)?.sizeOfTempValues() ?: 0) >= 2) {
                    val hasValidTemps = bluetoothProvider.getMeasurements(device)?.hasValidTemps() ?: false
                    // During adjustment an invalid set goes to the else branch, so the warning is
                    // removed rather than shown.
                    if(!hasValidTemps && !zeroAdjustmentRunning) {
                        Log.v("TEMPDIFF", "showing temperature delta warning")
                        getDevice()?.let {
                            logRepository.log("Unexpected Temperature Difference: ${bluetoothProvider.getTempValues(it).joinToString(";")}",LogLevel.warning,"SmartRef1Service",DeviceType.SMARTREF1)
                            bluetoothProvider.addWarning(deviceAddress,BluetoothConstants.SmartRef.Warning.tempDifference)
                        }
                    } else {
                        Log.v("TEMPDIFF", "hiding temperature delta warning")
                        bluetoothProvider.removeWarning(deviceAddress,BluetoothConstants.SmartRef.Warning.tempDifference)
                    }
                }
            }
        }
    }


    /**
     * Handles only the zero-adjustment read. The payload must decrypt to exactly 8 bytes; any
     * other length, or a missing key, returns silently, leaving zeroAdjustmentData empty and an
     * adjustment without its first measurement.
     */
    override fun onCharacteristicRead(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        value: ByteArray,
        status: Int
    ) {
        super.onCharacteristicRead(gatt, characteristic, value, status)
        characteristic?.let {
            val uuid = it.getUuid().toString()
            if(uuid.equals("00000305-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||uuid.equals("41500305-a812-11eb-bcbc-0242ac130002", ignoreCase = true) ) {
                getDevice()?.let {
                    val address = it.bluetoothDevice.address
                    logRepository.log("${it.bluetoothDevice.name}, SmartRef | Received Zero Adjustment, bytes: ${value.contentToString()}",LogLevel.debug,"SmartRef1Service",it.type)

                    val aesKey = firstBlocking(dataStoreRepository.getEncryptionKey(address))
                    if (aesKey == null) {
                        return
                    }
                    val decryptedValue = value.decryptBytesIfNeeded(aesKey,logRepository) ?: return

                    if(decryptedValue.size != 8) {
                        return // invalid data
                    }

                    // Offset comes from bytes 0–3 and gain from 4–7, in the same order
                    // writeZeroAdjustment sends them.
                    val offsetRawBytes = decryptedValue.sliceBytes(0, 4)
                    val gainRawBytes = decryptedValue.sliceBytes(4, 8)
                    val offset = offsetRawBytes.toFloatValue()
                    val gain = gainRawBytes.toFloatValue()

                    logRepository.log("${it.bluetoothDevice.name}, SmartRef | Received Zero Adjustment, offset: $offset, gain: $gain",LogLevel.debug,"SmartRef1Service",it.type)
                    // Appended offset first, then gain; getZeroAdjustment cleared the list, so
                    // after one read it holds exactly these two.
                    it.zeroAdjustmentData.add(offset.toDouble())
                    it.zeroAdjustmentData.add(gain.toDouble())

                    // This read is the step that starts the measurement rounds of a zero
                    // adjustment begun by setZeroAdjustment.
                    if (zeroAdjustmentRunning) {
                        startMeasuring(true)
                    }
                }
            }
        }
    }

    /**
     * Writes offset 0 and gain 1 with isResetPending set first, so the idle confirming the write
     * clears both pending flags and posts success. The 5-second timeout task is posted on an
     * unstored Handler, so the idle path does not cancel it.
     */
    override fun resetToFactorySettings() {
        val device = getDevice() ?: return
        logRepository.log("${device?.bluetoothDevice?.name}, SmartRef | Reset to factory settings called",LogLevel.debug,"SmartRef1Service",device.type)
        isResetPending = true
        writeZeroAdjustment(0.0, 1.0)

        Handler(Looper.getMainLooper()).postDelayed(
            SmartRefTimeoutTask(
                this,
                device,
                0
            ), 5000L
        )
    }

    /**
     * Clears buffers, then starts a run only if none is active; a second call during a run just
     * clears the collected values. A 30-second timeout task is posted on timeoutHandler.
     */
    override fun setZeroAdjustment() {
        val device = getDevice() ?: return
        logRepository.log("${device?.bluetoothDevice?.name}, SmartRef | Start Zero Adjustment called",LogLevel.debug,"SmartRef1Service",device.type)
        clearValues()
        getDevice()?.let { currentDevice ->
            if (!zeroAdjustmentRunning) {
                zeroAdjustmentRunning = true
                getZeroAdjustment()

                timeoutHandler = Handler(Looper.getMainLooper())
                timeoutHandler?.postDelayed(
                    SmartRefTimeoutTask(
                        this,
                        currentDevice,
                        1
                    ), 30_000L
                )
            }
        }
    }

    /**
     * Always writes the single-measurement command; the continuous argument only changes the flags
     * read by onDeviceState. Buffers are cleared only when starting continuous outside adjustment,
     * because adjustment rounds need the accumulated temperatures for hasValidTemps.
     */
    override fun startMeasuring(continuous: Boolean) {
        val device = getDevice() ?: return
        val singleMeasurement = !continuous
        this.singleMeasurement = singleMeasurement
        Log.v("LOG_BLE", "Start Measurement SmartRef")
        logRepository.log("${device?.bluetoothDevice?.name}, SmartRef | Start measurement called",LogLevel.debug,"SmartRef1Service",device.type)
        continuousMeasurement = !singleMeasurement

        if (!singleMeasurement && !zeroAdjustmentRunning) {
            clearValues()
        }
        val command =SmartRefConstants.ControlCommand.startSingleMeasurement
        deviceControlPointCharacteristic?.let {
            writeCharacteristic(it, command.value.toBytes())
        }
    }

    /**
     * Sends no command; a measurement already running still completes and is committed at its idle
     * state.
     */
    override fun stopMeasurement() {
        val device = getDevice() ?: return
        logRepository.log("${device?.bluetoothDevice?.name}, SmartRef | Stop measurement called",LogLevel.debug,"SmartRef1Service",device.type)
        singleMeasurement = false
    }

    /**
     * Writes the raw value to the control point as an int; triggerWarning below differs only in
     * its log text.
     */
    override fun triggerError(value: Int) {
        val device = getDevice() ?: return
        logRepository.log("${device?.bluetoothDevice?.name}, SmartRef | Trigger error with value: ${Integer.toHexString(value)} called",LogLevel.debug,"SmartRef1Service",device.type)
        deviceControlPointCharacteristic?.let {
            writeCharacteristic(it, value.toBytes())
        }
    }

    override fun triggerWarning(value: Int) {
        val device = getDevice() ?: return
        logRepository.log("${device?.bluetoothDevice?.name}, SmartRef | Trigger warning with value: ${Integer.toHexString(value)} called",LogLevel.debug,"SmartRef1Service",device.type)
        deviceControlPointCharacteristic?.let {
            writeCharacteristic(it, value.toBytes())
        }
    }

    /**
     * Empties the provider's measurement store and the local pair but leaves every flag,
     * invalidateValues included, unchanged.
     */
    fun clearValues() {
        val device = getDevice() ?: return
        bluetoothProvider.clearMeasurements(device)
        tempValue = null
        rawValue = null
    }

    companion object {
        // Reduces the reported warning flags to the single warning shown for the device
        fun warningFromFlags(flags: Int): BluetoothConstants.SmartRef.Warning? {
            val ambientLight = (flags and BluetoothConstants.SmartRef.Warning.ambLight.code) != 0
            val prismDirty = (flags and BluetoothConstants.SmartRef.Warning.prismDirty.code) != 0
            val lowSample = (flags and BluetoothConstants.SmartRef.Warning.lowSample.code) != 0
            val badFit = (flags and BluetoothConstants.SmartRef.Warning.algBadFit.code) != 0
            val noConv = (flags and BluetoothConstants.SmartRef.Warning.algNoConv.code) != 0

            // Priority examples: prismDirty, lowSample, badFit and noConv all set gives
            // prismDirty; prismDirty and lowSample alone give lowSample; badFit alone gives
            // prismDirty; ambLight counts only when none of the others are set.
            return when {
                prismDirty && lowSample && badFit && noConv -> BluetoothConstants.SmartRef.Warning.prismDirty
                prismDirty && lowSample -> BluetoothConstants.SmartRef.Warning.lowSample
                badFit || noConv -> BluetoothConstants.SmartRef.Warning.prismDirty
                lowSample -> BluetoothConstants.SmartRef.Warning.lowSample
                ambientLight -> BluetoothConstants.SmartRef.Warning.ambLight
                else -> null
            }
        }
    }
}
