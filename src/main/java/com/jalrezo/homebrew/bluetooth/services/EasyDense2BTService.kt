/*
 * Manages one Bluetooth LE link to a measuring device for the whole app. It finds a device by
 * trying bonded devices or scanning, connects through a GATT callback, and then sends byte
 * commands that are encrypted and written to an RPC request characteristic. One shared instance
 * comes from instance(), which swaps in the latest Activity for dialogs, permissions and
 * preferences. Listeners in bsCallback hear about scan, connection and measurement events.
 * Characteristic set-up and a first-in-first-out command queue each advance one step per call, and
 * zero adjustment chains a timed measurement, averaging, a confirmation dialog and a write of the
 * corrected offset.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.jalrezo.homebrew.models.MeasureResults
import com.jalrezo.homebrew.utils.BTCharacteristic
import com.jalrezo.homebrew.utils.BTConstants
import com.jalrezo.homebrew.utils.BTHelper
import com.jalrezo.homebrew.utils.ByteUtil
import com.jalrezo.homebrew.utils.Conversion
import com.jalrezo.homebrew.utils.CryptoUtil
import com.jalrezo.homebrew.utils.DfuService
import com.jalrezo.homebrew.utils.FloatUtil
import com.jalrezo.homebrew.utils.Let
import com.jalrezo.homebrew.utils.LocationUtil
import com.jalrezo.homebrew.utils.PermissionUtil
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.extentArray

import java.util.Stack
import java.util.Timer
import java.util.TimerTask

import kotlin.Pair

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

class EasyDense2BTService private constructor(activity: Activity) {

    // variables

    var bsCallback: ArrayList<EasyDense2BTServiceCallback> = ArrayList()

    /**
     * Accumulates incoming readings; startMeasurement and checkAdjustment reset it, so averages
     * only cover values since the last start.
     */
    var measureResults: MeasureResults = MeasureResults()

    private var deviceNameChar: BluetoothGattCharacteristic? = null

    var startMeasurementInstantCallback: () -> Unit = {}

    /**
     * MAC address read from preferences by scan(quick = true); the scan callback connects as soon
     * as a result carries this address.
     */
    internal var storedMacAddress: String? = null

    internal var quickConnect = false

    var timeOutHandler: Handler = Handler()

    var isConnected = false

    var waitingForAdjustmentResponse = false

    /**
     * Pending query commands, consumed from index 0, so they run in the order addCommand received
     * them.
     */
    var commandsStack: ArrayList<CommandState> = ArrayList()
    /**
     * Set by handleCommandsStack and cleared only when it finds the queue empty, so after one
     * command is dispatched the rest wait until handleCommandsStack is called again.
     */
    var commandRunning = false
    /**
     * Which request a response belongs to; set before sending and cleared when the RPC write
     * cannot be started.
     */
    var commandState: CommandState?= null

    var handlingSegmented = false
    var getSegmentedAdj = false
    var rpcRequestCharacteristic: BluetoothGattCharacteristic?= null
    /**
     * Minimum count of both temperature and density values checkAdjustment waits for before
     * averaging.
     */
    var nrOfNeededValuesForAdjustment = 11
    /**
     * Base that setZeroAdjustment adds the new offset to; while null, setZeroAdjustment sends
     * nothing and reports 96.
     */
    internal var lastZeroAdjustmentOffset: Double?= null
    internal var lastZeroAdjustmentGain: Double?= null
    var adjusting = false
    /**
     * Set to true when an adjustment run starts and cleared by each path of checkAdjustment; if it
     * is still true when the 20 s timer fires, the run is abandoned.
     */
    var adjustmentTimedOut = false
    /**
     * Incremented for each adjustment run so an older run's timer can tell it has been superseded.
     */
    private var adjustmentAttempt = 0
    var adjustmentFinishedCallback:((code: Int)->Unit)?= null

    var scanning = false

    var easyDensIsInBootloaderMode = false

    private var connectedDevice: BluetoothDevice?= null

    companion object {
        private var _instance: EasyDense2BTService? = null

        /**
         * Creates the instance on the first call; later calls reuse it and only replace activity,
         * so the Bluetooth manager and adapter stay those obtained from the first Activity.
         */
        fun instance(activity: Activity): EasyDense2BTService {
            return if (_instance == null) {
                _instance = EasyDense2BTService(activity)
                _instance!!
            } else {
                _instance!!.activity = activity
                _instance!!
            }
        }
    }

    // Profile
    val name: String
        get() = "Name"
    val address: String
        get() = "Address"

    // Device
    var bluetoothGatt: BluetoothGatt? = null
    internal var batteryCharacteristic: BluetoothGattCharacteristic? = null
    internal var disconnectOnPurpose = false
    fun readBattery() {
        // Without an open GATT there is nothing to read, so the call returns silently.
        bluetoothGatt ?: return
        bluetoothGatt?.let {
            BTHelper.readCharacteristic(it,
                batteryCharacteristic
            )
        }
    }

    /**
     * Devices found in the current scan, keyed by MAC address, so repeated results for one device
     * overwrite a single entry; scan() clears it.
     */
    var listOfDevices: HashMap<String, BluetoothDevice> = HashMap()

    internal val scanCallback =
        object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                super.onScanResult(callbackType, result)
                for (c in bsCallback)
                    c.onScanResult(result)
                // Devices with no name are ignored, and the return inside this inline let leaves
                // onScanResult, so only devices whose name parses as an integer are stored; every
                // result still reaches the listeners first.
                result.device.name?.let {name ->
                    if (name.isNullOrEmpty()) return
                    if (name.toIntOrNull() == null) return

                    listOfDevices[result.device.address] = result.device
                    // Quick connect fires once: the flag is cleared before stopScan connects, so
                    // later results for the same address don't reconnect.
                    if (quickConnect &&
                        result.device.address == storedMacAddress) {
                        quickConnect = false
                        try {
                            stopScan(result.device)
                        } catch (e: Exception) {
                            // If stopping or connecting throws, the link is torn down as not on
                            // purpose and listeners get onDisconnected(null).
                            disconnect(false)
                            for (c in bsCallback)
                                c.onDisconnected(null)
                        }
                    }
                }
            }
            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                super.onBatchScanResults(results)
            }
            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                for (c in bsCallback)
                    c.onScanFailed(errorCode)
            }
        }

    /**
     * Scan used by scanAbortedUpdate: it connects to the first device named exactly "EasyUpdate"
     * through stopScan(device).
     */
    private val scanCallbackUpdateAborted =
        object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                super.onScanResult(callbackType, result)
                for (c in bsCallback)
                    c.onScanResult(result)

                result.device.name?.let {
                    if (it == "EasyUpdate")
                        stopScan(result.device)
                }
            }
            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                super.onBatchScanResults(results)
            }
            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                for (c in bsCallback)
                    c.onScanFailed(errorCode)
            }
        }

    private var gattCallback = EasyDense2BTServiceGattCallback()
    internal var bluetoothAdapter: BluetoothAdapter? = null
    private lateinit var bluetoothManager: BluetoothManager
    private var bluetoothNotSupported: Boolean = false
    internal lateinit var activity: Activity
    lateinit var context: Context

    init {
        bluetoothManager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // A null adapter marks Bluetooth as unsupported, which makes scan() return false from then
        // on.
        bluetoothManager.adapter?.let { bluetoothAdapter = it } ?: run { bluetoothNotSupported = true }
        this.activity = activity
        context = activity.applicationContext
    }

    // SCAN
    fun scan(quick: Boolean = false, timeout: Long = BTConstants.BLUETOOTH_SCAN_TIME_PERIOD): Boolean {
        // Checks run in this order: location services, an active scan, adapter support,
        // permissions; the first failure returns false with no scan started.
        if (!LocationUtil.isLocationEnabled()) {
            LocationUtil.showAlert()
            return false
        }

        if (scanning) return false

        easyDensIsInBootloaderMode = false
        if (bluetoothNotSupported) return false

        if (!checkPermissions()) return false

        if (quick) {
            val macAddress = SharedPreferencesUtil.readBluetoothMACAddress(activity)
            if (macAddress != null) {
                storedMacAddress = macAddress
                quickConnect = true
            } else {
                quickConnect = false
            }
        }
        // scanning is set before trying bonded devices, so a second scan() returns false until
        // stopScan runs or a bonded device was tried.
        listOfDevices.clear()
        scanning = true
        bluetoothAdapter?.bondedDevices?.let {
            if (it.size > 0) {
                // Only the first bonded device with a numeric name is tried; after that, connected
                // makes forEach skip the rest, even if connect threw.
                var connected = false
                it.forEach { device ->
                    if (connected) return@forEach
                    // only devices with a numeric name are considered
                    try {
                        // A null name makes this call throw, which the catch turns into a skip,
                        // the same as a non-numeric name.
                        device.name.toIntOrNull() ?: return@forEach
                    } catch (e: Exception) {
                        return@forEach
                    }
                    connected = true
                    try {
                        connect(device)
                    } catch (e: Exception) {
                    }
                }
                // No usable bonded device: start an LE scan on the UI thread and post stopScan
                // after timeout milliseconds, 10000 for a 10000 ms timeout.
                if (!connected) {
                    activity.runOnUiThread { bluetoothAdapter?.bluetoothLeScanner?.startScan(
                        scanCallback
                    )

                        timeOutHandler?.postDelayed({ stopScan() }, timeout) }
                } else {
                    scanning = false
                }
                // Gives the let block a Unit value so the elvis fallback below runs only when
                // bondedDevices itself is null.
                Unit
            } else { bluetoothAdapter?.bluetoothLeScanner?.startScan(
                scanCallback
            )
                timeOutHandler?.postDelayed({ stopScan() }, timeout) }
        } ?: run { bluetoothAdapter?.bluetoothLeScanner?.startScan(scanCallback)
            timeOutHandler?.postDelayed({ stopScan() }, timeout) }

        // Listeners get onScanStarted even when a bonded device was connected instead of scanning.
        for (callback in bsCallback)
            callback.onScanStarted()

        return true
    }

    fun scanAbortedUpdate(timeout: Long = BTConstants.BLUETOOTH_SCAN_TIME_PERIOD): Boolean {
        if (!checkPermissions()) return false

        bluetoothAdapter?.bluetoothLeScanner?.startScan(scanCallbackUpdateAborted)

        timeOutHandler?.postDelayed({ stopScan() }, timeout)

        return true
    }

    /**
     * With interval 0 the RSSI is read once; otherwise a Timer reads it every interval ms, first
     * after one interval, so 2000 gives reads at 2 s, 4 s and so on.
     */
    fun readSignalStrength(interval: Long = 2000) {
        bluetoothGatt ?: return
        if (interval == 0L) {
            bluetoothGatt?.readRemoteRssi()
            return
        }
        val rssiTimer = Timer()
        rssiTimer.schedule(object : TimerTask() {
            override fun run() {
                // The timer cancels itself once the GATT reference is gone; the safe call below
                // then does nothing for that tick.
                bluetoothGatt ?: kotlin.run { rssiTimer?.cancel() }
                bluetoothGatt?.readRemoteRssi()
            }
        }, interval, interval)
    }

    private fun checkPermissions(): Boolean {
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
     * Stops both scan callbacks. Given a device, it connects and returns; without one, it is the
     * timeout path and reports the collected devices.
     */
    internal fun stopScan(device: BluetoothDevice? = null) {
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallbackUpdateAborted)
        scanning = false

        if (device != null) {
            connect(device)
            return
        }

        if (!isConnected) {
            for (callback in bsCallback)
                callback.finishedScanWithoutConnect(listOfDevices)
        }
        // An empty result list is treated like a lost connection, so listeners get
        // onDisconnected(null) after finishedScanWithoutConnect.
        if (listOfDevices.size == 0) {
            disconnect(false)
            for (callback in bsCallback)
                callback.onDisconnected(null)
        }
    }

    //CONNECT
    fun disconnect(disconnectOnPurpose: Boolean = true) {
        this.disconnectOnPurpose = disconnectOnPurpose
        // Removes every pending callback on timeOutHandler, including the scan timeout posted by
        // scan().
        timeOutHandler?.removeCallbacksAndMessages(null)

        bluetoothGatt?.disconnect()
        bluetoothGatt = null

        quickConnect = false
    }

    private fun rootView(): ViewGroup {
        val view = activity.findViewById<View>(android.R.id.content) as ViewGroup
        // Expects the first child of the content view to be a ViewGroup; any other view makes the
        // cast throw.
        return view.getChildAt(0) as ViewGroup
    }

    private fun addAlertView(view: View) {
        activity.runOnUiThread { rootView().addView(view) }
    }

    fun connect(bluetoothDevice: BluetoothDevice, autoConnect: Boolean = false) {
        // Any previous GATT is closed before a new one is opened, so only one GATT is held at a
        // time.
        bluetoothGatt?.close()
        bluetoothGatt = bluetoothDevice.connectGatt(
            activity.applicationContext,
            autoConnect,
            gattCallback
        )

        val address = bluetoothDevice.address
        SharedPreferencesUtil.readNameForPeripheralIdentifier(activity, address)

        // Connection watchdog: if isConnected is still false 5 s after connectGatt, the link is
        // dropped and listeners get onDisconnected(null).
        Handler().postDelayed({
            if (!isConnected) {
                disconnect(false)
                for (callback in bsCallback)
                    callback.onDisconnected(null)
            }
        }, 5000)
    }

    /**
     * Each call pops one entry. READ and NOTIFY start one GATT operation and return, so the caller
     * must call again with the same stack to continue. CMD and UNDEFINED are skipped by recursing
     * at once. An empty stack starts the command queue and then notifies listeners.
     */
    fun handleCharacteristicStack(stack: Stack<Pair<String, Pair<CharacteristicType, BluetoothGattCharacteristic>>>) {
        if (stack.size == 0) {
            handleCommandsStack()
            for (callbacks in bsCallback)
                callbacks.onAllCharacteristicsHandled()
            return
        }

        val pair = stack.pop()

        when (pair.second?.first) {
            CharacteristicType.READ -> BTHelper.readCharacteristic(
                bluetoothGatt,
                pair.second?.second
            )
            CharacteristicType.NOTIFY -> BTHelper.enableCharacteristicNotification(
                bluetoothGatt,
                pair.second?.second
            )
            CharacteristicType.CMD -> handleCharacteristicStack(stack)
            CharacteristicType.UNDEFINED -> handleCharacteristicStack(stack)
            else -> {
            }
        }
    }

    /**
     * Appends and starts the queue only when idle. After connecting, three addCommand calls
     * dispatch GET_LED_INTENSITY at once, while GET_STAND_BY_TIME and GET_STATE wait because
     * commandRunning stays true.
     */
    fun addCommand(state: CommandState) {
        commandsStack.add(state)

        if (!commandRunning) handleCommandsStack()
    }

    fun handleCommandsStack() {
        commandRunning = true
        if (commandsStack.size == 0) {
            commandRunning = false
            return
        }

        // The command is dispatched before it is removed, and only one is dispatched per call.
        // Unlisted states set commandRunning back to false and are still removed.
        commandsStack.first()?.let {
            when (it) {
                CommandState.GET_STATE -> getState()
                CommandState.GET_ERROR_DETAILS -> getErrorDetails()
                CommandState.GET_LED_INTENSITY -> getLedIntensity()
                CommandState.GET_STAND_BY_TIME -> getStandByTime()
                CommandState.CLEAR_ERROR -> clearError()
                CommandState.START_MEAS -> startMeasurement()
                else -> commandRunning = false
            }
        }
        commandsStack.removeAt(0)
    }

    // CMD

    fun startMeasurement(adjustment: Boolean = false) {
        measureResults.reset()
        if (adjustment) {
            adjusting = true
            adjustmentTimedOut = true
            // Captures this run's number. If two runs start, the first timer sees 1 against a
            // counter of 2 and does nothing.
            val attempt = ++adjustmentAttempt
            Handler().postDelayed({
                                      // After 20 s without a result from checkAdjustment, the
                                      // measurement is stopped and the adjustment reports 97.
                                      if (adjustmentTimedOut && attempt == adjustmentAttempt) {stopMeasurement()
                adjusting = false
                adjustmentFinishedCallback?.invoke(97)}

            }, 20000)
        }
        for (callback in bsCallback)
            callback.measurementStarted()

        sendCommand(BTCharacteristic.BYTES_START_MEAS_NORMAL)
    }

    fun stopMeasurement() {
        sendCommand(BTCharacteristic.BYTES_STOP_MEAS_NORMAL)
    }

    fun startMeasurementAdjustment() {
        sendCommand(BTCharacteristic.BYTES_START_MEAS_ADJUSTMENT)
    }

    fun stopMeasurementAdjustment() {
        sendCommand(BTCharacteristic.BYTES_STOP_MEAS_NORMAL)
    }

    fun setLedIntensity(value: Int) {
        var clamped = value
        // Clamps to 0..99 before the byte conversion: 150 becomes 99 and -5 becomes 0.
        if (clamped > 99) clamped = 99
        else if (clamped < 0) clamped = 0
        val intensity = clamped.toByte()
        sendCommand(byteArrayOf(BTCharacteristic.BYTE_LED_INTENSITY, intensity))
    }

    fun getLedIntensity() {
        commandState = CommandState.GET_LED_INTENSITY
        sendCommand(BTCharacteristic.BYTES_GET_LED_INTENSITY)
    }

    fun clearError() {
        sendCommand(BTCharacteristic.BYTES_CLEAR_ERROR)
    }

    fun powerOff() {
        sendCommand(BTCharacteristic.BYTES_POWER_OFF)
    }

    fun getState() {
        commandState = CommandState.GET_STATE
        sendCommand(BTCharacteristic.BYTES_GET_STATE)
    }

    fun sendTestError() {
        sendCommand(byteArrayOf(BTCharacteristic.BYTE_TEST_ERROR))
    }

    fun testWatchDog() {
        sendCommand(BTCharacteristic.BYTES_WATCH_DOG)
    }

    fun severeError() {
        sendCommand(BTCharacteristic.BYTES_SERVERE_ERROR)
    }

    fun setAdjustment() {

    }

    fun setZeroAdjustment(offset: Double, gain: Double = 1.0) {
        val last = lastZeroAdjustmentOffset
        if (last != null) {
            commandState = CommandState.SET_ZERO_ADJ
            // The offset sent is the new offset plus the last stored one, as a float: with last
            // 0.002 and offset -0.001, 0.001 is sent, followed by the gain bytes.
            val offsetBytes = FloatUtil.floatToByteArray((offset+last).toFloat())
            val gainBytes = FloatUtil.floatToByteArray(gain.toFloat())
            val cmd = ByteUtil.byteArraysToOneArray(ArrayList<ByteArray>().apply {
                add(byteArrayOf(BTCharacteristic.BYTE_SET_ZERO_ADJUSTMENT))
                add(offsetBytes)
                add(gainBytes)
            })

            sendCommand(cmd)

        } else {
            adjustmentFinishedCallback?.invoke(96)
        }
    }

    fun getZeroAdjustment() {
        commandState = CommandState.GET_ZERO_ADJUSTMENT
        sendCommand(BTCharacteristic.BYTES_GET_ZERO_ADJUSTMENT)
    }

    fun checkAdjustment() {
        with(measureResults) {
            // Returns without acting until both series hold at least nrOfNeededValuesForAdjustment
            // values, so it can be called after every reading.
            if (numberOfTemperatureValues() < nrOfNeededValuesForAdjustment
                || numberOfDensityValues() < nrOfNeededValuesForAdjustment) return
            stopMeasurement()

            val temp = averageTemperature()
            val dens = averageDensity()
            reset()

            // Offset is water density at the averaged temperature minus the averaged reading:
            // 0.9982 against 0.9990 gives -0.0008.
            val offset = Conversion.densityOfWater(temp) - dens

            // Only offsets smaller than 0.005 in magnitude are offered for confirmation: -0.0008
            // shows the dialog, while 0.01 reports 99 at once.
            if (Math.abs(offset) < 0.005) {
                waitingForAdjustmentResponse = true
                activity.runOnUiThread {
                    DialogBuilder.showAdjustmentDialog(
                        activity,
                        {
                            // Confirm path: sends the offset, then clears the adjustment flags so
                            // the pending 20 s timer does nothing.
                            setZeroAdjustment(offset)
                            waitingForAdjustmentResponse = false
                            adjustmentTimedOut = false
                            adjusting = false
                        },
                        {
                            waitingForAdjustmentResponse = false
                            adjusting = false
                            adjustmentTimedOut = false
                            adjustmentFinishedCallback?.invoke(BTConstants.BluetoothError.ADJUSTMENT_CANCELLED.value)
                        })
                }
            } else {
                adjustmentTimedOut = false
                adjusting = false
                adjustmentFinishedCallback?.invoke(99)
            }
        }
    }

    fun getErrorDetails() {
        commandState = CommandState.GET_ERROR_DETAILS
        sendCommand(BTCharacteristic.BYTES_GET_ERROR_DETAILS)
    }

    fun resetToFactorySettings() {
        commandState = CommandState.RESET_TO_FACTORY_SETTINGS
        sendCommand(BTCharacteristic.BYTES_RESET_TO_FACTORY)
    }

    fun setSerialNumber() {

    }

    fun setStandByTime(seconds: Int) {
        try {
            commandState = CommandState.SET_STAND_BY_TIME
            // toShort keeps only 16 bits, so 40000 seconds is sent as -25536; the catch drops any
            // exception without sending.
            val s = ByteUtil.shortToByteArray(seconds.toShort())
            sendCommand(s.extentArray(byteArrayOf(BTCharacteristic.BYTE_SET_STAND_BY_TIME)))
        } catch (e: Exception) { }
    }

    fun getStandByTime() {
        commandState = CommandState.GET_STAND_BY_TIME
        sendCommand(BTCharacteristic.BYTES_GET_STAND_BY_TIME)
    }

    fun getAdjustment() {
        // Marks the response as segmented; segmented transfers are sent with sendSegmentedCommand.
        getSegmentedAdj = true
        commandState = CommandState.GET_ADJ
        sendCommand(BTCharacteristic.BYTES_GET_ADJUSTMENT)
    }

    fun sendCommand(bytes: ByteArray) {
        Let.check(CryptoUtil.encrypt(bytes, activity), rpcRequestCharacteristic) { encrypted: ByteArray, characteristic: BluetoothGattCharacteristic ->
            // prefix with RPC marker and length
            val s = encrypted.extentArray(byteArrayOf(Byte.MIN_VALUE, encrypted.size.toByte()))
            if (!BTHelper.startRPCRequest(bluetoothGatt, characteristic, s)) {
                // A write that cannot be started clears commandState so a later response isn't
                // matched to this request.
                commandState = null
            }
        }
    }

    /**
     * Writes the bytes as given, with no encryption and no marker or length header, unlike
     * sendCommand.
     */
    fun sendSegmentedCommand(bytes: ByteArray) {
        rpcRequestCharacteristic?.let {
            BTHelper.startRPCRequest(bluetoothGatt, it, bytes)
        }
    }

    fun changedToConnectedState(device: BluetoothDevice?) {
        isConnected = true
        for (callback in bsCallback) {
            callback.onConnected(device)
        }
        // The address stored here is what scan(quick = true) later reads back as storedMacAddress.
        SharedPreferencesUtil.writeBluetootMACAddress(activity, device?.address)

        device?.name?.let {
            SharedPreferencesUtil.writeCryptoSharedKey(activity, it + it + it + it)
        }

        connectedDevice = device
        // Runs concurrently, so its preference write can land after discoverServices and the
        // queued commands below.
        device?.address?.let {id -> GlobalScope.launch { SharedPreferencesUtil.readNameForPeripheralIdentifier(activity, id)?.let {
            SharedPreferencesUtil.writeCryptoSharedKey(activity, it + it + it + it)
        }
        } }

        // Service discovery starts here, and the three commands are queued after it. The first
        // command is sent at once through sendCommand, which needs rpcRequestCharacteristic to be
        // set.
        bluetoothGatt?.discoverServices()

        addCommand(CommandState.GET_LED_INTENSITY)
        addCommand(CommandState.GET_STAND_BY_TIME)
        addCommand(CommandState.GET_STATE)
    }

    fun startUpdate(uri: Uri, callback: DfuProgressListenerAdapter) {
        // Uses the connected GATT's address as both DFU target and device name; with no GATT or
        // device nothing happens. The progress listener is registered before the DFU service is
        // started.
        bluetoothGatt?.device?.address?.let { address ->
            DfuServiceInitiator(address).setDeviceName(address).setKeepBond(false).apply {
                setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                setZip(uri)
                DfuServiceListenerHelper.registerProgressListener(activity, callback)
                start(activity, DfuService::class.java)
                DfuServiceInitiator.createDfuNotificationChannel(activity)
            }
        }
    }
}
