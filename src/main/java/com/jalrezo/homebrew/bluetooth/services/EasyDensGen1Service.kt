/*
 * Runs one measuring device over Bluetooth GATT. The callback object records the connected gatt
 * and, on service discovery, finds the battery, heartbeat, temperature, OS command, OS reply and
 * parameter characteristics. Each GATT operation is wrapped in a command and added to a shared
 * CommandQueue, and the first addition starts a main-thread Handler loop that calls handleCommands
 * every 650 ms while connected. Read and notification payloads are decoded as little-endian
 * buffers and routed to handlers, which forward temperature and density to EasyDensInterface,
 * store battery, serial and firmware data through AppDatabase, and show low-battery alerts.
 * Per-connection flags are reset on disconnect, and deviceReady fires once both a temperature and
 * a parameter value have arrived.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.utils.BTCharacteristic
import com.jalrezo.homebrew.utils.Let
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import kotlin.experimental.and
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Takes the activity used for UI-thread posting, dialogs, string resources and database context,
 * and the interface that receives readings and device events; both are copied into the lateinit
 * fields by the init block.
 */
class EasyDensGen1Service(activity: Activity, easyDensInterface: EasyDensInterface) {
    lateinit var activity:Activity
    lateinit var easyDensInterface:EasyDensInterface

    /**
     * True between a CONNECTED and a DISCONNECTED state change; the command loop, the heartbeat
     * and both read-polling loops stop reposting once they see it false.
     */
    var connected = false
    /**
     * receivedParameter and receivedTemperature record that at least one value of each kind
     * arrived on this connection; together with alreadySendDeviceReady they make deviceReady fire
     * once per connection.
     */
    internal var receivedParameter = false
    internal var receivedTemperature = false
    var currentlyHandlingCommand = false
    /**
     * Ensures only one command-handler loop is ever started; nothing in this class clears it.
     */
    var alreadyInitializedCommandHandler = false
    /**
     * Only while true are temperature and density values forwarded to easyDensInterface;
     * startMeasurement and stopMeasurement toggle it without sending anything to the device.
     */
    private var userIsMeasuring = false
    lateinit var commandQueue:CommandQueue
    internal var alreadySendDeviceReady = false

    /**
     * Set from the gatt passed to onConnectionStateChange and cleared on disconnect; each command
     * receives this field's value at the moment it is queued, so a command queued while it is null
     * carries null.
     */
    var bluetoothGatt: BluetoothGatt? = null

    /**
     * Characteristic handles filled in during service discovery; the public command methods read
     * osCommandCharacteristic and osReplyharacteristic, so calling them before discovery queues
     * elements with a null characteristic.
     */
    internal var parameterCharacteristic: BluetoothGattCharacteristic? = null
    internal var batteryCharacteristic: BluetoothGattCharacteristic? = null
    internal var osCommandCharacteristic: BluetoothGattCharacteristic? = null
    internal var osReplyharacteristic: BluetoothGattCharacteristic? = null
    internal var heartbeatCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Value written to the heartbeat characteristic: incremented after each queued heartbeat write
     * and reset to 0 on disconnect, so each connection sends 0, 1, 2 and so on, one every 2
     * seconds.
     */
    internal var heartbeatCount = 0
    internal var temperatureCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Starts the command loop lazily: the first added command creates a Handler on the UI thread
     * that runs handleCommands whenever the queue is non-empty and reposts itself every 650 ms
     * while connected; the first tick that sees connected false ends the loop.
     */
    private val commandQueueCallback = object: CommandQueueInterface {
        override fun commandAdded(element: CommandQueueElement) {
            if (!alreadyInitializedCommandHandler) {
                this@EasyDensGen1Service.activity.runOnUiThread {
                    // Handler() with no Looper argument binds to the current thread's Looper,
                    // which is the main thread here because it is created inside runOnUiThread.
                    val handler = Handler()
                    handler.post(object: Runnable {
                        override fun run() {
                            if (!commandQueue.isEmpty()) handleCommands()
                            if (connected) handler.postDelayed(this, 650)
                        }
                    })
                }
            }
            // Set outside the runOnUiThread block, so it is already true when the second command
            // is added, even if the posted loop has not run yet.
            alreadyInitializedCommandHandler = true
        }

        override fun commandRemoved(element: CommandQueueElement?) { }
    }

    /**
     * Handed to every command; when a command reports it has run, that command is removed from the
     * queue.
     */
    internal val commandCallback = object: CommandCallback {
        override fun runnedCommand(command: Command?) {
            commandQueue.remove(command)
        }
    }


    var callback = object: EasyDensGenGattCallback {
        // Guards the OS-command setup so the temperature-unit, serial-number and firmware requests
        // are queued only once for this callback object; the disconnect branch does not reset it.
        var alreadyReceivedOsCharacteristic = false
        // Becomes true on the first parameter notification and stops both the parameter and the
        // temperature read-polling loops; reset on disconnect.
        var gotNotifiedAboutParameter = false

        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            if (newState == BTConnectionState.CONNECTED) {
                bluetoothGatt = gatt
                Log.d("LOGBLE", "Connected EasyDens Gen. 1")
                connected = true
            }
            // Clears the per-connection flags, so the next connection again waits for both a
            // parameter and a temperature value before deviceReady, and its heartbeat restarts at
            // 0.
            if (newState == BTConnectionState.DISCONNECTED) {
                bluetoothGatt = null
                receivedParameter = false
                receivedTemperature = false
                alreadySendDeviceReady = false
                heartbeatCount = 0
                connected = false
                Log.d("LOGBLE", "Disconnected EasyDens Gen. 1")
                gotNotifiedAboutParameter = false
            }
        }

        // The battery service and the measurement service are checked independently; a missing
        // service or characteristic only skips its own setup.
        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            if (gatt != null) {
                val batteryService = gatt.getService(BTCharacteristic.ED1_UUID_SERVICE_BATTERY)
                if (batteryService != null) {
                    val batteryLevelCharacteristic = batteryService
                        .getCharacteristic(BTCharacteristic.ED1_UUID_CHARACTERISTIC_BATTERY_LEVEL)
                    if (batteryLevelCharacteristic != null) {
                        batteryCharacteristic = batteryLevelCharacteristic

                        // Reads the battery level once at discovery; handleBatteryLevelReceived
                        // queues this read again whenever the value is zero.
                        commandQueue.add(
                            CommandQueueElement(
                                batteryLevelCharacteristic,
                                CommandQueuePriority.MED,
                                ReadCharacteristicCommand(
                                    batteryLevelCharacteristic,
                                    bluetoothGatt,
                                    commandCallback
                                )
                            )
                        )
                    }
                }
            }

            if (gatt != null) {
                val ed1MeasurementService = gatt.getService(BTCharacteristic.ED1_UUID_SERVICE_MEASUREMENT)
                if (ed1MeasurementService != null) {
                    val ed1HeartBeatCharacteristic = ed1MeasurementService
                        .getCharacteristic(BTCharacteristic.ED1_UUID_CHARACTERISTIC_HEARTBEAT)

                    if (ed1HeartBeatCharacteristic != null) {
                        heartbeatCharacteristic = ed1HeartBeatCharacteristic
                        // Heartbeat loop: the first write is queued after 2000 ms and then every
                        // 2000 ms; it returns without reposting as soon as it sees connected
                        // false, which ends the loop.
                        this@EasyDensGen1Service.activity.runOnUiThread {
                            val handler = Handler()
                            handler.postDelayed(object: Runnable {
                                override fun run() {
                                    if (!connected) return
                                    ed1HeartBeatCharacteristic.let {  ed1HeartBeatCharacteristicLet ->
                                        commandQueue.add(
                                            CommandQueueElement(
                                            ed1HeartBeatCharacteristicLet,
                                            CommandQueuePriority.HIGH,
                                            WriteCharacteristicCommand(
                                                ed1HeartBeatCharacteristicLet,
                                                    heartbeatCount++,
                                                    bluetoothGatt,
                                                    commandCallback)
                                        ))
                                    }
                                    handler.postDelayed(this, 2000)
                                }
                            }, 2000)
                        }
                    }

                    val ed1TemperatureCharacteristic = ed1MeasurementService
                        .getCharacteristic(BTCharacteristic.ED1_UUID_CHARACTERISTIC_TEMPERATURE)

                    if (ed1TemperatureCharacteristic != null) {
                        // Temperature is both subscribed to and polled: the subscription is queued
                        // at once, while polling reads start after 4500 ms and repeat every 1000
                        // ms until the link drops or a parameter notification has arrived.
                        Log.d("LOGBLE", "Queuing Temperature Command.")

                        temperatureCharacteristic = ed1TemperatureCharacteristic
                        ed1TemperatureCharacteristic.let {  ed1TemperatureCharacteristicLet ->
                            this@EasyDensGen1Service.activity.runOnUiThread {
                                val handler = Handler()
                                handler.postDelayed(object : Runnable {
                                    override fun run() {
                                        // The read result comes back through onCharacteristicRead
                                        // and reaches handleTemperature.
                                        if (gotNotifiedAboutParameter == false && connected) {
                                            Log.d("LOGBLE", "Read characteristic Temperature")
                                            commandQueue.add(
                                                CommandQueueElement(
                                                    ed1TemperatureCharacteristicLet,
                                                    CommandQueuePriority.MED,
                                                    ReadCharacteristicCommand(
                                                        ed1TemperatureCharacteristicLet,
                                                        bluetoothGatt,
                                                        commandCallback
                                                    )
                                                )
                                            )
                                        }
                                        if (!connected || gotNotifiedAboutParameter){
                                            // The Handler is local to this loop, so clearing it
                                            // removes only this loop's pending runnable.
                                            handler.removeCallbacksAndMessages(null)
                                        } else {
                                            handler.postDelayed(this, 1000)
                                        }
                                    }
                                }, 4500)
                            }
                            commandQueue.add(CommandQueueElement(
                                ed1TemperatureCharacteristicLet,
                                CommandQueuePriority.MED,
                                SetNotificationCommand(
                                    ed1TemperatureCharacteristicLet,
                                    true,
                                    bluetoothGatt,
                                    1,
                                    commandCallback
                                )
                            ))
                        }
                    }


                    val ed1OSCommandCharacteristic = ed1MeasurementService
                        .getCharacteristic(BTCharacteristic.ED1_UUID_CHARACTERISTIC_OS_COMMAND)

                    // The guard makes this block run once per callback object, even if services
                    // are discovered again.
                    if (ed1OSCommandCharacteristic != null && !alreadyReceivedOsCharacteristic) {
                        osCommandCharacteristic = ed1OSCommandCharacteristic

                        // osCommandCharacteristic must be assigned first, because
                        // setTemperatureCelsius reads the field when building its command; that
                        // command's SET_TEMPERATURE_UNIT reply in turn queues
                        // setModeToDensityGrams.
                        setTemperatureCelsius()

                        // Requests the serial number with selector 1; the selector-1 reply is
                        // stored as the assembly serial and then calls getUnitSerialNumber with
                        // selector 0, so both serials are fetched in sequence.
                        commandQueue.add(
                            CommandQueueElement(
                                ed1OSCommandCharacteristic,
                                CommandQueuePriority.MED,
                                ED1Command(
                                    ed1OSCommandCharacteristic,
                                    bluetoothGatt,
                                    byteArrayOf(ED1OsCommand.GET_SERIAL_NUMBER.code, 1),
                                    commandCallback
                                )
                            )
                        )

                        commandQueue.add(
                            CommandQueueElement(
                                ed1OSCommandCharacteristic,
                                CommandQueuePriority.MED,
                                ED1Command(
                                    ed1OSCommandCharacteristic,
                                    bluetoothGatt,
                                    byteArrayOf(ED1OsCommand.GET_FIRMWARE_VERSION.code),
                                    commandCallback
                                )
                            )
                        )

                        alreadyReceivedOsCharacteristic = true
                    }

                    val ed1OsReplyCharacteristic = ed1MeasurementService
                        .getCharacteristic(BTCharacteristic.ED1_UUID_CHARACTERISTIC_OS_REPLY)

                    // OS replies arrive as notifications on this characteristic; without this
                    // subscription, the serial, firmware, zero-adjustment and temperature-unit
                    // replies reach the handlers only through readOsReply.
                    if (ed1OsReplyCharacteristic != null) {
                        osReplyharacteristic = ed1OsReplyCharacteristic

                        commandQueue.add(CommandQueueElement(
                            ed1OsReplyCharacteristic,
                            CommandQueuePriority.HIGH,
                            SetNotificationCommand(
                               ed1OsReplyCharacteristic,
                                true,
                                bluetoothGatt,
                               1,
                                commandCallback)
                        ))
                    }

                    val ed1ParameterCharacteristic = ed1MeasurementService
                        .getCharacteristic(BTCharacteristic.ED1_UUID_CHARACTERISTIC_PARAMETER)
                    // Same pattern as temperature: a notification subscription, plus a read poll
                    // that starts after 4000 ms and repeats every 1300 ms until a parameter
                    // notification arrives or the link drops.
                    if (ed1ParameterCharacteristic != null) {
                        Log.d("LOGBLE", "Queuing Parameter Command.")

                        ed1ParameterCharacteristic.let {  ed1ParameterCharacteristicLet ->
                            this@EasyDensGen1Service.activity.runOnUiThread {
                                val handler = Handler()
                                handler.postDelayed(object : Runnable {
                                    override fun run() {
                                        if (gotNotifiedAboutParameter == false && connected) {
                                            Log.d("LOGBLE", "Read characteristic Param")
                                            commandQueue.add(CommandQueueElement(
                                                ed1ParameterCharacteristicLet,
                                                CommandQueuePriority.MED,
                                                ReadCharacteristicCommand(
                                                    ed1ParameterCharacteristicLet,
                                                    bluetoothGatt,
                                                    commandCallback
                                                )
                                            ))
                                        }
                                        if (!connected || gotNotifiedAboutParameter){
                                            handler.removeCallbacksAndMessages(null)
                                        } else {
                                            handler.postDelayed(this, 1300)
                                        }
                                    }
                                }, 4000)
                            }

                            parameterCharacteristic = ed1ParameterCharacteristicLet
                            commandQueue.add(
                                CommandQueueElement(
                                    ed1ParameterCharacteristicLet,
                                    CommandQueuePriority.MED,
                                    SetNotificationCommand(
                                        ed1ParameterCharacteristicLet,
                                        true,
                                        bluetoothGatt,
                                        1,
                                        commandCallback
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }

        // Routes a read result by characteristic UUID; the status argument is not checked, so
        // whatever value the characteristic holds is decoded.
        override fun onCharacteristicRead(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            if (characteristic != null) {
                val byteArray = characteristic.value
                // Every decoder shares this little-endian buffer, so floats and serial numbers are
                // read least significant byte first.
                val buffer = ByteBuffer.wrap(byteArray)
                buffer.order(ByteOrder.LITTLE_ENDIAN)

                if (characteristic.uuid == BTCharacteristic.ED1_UUID_CHARACTERISTIC_BATTERY_LEVEL) {
                    handleBatteryLevelReceived(buffer)
                }

                if (characteristic.uuid == BTCharacteristic.ED1_UUID_CHARACTERISTIC_PARAMETER) {
                    handleParameterReceived(buffer)
                }

                if (characteristic.uuid == BTCharacteristic.ED1_UUID_CHARACTERISTIC_TEMPERATURE) {
                    handleTemperature(buffer)
                }

                if (characteristic.uuid == BTCharacteristic.ED1_UUID_CHARACTERISTIC_OS_REPLY) {
                    Log.d("OSREPLY", "Received OS Reply")
                    // verifiedDevice is reported for any OS reply read, before its content is
                    // decoded and whatever that content is.
                    this@EasyDensGen1Service.easyDensInterface.verifiedDevice()
                    handleOsReplyReceived(buffer)
                }
            }
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            this@EasyDensGen1Service.activity.runOnUiThread {
                Handler().postDelayed({
                }, 1000)
            }
        }

        // Notification path with the same decoding as onCharacteristicRead, except that a
        // parameter notification also ends both polling loops.
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?
        ) {
            if (characteristic != null) {
                val byteArray = characteristic.value
                val buffer = ByteBuffer.wrap(byteArray)
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                if (characteristic.uuid == BTCharacteristic.ED1_UUID_CHARACTERISTIC_TEMPERATURE) {
                    handleTemperature(buffer)

                } else if (characteristic.uuid == BTCharacteristic.ED1_UUID_CHARACTERISTIC_PARAMETER) {
                    // Set before decoding, so the next tick of either polling loop stops
                    // reposting.
                    gotNotifiedAboutParameter = true
                    handleParameterReceived(buffer)

                } else if (characteristic.uuid == BTCharacteristic.ED1_UUID_CHARACTERISTIC_BATTERY_LEVEL) {
                    handleBatteryLevelReceived(buffer)

                } else if (characteristic.uuid == BTCharacteristic.ED1_UUID_CHARACTERISTIC_OS_REPLY) {
                    this@EasyDensGen1Service.easyDensInterface.verifiedDevice()
                    handleOsReplyReceived(buffer)

                }
            }
        }

        override fun onDescriptorRead(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {}

        override fun onDescriptorWrite(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {}

        override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {}
    }

    /**
     * Runs after the property initializers above it, so commandQueueCallback already exists when
     * the queue is built; moved above that property, it would hand CommandQueue a null callback.
     */
    init {
        commandQueue = CommandQueue(commandQueueCallback)
        this.activity = activity
        this.easyDensInterface = easyDensInterface
    }

    fun startMeasurement() {
        userIsMeasuring = true
    }

    fun stopMeasurement() {
        userIsMeasuring = false
    }

    /**
     * Sends the bytes 1 and 5 on the OS command characteristic; also queued automatically 200 ms
     * after a SET_TEMPERATURE_UNIT reply.
     */
    fun setModeToDensityGrams() {
        commandQueue.add(
            CommandQueueElement(
                osCommandCharacteristic,
                CommandQueuePriority.MED,
                ED1Command(
                    osCommandCharacteristic,
                    bluetoothGatt,
                    byteArrayOf(1, 5),
                    commandCallback
                )
            )
        )
    }

    /**
     * Sends the bytes 3 and 7; called during discovery right after osCommandCharacteristic is
     * assigned.
     */
    fun setTemperatureCelsius() {
        commandQueue.add(
            CommandQueueElement(
                osCommandCharacteristic,
                CommandQueuePriority.MED,
                ED1Command(
                    osCommandCharacteristic,
                    bluetoothGatt,
                    byteArrayOf(3, 7),
                    commandCallback
                )
            )
        )
    }

    /**
     * The result arrives later as a ZERO_ADJUSTMENT OS reply, which handleZeroAdjustmentReply
     * turns into a zeroAdjustmentFinished call.
     */
    fun runZeroAdjustment() {
        commandQueue.add(
            CommandQueueElement(
                osCommandCharacteristic,
                CommandQueuePriority.MED,
                ED1Command(
                    osCommandCharacteristic,
                    bluetoothGatt,
                    byteArrayOf(
                        ED1OsCommand.ZERO_ADJUSTMENT.code
                    ),
                    commandCallback
                )
            )
        )
    }

    //UintSerial number as a 32bit integer
    fun getUnitSerialNumber() {
        // Selector 0 asks for the unit serial; its reply is stored with updateSerialNumber and
        // queues nothing further, which ends the chain started at discovery.
        commandQueue.add(
            CommandQueueElement(
                osCommandCharacteristic,
                CommandQueuePriority.MED,
                ED1Command(
                    osCommandCharacteristic,
                    bluetoothGatt,
                    byteArrayOf(ED1OsCommand.GET_SERIAL_NUMBER.code, 0),
                    commandCallback
                )
            )
        )
    }

    /**
     * Explicit read of the OS reply characteristic; the result goes through onCharacteristicRead,
     * which also reports verifiedDevice.
     */
    fun readOsReply() {
        Log.d("OSREPLY", "Read OS Reply")
        commandQueue.add(
            CommandQueueElement(
                osReplyharacteristic,
                CommandQueuePriority.MED,
                ReadCharacteristicCommand(
                    osReplyharacteristic,
                    bluetoothGatt,
                    commandCallback
                )
            )
        )
    }

    /**
     * Called by the 650 ms handler loop, and it runs at most one command per call, so the queue
     * advances by one command per tick.
     */
    internal fun handleCommands() {
        if (commandQueue.isEmpty()) {
            currentlyHandlingCommand = false
            return
        }
        currentlyHandlingCommand = true

        // next() may return null, in which case the safe calls skip run(); taking the element,
        // running it and removing it happen in one main-thread block.
        activity.runOnUiThread {
            val element = commandQueue.next()
            val command = element?.command
            command?.run()
            commandQueue.remove(element)
        }
    }

    /**
     * The first four bytes are a little-endian float, so bytes 00 00 C8 41 decode to 25.0.
     * receivedTemperature is set even when not measuring, so readiness is tracked whether or not
     * values are forwarded.
     */
    internal fun handleTemperature(buffer: ByteBuffer) {
        receivedTemperature = true

        val temperatureValue = buffer.float.toDouble()
        Log.d("LOGBLE", "Temperature: $temperatureValue")

        if (userIsMeasuring) {
            easyDensInterface.receivedTemperature(temperatureValue)
        }

        // Both handlers run this same check, so deviceReady fires from whichever of temperature
        // and parameter arrives second, and only once per connection.
        if (receivedParameter && receivedTemperature && !alreadySendDeviceReady) {
            alreadySendDeviceReady = true
            Log.d("LOGBLE", "Device Ready after Temperature, EasyDensGen1Service")
            easyDensInterface.deviceReady()
        }
    }

    /**
     * The parameter uses the same four-byte little-endian float layout and is forwarded as density
     * only while measuring.
     */
    internal fun handleParameterReceived(buffer: ByteBuffer) {
        receivedParameter = true

        val parameterValue = buffer.float.toDouble()
        Log.d("LOGBLE", "Parameter: $parameterValue")
        if (userIsMeasuring) {
            easyDensInterface.receivedDensity(parameterValue)
        }

        if (receivedParameter && receivedTemperature && !alreadySendDeviceReady) {
            alreadySendDeviceReady = true
            Log.d("LOGBLE", "Device Ready after Parameter, EasyDensGen1Service")
            easyDensInterface.deviceReady()
        }
    }

    /**
     * Battery level is the first byte; a value of zero is treated as invalid and triggers another
     * read instead of being stored or warned about.
     */
    internal fun handleBatteryLevelReceived(buffer: ByteBuffer) {
        val batteryLevelValue: Byte = buffer.get() and 0xFF.toByte()
        if (batteryLevelValue.toInt() != 0) {
            Log.d("COMMAND", "Battery Value: $batteryLevelValue")

            // The try covers only the synchronous call, because the database write runs later on a
            // GlobalScope coroutine that opens and closes the database each time.
            try {
                Let.check(bluetoothGatt?.device?.address, batteryLevelValue) { deviceAddress, batteryLevel ->
                    GlobalScope.launch {
                        val appDatabase = AppDatabase.invoke(activity, "easyDens")
                        appDatabase.easyDensDao().updateBatteryStatus(deviceAddress, batteryLevel.toInt())
                        appDatabase.close()
                    }
                }
            } catch (_: Exception) { }

            bluetoothGatt?.device?.let {
                // A debug value above -1 from SharedPreferencesUtil replaces the device reading
                // for the warnings below, but not for the database write above.
                val batteryValue = if (SharedPreferencesUtil.getDebugBatteryValue() > -1) {
                    SharedPreferencesUtil.getDebugBatteryValue()
                } else {
                    batteryLevelValue.toInt()
                }

                var alertMessage = ""
                var showAlert = false
                // A warning fires when the level falls into a lower band (at most 20, 10 or 5)
                // than the last stored value, or when the stored value is -1. Example: stored 15,
                // reading 8 falls in the 10 band and 15 > 10, so an alert shows; a next reading of
                // 7 with stored 8 shows none; a reading of 4 with stored 7 > 5 alerts again.
                if (it.address != null) {
                    val lastShownBatteryWarning = SharedPreferencesUtil.getLastShownBatteryWarning(it.address)

                    if (batteryValue <= 5) {
                        if (lastShownBatteryWarning > 5 || lastShownBatteryWarning == -1) {
                            alertMessage = String.format(activity.getString(R.string.low_battery_xx_of_battery_remaining), batteryValue)
                            showAlert = true
                        }
                    } else if (batteryValue <= 10) {
                        if (lastShownBatteryWarning > 10 || lastShownBatteryWarning == -1) {
                            alertMessage = String.format(activity.getString(R.string.low_battery_xx_of_battery_remaining), batteryValue)
                            showAlert = true
                        }
                    } else if (batteryValue <= 20) {
                        if (lastShownBatteryWarning > 20 || lastShownBatteryWarning == -1) {
                            alertMessage = String.format(activity.getString(R.string.low_battery_xx_of_battery_remaining), batteryValue)
                            showAlert = true
                        }
                    }

                    // Stored on every valid reading, not only when an alert shows, so a rise above
                    // a band re-arms that band's warning.
                    SharedPreferencesUtil.setLastShownBatteryWarning(it.address, batteryValue)
                    if (showAlert) {
                        activity.runOnUiThread {
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle(activity.getString(R.string.low_battery))
                            builder.setMessage(alertMessage)
                            builder.setPositiveButton(activity.getString(R.string.general_alert_ok_btn)) { dialog, which -> }
                            builder.show()
                        }
                    }
                }
            }
        } else {
            //Not a valid value, try again.
            commandQueue.add(
                CommandQueueElement(
                    batteryCharacteristic,
                    CommandQueuePriority.MED,
                    ReadCharacteristicCommand(batteryCharacteristic, bluetoothGatt, commandCallback)
                )
            )
        }
    }

    /**
     * The first byte is a control byte; only replies with the ED1_CONTROL_BYTE_EXPEDITED bit set
     * are decoded, and the rest are dropped.
     */
    internal fun handleOsReplyReceived(buffer: ByteBuffer) {
        val control: Byte = buffer.get()
        if ((control and BTCharacteristic.ED1_CONTROL_BYTE_EXPEDITED) != 0.toByte()) {
            handleExpeditedOsReply(buffer)
        }
    }

    /**
     * After the control byte come a length byte that must equal the number of bytes after it, then
     * the command code, then command data. Example: control, 3, cmd, a, b passes because three
     * bytes follow the length byte; a length of 0 or a mismatch drops the reply.
     */
    private fun handleExpeditedOsReply(buffer: ByteBuffer) {
        val remote: Byte = buffer.get()

        if (remote != buffer.remaining().toByte()) {
            return
        }

        if (remote.toInt() == 0) {
            return
        }

        // getCommand returns null for codes it does not map, and such replies are ignored.
        val command = ED1OsCommand.getCommand(buffer.get())

        if (command == null) {
            return
        }

        Log.d("COMMAND", "Received back Command $command")
        when (command) {

            ED1OsCommand.GET_SERIAL_NUMBER -> handleGetSerialNumberReply(buffer)

            ED1OsCommand.GET_FIRMWARE_VERSION -> handleGetFirmwareVersionReply(buffer)

            ED1OsCommand.ZERO_ADJUSTMENT -> handleZeroAdjustmentReply(buffer)

            // The temperature-unit reply leads to density mode after 200 ms, completing the setup
            // that setTemperatureCelsius starts at discovery.
            ED1OsCommand.SET_TEMPERATURE_UNIT -> activity.runOnUiThread {Handler().postDelayed(Runnable {
                setModeToDensityGrams()
            }, 200)}

            else -> {}
        }
    }

    /**
     * One status byte: 0x14 reports 1, 0x11 reports 0, and any other value reports 2 to
     * zeroAdjustmentFinished.
     */
    private fun handleZeroAdjustmentReply(buffer: ByteBuffer) {
        val code: Byte = buffer.get()
        when (code.toInt()) {
            0x14 -> easyDensInterface.zeroAdjustmentFinished(1)
            0x11 -> easyDensInterface.zeroAdjustmentFinished(0)
            else -> easyDensInterface.zeroAdjustmentFinished(2)
        }
    }

    /**
     * After a status byte that must be 0x12, a selector byte chooses which serial follows as a
     * little-endian 32-bit Int; selectors other than 0 and 1 are ignored. The serial is stored as
     * its decimal string, so a value with the top bit set is stored with a minus sign.
     */
    private fun handleGetSerialNumberReply(buffer: ByteBuffer) {
        Log.e("SerialNumbrexx", "handleGetSerialNumberReply")
        val code: Byte = buffer.get()
        if (code.toInt() != 0x12) {
            return
        }

        when (buffer.get().toInt()) {
            0 -> {
                buffer.remaining()
                val serialNumber: Int = buffer.int
                Let.check(bluetoothGatt?.device?.address, serialNumber.toString()) { deviceAddress, serialNumberNN ->
                    GlobalScope.launch {
                        val appDatabase = AppDatabase.invoke(activity, "easyDens")
                        appDatabase.easyDensDao().updateSerialNumber(deviceAddress, serialNumberNN)
                        appDatabase.close()
                    }
                }
            }

            1 -> {
                val serialNumber: Int = buffer.int
                Let.check(bluetoothGatt?.device?.address, serialNumber.toString()) { deviceAddress, serialNumberNN ->
                    GlobalScope.launch {
                        val appDatabase = AppDatabase.invoke(activity, "easyDens")
                        appDatabase.easyDensDao().updateAssemblySerialNumber(deviceAddress, serialNumberNN)
                        appDatabase.close()
                    }
                }
                // The selector-1 reply continues the chain by requesting the unit serial with
                // selector 0.
                getUnitSerialNumber()
            }
        }
    }

    /**
     * Same 0x12 status check as the serial reply, after which every remaining byte is taken as
     * firmware version text.
     */
    private fun handleGetFirmwareVersionReply(buffer: ByteBuffer) {
        Log.d("COMMAND","AT HANDLE FIRMWARE TOP")
        val code: Byte = buffer.get()
        if (code.toInt() != 0x12) {
            return
        }

        val firmwareVersion = ByteArray(buffer.remaining())
        buffer.get(firmwareVersion)

        try {
            Let.check(bluetoothGatt?.device?.address, getFirmwareVersionString(firmwareVersion)) { deviceAddress, firmwareRevision ->
                GlobalScope.launch {
                    val appDatabase = AppDatabase.invoke(activity, "easyDens")
                    appDatabase.easyDensDao().updateFirmwareRevision(deviceAddress, firmwareRevision)
                    appDatabase.close()
                }
            }
        } catch (_: Exception) {}
    }

    /**
     * Skips leading zero bytes and decodes the rest as US-ASCII; for example, 00 00 31 2E 32 gives
     * "1.2".
     */
    private fun getFirmwareVersionString(firmwareVersionBytes: ByteArray): String {
        var start = 0;
        while (start < firmwareVersionBytes.size && firmwareVersionBytes[start] == 0.toByte()) {
            start++
        }

        return String(firmwareVersionBytes, start, firmwareVersionBytes.size - start, Charset.forName("US-ASCII"))
    }
}
