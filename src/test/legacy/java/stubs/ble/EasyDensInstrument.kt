/*
 * Stand-in for the EasyDens gen 1 and gen 2 instruments, speaking the GATT protocol the legacy
 * app's BLE code speaks: the advertised service UUID and names (gen 1: the 41500000-d3d9 service,
 * gen 2: an eight-digit name), the device information, battery and measurement characteristics,
 * the gen 1 OS commands and expedited replies, the gen 2 RPC commands and replies encrypted with
 * AES/CBC under the key "device name x4", and the density and temperature notifications. It runs
 * under Robolectric's Bluetooth shadows (ShadowBluetoothAdapter, ShadowBluetoothLeScanner,
 * ShadowBluetoothGatt, ShadowBluetoothDevice in Robolectric 4.18.1) and measures a sample you set.
 * It answers from its own state; none of the app's logic is in it. Test-side only.
 */
package stubs.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class EasyDensInstrument(
    val generation: Int,
    val address: String,
    val name: String?,
    val serial: Int = 12345678,
    val assemblySerial: Int = 87654321,
) {

    // The sample in the instrument and the instrument's own settings.
    var density = 0.9982
    var temperature = 20.0
    var battery = 80
    var firmware = "1.2.3"
    var ledIntensity = 50
    var standByTime = 300
    var zeroOffset = 0.0

    /** Commands the instrument received: gen 1 OS payloads, gen 2 plain RPC bytes. */
    val received = mutableListOf<ByteArray>()

    var measuring = false
        private set

    lateinit var device: BluetoothDevice
        private set
    private var gatt: BluetoothGatt? = null
    private var app: BluetoothGattCallback? = null
    private val characteristics = HashMap<UUID, BluetoothGattCharacteristic>()
    private val main = Handler(Looper.getMainLooper())

    /** Switches the instrument on: it advertises to scans of the adapter. */
    fun powerOn(context: Context) {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        device = adapter.getRemoteDevice(address)
        Shadow.extract<ShadowBluetoothDevice>(device).setName(name)
        Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner)
            .addScanResult(ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -50, 0L))
    }

    /** Accepts the link the app opened to this instrument since the last call; true when one was. */
    fun acceptConnection(): Boolean {
        val opened = Shadow.extract<ShadowBluetoothDevice>(device).bluetoothGatts.lastOrNull() ?: return false
        if (opened === gatt) return false
        val shadow = Shadow.extract<ShadowBluetoothGatt>(opened)
        app = shadow.gattCallback
        gatt = opened
        services().forEach { service ->
            shadow.addDiscoverableService(service)
            service.characteristics.forEach {
                characteristics[it.uuid] = it
                if (it.properties and PROPERTY_NOTIFY != 0) shadow.allowCharacteristicNotification(it)
                // The shadow answers a read only for a characteristic that holds a value.
                if (it.properties and PROPERTY_READ != 0) beforeRead(it)
            }
        }
        shadow.setGattCallback(Relay())
        shadow.notifyConnection(address)
        return true
    }

    /** One measuring cycle: gen 1 streams its values, gen 2 sends them while its measurement runs. */
    fun sendValues() {
        if (generation == 1) {
            notify(TEMPERATURE, float(temperature))
            notify(PARAMETER, float(density + zeroOffset))
        } else if (measuring) {
            notify(TEMPERATURE, encrypt(float(temperature)))
            notify(DENSITY, encrypt(float(density + zeroOffset)))
        }
    }

    // region advertising and GATT layout
    private fun advertisement(): ByteArray {
        val service = uuid("0")
        val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(service.leastSignificantBits).putLong(service.mostSignificantBits).array()
        var bytes = byteArrayOf(2, 0x01, 0x06, 17, 0x07) + uuid
        name?.let { bytes += byteArrayOf((it.length + 1).toByte(), 0x09) + it.toByteArray() }
        return bytes
    }

    private fun services(): List<BluetoothGattService> {
        val info = service(base("180a"),
            char(SERIAL, PROPERTY_READ), char(HARDWARE, PROPERTY_READ), char(FIRMWARE, PROPERTY_READ),
            char(SOFTWARE, PROPERTY_READ), char(MANUFACTURER, PROPERTY_READ), char(MODEL, PROPERTY_READ))
        val battery = service(base("180f"), char(BATTERY_LEVEL, PROPERTY_READ))
        val measurement = if (generation == 1) service(uuid("0"),
            char(PARAMETER, PROPERTY_NOTIFY or PROPERTY_READ),
            char(TEMPERATURE, PROPERTY_NOTIFY or PROPERTY_READ),
            char(OS_COMMAND, PROPERTY_WRITE),
            char(OS_REPLY, PROPERTY_NOTIFY or PROPERTY_READ),
            char(HEARTBEAT, PROPERTY_WRITE))
        else service(uuid("0"),
            char(DENSITY, PROPERTY_NOTIFY),
            char(TEMPERATURE, PROPERTY_NOTIFY),
            char(RPC, PROPERTY_WRITE or PROPERTY_WRITE_NO_RESPONSE),
            char(RPC_REPLY, PROPERTY_NOTIFY))
        return listOf(info, battery, measurement)
    }

    private fun service(uuid: UUID, vararg chars: BluetoothGattCharacteristic) =
        BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { chars.forEach { addCharacteristic(it) } }

    /** A standard characteristic by its short UUID, or one of this generation's measurement service. */
    private fun uuid(short: String) = if (short.length == 4) base(short) else if (generation == 1) gen1(short) else gen2(short)

    private fun char(short: String, properties: Int): BluetoothGattCharacteristic {
        return BluetoothGattCharacteristic(uuid(short), properties,
            BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE).apply {
            if (properties and PROPERTY_NOTIFY != 0) addDescriptor(BluetoothGattDescriptor(base("2902"),
                BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        }
    }
    // endregion

    // region the instrument's answers
    private fun onWrite(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        when (characteristic.uuid) {
            gen1(OS_COMMAND) -> gen1Command(value.copyOfRange(2, value.size))
            gen2(RPC) -> decrypt(value.copyOfRange(2, value.size))?.let { gen2Command(it) }
        }
    }

    /** Current values of readable characteristics, set before the app's read is answered. */
    private fun beforeRead(characteristic: BluetoothGattCharacteristic) {
        val value: ByteArray = when (characteristic.uuid) {
            base(SERIAL) -> serial.toString().toByteArray()
            base(HARDWARE) -> "B".toByteArray()
            base(FIRMWARE), base(SOFTWARE) -> firmware.toByteArray()
            base(MANUFACTURER) -> "Example Instruments".toByteArray()
            base(MODEL) -> "EasyDens $generation".toByteArray()
            base(BATTERY_LEVEL) -> byteArrayOf(battery.toByte())
            gen1(PARAMETER) -> float(density + zeroOffset)
            gen1(TEMPERATURE) -> float(temperature)
            else -> return
        }
        characteristic.value = value
    }

    private fun gen1Command(payload: ByteArray) {
        received += payload
        val code = payload.firstOrNull() ?: return
        val reply: ByteArray = when (code.toInt()) {
            // 0: the unit's serial number, 1: the assembly's.
            0x05 -> payload.getOrElse(1) { 0 }.let { byteArrayOf(code, 0x12, it) + int(if (it.toInt() == 1) assemblySerial else serial) }
            0x09 -> if (isWater()) { zeroOffset = WATER - density; byteArrayOf(code, 0x11) } else byteArrayOf(code, 0x14)
            0x0B -> byteArrayOf(code, 0x12, 0, 0) + firmware.toByteArray(Charsets.US_ASCII)
            else -> byteArrayOf(code)
        }
        // An expedited single block: control byte, length of the rest, the reply.
        later { notify(OS_REPLY, byteArrayOf(0x80.toByte(), reply.size.toByte()) + reply) }
    }

    private fun gen2Command(command: ByteArray) {
        received += command
        val reply: ByteArray? = when (command[0].toInt()) {
            1 -> { measuring = true; null }
            2 -> { measuring = false; null }
            3 -> byteArrayOf(3, 0, 1)
            5 -> { ledIntensity = command[1].toInt(); byteArrayOf(5, 0) }
            8 -> { zeroOffset = readFloat(command, 1); byteArrayOf(8, 0) }
            9 -> { standByTime = ByteBuffer.wrap(command, 1, 2).order(ByteOrder.LITTLE_ENDIAN).short.toInt() and 0xFFFF; byteArrayOf(9, 0) }
            10 -> { ledIntensity = 50; standByTime = 300; zeroOffset = 0.0; byteArrayOf(10, 0) }
            15 -> byteArrayOf(15, 0, ledIntensity.toByte())
            16 -> byteArrayOf(16, 0) + ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(standByTime.toShort()).array()
            17 -> byteArrayOf(17, 0) + float(zeroOffset) + float(1.0)
            else -> byteArrayOf(command[0], 1)
        }
        // Replies carry a two-byte preamble before the cipher text.
        reply?.let { later { encrypt(it).let { c -> notify(RPC_REPLY, byteArrayOf(0x80.toByte(), c.size.toByte()) + c) } } }
    }

    private fun isWater() = Math.abs(density - WATER) < 0.005

    private fun later(block: () -> Unit) {
        main.post(block)
    }

    private fun notify(short: String, value: ByteArray) {
        val characteristic = characteristics[uuid(short)] ?: return
        val link = gatt ?: return
        characteristic.value = value
        app?.onCharacteristicChanged(link, characteristic, value)
    }
    // endregion

    // region payload encoding
    private fun cipher(mode: Int) = Cipher.getInstance("AES/CBC/PKCS5PADDING").apply {
        init(mode, SecretKeySpec(name.orEmpty().repeat(4).toByteArray(), "AES"), IvParameterSpec(ByteArray(16)))
    }

    private fun encrypt(value: ByteArray): ByteArray = cipher(Cipher.ENCRYPT_MODE).doFinal(value)

    private fun decrypt(value: ByteArray): ByteArray? = runCatching { cipher(Cipher.DECRYPT_MODE).doFinal(value) }.getOrNull()

    private fun float(value: Double) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value.toFloat()).array()

    private fun int(value: Int) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()

    private fun readFloat(bytes: ByteArray, at: Int) = ByteBuffer.wrap(bytes, at, 4).order(ByteOrder.LITTLE_ENDIAN).float.toDouble()
    // endregion

    /**
     * Passes the link's callbacks on to the app and lets the instrument see what the app does. As
     * on a device, an operation's completion reaches the app after the call that started it.
     */
    private inner class Relay : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothGatt.STATE_DISCONNECTED) measuring = false
            app?.onConnectionStateChange(gatt, status, newState)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            app?.onServicesDiscovered(gatt, status)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val value = characteristic.value ?: return
            later { app?.onCharacteristicWrite(gatt, characteristic, status); onWrite(characteristic, value) }
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
            later {
                beforeRead(characteristic)
                app?.onCharacteristicRead(gatt, characteristic, characteristic.value ?: value, status)
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            later { app?.onDescriptorWrite(gatt, descriptor, status) }
        }
    }

    companion object {
        const val WATER = 0.9982

        private const val SERIAL = "2a25"
        private const val HARDWARE = "2a27"
        private const val FIRMWARE = "2a26"
        private const val SOFTWARE = "2a28"
        private const val MANUFACTURER = "2a29"
        private const val MODEL = "2a24"
        private const val BATTERY_LEVEL = "2a19"

        // Measurement service characteristics: gen 1 names them parameter, OS command and reply.
        private const val PARAMETER = "1"
        private const val DENSITY = "1"
        private const val TEMPERATURE = "2"
        private const val OS_COMMAND = "3"
        private const val RPC = "3"
        private const val OS_REPLY = "4"
        private const val RPC_REPLY = "4"
        private const val HEARTBEAT = "5"

        private fun base(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")
        private fun gen1(n: String) = UUID.fromString("4150000$n-d3d9-11e4-b7a4-0002a5d5c51b")
        private fun gen2(n: String) = UUID.fromString("4150000$n-d278-11eb-b8bc-0242ac130003")
    }
}
