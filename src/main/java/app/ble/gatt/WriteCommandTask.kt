/*
 * Wraps one characteristic write as a callable for the command queue, logs it, and removes the
 * matching queue entry once the write counts as done. Tag 0 writes the suffix bytes to the given
 * characteristic through Assertions.writeCharacteristic. Tag 1 copies the key bytes into the
 * EasyDens1 service's osCommandCharacteristic and writes that characteristic through the
 * connection's GATT. Other tags write the data bytes to the given characteristic. The queue key is
 * the UUID text alone for tag 0 and the UUID text followed by the string suffix for other tags, so
 * code that enqueues must build the same string.
 */
package app.ble.gatt

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import app.ble.device.BleDevice
import app.ble.util.Assertions
import util.HexUtils
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import java.io.Serializable

/**
 * Runs one queued write; tag picks the branch and fixes the types of owner, key and suffix. Tag 1
 * needs an EasyDens1Service owner, an ArrayList<Byte> key and a String label. Any other tag from
 * the second constructor needs a String owner and a BluetoothServiceBase key. A mismatch throws
 * ClassCastException inside invoke.
 */
internal class WriteCommandTask : () -> Unit {

    /**
     * Chooses the branch in invoke; the first constructor always sets it to 0.
     */
    private val tag: Int
    private val owner: Any?
    private val data: ByteArray
    /**
     * Only logged for tag 0; its bytes are the written value for tag 1; for other tags it is the
     * service whose logger and queue are used.
     */
    private val key: Any?
    private val characteristic: BluetoothGattCharacteristic
    private val connection: BleDevice
    /**
     * Holds the encrypted bytes for tag 0 and the queue-key suffix string for every other tag.
     */
    private val suffix: Serializable?

    constructor(
        owner: BluetoothServiceBase,
        data: ByteArray,
        key: ByteArray,
        characteristic: BluetoothGattCharacteristic,
        connection: BleDevice,
        bytes: ByteArray,
    ) {
        tag = 0
        this.owner = owner
        this.data = data
        this.key = key
        this.characteristic = characteristic
        this.connection = connection
        this.suffix = bytes
    }

    constructor(
        owner: Any?,
        key: Any?,
        connection: BleDevice,
        data: ByteArray,
        characteristic: BluetoothGattCharacteristic,
        label: String?,
        tag: Int,
    ) {
        this.tag = tag
        this.owner = owner
        this.key = key
        this.connection = connection
        this.data = data
        this.characteristic = characteristic
        this.suffix = label
    }

    override fun invoke() {
        when (tag) {
            0 -> {
                // Each branch casts owner and key unchecked, so a wrong type only fails when the
                // queue runs the task.
                val service = owner as BluetoothServiceBase
                val list = HexUtils.toHexList(data)
                val uuid = characteristic.uuid
                val message =
                    "Write characteristic with bytes: " + list + ", key: " + (key as ByteArray) + ", characteristic: " + uuid
                val debug = LogLevel.debug
                val deviceType: DeviceType = connection.type
                service.logRepository.log(message, debug, "encryptAndSendCommand", deviceType)
                val gatt = connection.gatt
                val characteristic2 = characteristic
                // The encrypted payload is sent, the plain bytes are only logged
                if (Assertions.writeCharacteristic(gatt, characteristic2, suffix as ByteArray)) {
                    // Only a successful write removes the entry, keyed by the characteristic's
                    // UUID text; a failed write leaves it queued.
                    val char = characteristic2.uuid.toString()
                    val blecqe = BLECommandQeueEnum.WRITE
                    service.commandQueue.dequeue(char, blecqe)
                }
            }
            1 -> {
                val result: Boolean?
                val service = owner as EasyDens1Service
                val target = service.osCommandCharacteristic
                if (target != null) {
                    // The value goes onto the service's own characteristic, not the characteristic
                    // field, which here only supplies the UUID for logs and the queue key; if the
                    // service characteristic is null, nothing is set and the write below receives
                    // null.
                    target.value = (key as ArrayList<Byte>).toByteArray()
                }
                val gatt = connection.gatt
                if (gatt != null) {
                    // With no GATT the result stays null, which is not true, so the entry stays
                    // queued unless the bytes are the 05 01 command.
                    result = gatt.writeCharacteristic(service.osCommandCharacteristic)
                } else {
                    result = null
                }
                val bytes = data
                val list = HexUtils.toHexList(bytes)
                val uuidText = characteristic.uuid.toString()
                val s = suffix as String
                Log.d("LOG_BLE", "Write command " + uuidText + s + ", result is " + result + ", hex is: " + list)
                val message = connection.bluetoothDevice.name + ", ED1 | Write command " + characteristic.uuid + ", result is " + result + ", hex is: " + list
                val debug = LogLevel.debug
                service.logRepository.log(message, debug, "EasyDens1Service", connection.type)
                // The command 05 01 counts as sent even when the write reports a failure
                if (result == true || (bytes.size == 2 && bytes[0].toInt() == 5 && bytes[1].toInt() == 1)) {
                    // The suffix is appended with no separator. For example, data 05 01 with a
                    // failed write still removes the entry keyed by the UUID text plus s.
                    val char = characteristic.uuid.toString() + s
                    val blecqe = BLECommandQeueEnum.WRITE
                    service.commandQueue.dequeue(char, blecqe)
                }
            }
            else -> {
                Log.v("LOG_BLE", "Called with tag: " + (owner as String))
                val session = key as BluetoothServiceBase
                val logger = session.logRepository
                val name = connection.bluetoothDevice.name
                val target = characteristic
                val uuid2 = target.uuid
                val builder =
                    StringBuilder().append(name).append(", ED 2 | Send bytes: ")
                val bytes = data
                val message =
                    builder.append(HexUtils.toHexList(bytes)).append(" to characteristic ").append(uuid2).toString()
                val debug = LogLevel.debug
                logger.log(message, debug, "EasyDens2Service", connection.type)
                val gatt = connection.gatt
                // Unlike tag 1, only a successful write removes the entry; no command is exempt.
                if (Assertions.writeCharacteristic(gatt, target, bytes)) {
                    val queueElement = suffix as String
                    val char = target.uuid.toString() + queueElement
                    val blecqe = BLECommandQeueEnum.WRITE
                    session.commandQueue.dequeue(char, blecqe)
                }
            }
        }
    }
}
