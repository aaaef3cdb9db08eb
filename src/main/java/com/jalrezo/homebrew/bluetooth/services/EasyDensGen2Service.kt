/*
 * Controls a Bluetooth LE density meter by turning each request into a byte command that is
 * written to rpcRequestCharacteristic through a serial command queue. Adding to the queue starts
 * handleCommands when nothing is running, and commandCallback removes each finished command and
 * starts the next, so only one command is in flight at a time. A zero adjustment starts a
 * measurement with a 20 s timeout, waits in checkAdjustment for enough averaged samples, and then
 * compares them with water density. Firmware updates are found through a Firestore query and
 * installed with the Nordic DFU library.
 */
package com.jalrezo.homebrew.bluetooth.services

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.net.Uri
import android.os.Handler
import android.util.Log

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.models.MeasureResults
import com.jalrezo.homebrew.models.firebase.FirmwareVersionV2
import com.jalrezo.homebrew.services.FirmwareVersionService
import com.jalrezo.homebrew.settings.easy_dens.update.views.UpdateEasyDensV2Fragment
import com.jalrezo.homebrew.utils.BTCharacteristic
import com.jalrezo.homebrew.utils.ByteUtil
import com.jalrezo.homebrew.utils.Conversion
import com.jalrezo.homebrew.utils.DfuService
import com.jalrezo.homebrew.utils.FloatUtil
import com.jalrezo.homebrew.utils.extentArray
import com.jalrezo.homebrew.utils.versionSum
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

import kotlin.math.abs

/**
 * The constructor arguments are copied into the lateinit fields in init, so the fields are set
 * before any method can run.
 */
class EasyDensGen2Service(
    activity: Activity,
    easyDensInterface: EasyDensInterface,
    measureResults: MeasureResults
) {
    lateinit var activity : Activity
    lateinit var easyDensInterface: EasyDensInterface

    lateinit var measureResults: MeasureResults
    /**
     * Set when an adjustment measurement starts; the 20 s timer acts only while this is still
     * true, and checkAdjustment clears it when it rejects the sample.
     */
    var adjustmentTimedOut: Boolean = false
    /**
     * Counts adjustment starts so that an old timer cannot abort a newer attempt: if attempt 2
     * starts within 20 s of attempt 1, the first timer sees 1 != 2 and does nothing.
     */
    private var adjustmentAttempt = 0
    var adjusting: Boolean = false
    var rpcRequestCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * checkAdjustment waits until both the temperature count and the density count reach this
     * value.
     */
    var nrOfNeededValuesForAdjustment = 11
    var checkedForUpdate: Boolean = false
    var bluetoothGatt: BluetoothGatt? = null
    var connected: Boolean = false
    /**
     * True from the moment handleCommands runs a command until commandCallback reports it
     * finished; while true, newly added commands wait in the queue.
     */
    var currentlyHandlingCommand: Boolean = false
    private val commandQueueCallback: CommandQueueInterface = object : CommandQueueInterface {
        override fun commandRemoved(element: CommandQueueElement?) {}

        // When a command is already running, the new element is picked up later by that command's
        // completion callback instead of being started here.
        override fun commandAdded(element: CommandQueueElement) {
            if (!currentlyHandlingCommand)
                handleCommands()
        }
    }
    internal val commandCallback = object : CommandCallback {
        // Clears the busy flag before calling handleCommands, which sets it again if the queue
        // still holds work; a null command removes nothing.
        override fun runnedCommand(command: Command?) {
            currentlyHandlingCommand = false
            if (command != null)
                commandQueue.remove(command)
            handleCommands()
        }
    }


    var callback: EasyDensGenGattCallback

    lateinit var commandQueue : CommandQueue
    /**
     * getZeroAdjustment clears both values before it asks the device; until they are filled again,
     * setZeroAdjustment reports code 96 and sends nothing.
     */
    internal var lastZeroAdjustmentOffset: Double? = null
    internal var lastZeroAdjustmentGain: Double? = null

    /**
     * Set in checkAdjustment when the measured density is close enough to water to go ahead with
     * the adjustment.
     */
    var waitingForAdjustmentResponse = false

    init {
        callback = EasyDensGen2ServiceCallback(this)
        commandQueue = CommandQueue(commandQueueCallback)
        this.activity = activity
        this.measureResults = measureResults
        this.easyDensInterface = easyDensInterface
    }

    /**
     * Always returns false. On an empty queue it marks the service idle; otherwise it runs the
     * element returned by next(), and completion comes back through commandCallback.
     */
    internal fun handleCommands(): Boolean {
        if (commandQueue.isEmpty()) {
            currentlyHandlingCommand = false
            return false
        }
        currentlyHandlingCommand = true

        val command = commandQueue.next()?.command
        command?.run()
        return false
    }

    fun startMeasurement(adjusting: Boolean = false) {
        val measureElement = CommandQueueElement(
            rpcRequestCharacteristic,
            CommandQueuePriority.MED,
            ED2Command(
                rpcRequestCharacteristic,
                bluetoothGatt,
                BTCharacteristic.BYTES_START_MEAS_NORMAL,
                commandCallback
            ),
            CommandType.ED2_START_MEASUREMENT
        )
        commandQueue.add(measureElement)
        // In adjusting mode a 20 000 ms timer is armed; when it fires, if neither checkAdjustment
        // nor a later attempt has taken over, it stops the measurement and reports code 97.
        if (adjusting) {
            this.adjusting = true
            this.adjustmentTimedOut = true
            val attempt = ++adjustmentAttempt
            // Handler() with no argument binds to the Looper of the calling thread, so this method
            // must be called on a thread that has one, such as the main thread.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    if (adjustmentTimedOut && attempt == adjustmentAttempt) {
                        stopMeasurement()
                        this@EasyDensGen2Service.adjusting = false
                        easyDensInterface.zeroAdjustmentFinished(97)
                    }
                }
            }, 1000 * 20)
        }
    }

    fun stopMeasurement() {
        commandQueue.add(CommandQueueElement(
            rpcRequestCharacteristic,
            CommandQueuePriority.MED,
            ED2Command(
                rpcRequestCharacteristic,
                bluetoothGatt,
                BTCharacteristic.BYTES_STOP_MEAS_NORMAL,
                commandCallback
            )
        ))
    }
    fun resetToFactorySettings() {
        commandQueue.add(CommandQueueElement(
            rpcRequestCharacteristic,
            CommandQueuePriority.MED,
            ED2Command(
                rpcRequestCharacteristic,
                bluetoothGatt,
                BTCharacteristic.BYTES_RESET_TO_FACTORY,
                commandCallback
            )
        ))
    }
    fun getZeroAdjustment() {
        lastZeroAdjustmentOffset = null
        lastZeroAdjustmentGain = null
        commandQueue.add(CommandQueueElement(
            rpcRequestCharacteristic,
            CommandQueuePriority.MED,
            ED2Command(
                rpcRequestCharacteristic,
                bluetoothGatt,
                BTCharacteristic.BYTES_GET_ZERO_ADJUSTMENT,
                commandCallback
            )
        ))
    }
    fun getState() {
        Log.d("VERIFY", "SEND GET STATE")
        commandQueue.add(CommandQueueElement(
            rpcRequestCharacteristic,
            CommandQueuePriority.MED,
            ED2Command(
                rpcRequestCharacteristic,
                bluetoothGatt,
                BTCharacteristic.BYTES_GET_STATE,
                commandCallback
            )
        ))
    }
    fun getErrorDetails() {
        commandQueue.add(CommandQueueElement(
            rpcRequestCharacteristic,
            CommandQueuePriority.MED,
            ED2Command(
                rpcRequestCharacteristic,
                bluetoothGatt,
                BTCharacteristic.BYTES_GET_ERROR_DETAILS,
                commandCallback
            )
        ))
    }
    fun clearError() {
        commandQueue.add(CommandQueueElement(
            rpcRequestCharacteristic,
            CommandQueuePriority.MED,
            ED2Command(
                rpcRequestCharacteristic,
                bluetoothGatt,
                BTCharacteristic.BYTES_CLEAR_ERROR,
                commandCallback
            )
        ))
    }
    fun getStandByTime() {
        Log.d("VERIFY", "SEND GET STAND BY TIME")
        commandQueue.add(CommandQueueElement(
            rpcRequestCharacteristic,
            CommandQueuePriority.MED,
            ED2Command(
                rpcRequestCharacteristic,
                bluetoothGatt,
                BTCharacteristic.BYTES_GET_STAND_BY_TIME,
                commandCallback
            )
        ))
    }
    fun getLedIntensity() {
        Log.d("VERIFY", "SEND GET LED")
        commandQueue.add(CommandQueueElement(
            rpcRequestCharacteristic,
            CommandQueuePriority.MED,
            ED2Command(
                rpcRequestCharacteristic,
                bluetoothGatt,
                BTCharacteristic.BYTES_GET_LED_INTENSITY,
                commandCallback
            )
        ))
    }
    fun setLedIntensity(intensity: Int) {
        Log.d("VERIFY", "SEND GET LED")
        // Clamps the intensity to 0..99 before narrowing it to a byte: 150 becomes 99, -5 becomes
        // 0 and 42 stays 42.
        val int = (if (intensity > 99) 99.toByte() else if (intensity < 0) 0.toByte() else intensity.toByte())
        commandQueue.add(CommandQueueElement(
            rpcRequestCharacteristic,
            CommandQueuePriority.MED,
            ED2Command(
                rpcRequestCharacteristic,
                bluetoothGatt,
                byteArrayOf(BTCharacteristic.BYTE_LED_INTENSITY, int),
                commandCallback
            )
        ))
    }
    fun setStandByTime(seconds: Int) {
        // toShort keeps only the low 16 bits, so 70000 becomes 4464. If building the payload
        // throws, no command is queued.
        val sec = seconds.toShort()
        try {
            val bytePayload = byteArrayOf(BTCharacteristic.BYTE_SET_STAND_BY_TIME)
            commandQueue.add(CommandQueueElement(
                rpcRequestCharacteristic,
                CommandQueuePriority.MED,
                ED2Command(
                    rpcRequestCharacteristic,
                    bluetoothGatt,
                    ByteUtil.shortToByteArray(sec).extentArray(bytePayload),
                    commandCallback
                )
            ))
        } catch (e: Exception) {}
    }

    fun startUpdate(uri: Uri, callback: DfuProgressListenerAdapter) {
        // Returns without doing anything when there is no connected GATT or device address.
        val address = bluetoothGatt?.device?.address ?: return

        val button: DfuServiceInitiator = DfuServiceInitiator(address)
            .setDeviceName(address)
            .setKeepBond(false)

        // Lets the library switch a running device into its bootloader without a hardware button,
        // using the secure DFU service.
        button.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)

        button.setZip(uri)


        // The progress listener is registered before start() so that no early progress events are
        // missed.
        DfuServiceListenerHelper.registerProgressListener(activity, callback)

        button.start(activity, DfuService::class.java)

        DfuServiceInitiator.createDfuNotificationChannel(activity)
    }
    /**
     * The offset sent to the device is the last offset read from it plus the given correction: a
     * stored 0.0012 with offset -0.0003 writes 0.0009 as a float, along with gain 1.0. The payload
     * list is the command byte, then the offset bytes, then the gain bytes.
     */
    fun setZeroAdjustment(offset: Double, gain: Double = 1.0) {

        lastZeroAdjustmentOffset?.let {
            val bOffset = FloatUtil.floatToByteArray((it + offset).toFloat())
            val bGain = FloatUtil.floatToByteArray(gain.toFloat())

            commandQueue.add(CommandQueueElement(
                rpcRequestCharacteristic,
                CommandQueuePriority.MED,
                ED2Command(
                    rpcRequestCharacteristic,
                    bluetoothGatt,
                    ByteUtil.byteArraysToOneArray(bytesArray = arrayListOf(
                        byteArrayOf(BTCharacteristic.BYTE_SET_ZERO_ADJUSTMENT), bOffset, bGain
                    )),
                    commandCallback
                )
            ))
        } ?: apply {
            easyDensInterface.zeroAdjustmentFinished(96)
        }
    }
    /**
     * Does nothing until both sample counts reach nrOfNeededValuesForAdjustment. The averages are
     * read before reset() discards the samples, so the next attempt starts from an empty set.
     */
    fun checkAdjustment() {
        if (measureResults.numberOfTemperatureValues() >= nrOfNeededValuesForAdjustment
            && measureResults.numberOfDensityValues() >= nrOfNeededValuesForAdjustment) {
            stopMeasurement()

            // Despite its name, oldPeriod holds the average temperature that densityOfWater
            // expects.
            val oldPeriod = measureResults.averageTemperature()
            val oldDens = measureResults.averageDensity()

            measureResults.reset()

            // Only adjust when the measured density is close to that of water at the measured temperature
            val waterDens = Conversion.densityOfWater(oldPeriod) - oldDens
            // The difference between water density and the measured density must be below 0.005.
            // For example, 0.9982 water against a reading of 0.9990 gives -0.0008, which is
            // accepted and passed to AdjustmentCheckRunnable on the UI thread.
            if (abs(waterDens) < 0.005) {
                waitingForAdjustmentResponse = true
                val run = AdjustmentCheckRunnable(this@EasyDensGen2Service, waterDens)
                activity.runOnUiThread(run)
            } else {
                // Clearing adjustmentTimedOut here stops the pending 20 s timer from also
                // reporting code 97 after this code 99.
                adjustmentTimedOut = false
                adjusting = false
                easyDensInterface.zeroAdjustmentFinished(99)
            }
        }
    }
    /**
     * Checks firmware file in firestore to compare with local versionString and display update fragment accordingly.
     */
    fun checkForUpdate(softwareRevision: String) {
        // The flag is set before the asynchronous query starts, so a second call made while the
        // query is still running also returns at once.
        if (checkedForUpdate)
            return

        checkedForUpdate = true

        FirmwareVersionService.getAllFirmwareVersionsSortedByVersion(OnCompleteListener { task: Task<QuerySnapshot> ->
            if (!task.isSuccessful)
                return@OnCompleteListener

            // A failed task or a missing result ends the check quietly, and checkedForUpdate stays
            // true, so the check is not retried on this instance.
            val docs = task.result?.documents ?: return@OnCompleteListener
            val firmwareVersions = ArrayList<FirmwareVersionV2>()

            for (doc in docs) {
                val firmwareVersion = FirmwareVersionV2(doc.id, doc.data)

                // A version is kept only if its versionSum is strictly greater than the device
                // revision; an entry without software_version counts as 0.
                val filteredSoftwareRevision = softwareRevision.versionSum()
                val packageSoftwareRevision = firmwareVersion.software_version?.let { it.versionSum() } ?: 0
                if (filteredSoftwareRevision < packageSoftwareRevision) {
                    firmwareVersions.add(firmwareVersion)
                }
            }

            if (firmwareVersions.size > 0) {
                // The last newer entry, in the order returned by the query, is the one offered; if
                // its file URL is null, nothing is shown.
                val latestFirmwarePackageUrl = firmwareVersions[firmwareVersions.size - 1].software_file_url
                latestFirmwarePackageUrl?.let {
                    // The update overlay can be shown only from a MainActivity; the running
                    // measurement is stopped first.
                    if (activity is MainActivity) {
                        stopMeasurement()
                        (activity as MainActivity).addOverlayFragment(UpdateEasyDensV2Fragment().apply { fileUrl = it }, true)
                    }
                }
            }

        })
    }
}
