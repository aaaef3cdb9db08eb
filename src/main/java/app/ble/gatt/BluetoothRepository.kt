package app.ble.gatt

import analytics.AnalyticsLogger
import analytics.SettingsRepository
import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ble.device.BatteryAlert
import app.ble.device.BleDevice
import app.ble.device.DeviceStatus
import app.ble.device.FoundBluetoothDevice
import app.ble.device.MeasurementBuffer
import app.ble.device.MeasurementValues
import app.data.repository2.StyleDeviceDaoHolder
import app.feed.LogRepository
import app.firmware.FirmwareVersionEvent
import app.update.FirmwareUpdateClient
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.jalrezo.masterapp.BlacklistedDeviceInfo
import com.jalrezo.masterapp.BlacklistingInfo
import com.jalrezo.masterapp.BlacklistingState
import com.jalrezo.masterapp.firebase.models.FirmwareVersionData
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.LogLevel
import error.ordinals.ErrorInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.tasks.await
import util.DelayedRunner

/**
 * The app's one BLE manager (DI: DeviceManager). It scans for the instruments, connects one
 * device per device group, keeps a measuring session and a measurement buffer per connected
 * address, and publishes devices, live values, alerts and warnings as LiveData.
 */
@SuppressLint("MissingPermission")
class BluetoothRepository internal constructor(
    val context: Context,
    internal val analytics: AnalyticsLogger,
    val logger: LogRepository,
    val dataStore: StyleDeviceDaoHolder,
    val dataStoreRepository: SettingsRepository,
) {
    val applicationContext: Context get() = context.applicationContext
    val deviceRepository: StyleDeviceDaoHolder get() = dataStore
    val bluetoothDataStore: SettingsRepository get() = dataStoreRepository

    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val bluetoothAdapter: BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter

    /** Whether the last scan connects what it finds; a disconnect then scans again. */
    @JvmField
    var autoConnect = false

    /** Set when the user picked the instruments to connect to in the found-devices sheet. */
    @JvmField
    var userInitiatedConnection = false

    val updateClient = FirmwareUpdateClient()

    @JvmField val scanCallback = BleScanCallback(this)
    val gattCallback = GattCallback(this)

    @JvmField val connectedDevices: MutableList<BleDevice> = ArrayList()
    @JvmField val discoveredDevices: MutableList<FoundBluetoothDevice> = ArrayList()
    @JvmField val measuringSessions: MutableMap<String, BluetoothServiceBase> = HashMap()
    @JvmField val measurementBuffers: MutableMap<String, MeasurementBuffer> = HashMap()

    /** Device errors per connected device (SmartRef), shown until a clean measurement. */
    val filteredAddresses: MutableList<DeviceStatus> = ArrayList()
    val filteredDevices = MutableLiveData<List<DeviceStatus>>()

    private val warningList: MutableList<Pair<String, ErrorInfo>> = ArrayList()
    val warnings = MutableLiveData<List<Pair<String, ErrorInfo>>>()

    /** A group chosen while no scan could run; applied once scanning is possible. */
    var selectedGroupPending: Pair<Boolean, DeviceGroup?>? = null

    @JvmField val mutableConnectedDevices = MutableLiveData<List<BleDevice>>()
    val connectedDevicesLiveData: MutableLiveData<List<BleDevice>> get() = mutableConnectedDevices
    val devices: List<BleDevice> get() = connectedDevices.toList()

    @JvmField val mutableScanResults = MutableLiveData<List<FoundBluetoothDevice>>()
    val scanResults: MutableLiveData<List<FoundBluetoothDevice>> get() = mutableScanResults
    @JvmField val mutableIsScanning = MutableLiveData<Boolean?>()
    val isScanning: MutableLiveData<Boolean?> get() = mutableIsScanning
    @JvmField val mutableScanStarted = MutableLiveData<Boolean?>()
    val scanStarted: MutableLiveData<Boolean?> get() = mutableScanStarted
    /** After a scan: whether devices were found, and whether to open the found-devices sheet (a scan that connects nothing by itself). */
    @JvmField val mutableConnectionState = MutableLiveData<Pair<Boolean, Boolean>>()
    val connectionState: MutableLiveData<Pair<Boolean, Boolean>> get() = mutableConnectionState

    /** The device that disconnected last. */
    @JvmField val mutableStatus = MutableLiveData<BleDevice?>()
    val status: MutableLiveData<BleDevice?> get() = mutableStatus
    /** The device that connected last. */
    @JvmField val mutableStatusUpdates = MutableLiveData<BleDevice?>()
    val mutableDeviceReady = MutableLiveData<BleDevice?>()
    val deviceReady: MutableLiveData<BleDevice?> get() = mutableDeviceReady
    val mutableMeasurements = MutableLiveData<MeasurementValues?>()
    val measurements: MutableLiveData<MeasurementValues?> get() = mutableMeasurements

    /** Result of a zero adjustment (or another device command) for the settings screens. */
    @JvmField val mutableAlert = MutableLiveData<DeviceStatus?>()
    val alert: MutableLiveData<DeviceStatus?> get() = mutableAlert
    /** Result of a factory reset. */
    @JvmField val mutableDeviceWarning = MutableLiveData<DeviceStatus?>()
    val deviceWarning: MutableLiveData<DeviceStatus?> get() = mutableDeviceWarning
    /** The blacklisting of the instrument just connected (null after a disconnect). */
    @JvmField val mutableDeviceStatus = MutableLiveData<BlacklistingInfo?>()
    val deviceStatus: MutableLiveData<BlacklistingInfo?> get() = mutableDeviceStatus

    /** A newer firmware release for a connected instrument. */
    @JvmField val mutableFirmwareUpdate = MutableLiveData<FirmwareVersionEvent?>()
    val firmwareUpdate: MutableLiveData<FirmwareVersionEvent?> get() = mutableFirmwareUpdate

    /** Addresses of the connected instruments whose firmware is older than the newest release. */
    val pendingUpdates = MutableLiveData<List<String>>(emptyList())
    private val pendingAddresses: MutableList<String> = ArrayList()
    /** Low-battery message. */
    @JvmField val mutableLastError = MutableLiveData<BatteryAlert?>()
    val lastError: MutableLiveData<BatteryAlert?> get() = mutableLastError
    /** A device in bootloader mode without a known software version. */
    @JvmField val mutableLastAlert = MutableLiveData<BleDevice?>()
    val lastAlert: MutableLiveData<BleDevice?> get() = mutableLastAlert
    val mutableBatteryLevel = MutableLiveData<Int?>()
    val batteryLevel: MutableLiveData<Int?> get() = mutableBatteryLevel
    @JvmField val mutableFirmwareVersion = MutableLiveData<Any?>()
    val firmwareVersion: MutableLiveData<Any?> get() = mutableFirmwareVersion

    val mutableBluetoothEnabled = MutableLiveData<Boolean?>()
    val mutableLocationPermissionRequest = MutableLiveData<Boolean?>()
    val mutableLocationDisabled = MutableLiveData<Boolean?>()
    val mutableMissingPermissions = MutableLiveData<List<String>?>()

    private val requiredPermissions: List<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    /**
     * True when Bluetooth is on and the scan and connect permissions are granted (before Android 12
     * also location, which must be switched on). Otherwise what is missing is posted and false is
     * returned.
     */
    fun ensureBluetoothReady(): Boolean {
        val adapter = bluetoothAdapter
        if (adapter == null || !adapter.isEnabled) {
            mutableBluetoothEnabled.postValue(false)
            return false
        }
        val missing = requiredPermissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) mutableLocationPermissionRequest.postValue(true)
            mutableMissingPermissions.postValue(missing)
            return false
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            if (locationManager != null && !LocationManagerCompat.isLocationEnabled(locationManager)) {
                mutableLocationDisabled.postValue(true)
                return false
            }
        }
        return true
    }

    /**
     * Scans for the instruments of the given group (all groups when null) for five seconds. Found
     * devices are connected by BleScanCallback when autoConnect is set.
     */
    fun startScan(autoConnect: Boolean, group: DeviceGroup?) {
        if (!ensureBluetoothReady()) {
            selectedGroupPending = Pair(autoConnect, group)
            return
        }
        this.autoConnect = autoConnect
        val scanner = bluetoothAdapter?.bluetoothLeScanner ?: return
        val groups = if (group != null) listOf(group) else DeviceGroup.entries
        val filters = groups.flatMap { it.getAdvertiseUuids() }
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        logger.log("Start scan for ${group ?: "all groups"}", LogLevel.debug, "startScan", null)
        scanner.startScan(filters, settings, scanCallback)
        mutableIsScanning.postValue(true)
        mutableScanStarted.postValue(true)
        DelayedRunner.runDelayed(scope, SCAN_DURATION_MS) { StopScanAction(this, autoConnect).invoke() }
    }

    fun startScanBlocking(autoConnect: Boolean, group: DeviceGroup?) = startScan(autoConnect, group)

    fun stopScan() {
        StopScanAction(this, false).invoke()
    }

    /**
     * Connects a found device unless a device of its group is connected already.
     */
    fun connectDevice(device: BluetoothDevice, group: DeviceGroup?) {
        if (!ensureBluetoothReady()) return
        if (group != null && connectedDevices.any { it.type.getDeviceGroup() == group }) return
        logger.log("Connect to ${device.name}", LogLevel.debug, "connectDevice", null)
        device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
    }

    /**
     * Closes the link; GattCallback removes the device and its session when the link is down.
     */
    fun disconnectDevice(device: BleDevice) {
        logger.log("Disconnect ${device.bluetoothDevice.name}", LogLevel.debug, "disconnectDevice", device.type)
        device.gatt?.disconnect()
    }

    suspend fun disconnect(device: BleDevice) = disconnectDevice(device)

    fun getDevice(address: String?): BleDevice? =
        connectedDevices.firstOrNull { it.bluetoothDevice.address == address }

    fun findDeviceByAddress(address: String?): BleDevice? = getDevice(address)

    fun getMeasuringSession(device: BleDevice): BluetoothServiceBase? =
        measuringSessions[device.bluetoothDevice.address]

    fun connectionFor(device: BleDevice): BluetoothServiceBase? = getMeasuringSession(device)

    // region measurements
    fun getMeasurements(device: BleDevice): MeasurementBuffer? =
        measurementBuffers[device.bluetoothDevice.address]

    fun buffer(device: BleDevice): MeasurementBuffer? = getMeasurements(device)

    fun getRawValues(device: BleDevice): MutableList<Double> = getMeasurements(device)?.rawValues().orEmpty().toMutableList()

    fun getTempValues(device: BleDevice): MutableList<Double> = getMeasurements(device)?.tempValues().orEmpty().toMutableList()

    fun rawValues(device: BleDevice): List<Double> = getRawValues(device)

    fun temperatureValues(device: BleDevice): List<Double> = getTempValues(device)

    fun readings(device: BleDevice): List<Double> = getRawValues(device)

    fun temperatures(device: BleDevice): List<Double> = getTempValues(device)

    /**
     * Adds a density or refractive-index value; once the buffer holds enough values of both kinds
     * (EasyDens) the latest pair is published.
     */
    fun addRawMeasurement(device: BleDevice, value: Double) {
        if (getMeasurements(device)?.addRawValue(value) == true) postLatestMeasurement(device)
    }

    fun addTempMeasurement(device: BleDevice, value: Double) {
        if (getMeasurements(device)?.addTempValue(value) == true) postLatestMeasurement(device)
    }

    fun clearMeasurements(device: BleDevice) {
        getMeasurements(device)?.clear()
    }

    fun postLatestMeasurement(device: BleDevice) {
        val buffer = getMeasurements(device) ?: return
        mutableMeasurements.postValue(
            MeasurementValues(buffer.rawValues().lastOrNull(), buffer.tempValues().lastOrNull(), device)
        )
    }

    fun startMeasuring(device: BleDevice, continuous: Boolean) {
        connectionFor(device)?.startMeasuring(continuous)
    }

    fun stopMeasurement(device: BleDevice) {
        connectionFor(device)?.stopMeasurement()
    }
    // endregion

    // region device commands and their results
    fun setZeroAdjustment(device: BleDevice) {
        connectionFor(device)?.setZeroAdjustment()
    }

    fun resetToFactorySettings(device: BleDevice) {
        connectionFor(device)?.resetToFactorySettings()
    }

    /**
     * The device now delivers values and can measure.
     */
    fun postDeviceReady(device: BleDevice) {
        device.deviceReady = true
        mutableDeviceReady.postValue(device)
        mutableConnectedDevices.postValue(connectedDevices.toList())
    }

    fun postAlert(device: BleDevice, status: ErrorInfo?) {
        mutableAlert.postValue(DeviceStatus(device, status))
    }

    fun onZeroAdjustmentError(device: BleDevice, status: ErrorInfo?) = postAlert(device, status)

    fun postDeviceWarning(device: BleDevice, status: ErrorInfo?) {
        mutableDeviceWarning.postValue(DeviceStatus(device, status))
    }

    fun addWarning(address: String, warning: ErrorInfo) {
        synchronized(warningList) {
            if (warningList.none { it.first == address && it.second == warning }) warningList.add(Pair(address, warning))
            warnings.postValue(warningList.toList())
        }
    }

    /**
     * Removes one warning of the device, or all of them when warning is null.
     */
    fun removeWarning(address: String, warning: ErrorInfo?) {
        synchronized(warningList) {
            warningList.removeAll { it.first == address && (warning == null || it.second == warning) }
            warnings.postValue(warningList.toList())
        }
    }

    /**
     * Drops the device errors recorded for the address.
     */
    fun removeFilteredAddress(address: String) {
        filteredAddresses.removeAll { it.bleDevice.bluetoothDevice.address == address }
        filteredDevices.postValue(filteredAddresses.toList())
    }
    // endregion

    // region cloud store: firmware releases and blacklist
    /**
     * Looks up the newest firmware release of the device's type in the cloud store. A release
     * newer than the device's firmware marks the device as pending and is posted for the update
     * screen; types without updates and devices whose firmware is not known yet are skipped.
     */
    suspend fun fetchFirmwareVersions(device: BleDevice) {
        val type = device.type
        val installed = device.deviceInformation.firmwareVersion ?: return
        if (!type.getSupportsFirmwareUpdates()) return
        val latest = try {
            FirebaseFirestore.getInstance().collection(type.getFirmwarePath())
                .orderBy("timestamp", Query.Direction.DESCENDING).limit(1).get().await()
                .documents.firstOrNull()?.toObject(FirmwareVersionData::class.java)
        } catch (e: Exception) {
            logger.log("Could not load firmware versions: $e", LogLevel.error, "fetchFirmwareVersions(device)", type)
            null
        } ?: return
        val available = latest.softwareVersion ?: return
        val address = device.bluetoothDevice.address
        if (compareVersions(available, installed) > 0) {
            logger.log("Firmware $available available (installed $installed)", LogLevel.info, "fetchFirmwareVersions(device)", type)
            updatePending(address, true)
            mutableFirmwareUpdate.postValue(FirmwareVersionEvent(latest, address))
        } else {
            updatePending(address, false)
        }
    }

    private fun updatePending(address: String, pending: Boolean) {
        synchronized(pendingAddresses) {
            pendingAddresses.remove(address)
            if (pending) pendingAddresses.add(address)
            pendingUpdates.postValue(pendingAddresses.toList())
        }
    }

    /** The update of the device at the address is given up; it no longer counts as pending. */
    fun stopUpdate(address: String) {
        updatePending(address, false)
    }

    /**
     * Checks the instrument's serial number against the blacklist in the cloud store and posts
     * its state with the messages to show. A blocked instrument is disconnected by the
     * blacklisted-device dialog; a listed one without a known state counts as warned.
     */
    suspend fun checkBlacklist(device: BleDevice, serialNumber: String?) {
        serialNumber ?: return
        val entry = try {
            FirebaseFirestore.getInstance().collection(BLACKLIST_COLLECTION)
                .whereEqualTo("serial_number", serialNumber).get().await().documents.firstOrNull()
        } catch (e: Exception) {
            logger.log("Could not load the blacklist: $e", LogLevel.error, "checkBlacklist(device)", device.type)
            return
        }
        val state = entry?.let { doc ->
            BlacklistingState.entries.firstOrNull { it.name == doc.getString("state") } ?: BlacklistingState.warned
        } ?: BlacklistingState.none
        val info = entry?.toObject(BlacklistedDeviceInfo::class.java) ?: BlacklistedDeviceInfo()
        if (state != BlacklistingState.none) {
            logger.log("Blacklisted device ($state)", LogLevel.warning, "checkBlacklist(device)", device.type)
        }
        mutableDeviceStatus.postValue(BlacklistingInfo(device.bluetoothDevice.address, state, info))
    }
    // endregion

    companion object {
        const val SCAN_DURATION_MS = 5000L
        const val BLACKLIST_COLLECTION = "blacklisted-devices"

        /** Compares dotted version numbers part by part ("1.10.0" is newer than "1.9.2"). */
        @JvmStatic
        fun compareVersions(first: String, second: String): Int {
            val a = first.trim().split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
            val b = second.trim().split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(a.size, b.size)) {
                val diff = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
                if (diff != 0) return diff
            }
            return 0
        }
    }
}
