/*
 * Keeps one shared Bluetooth LE manager for EasyDens meters. It finds a device, trying bonded
 * devices first and scanning otherwise, opens a GATT connection, and works out from the device
 * name whether it is generation 1 or 2. It then forwards every GATT callback and command to the
 * matching generation service. Readings and status come back through easyDensInterface, are stored
 * in measureResults and passed to every registered listener. EasyDensScanCallback fills
 * listOfDevices and may call stopScan with a device to connect at once; otherwise the scan timeout
 * calls stopScan, which picks a device by itself only when exactly one candidate was found.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.Log

import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.EasyDens
import com.jalrezo.homebrew.models.MeasureResults
import com.jalrezo.homebrew.utils.BTConstants
import com.jalrezo.homebrew.utils.LocationUtil
import com.jalrezo.homebrew.utils.PermissionUtil
import com.jalrezo.homebrew.utils.SharedPreferencesUtil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter

/**
 * The constructor is private, so callers must use instance(); this way the scanner, the GATT
 * connection and the listener list are shared by the whole app.
 */
class BluetoothEasyDensService private constructor(activity: Activity) {

    private val scanCallback = EasyDensScanCallback(this)
    /**
     * This is the only GATT callback given to connectGatt. It handles connection state itself and
     * relays every other event to the generation service chosen in changedToConnectedState. While
     * connectedEasyDensGeneration is null, or holds any value other than 1 or 2, those other
     * events are dropped.
     */
    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            super.onConnectionStateChange(gatt, status, newState)
            // Any change of connection state clears the scanning flag, so a later scan() is not
            // refused as still running.
            scanning = false

            if (newState == BTConnectionState.CONNECTED) {
                changedToConnectedState(gatt?.device)
                Log.d("LOGBLE", "Connected in BluetoothEasyDensService ${gatt?.device?.name}")
            } else if (newState == BTConnectionState.CONNECTING) {

            } else if (newState == BTConnectionState.DISCONNECTED) {
                Log.d("LOGBLE", "Disconnected in BluetoothEasyDensService")

                // Listeners are told of the disconnect before the flags below are cleared, so
                // isConnected still reads true inside their callback.
                for (interf in bluetoothEasyDensServiceInterfaces) {
                    interf.onDisconnected(gatt)
                }
                isConnected = false
                disconnectOnPurpose = false
                verifiedDevice = false

                // With no stored address, the scan callback cannot match by address until
                // scan(quick = true) loads it again from preferences.
                storedMacAddress = null
            }
            // This forwarding runs before the generation is cleared below, so the generation
            // service also receives the disconnect event.
            connectedEasyDensGeneration?.let {
                if (it == 1) {
                    easyDensGen1Service.callback.onConnectionStateChange(gatt, status, newState)
                }
                if (it == 2) {
                    easyDensGen2Service.callback.onConnectionStateChange(gatt, status, newState)
                }
            }
            // On disconnect the old GATT is closed and both generation services are rebuilt with
            // the current activity, so the next connection starts with fresh service state. The
            // new generation 2 service gets the current measureResults object.
            if (newState == BTConnectionState.DISCONNECTED) {
                gatt?.close()
                connectedEasyDensGeneration = null

                easyDensGen1Service = EasyDensGen1Service(this@BluetoothEasyDensService.activity, easyDensInterface)
                easyDensGen2Service = EasyDensGen2Service(this@BluetoothEasyDensService.activity, easyDensInterface, measureResults)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            super.onServicesDiscovered(gatt, status)
            connectedEasyDensGeneration?.let {
                if (it == 1) {
                    easyDensGen1Service.callback.onServicesDiscovered(gatt, status)
                }
                if (it == 2) {
                    easyDensGen2Service.callback.onServicesDiscovered(gatt, status)
                }
            }
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            super.onCharacteristicRead(gatt, characteristic, status)
            Log.d("LOGBLE", "onCharacteristicRead")
            connectedEasyDensGeneration?.let {
                if (it == 1) {
                    easyDensGen1Service.callback.onCharacteristicRead(gatt, characteristic, status)
                }
                if (it == 2) {
                    easyDensGen2Service.callback.onCharacteristicRead(gatt, characteristic, status)
                }
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
            super.onDescriptorWrite(gatt, descriptor, status)
            Log.d("NOTIFICATION", "onDescriptorWrite: descr id: ${descriptor?.uuid.toString() ?: "Not defined"}, status: ${status}")

            connectedEasyDensGeneration?.let {
                if (it == 1) {
                    easyDensGen1Service.callback.onDescriptorWrite(gatt, descriptor, status)
                }
                if (it == 2) {
                    easyDensGen2Service.callback.onDescriptorWrite(gatt, descriptor, status)
                }
            }
        }

        override fun onDescriptorRead(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
            super.onDescriptorRead(gatt, descriptor, status)
            connectedEasyDensGeneration?.let {
                if (it == 1) {
                    easyDensGen1Service.callback.onDescriptorRead(gatt, descriptor, status)
                }
                if (it == 2) {
                    easyDensGen2Service.callback.onDescriptorRead(gatt, descriptor, status)
                }
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            connectedEasyDensGeneration?.let {
                if (it == 1) {
                    easyDensGen1Service.callback.onCharacteristicWrite(gatt, characteristic, status)
                }
                if (it == 2) {
                    easyDensGen2Service.callback.onCharacteristicWrite(gatt, characteristic, status)
                }
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
            super.onCharacteristicChanged(gatt, characteristic)
            connectedEasyDensGeneration?.let {
                if (it == 1) {
                    easyDensGen1Service.callback.onCharacteristicChanged(gatt, characteristic)
                }
                if (it == 2) {
                    easyDensGen2Service.callback.onCharacteristicChanged(gatt, characteristic)
                }
            }
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
            super.onReadRemoteRssi(gatt, rssi, status)
            connectedEasyDensGeneration?.let {
                if (it == 1) {
                    easyDensGen1Service.callback.onReadRemoteRssi(gatt, rssi, status)
                }
                if (it == 2) {
                    easyDensGen2Service.callback.onReadRemoteRssi(gatt, rssi, status)
                }
            }
        }
    }

    /**
     * Receives results from both generation services. Each method first calls the interface
     * default through super and then notifies every listener.
     */
    private val easyDensInterface = object : EasyDensInterface {
        override fun receivedDensity(value: Double) {
            // NaN readings are dropped: nothing is stored and no listener is told.
            if (!value.isNaN()) {
                measureResults.addDensity(value)

                for (interf in bluetoothEasyDensServiceInterfaces) {
                    interf.densityReceived()
                }
            }
        }

        override fun receivedTemperature(value: Double) {
            if (!value.isNaN()) {
                measureResults.addTemperature(value)

                for (interf in bluetoothEasyDensServiceInterfaces) {
                    interf.temperatureReceived()
                }
            }
        }

        override fun zeroAdjustmentFinished(status: Int) {
            super.zeroAdjustmentFinished(status)
            for (interf in bluetoothEasyDensServiceInterfaces) {
                interf.zeroAdjustmentFinished(status)
            }
        }

        override fun resetToFactorySettingsFinished(status: Int) {
            super.resetToFactorySettingsFinished(status)
            for (interf in bluetoothEasyDensServiceInterfaces) {
                interf.resetToFactorySettingsFinished(status)
            }
        }

        override fun verifiedDevice() {
            super.verifiedDevice()
            // The flag is set before listeners are called, so they already see verifiedDevice as
            // true.
            verifiedDevice = true

            Log.d("VERIFY", "Device verified")
            for (interf in bluetoothEasyDensServiceInterfaces) {
                interf.verifiedDevice()
            }
        }

        override fun deviceReady() {
            super.deviceReady()
            for (interf in bluetoothEasyDensServiceInterfaces) {
                interf.deviceReady()
            }
        }
    }

    private lateinit var bluetoothManager: BluetoothManager
    /**
     * Stays null when the system has no Bluetooth adapter. In that case bluetoothNotSupported is
     * set and scan() returns false.
     */
    internal var bluetoothAdapter: BluetoothAdapter? = null
    private var bluetoothNotSupported = false

    var scanning = false
    /**
     * EasyDensScanCallback reads quickConnect and storedMacAddress. When both are set, a result
     * with that address ends the scan and is connected.
     */
    internal var quickConnect = false
    internal var storedMacAddress: String? = null
    var isConnected = false
    var connectedDevice: BluetoothDevice? = null
    /**
     * Set by disconnect() and reset to false by the next DISCONNECTED callback.
     */
    private var disconnectOnPurpose = false

    // Gatt
    var bluetoothGatt: BluetoothGatt? = null

    // Characteristics
    private var deviceNameChar: BluetoothGattCharacteristic? = null
    private var batteryCharacteristic: BluetoothGattCharacteristic? = null

    var verifiedDevice = false

    var bluetoothEasyDensServiceInterfaces = ArrayList<BluetoothEasyDensServiceInterface>()

    var commandState: CommandState? = null
    internal lateinit var activity: Activity
    private var adjusting = false

    var adjustmentFinishedCallback: ((diff: Int) -> Unit)? = null

    var measureResults = MeasureResults()
    var startMeasurementInstantCallback: () -> Unit = {}

    /**
     * Holds 1 or 2 once connected; changedToConnectedState sets it. Every command and GATT event
     * is routed by this value, and while it is null they are dropped.
     */
    var connectedEasyDensGeneration: Int? = null
    private lateinit var easyDensGen1Service: EasyDensGen1Service
    private lateinit var easyDensGen2Service: EasyDensGen2Service

    /**
     * The scan callback sets this when it sees a device named as being in bootloader mode; after
     * that no other device is added to listOfDevices. It is reset at the start of each scan() that
     * gets past the check for a running scan.
     */
    var easyDensIsInBootloaderMode = false

    /**
     * Created on the thread that builds the singleton and uses that thread's looper. It carries
     * the scan timeout, which disconnect() cancels.
     */
    var timeOutHandler: Handler = Handler()

    /**
     * Candidates are keyed by device name, so when two devices share a name only the first one
     * seen is kept.
     */
    var listOfDevices = HashMap<String, BluetoothDevice>()

    companion object {
        private var _instance: BluetoothEasyDensService? = null

        // Returns the existing instance with its activity replaced, or builds the first one. The
        // generation services keep the activity they were built with until the next disconnect
        // rebuilds them. context stays the application context of the first activity.
        fun instance(activity: Activity): BluetoothEasyDensService {
            return _instance?.let {
                it.activity = activity
                it
            } ?: run {
                _instance = BluetoothEasyDensService(activity)
                _instance!!
            }
        }
    }

    init {
        bluetoothManager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

        // A missing adapter marks Bluetooth as unsupported instead of failing.
        bluetoothManager.adapter?.let {
            bluetoothAdapter = it
        } ?: run {
            bluetoothNotSupported = true
        }

        this.activity = activity

        easyDensGen1Service = EasyDensGen1Service(activity, easyDensInterface)
        easyDensGen2Service = EasyDensGen2Service(activity, easyDensInterface, measureResults)
    }

    lateinit var context: Context

    init {
        context = activity.applicationContext
    }

    /**
     * A listener that is already registered is ignored, so each listener is notified once per
     * event.
     */
    fun addCallback(callback: BluetoothEasyDensServiceInterface) {
        if (!bluetoothEasyDensServiceInterfaces.contains(callback)) {
            bluetoothEasyDensServiceInterfaces.add(callback)
        }
    }

    fun removeCallback(callback: BluetoothEasyDensServiceInterface) {
        bluetoothEasyDensServiceInterfaces.remove(callback)
    }

    // Scanning
    fun scan(quick: Boolean = false, timeOutAfter: Long = BTConstants.BLUETOOTH_SCAN_TIME_PERIOD): Boolean {
        // The checks run in this order: location enabled, a scan already running, adapter present,
        // permissions. Each failure returns false without starting anything, and disabled location
        // also shows an alert.
        if (!LocationUtil.isLocationEnabled()) {
            LocationUtil.showAlert()
            return false
        }
        if (scanning) {
            return false
        }
        // Bootloader mode is cleared only after the check for a running scan, so a refused call
        // leaves it unchanged.
        easyDensIsInBootloaderMode = false

        if (bluetoothNotSupported) {
            return false
        }
        if (!checkPermissions()) {
            return false
        }

        // When quick is set, a saved MAC address turns quick connect on, and with no saved address
        // it is turned off. When quick is false the previous quickConnect value is kept.
        if (quick) {
            // try to get MAC Address
            SharedPreferencesUtil.readBluetoothMACAddress(activity)?.let {
                storedMacAddress = it
                quickConnect = true
            } ?: kotlin.run {
                quickConnect = false
            }
        }
        listOfDevices.clear()
        scanning = true

        var hasDeviceConnected = false
        // Bonded devices are tried first. A null or empty bonded set goes straight to an LE scan.
        bluetoothAdapter?.bondedDevices?.let { bondedDevices ->
            if (bondedDevices.size > 0) {
                for (device in bondedDevices) {
                    try {
                        // Keeps bonded devices named EasyDens or carrying a numeric name such as
                        // 12345678. A device whose name makes this check throw is skipped as well.
                        if (device.name.toIntOrNull() == null && device.name != "EasyDens") {
                            continue
                        }
                    } catch (e: java.lang.Exception) {
                        continue
                    }

                    try {
                        // Each matching bonded device is connected in turn. Because connect()
                        // closes the previous GATT, only the last one stays open. No scan or
                        // timeout is started in that case, yet scanning stays true until a
                        // connection state change.
                        connect(device)
                    } catch (e: java.lang.Exception) {
                    }
                    hasDeviceConnected = true
                }
                if (!hasDeviceConnected) {
                    // The LE scan starts only when no bonded device matched. Its timeout calls
                    // stopScan() so that a device can be picked automatically.
                    activity.runOnUiThread {
                        bluetoothAdapter?.bluetoothLeScanner?.startScan(scanCallback)
                        timeOutHandler.postDelayed({
                            stopScan()
                        }, timeOutAfter)
                    }
                }
            } else {
                bluetoothAdapter?.bluetoothLeScanner?.startScan(scanCallback)
                timeOutHandler.postDelayed({
                    stopScan()
                }, timeOutAfter)
            }
        } ?: kotlin.run {
            bluetoothAdapter?.bluetoothLeScanner?.startScan(scanCallback)
            timeOutHandler.postDelayed({
                stopScan()
            }, timeOutAfter)
        }

        // Listeners get onScanStarted and true is returned even when a bonded device was connected
        // without any scan.
        for (interf in bluetoothEasyDensServiceInterfaces) {
            interf.onScanStarted()
        }

        return true
    }

    fun startMeasurement(adjustment: Boolean = false) {
        // Old readings are cleared before the connected generation starts measuring. The
        // adjustment flag only reaches generation 2.
        measureResults.reset()

        connectedEasyDensGeneration?.let {
            if (it == 1) {
                easyDensGen1Service.startMeasurement()
            }
            if (it == 2) {
                easyDensGen2Service.startMeasurement(adjustment)
            }
        }
    }

    fun stopMeasurement() {
        connectedEasyDensGeneration?.let {
            if (it == 1) {
                easyDensGen1Service.stopMeasurement()
            }
            if (it == 2) {
                easyDensGen2Service.stopMeasurement()
            }
        }
    }

    fun resetToFactorySettings() {
        connectedEasyDensGeneration?.let {
            if (it == 1) {
                easyDensGen1Service.setTemperatureCelsius()
            }
            if (it == 2) {
                easyDensGen2Service.resetToFactorySettings()
            }
        }
    }

    /**
     * Zero adjustment runs only on generation 1; generation 2 can only read it, through
     * getZeroAdjustment(). With no generation set, or the other generation, each of these
     * single-generation calls does nothing.
     */
    fun runZeroAdjustment() {
        connectedEasyDensGeneration?.let {
            if (it == 1) {
                easyDensGen1Service.runZeroAdjustment()
            }
        }
    }

    fun getZeroAdjustment() {
        connectedEasyDensGeneration?.let {
            if (it == 2) {
                easyDensGen2Service.getZeroAdjustment()
            }
        }
    }

    fun setLedIntensity(value: Int) {
        connectedEasyDensGeneration?.let {
            if (it == 2) {
                easyDensGen2Service.setLedIntensity(value)
            }
        }
    }

    fun setStandByTime(seconds: Int) {
        connectedEasyDensGeneration?.let {
            if (it == 2) {
                easyDensGen2Service.setStandByTime(seconds)
            }
        }
    }

    fun startUpdate(uri: Uri, callback: DfuProgressListenerAdapter) {
        connectedEasyDensGeneration?.let {
            if (it == 2) {
                easyDensGen2Service.startUpdate(uri, callback)
            }
        }
    }

    fun readOsReply() {
        connectedEasyDensGeneration?.let {
            if (it == 1) {
                easyDensGen1Service.readOsReply()
            }
        }
    }

    // Device connect
    private fun checkPermissions() : Boolean {
        // Bluetooth is checked before location permission, and only the first failure is logged.
        if (!PermissionUtil.checkBluetoothPermission(activity, bluetoothAdapter)) {
            Log.v("BLUETOOTH", "bluetooth not enabled. Start request.")
            return false
        }
        if (!PermissionUtil.checkGPSPermission(activity)) {
            Log.v("PERMISSION", "gps not enabled. Start request.")
            return false
        }
        return true
    }

    /**
     * Always stops the scanner. Given a device, it connects that device at once. Otherwise, if not
     * already connected, it connects only when exactly one candidate is named EasyDens or is an
     * 8-digit number. Example: keys EasyDens and 12345678 give two hits, so listeners get
     * finishedScanWithoutConnect with the map; a lone 1234567 has 7 digits and gives no hit.
     */
    internal fun stopScan(device: BluetoothDevice? = null) {
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        scanning = false

        device?.let {
            connect(it)
        } ?: kotlin.run {
            if (!isConnected) {
                var hits = 0
                var selectedDevice: BluetoothDevice? = null
                if (listOfDevices.size > 0) {
                    for (device in listOfDevices) {
                        if (device.key == "EasyDens" || (device.key.toIntOrNull() != null && device.key.length == 8)) {
                            selectedDevice = device.value
                            hits += 1
                        }
                    }
                    if (hits != 0 && hits <= 1 && selectedDevice != null) {
                        connect(selectedDevice)
                    } else {
                        for (interf in bluetoothEasyDensServiceInterfaces) {
                            interf.finishedScanWithoutConnect(listOfDevices)
                        }
                    }
                } else {
                    for (interf in bluetoothEasyDensServiceInterfaces) {
                        interf.finishedScanWithoutConnect(listOfDevices)
                    }
                }
            }
            // With no candidates at all, the connection is also dropped and listeners get
            // onDisconnected(null). This runs even when a device is already connected.
            if (listOfDevices.size == 0) {
                disconnect()

                for (interf in bluetoothEasyDensServiceInterfaces) {
                    interf.onDisconnected(null)
                }
            }
        }
    }

    fun disconnect(disconnectOnPurpose: Boolean = true) {
        // Cancels any pending scan timeout, then drops the GATT reference; the GATT is closed in
        // the DISCONNECTED handler of gattCallback. Quick-connect state is cleared so the scan
        // callback cannot reconnect by address.
        this.disconnectOnPurpose = disconnectOnPurpose
        timeOutHandler.removeCallbacksAndMessages(null)
        bluetoothGatt?.disconnect()
        bluetoothGatt = null
        quickConnect = false
        storedMacAddress = null
    }

    fun connect(bluetoothDevice: BluetoothDevice, autoConnect: Boolean = false) {
        // Closes any previous GATT before opening the new one, so only one client connection is
        // held. All callbacks go to gattCallback.
        bluetoothGatt?.close()
        bluetoothGatt = bluetoothDevice.connectGatt(activity.applicationContext, autoConnect, gattCallback)
    }

    /**
     * Called from the CONNECTED callback. It saves the MAC address for quick connect, classifies
     * the device by name, records the generation, stores the device in the database once,
     * schedules service discovery and notifies listeners.
     */
    fun changedToConnectedState(device: BluetoothDevice?) {
        isConnected = true

        SharedPreferencesUtil.writeBluetootMACAddress(activity, device?.address)
        // Normalises the name. Numeric names are kept, and so are names containing dfu or update
        // in any case. Every other name, an empty name or null becomes EasyDens.
        val deviceName = device?.name?.let {
            if (it.isNotEmpty()) {
                if (it.toIntOrNull() != null) {
                    it
                } else {
                    if (!it.lowercase().contains("dfu") && !it.lowercase().contains("update")) {
                        "EasyDens"
                    } else {
                        it
                    }
                }
            } else {
                "EasyDens"
            }
        } ?: "EasyDens"

        // EasyDens means generation 1. EasyUpdate, or a name containing Dfu, is a generation 2
        // device in bootloader mode and counts as verified at once. Any other name, such as
        // 12345678 or MyUpdater, is generation 2 and gets a shared key.
        when {
            deviceName == "EasyDens" -> {
                connectedEasyDensGeneration = 1
            }
            deviceName.equals("EasyUpdate", true) || deviceName.contains("Dfu", true) -> {
                verifiedDevice = true
                connectedEasyDensGeneration = 2
                for (interf in bluetoothEasyDensServiceInterfaces) {
                    interf.verifiedDevice()
                }
            }
            else -> {
                // The key is the normalised name written four times; for example, 12345678 gives a
                // 32-character string.
                val key = deviceName + deviceName + deviceName + deviceName
                SharedPreferencesUtil.writeCryptoSharedKey(activity, key)
                connectedEasyDensGeneration = 2
            }
        }

        activity.runOnUiThread {
            connectedEasyDensGeneration?.let {
                if (it == 1) {
                    SharedPreferencesUtil.usedEasyDensGenOne = true
                }
                if (it == 2) {
                    SharedPreferencesUtil.usedEasyDensGenTwo = true
                }
            }
        }

        connectedDevice = device

        // The row is inserted only if this address is not stored yet, so a user name saved earlier
        // is not overwritten. The database work runs off the main thread.
        device?.address?.let { macAddress ->
            GlobalScope.launch {
                val db = AppDatabase.invoke(activity, "easyDens")
                if (db.easyDensDao().getByAddress(macAddress) == null) {
                    db.easyDensDao().insert(EasyDens(deviceName ?: "", macAddress, connectedEasyDensGeneration ?: 2))
                }
                db.close()
            }
        }

        activity.runOnUiThread {
            // Service discovery is delayed by 1.5 s. The generation is already set above, so the
            // onServicesDiscovered result goes to the right service.
            Handler().postDelayed({
                bluetoothGatt?.discoverServices()
            }, 1500)
        }

        activity.runOnUiThread {
            Handler().postDelayed({
                if (!verifiedDevice) {
                    for (interf in bluetoothEasyDensServiceInterfaces) {
                    }
                }
            }, 5000)
        }

        // Listeners get onConnected after the generation is set and discovery is scheduled.
        for (interf in bluetoothEasyDensServiceInterfaces) {
            interf.onConnected(device)
        }
    }
}
