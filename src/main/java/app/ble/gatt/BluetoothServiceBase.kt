/*
 * Handles one BLE device's GATT session: discovery queues reads, notification subscriptions and
 * key-dependent reads and writes on a shared BleCommandQueue, and read and notify callbacks update
 * the BleDevice found through BluetoothRepository. Standard information reads fill in battery,
 * serial, hardware, software, firmware and model fields, persist them through the repositories and
 * may raise battery alerts. Once both the serial number and the board serial number have been
 * read, deriveKey builds a per-device key and stores it. LED and stand-by reads and writes pass
 * through ColorUtils with that stored key, so they only work after the key exists. Subclasses
 * supply matchesControl and the measurement commands.
 */
package app.ble.gatt

import analytics.AnalyticsLogger
import analytics.SettingsRepository
import app.ble.device.BatteryAlert
import app.ble.device.BleDevice
import app.data.repository2.StyleDeviceDaoHolder
import app.feed.LogRepository
import app.mvi.BleCommandQueue
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import androidx.core.os.bundleOf
import util.toUShort
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum
import com.jalrezo.masterapp.bluetooth.services.BluetoothServiceDeviceControl
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import crypto.ColorUtils
import util.firstBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import util.runLater
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.min

/**
 * Every device lookup goes through deviceAddress, so one instance serves exactly one device
 * address.
 */
abstract class BluetoothServiceBase internal constructor(
    val deviceAddress: String,
    @JvmField val bluetoothProvider: BluetoothRepository,
    internal val analytics: AnalyticsLogger,
    @JvmField val logRepository: LogRepository,
    val deviceRepository: StyleDeviceDaoHolder,
    val dataStoreRepository: SettingsRepository
) {

    /**
     * Each of these characteristics is null until onCharacteristicDiscovered assigns it; the
     * methods that use them do nothing while they are still null.
     */
    var deviceControlPointCharacteristic: BluetoothGattCharacteristic? = null
    var statusLedCharacteristic: BluetoothGattCharacteristic? = null
    var standByTimeCharacteristic: BluetoothGattCharacteristic? = null
    var boardSerialCharacteristic: BluetoothGattCharacteristic? = null
    var serialNumberCharacteristic: BluetoothGattCharacteristic? = null
    var batteryCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Raw bytes of the two serial reads, kept so that deriveKey can run when the second of them
     * arrives, whichever order they come in.
     */
    var serialNumberBytes: ByteArray? = null
    var boardSerialBytes: ByteArray? = null

    /**
     * Every read, write and notify request in this class goes through this queue;
     * onCharacteristicRead removes finished reads by UUID, and clearCommandQueue empties it.
     */
    @JvmField val commandQueue = BleCommandQueue()
    /**
     * Does nothing unless a device is registered for the address and it is in BL mode; with no
     * software version yet it posts the device to mutableLastAlert, otherwise it persists the
     * device once.
     */
    open fun initDevice() {
        val currentDevice = getDevice() ?: return

        if (!currentDevice.isInBLMode) {
            return
        }

        if (currentDevice.deviceInformation.softwareVersion == null) {
            bluetoothProvider.mutableLastAlert.postValue(currentDevice)
        } else {
            // The flag makes addOrUpdateDevice run at most once per instance, even if initDevice
            // is called again later.
            if (!initialRequestSent) {
                initialRequestSent = true
                coroutineScope.launch {
                    deviceRepository.addOrUpdateDevice(currentDevice)
                }
            }
        }
    }

    /**
     * Set only by initDevice; the code shown never resets it.
     */
    var initialRequestSent: Boolean = false

    /**
     * SupervisorJob lets one failing database or repository launch end without cancelling the
     * other coroutines in this scope; the work runs on Dispatchers.IO and leaves the GATT callback
     * thread free.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Clears the device's command-running flag together with the queued commands, so after a
     * disconnect no command stays marked as running.
     */
    open fun clearCommandQueue() {
        getDevice()?.isCommandRunning = false
        commandQueue.commands.clear()
    }

    /**
     * Sends notifications to the state, warning or error hook when matchesControl accepts the
     * UUID; with a null characteristic or an unmatched UUID nothing happens.
     */
    open fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        value: ByteArray
    ) {
        if (characteristic != null) {
            val characteristicUuid = characteristic.uuid.toString()
            when {
                matchesControl(
                    characteristicUuid,
                    BluetoothServiceDeviceControl.deviceState
                ) -> {
                    onDeviceState(value = value)
                }

                matchesControl(
                    characteristicUuid,
                    BluetoothServiceDeviceControl.deviceWarning
                ) -> {
                    onDeviceWarning(value = value)
                }

                matchesControl(characteristicUuid, BluetoothServiceDeviceControl.deviceError) -> {
                    onDeviceError(value = value)
                }
            }
        }
    }

    /**
     * The base version matches nothing, so every control-point branch in this class takes effect
     * only in a subclass that overrides it.
     */
    open fun matchesControl(
        uuid: String?,
        type: BluetoothServiceDeviceControl
    ): Boolean {
        return false
    }

    /**
     * May return null when the repository has no device for this address; most methods here then
     * return early.
     */
    fun getDevice(): BleDevice? {
        return bluetoothProvider.getDevice(deviceAddress)
    }

    open fun getZeroAdjustment() {}

    /**
     * The link is down: queued commands are dropped.
     */
    open fun onDisconnected() {
        clearCommandQueue()
    }

    /**
     * Empty hooks for notification payloads, reached from onCharacteristicChanged and meant to be
     * overridden.
     */
    open fun onDeviceError(value: ByteArray) {

    }

    open fun onDeviceWarning(value: ByteArray) {

    }

    open fun onDeviceState(value: ByteArray) {

    }


    /**
     * Limits how many times a zero battery reading on ED1 triggers a new read; only decremented
     * here.
     */
    var batteryRetryCount = 3

    /**
     * Dispatches a completed read by characteristic UUID; the status argument is not checked, so
     * the value is handled whatever status is reported.
     */
    open fun onCharacteristicRead(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        value: ByteArray,
        status: Int
    ) {
        val uuid = characteristic?.uuid?.toString()
        // Removing the pending READ entry for this UUID first lets the queue move on, including on
        // the paths below that return early.
        uuid?.let { commandQueue.removeCommands(it, BLECommandQeueEnum.READ) }
        logRepository.addLog(
            "Read characteristic $uuid",
            logLevel = LogLevel.debug,
            caller = "BluetoothServiceBase::onCharacteristicRead",
            deviceType = getDevice()?.type
        )
        // The literal UUIDs match those queued for reading in onCharacteristicDiscovered; any
        // other UUID goes to the matchesControl checks in the else branch.
        when (uuid) {
            "00002a19-0000-1000-8000-00805f9b34fb" -> {
                val currentDevice = getDevice() ?: return

                if (value.isNotEmpty()) {
                    Log.v("LOG_BLE", "Received Battery Level: ${value[0]}")
                    // value[0] is a signed Kotlin Byte, so toInt gives a value from -128 to 127;
                    // zero and negative levels never reach the alert logic.
                    val batteryLevel = value[0].toInt()

                    logRepository.addLog(
                        "${currentDevice.bluetoothDevice.name}, Received Battery: ${value[0]}",
                        logLevel = LogLevel.debug,
                        caller = "BluetoothServiceBase",
                        deviceType = currentDevice.type
                    )

                    // A zero reading on ED1 is read again rather than stored; for example, with
                    // batteryRetryCount 3, three zero readings in a row queue three more reads,
                    // and the fourth is ignored.
                    if (batteryLevel.toInt() == 0 && currentDevice.type == DeviceType.ED1 && batteryRetryCount > 0) {
                        batteryCharacteristic?.let {
                            commandQueue.enqueue(
                                requestId = it.uuid.toString(),
                                command = BLECommandQeueEnum.READ,
                                task = ReadCharacteristicTask(
                                    currentDevice,
                                    it,
                                    0
                                )
                            )
                            batteryRetryCount -= 1
                        }

                    } else if (batteryLevel > 0) {
                        // Values above 100 are capped, so a reading of 120 is stored as 100.
                        val newBatteryLevel = min(batteryLevel, 100)
                        currentDevice.deviceInformation.battery = newBatteryLevel
                        getDevice()?.let {
                            var currentBattery = newBatteryLevel
                            // A stored battery setting of zero or more replaces the measured level
                            // for alert purposes only; deviceInformation.battery above keeps the
                            // measured value.
                            val settingsBattery = dataStoreRepository.getBatteryLevel().firstBlocking()
                            if (settingsBattery > -1) {
                                currentBattery = settingsBattery
                            }

                            val deviceAddress = it.bluetoothDevice.address

                            // -1 stands for "no level stored yet", which allows an alert on the
                            // first reading below a threshold.
                            val lastAlertValue =
                                dataStoreRepository.lastSeenBatteryLevel(deviceAddress).firstBlocking()

                            var batteryAlertMessage = ""
                            var shouldAlert = false
                            // An alert fires only when the level crosses 20, 10 or 5 downward
                            // since the last stored value; for example, last 12 and now 8 alerts
                            // at the 10 threshold, then last 8 and now 7 does not alert again, and
                            // last 7 and now 4 alerts at 5.
                            if (currentBattery <= 5 && (lastAlertValue > 5 || lastAlertValue == -1)) {
                                shouldAlert = true
                                batteryAlertMessage = String.format(
                                    MasterApp.getAppContext()
                                        .getString(R.string.low_battery_xx_of_battery_remaining),
                                    currentBattery
                                )
                            } else if (currentBattery <= 10 && (lastAlertValue > 10 || lastAlertValue == -1)) {
                                shouldAlert = true
                                batteryAlertMessage = String.format(
                                    MasterApp.getAppContext()
                                        .getString(R.string.low_battery_xx_of_battery_remaining),
                                    currentBattery
                                )
                            } else if (currentBattery <= 20 && (lastAlertValue > 20 || lastAlertValue == -1)) {
                                shouldAlert = true
                                batteryAlertMessage = String.format(
                                    MasterApp.getAppContext()
                                        .getString(R.string.low_battery_xx_of_battery_remaining),
                                    currentBattery
                                )
                            }

                            // The level is stored on every reading, alert or not, so the next
                            // reading compares against this one.
                            coroutineScope.launch {
                                dataStoreRepository.setLastSeenBatteryLevel(
                                    deviceAddress,
                                    currentBattery
                                )
                            }

                            if (shouldAlert) {
                                bluetoothProvider.mutableLastError.postValue(
                                    BatteryAlert(
                                        this.deviceAddress,
                                        batteryAlertMessage
                                    )
                                )
                                // Posting null 500 ms later clears the error, so observers see the
                                // alert as a brief event and not as a lasting state.
                                bluetoothProvider.scope.runLater(500L) {
                                    bluetoothProvider.mutableLastError.postValue(null)
                                }
                            }
                        }
                    }
                }
            }

            "00002a25-0000-1000-8000-00805f9b34fb" -> {
                // Serial handling is shared with subclasses through the overridable
                // onSerialNumberReceived.
                onSerialNumberReceived(value)
            }

            "00002a27-0000-1000-8000-00805f9b34fb" -> {
                val currentDevice = getDevice() ?: return

                // The bytes are decoded with the platform default charset, which on Android is
                // UTF-8.
                val hardwareVersion = String(value)
                logRepository.addLog(
                    "${currentDevice.bluetoothDevice.name}, Hardware Revision received: $hardwareVersion",
                    logLevel = LogLevel.debug,
                    caller = "BluetoothServiceBase",
                    deviceType = currentDevice.type
                )
                Log.v("LOG_BLE", "Received Hardware Revision: $hardwareVersion")
                currentDevice.deviceInformation.hardwareVersion = hardwareVersion
            }

            "00002a28-0000-1000-8000-00805f9b34fb" -> {
                val currentDevice = getDevice() ?: return

                val firmwareVersion = String(value)
                logRepository.addLog(
                    "${currentDevice.bluetoothDevice.name}, Software Revision received: $firmwareVersion",
                    logLevel = LogLevel.debug,
                    caller = "BluetoothServiceBase",
                    deviceType = currentDevice.type
                )
                Log.v("LOG_BLE", "Received Software Revision: $firmwareVersion")
                // Setting softwareVersion changes how initDevice behaves afterwards: it stops
                // posting the device as an alert and persists it instead.
                currentDevice.deviceInformation.softwareVersion = firmwareVersion

                val deviceName = currentDevice.type.deviceName(MasterApp.getAppContext())
                val bundle = bundleOf("firmware_version" to firmwareVersion, "device_type" to deviceName)
                analytics.logEvent(bundle, "on_connect")

                // These two launches run in parallel on the IO scope, so their order is not
                // guaranteed.
                coroutineScope.launch {
                    deviceRepository.updateSoftwareVersion(currentDevice, firmwareVersion)
                }

                coroutineScope.launch {
                    deviceRepository.addOrUpdateDevice(currentDevice)
                }
            }

            "00002a26-0000-1000-8000-00805f9b34fb" -> {
                val currentDevice = getDevice() ?: return

                // ED1 devices skip this read entirely, including the ConnectGattAction launch.
                if (currentDevice.type != DeviceType.ED1) {
                    val firmwareRevision = String(value)
                    logRepository.addLog(
                        "${currentDevice.bluetoothDevice.name}, Firmware Revision received: $firmwareRevision",
                        logLevel = LogLevel.debug,
                        caller = "BluetoothServiceBase",
                        deviceType = currentDevice.type
                    )
                    Log.v("LOG_BLE", "Received Firmware Revision: $firmwareRevision")
                    currentDevice.deviceInformation.firmwareVersion = firmwareRevision
                    coroutineScope.launch { ConnectGattAction(currentDevice, this@BluetoothServiceBase).run() }
                }

            }


            "00002a24-0000-1000-8000-00805f9b34fb" -> {
                val currentDevice = getDevice() ?: return

                var modelNumber = String(value)
                Log.v("LOG_BLE", "Received Model Name: $modelNumber")
                logRepository.addLog(
                    text = "${currentDevice.bluetoothDevice.name}, Model name received: $modelNumber",
                    logLevel = LogLevel.debug,
                    caller = "BluetoothServiceBase",
                    deviceType = currentDevice.type
                )

                // For these three types the device's reported model string is replaced by a fixed
                // display name; other types keep the string read from the device.
                when (currentDevice.type) {
                    DeviceType.ED1 -> modelNumber = "EasyDens Gen. 1"
                    DeviceType.ED2 -> modelNumber = "EasyDens Gen. 2"
                    DeviceType.SMARTREF1 -> modelNumber = "SmartRef"
                    else -> {}
                }

                currentDevice.deviceInformation.modelName = modelNumber
            }
            "00000002-0000-1000-8000-00805f9b34fb", "41500002-a812-11eb-bcbc-0242ac130002" -> {
                val currentDevice = getDevice() ?: return

                // Either board-serial UUID lands here, matching the two accepted in
                // onCharacteristicDiscovered.
                val boardSerialNumber = String(value)
                logRepository.addLog(
                    "${currentDevice.bluetoothDevice.name}, Board serial number received: $boardSerialNumber",
                    logLevel = LogLevel.debug,
                    caller = "BluetoothServiceBase",
                    deviceType = currentDevice.type
                )
                Log.v("LOG_BLE", "Received Board Serial Nr: $boardSerialNumber")
                currentDevice.deviceInformation.boardSerial = boardSerialNumber
                boardSerialBytes = value
                // If the serial number bytes are already known this stores the key now; otherwise
                // onSerialNumberReceived will do it later.
                deriveKey()
            }

            else -> {
                // The LED and stand-by checks are separate ifs, not a when, so a UUID that both
                // match is handled by both.
                if (uuid != null) {
                    if (matchesControl(uuid, BluetoothServiceDeviceControl.statusLed)) {
                        getDevice()?.let { currentDevice ->
                            Log.v("LOG_BLE", "Received LED Bytes: ${value}")

                            val bluetoothDevice = currentDevice.bluetoothDevice

                            val deviceAddress = bluetoothDevice.address

                            // Without a stored key (before deriveKey has run) the read value is
                            // dropped and ledIntensity keeps its old value.
                            val deviceKeyBytes = dataStoreRepository.getDeviceKey(deviceAddress).firstBlocking()

                            if (deviceKeyBytes != null) {
                                val decryptedValue = ColorUtils.processByteArrayForTransmission(
                                    value,
                                    deviceKeyBytes,
                                    logRepository
                                )

                                decryptedValue?.let {
                                    // Only the first byte of the processed value is used; an empty
                                    // or null result leaves the intensity unchanged.
                                    val ledIntensity = if (it.isNotEmpty()) it[0] else null
                                    ledIntensity?.let {
                                        logRepository.addLog(
                                            "${bluetoothDevice.name}, Received LED Intensity: $ledIntensity",
                                            logLevel = LogLevel.debug,
                                            caller = "BluetoothServiceBase",
                                            deviceType = currentDevice.type
                                        )
                                        currentDevice.deviceInformation.ledIntensity = ledIntensity.toInt()
                                    }

                                }
                            }
                        }
                    }

                    // Stand-by reads are processed with the same stored key as the LED path before
                    // being parsed.
                    if (matchesControl(uuid, BluetoothServiceDeviceControl.standByTime)) {
                        getDevice()?.let { currentDevice ->
                            Log.v("LOG_BLE", "Received Stand By Time Bytes: ${value}")

                            val bluetoothDevice = currentDevice.bluetoothDevice

                            val deviceAddress = bluetoothDevice.address

                            val deviceKeyBytes = dataStoreRepository.getDeviceKey(deviceAddress).firstBlocking()

                            if (deviceKeyBytes != null) {
                                val decryptedValue = ColorUtils.processByteArrayForTransmission(
                                    value,
                                    deviceKeyBytes,
                                    logRepository
                                )

                                decryptedValue?.let {
                                    // toUShort is called before the emptiness check, but the value
                                    // is stored only when the processed array is not empty.
                                    val standByTime = it.toUShort()
                                    if (it.isNotEmpty()) {
                                        logRepository.addLog(
                                            "${bluetoothDevice.name}, Received Stand By Time: $standByTime",
                                            logLevel = LogLevel.debug,
                                            caller = "BluetoothServiceBase",
                                            deviceType = currentDevice.type
                                        )
                                        currentDevice.deviceInformation.standByTime =
                                            standByTime.toInt()
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }

    }

    // The device key is a fixed prefix, the serial number XOR the board serial number, and a fixed suffix.
    fun deriveKey() {
        // Needs both serial arrays, each exactly 8 bytes; otherwise it returns without storing,
        // and a later call can still succeed.
        val currentDevice = getDevice() ?: return

        val serialNumberBytes = serialNumberBytes
        val boardSerialBytes = boardSerialBytes

        if (serialNumberBytes != null && boardSerialBytes != null) {
            if (serialNumberBytes.size != 8 || boardSerialBytes.size != 8) return

            val xoredSerial = ArrayList<Byte>()
            for (i in serialNumberBytes.indices) {
                // XOR is taken byte by byte; for example, serial byte 0x31 and board byte 0x35
                // give 0x04.
                xoredSerial.add((serialNumberBytes[i].toInt() xor boardSerialBytes[i].toInt()).toByte())
            }

            val end = listOf<Byte>(0x00, 0x00, 0x00, 0x00, 0x00)
            val start = listOf<Byte>(0x00, 0x00, 0x00)
            // Three prefix bytes, eight XORed bytes and five suffix bytes give a 16-byte key.
            val key = ArrayList<Byte>(start)
            key.addAll(xoredSerial)
            key.addAll(end)

            Log.v("LOG_BLE", "Final key derived")

            // runBlocking holds the callback thread until the key is stored, so later reads and
            // writes on that thread find it in the repository.
            runBlocking {
                dataStoreRepository.addOrUpdateKey(currentDevice.bluetoothDevice.address, key.toByteArray())
            }
        }
    }


    /**
     * Ignored for ED1 devices and for null values, so on ED1 no key is derived through this path.
     */
    open fun onSerialNumberReceived(
        value: ByteArray?,
    ) {
        val currentDevice = getDevice() ?: return

        if (value != null && currentDevice.type != DeviceType.ED1) {
            val serialNumber = String(value)

            // A name stored for this serial number replaces the device's display name; with none
            // stored, the current name stays.
            val deviceName = dataStoreRepository.getDeviceName(serialNumber).firstBlocking()

            val deviceInfo = currentDevice.deviceInformation
            if (deviceName != null) {
                deviceInfo.name = deviceName
            }

            logRepository.addLog(
                "${currentDevice.bluetoothDevice.name}, Serial number received: $serialNumber",
                logLevel = LogLevel.debug,
                caller = "BluetoothServiceBase",
                deviceType = currentDevice.type
            )
            Log.v("LOG_BLE", "Received Serial Number: $serialNumber")
            currentDevice.deviceInformation.serialNumber = serialNumber
            // The raw bytes are kept alongside the decoded string because deriveKey works on
            // bytes, not text.
            this.serialNumberBytes = value
            deriveKey()
            coroutineScope.launch {
                deviceRepository.updateSerialNumber(currentDevice, serialNumber)
            }
            // Blacklist checking runs in the background and does not hold up the rest of this
            // handler.
            coroutineScope.launch { bluetoothProvider.checkBlacklist(currentDevice, serialNumber) }
        }


    }

    /**
     * Device-specific commands that each subclass must implement.
     */
    abstract fun resetToFactorySettings()

    abstract fun stopMeasurement()

    abstract fun startMeasuring(continuous: Boolean)

    abstract fun setZeroAdjustment()

    open fun triggerError(value: Int) {

    }

    /**
     * Sends the intensity as a single byte, so values outside the byte range wrap; for example,
     * 300 becomes 44.
     */
    open fun setLedIntensity(ledIntensity: Int) {
        val currentDevice = getDevice() ?: return
        logRepository.addLog(
            "Set Led Intensity called with $ledIntensity",
            logLevel = LogLevel.debug,
            caller = "BluetoothServiceBase",
            deviceType = currentDevice.type
        )

        statusLedCharacteristic?.let {
            val originalValue = byteArrayOf(ledIntensity.toByte())

            val deviceAddress = currentDevice.bluetoothDevice.address

            val deviceKeyBytes = dataStoreRepository.getDeviceKey(deviceAddress).firstBlocking()

            // With no stored key the write is skipped silently, but the read-back below is still
            // queued.
            if (deviceKeyBytes != null) {
                val newValue =
                    ColorUtils.prepareByteArrayForTransmission(
                        originalValue,
                        deviceKeyBytes,
                        logRepository
                    )

                // A null result from prepareByteArrayForTransmission also drops the write without
                // any log here.
                if (newValue != null) {
                    commandQueue.enqueue(
                        requestId = it.uuid.toString(),
                        command = BLECommandQeueEnum.WRITE,
                        task = WriteCharacteristicTask(
                            it,
                            newValue,
                            currentDevice,
                            this,
                            0
                        )
                    )
                }

            }
            // Read back, so the settings show the instrument's new value.
            readLedIntensity()

        }
    }

    /**
     * Both the raw value and the processed value, plus the key, go to WriteCommandTask; the
     * command is dropped if there is no device, no key or the processing returns null.
     */
    fun writeEncryptedCharacteristic(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        val currentDevice = getDevice() ?: return

        val deviceAddress = currentDevice.bluetoothDevice.address

        val deviceKeyBytes = dataStoreRepository.getDeviceKey(deviceAddress).firstBlocking()

        if (deviceKeyBytes != null) {
            val newValue =
                ColorUtils.prepareByteArrayForTransmission(
                    value,
                    deviceKeyBytes,
                    logRepository
                )

            if (newValue != null) {
                commandQueue.enqueue(
                    requestId = characteristic.uuid.toString(),
                    command = BLECommandQeueEnum.WRITE,
                    task = WriteCommandTask(
                        this,
                        value,
                        deviceKeyBytes,
                        characteristic,
                        currentDevice,
                        newValue
                    )
                )
            }
        }
    }

    /**
     * Plain writes go through the same key processing, so no unprocessed write path is exposed
     * here.
     */
    fun writeCharacteristic(characteristic: BluetoothGattCharacteristic, value: ByteArray) =
        writeEncryptedCharacteristic(characteristic, value)

    /**
     * Queues a read of the LED characteristic; the result is handled in the statusLed branch of
     * onCharacteristicRead.
     */
    open fun readLedIntensity() {
        val currentDevice = getDevice() ?: return
        logRepository.addLog(
            "Get Led Intensity called",
            logLevel = LogLevel.debug,
            caller = "BluetoothServiceBase",
            deviceType = currentDevice.type
        )
        statusLedCharacteristic?.let {
            commandQueue.enqueue(
                requestId = it.uuid.toString(),
                command = BLECommandQeueEnum.READ,
                task = ReadCharacteristicTask(
                    currentDevice,
                    it,
                    4
                )
            )
        }
    }

    /**
     * The time is sent as a 16-bit little-endian value; for example, 300 becomes bytes 0x2C 0x01,
     * and 70000 wraps to 4464 through toShort.
     */
    open fun setStandByTime(standByTime: Int) {
        val currentDevice = getDevice() ?: return
        val bluetoothDevice = currentDevice.bluetoothDevice
        logRepository.addLog(
            "${bluetoothDevice.name}, Set Stand By Time called with value: $standByTime",
            logLevel = LogLevel.debug,
            caller = "BluetoothServiceBase",
            deviceType = currentDevice.type
        )
        standByTimeCharacteristic?.let {
            val buffer = ByteBuffer.allocate(Short.SIZE_BYTES)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            buffer.putShort(standByTime.toShort())
            val byteArray = buffer.array()

            val deviceAddress = bluetoothDevice.address

            val deviceKeyBytes = dataStoreRepository.getDeviceKey(deviceAddress).firstBlocking()

            if (deviceKeyBytes != null) {
                val newValue =
                    ColorUtils.prepareByteArrayForTransmission(
                        byteArray,
                        deviceKeyBytes,
                        logRepository
                    )

                if (newValue != null) {
                    commandQueue.enqueue(
                        requestId = it.uuid.toString(),
                        command = BLECommandQeueEnum.WRITE,
                        task = WriteCharacteristicTask(
                            it,
                            newValue,
                            currentDevice,
                            this,
                            1
                        )
                    )
                }
            }
            // Runs even when the write was skipped, so the stored value is refreshed from the
            // device either way.
            readStandByTime()
        }
    }

    /**
     * Queues a read whose result is parsed in the stand-by branch of onCharacteristicRead.
     */
    open fun readStandByTime() {
        val currentDevice = getDevice() ?: return
        logRepository.addLog(
            "${currentDevice.bluetoothDevice.name}, Get Stand By Time called",
            logLevel = LogLevel.debug,
            caller = "BluetoothServiceBase",
            deviceType = currentDevice.type
        )
        standByTimeCharacteristic?.let {
            commandQueue.enqueue(
                requestId = it.uuid.toString(),
                command = BLECommandQeueEnum.READ,
                task = ReadCharacteristicTask(
                    currentDevice,
                    it,
                    3
                )
            )
        }
    }

    open fun triggerWarning(value: Int) {

    }

    /**
     * Called once for each discovered characteristic; it queues reads, stores characteristic
     * references and sets up notifications depending on the UUID and its service.
     */
    open fun onCharacteristicDiscovered(
        characteristic: BluetoothGattCharacteristic,
        serviceUuid: String
    ) {
        val currentDevice = getDevice() ?: return
        val characteristicUuid = characteristic.uuid.toString()
        Log.v("LOG_BLE", "Found characteristic: $characteristicUuid")
        val characteristicUuidList = listOf<String>(
            "00002a19-0000-1000-8000-00805f9b34fb",
            "00002a25-0000-1000-8000-00805f9b34fb",
            "00002a27-0000-1000-8000-00805f9b34fb",
            "00002a26-0000-1000-8000-00805f9b34fb",
            "00002a28-0000-1000-8000-00805f9b34fb",
            "00002a24-0000-1000-8000-00805f9b34fb"
        )

        // The lowercase comparison accepts upper-case UUID strings for the read, but the battery
        // assignment below compares the exact string.
        if (characteristicUuid.lowercase() in characteristicUuidList) {
            commandQueue.enqueue(
                requestId = characteristicUuid,
                command = BLECommandQeueEnum.READ,
                task = ReadCharacteristicTask(
                    currentDevice,
                    characteristic,
                    1
                )
            )
            if (characteristicUuid == "00002a19-0000-1000-8000-00805f9b34fb") {
                batteryCharacteristic = characteristic
            }
        }

        // Inside this service, the state, error and warning characteristics get notifications,
        // while LED and stand-by are stored and read at once; matchesControl decides which is
        // which.
        if (serviceUuid.equals("41500100-a812-11eb-bcbc-0242ac130002", ignoreCase = true)) {
            when {
                matchesControl(
                    characteristicUuid,
                    BluetoothServiceDeviceControl.deviceState
                ) || matchesControl(
                    characteristicUuid,
                    BluetoothServiceDeviceControl.deviceError
                ) || matchesControl(
                    characteristicUuid,
                    BluetoothServiceDeviceControl.deviceWarning
                ) -> {
                    // Subscribing through the queue keeps notification setup in order with the
                    // pending reads and writes.
                    commandQueue.enqueue(
                        requestId = characteristicUuid,
                        command = BLECommandQeueEnum.NOTIFY,
                        task = NotifyCharacteristicTask(
                            characteristic,
                            currentDevice,
                            characteristicUuid,
                            this
                        )
                    )
                }

                matchesControl(
                    characteristicUuid,
                    BluetoothServiceDeviceControl.deviceControlPoint
                ) -> {
                    deviceControlPointCharacteristic = characteristic
                }

                matchesControl(
                    characteristicUuid,
                    BluetoothServiceDeviceControl.statusLed
                ) -> {
                    // The reference is stored before reading, because readLedIntensity does
                    // nothing while statusLedCharacteristic is null.
                    this.statusLedCharacteristic = characteristic
                    readLedIntensity()
                }

                matchesControl(
                    characteristicUuid,
                    BluetoothServiceDeviceControl.standByTime
                ) -> {
                    this.standByTimeCharacteristic = characteristic
                    readStandByTime()
                }
            }
        }

        // Both serial characteristics of this service are read, and deriveKey combines them once
        // both have arrived.
        if (serviceUuid.equals("41500000-a812-11eb-bcbc-0242ac130002", ignoreCase = true)) {
            when {
                characteristicUuid.equals(
                    "00000002-0000-1000-8000-00805f9b34fb",
                    ignoreCase = true
                ) || characteristicUuid.equals(
                    "41500002-a812-11eb-bcbc-0242ac130002",
                    ignoreCase = true
                ) -> {
                    // Either board-serial UUID is accepted, matching the two handled in
                    // onCharacteristicRead.
                    boardSerialCharacteristic = characteristic
                    getBoardSerialNumber()
                }
            }

            when {
                characteristicUuid.equals(
                    "00002a25-0000-1000-8000-00805f9b34fb",
                    ignoreCase = true
                ) -> {
                    // This read is answered through onSerialNumberReceived, which supplies the
                    // serial number bytes that deriveKey needs.
                    serialNumberCharacteristic = characteristic
                    getSerialNumber()
                }
            }
        }
    }

    /**
     * Queues the board serial read; its result is handled in the board-serial branch of
     * onCharacteristicRead.
     */
    private fun getBoardSerialNumber() {
        val currentDevice = getDevice() ?: return
        logRepository.addLog(
            "${currentDevice.bluetoothDevice.name}, Get Board Serial Number called",
            logLevel = LogLevel.debug,
            caller = "BluetoothServiceBase",
            deviceType = currentDevice.type
        )
        boardSerialCharacteristic?.let {
            commandQueue.enqueue(
                requestId = it.uuid.toString(),
                command = BLECommandQeueEnum.READ,
                task = ReadCharacteristicTask(
                    currentDevice,
                    it,
                    5
                )
            )
        }
    }

    /**
     * Queues the serial number read on the characteristic stored during discovery; it does nothing
     * if that characteristic was never found.
     */
    private fun getSerialNumber() {
        val currentDevice = getDevice() ?: return
        logRepository.addLog(
            "${currentDevice.bluetoothDevice.name}, Get Serial Number called",
            logLevel = LogLevel.debug,
            caller = "BluetoothServiceBase",
            deviceType = currentDevice.type
        )
        serialNumberCharacteristic?.let {
            commandQueue.enqueue(
                requestId = it.uuid.toString(),
                command = BLECommandQeueEnum.READ,
                task = ReadCharacteristicTask(
                    currentDevice,
                    it,
                    2
                )
            )
        }
    }
}
