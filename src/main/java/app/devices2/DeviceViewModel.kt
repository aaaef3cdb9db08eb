/*
 * Exposes a BluetoothRepository to the screens. Most LiveData fields are the repository's own
 * instances under this class's names, two are derived from the connected-device list, and
 * pendingAddress, pendingDevice and deviceAdded live only here. Device actions find a device by
 * address through the repository, log, send a command over the device's connection and often post
 * the repository's devices so that devicesList observers refresh. Some actions also launch
 * coroutines in the repository's scope or block until a removal finishes.
 */
package app.devices2

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.ble.device.BleDevice
import app.ble.device.FoundBluetoothDevice
import app.ble.filter.AddressMatcher
import app.ble.gatt.BluetoothRepository
import app.ble.gatt.DeviceRemovalJob
import app.ble.gatt.DeviceStartCoroutine
import app.ble.gatt.DeviceStateRefresher
import app.ble.gatt.SmartRef1Service
import app.firmware.FirmwareVersionEvent
import app.util.filterByDeviceGroup
import com.jalrezo.masterapp.BlacklistingInfo
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class DeviceViewModel(application: Application, bluetoothProvider: BluetoothRepository) : androidx.lifecycle.AndroidViewModel(application) {
    val bluetooth: BluetoothRepository
    /**
     * Both names return the same repository object.
     */
    val repository: BluetoothRepository get() = bluetooth
    /**
     * Set in init to the repository's connectedDevicesLiveData, so the derived deviceByAddress and
     * deviceGroupByAddress recompute on every list the repository posts.
     */
    val devicesList: MutableLiveData<List<BleDevice>>
    val loading: MutableLiveData<*>
    val measurements: MutableLiveData<*>
    var selectedGroup: DeviceGroup? = null

    val alarms: MutableLiveData<*>
    val batteryLevel: MutableLiveData<*>
    val calibration: MutableLiveData<*>
    val connectionStatus: MutableLiveData<*>
    val deviceByAddress: LiveData<*>
    val deviceGroupByAddress: LiveData<*>
    val deviceName: MutableLiveData<*>
    val errors: MutableLiveData<*>
    val firmware: MutableLiveData<*>
    val gravity: MutableLiveData<*>
    /**
     * Created here rather than taken from the repository, so they start with no value and are not
     * shared with it.
     */
    val pendingAddress: MutableLiveData<String>
    val pendingDevice: MutableLiveData<BleDevice?>
    val progress: MutableLiveData<*>
    val serialNumber: MutableLiveData<*>
    val sensorMode: MutableLiveData<*>
    val signalStrength: MutableLiveData<*>
    val stateUpdates: MutableLiveData<*>
    val temperature: MutableLiveData<*>
    val timestamp: MutableLiveData<*>
    val unit: MutableLiveData<*>
    val zeroAdjustmentState: MutableLiveData<*>

    /** The instruments the last scan found (the found-devices sheet lists them). */
    val bluetoothDevices: LiveData<List<FoundBluetoothDevice>> get() = bluetooth.scanResults

    /** The name of the cloud instrument just added; the add-device screen closes on it and clears it. */
    val deviceAdded = MutableLiveData<String?>()

    /**
     * Sets value directly, so it must be called on the main thread.
     */
    fun onInstrumentConnected(name: String) {
        deviceAdded.value = name
    }

    /** Addresses of the connected instruments with a newer firmware release. */
    @JvmField val pendingUpdates: MutableLiveData<List<String>> = bluetoothProvider.pendingUpdates

    /** A newer firmware release for a connected instrument (the main screen opens the update). */
    val firmwareUpdate: MutableLiveData<FirmwareVersionEvent?> get() = bluetooth.firmwareUpdate

    /** The blacklisting of the instrument just connected (the main screen opens its dialog). */
    val blacklistingInfo: MutableLiveData<BlacklistingInfo?> get() = bluetooth.deviceStatus

    /** True while location is switched off but needed for the scan. */
    val locationDisabled: MutableLiveData<Boolean?> get() = bluetooth.mutableLocationDisabled

    /**
     * Runs after the property initializers declared above it; those read bluetoothProvider
     * directly or go through getters, because bluetooth is first assigned here.
     */
    init {
        this.bluetooth = bluetoothProvider
        // stateUpdates shares the repository's measurements LiveData instance.
        this.stateUpdates = bluetoothProvider.measurements
        this.devicesList = bluetoothProvider.connectedDevicesLiveData

        this.pendingAddress = MutableLiveData<String>()
        this.pendingDevice = MutableLiveData<BleDevice?>()

        // connectionStatus is the scan-results LiveData, the same object that bluetoothDevices
        // returns.
        this.connectionStatus = bluetoothProvider.scanResults
        // Each field from here to deviceName holds the repository LiveData named on the right,
        // whatever its own name says; for example progress is mutableLocationDisabled, the same
        // object as locationDisabled, and signalStrength is deviceStatus, the same object as
        // blacklistingInfo.
        measurements = bluetoothProvider.mutableLocationPermissionRequest
        progress = bluetoothProvider.mutableLocationDisabled
        zeroAdjustmentState = bluetoothProvider.mutableMissingPermissions
        errors = bluetoothProvider.mutableBluetoothEnabled
        temperature = bluetoothProvider.alert
        gravity = bluetoothProvider.deviceWarning
        calibration = bluetoothProvider.lastError
        unit = bluetoothProvider.deviceReady
        firmware = bluetoothProvider.lastAlert
        loading = bluetoothProvider.batteryLevel
        batteryLevel = bluetoothProvider.firmwareVersion
        signalStrength = bluetoothProvider.deviceStatus
        serialNumber = bluetoothProvider.isScanning
        sensorMode = bluetoothProvider.scanStarted
        timestamp = bluetoothProvider.connectionState
        deviceName = bluetoothProvider.status

        // Neither depends on an address: each maps the whole connected list through
        // filterByDeviceGroup, for easydens here and smartref on the next line, and recomputes
        // only while observed.
        this.deviceByAddress = this.devicesList.map { filterByDeviceGroup(it, DeviceGroup.easydens) }
        this.deviceGroupByAddress = this.devicesList.map { filterByDeviceGroup(it, DeviceGroup.smartref) }
        this.alarms = bluetoothProvider.warnings
    }

    /**
     * Each call builds a new mapped LiveData that applies AddressMatcher to every posted device
     * list; it stays inactive until observed.
     */
    fun observeDevice(address: String): LiveData<*> {
        return this.bluetooth.connectedDevicesLiveData.map(AddressMatcher(address))
    }

    /**
     * Only disconnects, whereas forgetDeviceByAddress also runs DeviceRemovalJob; an unknown
     * address does nothing.
     */
    fun resetDeviceByAddress(address: String) {
        val device = findDeviceByAddress(address)
        if (device != null) {
            this.bluetooth.disconnectDevice(device)
        }
    }

    fun findDeviceByGroup(deviceGroup: DeviceGroup): BleDevice? {
        // Reads the current snapshot, so this returns null before the repository has posted any
        // list.
        val devices = this.devicesList.value
        if (devices != null) {
            return filterByDeviceGroup(devices, deviceGroup)
        }
        return null
    }

    fun findDeviceByAddress(address: String): BleDevice? {
        return this.bluetooth.findDeviceByAddress(address)
    }

    fun forceZeroAdjustment2(bleDevice: BleDevice) {
        val repository = this.bluetooth
        val type = bleDevice.type
        // only SmartRef refractometers support a forced zero adjustment
        if (type == DeviceType.SMARTREF1) {
            // Logging and the analytics event happen for every SMARTREF1 device; the command, the
            // list post and the refresh need a SmartRef1Service connection and are skipped without
            // one.
            repository.logger.log("Force Zero Adjustment", LogLevel.debug, "forceZeroAdjustment(bleDevice)", type)
            val bundle = Bundle()
            bundle.putString("refractometer_serial", bleDevice.deviceInformation.serialNumber)
            repository.analytics.logEvent(bundle, "force_zero_adjust")
            val connection = repository.connectionFor(bleDevice) as? SmartRef1Service
            if (connection != null) {
                connection.completeZeroAdjustment()
                repository.mutableConnectedDevices.postValue(repository.devices)
                // postValue delivers later on the main thread and DeviceStateRefresher runs
                // unawaited in the repository scope, so this method returns before either takes
                // effect.
                repository.scope.launch { DeviceStateRefresher(bleDevice, repository)() }
            }
        }
    }

    fun forgetDeviceByAddress(address: String) {
        val device = findDeviceByAddress(address) ?: return
        val repository = this.bluetooth
        repository.disconnectDevice(device)
        // Blocks the calling thread until DeviceRemovalJob finishes, after the disconnect above
        // has been requested.
        runBlocking(block = DeviceRemovalJob(device, repository))
    }

    fun deviceTypeNameByAddress(context: Context, address: String): String? {
        val device = findDeviceByAddress(address)
        // Null when no device has that address.
        return if (device != null) deviceTypeName(device, context) else null
    }

    /** The instrument's own name, or its type's name while it has none. */
    fun getDeviceDisplayName(context: Context, address: String): String? =
        findDeviceByAddress(address)?.deviceInformation?.name ?: deviceTypeNameByAddress(context, address)

    fun stopUpdate(address: String) = bluetooth.stopUpdate(address)

    /**
     * A missing connection skips only the reset command; DeviceStartCoroutine still launches, and
     * the list is posted without waiting for it.
     */
    fun resetToFactorySettings2(bleDevice: BleDevice) {
        val repository = this.bluetooth
        repository.logger.log("Reset to factory settings", LogLevel.debug, "resetToFactorySettings(bleDevice)", bleDevice.type)
        repository.connectionFor(bleDevice)?.resetToFactorySettings()
        repository.scope.launch { DeviceStartCoroutine(bleDevice, repository).start() }
        repository.mutableConnectedDevices.postValue(repository.devices)
    }

    fun applyPendingGroup() {
        // With nothing pending this scans with false and a null second argument; clearing
        // afterwards makes a pending choice apply to one scan only.
        this.bluetooth.startScan(this.bluetooth.selectedGroupPending?.first ?: false, this.bluetooth.selectedGroupPending?.second)
        bluetooth.selectedGroupPending = null
    }

    fun setZeroAdjustment2(bleDevice: BleDevice) {
        val repository = this.bluetooth
        repository.logger.log("Set Zero Adjustment", LogLevel.debug, "setZeroAdjustment(bleDevice)", bleDevice.type)
        // The device list is posted even when there is no connection and the command was not sent.
        repository.connectionFor(bleDevice)?.setZeroAdjustment()
        repository.mutableConnectedDevices.postValue(repository.devices)
    }

    fun startMeasuring2(bleDevice: BleDevice, continuous: Boolean) {
        val repository = this.bluetooth
        repository.logger.log("Start Measurement (continuous mode: $continuous)", LogLevel.debug, "startMeasuring(bleDevice, continuous)", bleDevice.type)
        // Unlike the zero-adjustment calls, this posts no device list.
        repository.connectionFor(bleDevice)?.startMeasuring(continuous)
    }

    companion object {
        @JvmStatic
        fun deviceTypeName(bleDevice: BleDevice, context: Context): String {
            // The when has no else branch, so a new DeviceType entry fails to compile until it is
            // handled here; ED1 and ED2 share one name.
            return when (bleDevice.type) {
                DeviceType.ED1, DeviceType.ED2 -> context.getString(R.string.device_type_easydens)
                DeviceType.SMARTREF1 -> context.getString(R.string.device_type_smartref)
                DeviceType.TILT -> context.getString(R.string.tilt_hydrometer)
                DeviceType.RAPTPILL -> context.getString(R.string.rapt_pill)
                DeviceType.ISPINDEL -> context.getString(R.string.ispindel)
                DeviceType.NONE -> context.getString(R.string.device_type_unknown)
            }
        }
    }
}
