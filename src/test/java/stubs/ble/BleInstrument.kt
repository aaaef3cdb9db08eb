/*
 * Stand-in for the EasyDens gen 1, EasyDens gen 2 and SmartRef instruments. Each one advertises
 * and speaks the GATT protocol the app's BLE code speaks (services and characteristics, the gen 1
 * OS commands, the gen 2 RPC commands, the SmartRef control point, payload encryption and
 * notifications) under Robolectric's Bluetooth shadows (ShadowBluetoothAdapter,
 * ShadowBluetoothLeScanner, ShadowBluetoothGatt in Robolectric 4.18.1), measuring a sample you
 * set. It answers from its own state; none of the app's logic is in it. The app's GATT callbacks
 * come in order, each posted to the main looper. Test-side only.
 */
package stubs.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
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
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Test code drives it in order. powerOn registers the scan result, acceptConnection hooks the link
 * the app opened and swaps the app's GATT callback for a Relay, and sendValues produces
 * notifications. Every callback, reply and notification goes through onLink, which posts to the
 * main looper and counts what is still undelivered in pending. That count is how settled() tells
 * the test the looper has caught up.
 */
class BleInstrument(
    val kind: Kind,
    val address: String,
    val name: String?,
    val serial: String = "12345678",
    val boardSerial: String = "87654321",
) {
    /**
     * Decides the advertised service, the GATT layout, which write handler decodes commands and
     * what sendValues notifies.
     */
    enum class Kind { EASYDENS_1, EASYDENS_2, SMARTREF }

    // The sample in the instrument and the instrument's own settings.
    var density = 0.9982
    var refractiveIndex = 1.3330
    var temperature = 20.0
    var battery = 80
    /**
     * Copied into the device information characteristics when acceptConnection builds them, and
     * read again by the gen 1 0x0B command. Changing it after the link is accepted changes only
     * the latter.
     */
    var firmware = "1.2.3"
    @Volatile var ledIntensity = 50
    @Volatile var standByTime = 300
    /**
     * Added to every density or refractive index sent, both in notifications and in gen 1 reads.
     */
    @Volatile var zeroOffset = 0.0
    /**
     * Only stored from SmartRef writes and read back; no sent value is scaled by it.
     */
    @Volatile var zeroGain = 1.0
    /** SmartRef: the warning word (its warning characteristic's bits) raised before each cycle's values; 0 raises none. */
    @Volatile var warningWord = 0

    /** Commands the instrument received, decoded (gen 1 payloads, gen 2 plain RPC bytes, SmartRef control words). */
    val received: MutableList<ByteArray> = CopyOnWriteArrayList()

    /**
     * Gen 2 sends values only while this is true; gen 1 never changes it.
     */
    @Volatile var measuring = false
        private set
    /**
     * Gen 1 only: when false, the parameter notification carries 0.0 instead of the density.
     */
    private var densityMode = true
    /**
     * Counts the SmartRef measurement words written since the last sendValues. Two
     * SINGLE_MEASUREMENT writes make the next sendValues notify two full cycles.
     */
    private var pendingSmartRefCycles = 0

    /**
     * Set by powerOn; calling acceptConnection before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: BluetoothDevice
        private set
    var gatt: BluetoothGatt? = null
        private set
    private var app: BluetoothGattCallback? = null
    /**
     * Keyed by the UUID string and filled in acceptConnection. notify ignores any UUID missing
     * here, so only the connected kind's characteristics ever notify.
     */
    private val characteristics = HashMap<String, BluetoothGattCharacteristic>()
    private val main = Handler(Looper.getMainLooper())
    /**
     * Raised before each post and lowered after the block runs, even when the block throws.
     */
    private val pending = AtomicInteger()

    @Volatile private var failure: Throwable? = null

    /**
     * True once the app got every callback of the link sent so far; an error the app threw in one
     * of them (on a phone it would stop the app) fails the test here.
     */
    fun settled(): Boolean {
        // Checked before pending, so a stored failure surfaces even while callbacks are still
        // queued.
        failure?.let { throw AssertionError("the app failed in a GATT callback", it) }
        return pending.get() == 0
    }

    /** Switches the instrument on: it advertises to scans of the adapter. */
    fun powerOn(context: Context) {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        device = adapter.getRemoteDevice(address)
        Shadow.extract<ShadowBluetoothDevice>(device).setName(name)
        val scanner = adapter.bluetoothLeScanner
        Shadow.extract<ShadowBluetoothLeScanner>(scanner)
            .addScanResult(ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -50, 0L))
    }

    /**
     * Accepts a connection the app opened to this instrument since the last call; true when one
     * was accepted.
     */
    fun acceptConnection(): Boolean {
        val opened = Shadow.extract<ShadowBluetoothDevice>(device).bluetoothGatts.lastOrNull() ?: return false
        // Seeing the same gatt again means there is no new connection, so repeated calls do not
        // register the services twice.
        if (opened === gatt) return false
        val shadow = Shadow.extract<ShadowBluetoothGatt>(opened)
        // Must be read before setGattCallback below. Read afterwards, the shadow would return the
        // Relay, and every relayed callback would call itself.
        app = shadow.gattCallback
        gatt = opened
        services().forEach { service ->
            shadow.addDiscoverableService(service)
            service.characteristics.forEach {
                characteristics[it.uuid.toString()] = it
                if (it.properties and PROPERTY_NOTIFY != 0) shadow.allowCharacteristicNotification(it)
                if (it.properties and PROPERTY_READ != 0) beforeRead(it)
            }
        }
        shadow.setGattCallback(Relay())
        // Starts the app's connection callback, which reaches it through Relay and the main
        // looper.
        shadow.notifyConnection(address)
        return true
    }

    /** The instrument drops the link. */
    fun disconnect() {
        gatt?.let { Shadow.extract<ShadowBluetoothGatt>(it).notifyDisconnection(address) }
        measuring = false
    }

    /**
     * One measuring cycle of the sample: gen 1 streams its values, gen 2 sends them while its
     * measurement runs, a SmartRef answers each requested measurement.
     */
    fun sendValues() = onLink {
        // The whole when runs on the looper, so the values are read when the block runs. Each
        // notify then posts again behind it.
        when (kind) {
            Kind.EASYDENS_1 -> {
                notify(TEMPERATURE_1, float(temperature))
                notify(PARAMETER_1, float(if (densityMode) density + zeroOffset else 0.0))
            }
            Kind.EASYDENS_2 -> if (measuring) {
                notify(TEMPERATURE_2, frame(encrypt(float(temperature), serialKey())))
                notify(DENSITY_2, frame(encrypt(float(density + zeroOffset), serialKey())))
            }
            // also returns the old count while zeroing it. With 2 pending, two cycles go out and
            // the counter is 0 afterwards.
            Kind.SMARTREF -> repeat(pendingSmartRefCycles.also { pendingSmartRefCycles = 0 }) {
                // Each cycle keeps this order: the warning if set, temperature, refractive index,
                // then state 0.
                if (warningWord != 0) notify(SR_WARNING, encrypt(int(warningWord), smartRefKey()))
                notify(SR_TEMPERATURE, encrypt(float(temperature), smartRefKey()))
                notify(SR_REFRACTIVE_INDEX, encrypt(float(refractiveIndex + zeroOffset), smartRefKey()))
                notify(SR_STATE, encrypt(int(0), smartRefKey()))
            }
        }
    }

    // region advertising and GATT layout
    private fun advertisement(): ByteArray {
        val service = when (kind) {
            Kind.EASYDENS_1 -> ED1_SERVICE
            Kind.EASYDENS_2 -> ED2_SERVICE
            Kind.SMARTREF -> SR_MEASUREMENT_SERVICE
        }
        // The least significant long goes first and each long is little-endian, so the whole
        // 128-bit UUID comes out byte-reversed, as advertising data carries it.
        val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(service.leastSignificantBits).putLong(service.mostSignificantBits).array()
        // AD structures are length, type, data, and the length counts the type byte. Type 0x01 is
        // flags and 0x07 is a complete list of 128-bit service UUIDs, so its length is 17 = 1 +
        // 16.
        var bytes = byteArrayOf(2, 0x01, 0x06, 17, 0x07) + uuid
        name?.let { bytes += byteArrayOf((it.length + 1).toByte(), 0x09) + it.toByteArray() }
        return bytes
    }

    private fun services(): List<BluetoothGattService> {
        val info = service(DEVICE_INFORMATION,
            char(SERIAL, PROPERTY_READ, serial.toByteArray()),
            char(HARDWARE, PROPERTY_READ, "B".toByteArray()),
            char(FIRMWARE, PROPERTY_READ, firmware.toByteArray()),
            char(SOFTWARE, PROPERTY_READ, firmware.toByteArray()),
            char(MODEL, PROPERTY_READ, kind.name.toByteArray()))
        // This initial battery byte is replaced by beforeRead during acceptConnection and again on
        // each read.
        val batteryService = service(BATTERY, char(BATTERY_LEVEL, PROPERTY_READ, byteArrayOf(battery.toByte())))
        return when (kind) {
            Kind.EASYDENS_1 -> listOf(info, batteryService, service(ED1_SERVICE,
                char(PARAMETER_1, PROPERTY_NOTIFY or PROPERTY_READ, float(density)),
                char(TEMPERATURE_1, PROPERTY_NOTIFY or PROPERTY_READ, float(temperature)),
                char(OS_COMMAND_1, PROPERTY_WRITE, null),
                char(OS_REPLY_1, PROPERTY_NOTIFY or PROPERTY_READ, null),
                char(HEARTBEAT_1, PROPERTY_WRITE, null)))
            Kind.EASYDENS_2 -> listOf(info, batteryService, service(ED2_SERVICE,
                char(DENSITY_2, PROPERTY_NOTIFY, null),
                char(TEMPERATURE_2, PROPERTY_NOTIFY, null),
                char(RPC_2, PROPERTY_WRITE, null),
                char(RESPONSE_2, PROPERTY_NOTIFY, null)))
            Kind.SMARTREF -> listOf(info, batteryService,
                service(SR_INFO_SERVICE, char(SR_BOARD_SERIAL, PROPERTY_READ, boardSerial.toByteArray())),
                service(SR_CONTROL_SERVICE,
                    char(SR_STATE, PROPERTY_NOTIFY, null),
                    char(SR_CONTROL_POINT, PROPERTY_WRITE, null),
                    char(SR_LED, PROPERTY_READ or PROPERTY_WRITE, null),
                    char(SR_STAND_BY, PROPERTY_READ or PROPERTY_WRITE, null),
                    char(SR_ERROR, PROPERTY_NOTIFY, null),
                    char(SR_WARNING, PROPERTY_NOTIFY, null)),
                service(SR_MEASUREMENT_SERVICE,
                    char(SR_REFRACTIVE_INDEX, PROPERTY_NOTIFY, null),
                    char(SR_TEMPERATURE, PROPERTY_NOTIFY, null),
                    char(SR_ZERO_ADJUSTMENT, PROPERTY_READ or PROPERTY_WRITE, null)))
        }
    }

    private fun service(uuid: UUID, vararg chars: BluetoothGattCharacteristic) =
        BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { chars.forEach { addCharacteristic(it) } }

    /**
     * Every characteristic gets read and write permissions. A null value leaves it unset until
     * beforeRead or a notification fills it.
     */
    private fun char(uuid: UUID, properties: Int, value: ByteArray?) =
        BluetoothGattCharacteristic(uuid, properties, BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE)
            .apply { if (value != null) this.value = value }
    // endregion

    // region the instrument's answers
    private fun onWrite(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        when (characteristic.uuid) {
            // The first two bytes are a header and are dropped. A write shorter than two bytes
            // makes copyOfRange throw, and onLink stores that as the test's failure.
            OS_COMMAND_1 -> gen1Command(value.copyOfRange(2, value.size))
            HEARTBEAT_1 -> Unit
            // The last two bytes are cut off before decryption. A write that fails to decrypt is
            // ignored and not recorded in received.
            RPC_2 -> decrypt(value.copyOfRange(0, value.size - 2), serialKey())?.let { gen2Command(it) }
            SR_CONTROL_POINT -> decrypt(value, smartRefKey())?.let { smartRefControl(it) }
            SR_LED -> decrypt(value, smartRefKey())?.let { received += it; ledIntensity = it[0].toInt() }
            SR_STAND_BY -> decrypt(value, smartRefKey())?.let { received += it; standByTime = readShort(it) }
            // Expects the offset and then the gain as little-endian floats. Fewer than eight bytes
            // throw BufferUnderflowException, which is stored as a failure.
            SR_ZERO_ADJUSTMENT -> decrypt(value, smartRefKey())?.let {
                received += it
                val buffer = ByteBuffer.wrap(it).order(ByteOrder.LITTLE_ENDIAN)
                zeroOffset = buffer.float.toDouble()
                zeroGain = buffer.float.toDouble()
                later { notify(SR_STATE, encrypt(int(0), smartRefKey())) }
            }
        }
    }

    /** Current values of readable characteristics, set before the app's read is answered. */
    private fun beforeRead(characteristic: BluetoothGattCharacteristic) {
        // Only the listed characteristics change; the others keep the value set when the services
        // were built.
        when (characteristic.uuid) {
            BATTERY_LEVEL -> characteristic.value = byteArrayOf(battery.toByte())
            SR_LED -> characteristic.value = encrypt(byteArrayOf(ledIntensity.toByte()), smartRefKey())
            SR_STAND_BY -> characteristic.value = encrypt(short(standByTime), smartRefKey())
            // Offset and gain as two floats, eight bytes in all, encrypted into one 16-byte block.
            SR_ZERO_ADJUSTMENT -> characteristic.value = encrypt(float(zeroOffset) + float(zeroGain), smartRefKey())
            PARAMETER_1 -> characteristic.value = float(density + zeroOffset)
            TEMPERATURE_1 -> characteristic.value = float(temperature)
        }
    }

    /**
     * Records every payload, then posts one reply on OS_REPLY_1 framed as 0x01, the reply length,
     * then the reply. For 0x0B with firmware "1.2.3" the reply is 4 + 5 = 9 bytes, so the
     * notification starts 0x01, 0x09.
     */
    private fun gen1Command(payload: ByteArray) {
        received += payload
        val code = payload.firstOrNull() ?: return
        val reply: ByteArray = when (code.toInt()) {
            0x01 -> { densityMode = payload.getOrNull(1)?.toInt() == 5; byteArrayOf(code) }
            // serial.toInt() throws NumberFormatException for a serial that is not a decimal
            // number within Int range, and that ends as a stored failure.
            0x05 -> byteArrayOf(code, 0x12, payload.getOrElse(1) { 0 }) + int(serial.toInt())
            // Which of the two status bytes goes back depends only on isWater(density).
            0x09 -> byteArrayOf(code, if (isWater(density)) 0x11 else 0x14)
            0x0B -> byteArrayOf(code, 0x12, 0, 0) + firmware.toByteArray(Charsets.US_ASCII)
            // Restores the constructor defaults of these three fields; zeroGain is left alone.
            0x6C -> { ledIntensity = 50; standByTime = 300; zeroOffset = 0.0; byteArrayOf(code) }
            else -> byteArrayOf(code)
        }
        later { notify(OS_REPLY_1, byteArrayOf(0x01, reply.size.toByte()) + reply) }
    }

    /**
     * Branch order matters: any three-byte command whose last byte is 9 is taken as a standByTime
     * write, whatever its first byte. For example, bytes 0x2C, 0x01, 0x09 set standByTime to
     * 0x012C = 300. An empty command throws on command[0] and is stored as a failure.
     */
    private fun gen2Command(command: ByteArray) {
        received += command
        val reply: ByteArray? = when {
            command.size == 3 && command[2].toInt() == 9 -> { standByTime = readShort(command); byteArrayOf(9, 0) }
            command[0].toInt() == 1 -> { measuring = true; null }
            command[0].toInt() == 2 -> { measuring = false; null }
            command[0].toInt() == 3 -> byteArrayOf(3, 0, 1)
            command[0].toInt() == 5 -> { ledIntensity = command[1].toInt(); byteArrayOf(5, 0) }
            command[0].toInt() == 8 -> {
                zeroOffset = ByteBuffer.wrap(command, 1, 4).order(ByteOrder.LITTLE_ENDIAN).float.toDouble()
                byteArrayOf(8, 0)
            }
            command[0].toInt() == 10 -> { ledIntensity = 50; standByTime = 300; zeroOffset = 0.0; byteArrayOf(10, 0) }
            command[0].toInt() == 15 -> byteArrayOf(15, 0, ledIntensity.toByte())
            command[0].toInt() == 16 -> byteArrayOf(16, 0) + short(standByTime)
            command[0].toInt() == 17 -> byteArrayOf(17, 0) + float(zeroOffset) + float(1.0)
            else -> byteArrayOf(command[0], 1)
        }
        // Replies are encrypted with the serial key and framed like the gen 2 value notifications.
        reply?.let { later { notify(RESPONSE_2, frame(encrypt(it, serialKey()))) } }
    }

    private fun smartRefControl(word: ByteArray) {
        received += word
        // The control word is read as a little-endian int. Fewer than four bytes throw
        // BufferUnderflowException, and unknown words are only recorded.
        when (ByteBuffer.wrap(word).order(ByteOrder.LITTLE_ENDIAN).int) {
            // Each of these words queues one cycle for the next sendValues.
            SINGLE_MEASUREMENT, TEMPERATURE_MEASUREMENT, ADJUSTMENT -> { measuring = true; pendingSmartRefCycles++ }
            POWER_OFF -> disconnect()
        }
    }

    /**
     * Tolerance is 0.005 around 0.9982: 1.0 passes with a difference of 0.0018, while 1.0046 fails
     * with 0.0064.
     */
    private fun isWater(value: Double) = Math.abs(value - 0.9982) < 0.005

    private fun later(block: () -> Unit) {
        onLink(block)
    }

    /** Posts [block] to the main looper, behind the callbacks already on their way. */
    private fun onLink(block: () -> Unit) {
        // Counting before the post makes settled() false at once, even before the looper runs
        // anything.
        pending.incrementAndGet()
        main.post {
            try {
                block()
            } catch (e: Throwable) {
                // Only the first error is kept; later ones are swallowed.
                if (failure == null) failure = e
            } finally {
                pending.decrementAndGet()
            }
        }
    }

    private fun notify(uuid: UUID, value: ByteArray) {
        // UUIDs outside the connected kind's layout are dropped here without posting anything.
        val characteristic = characteristics[uuid.toString()] ?: return
        onLink {
            val link = gatt ?: return@onLink
            characteristic.value = value
            app?.onCharacteristicChanged(link, characteristic, value)
        }
    }
    // endregion

    // region payload encoding
    private fun serialKey(): ByteArray = serial.toByteArray().let { it + it + it + it }

    /**
     * Sixteen bytes for AES-128: three zero bytes, eight bytes of serial XOR board serial, then
     * five zero bytes. Both serials need at least eight bytes, or the indexing throws.
     */
    private fun smartRefKey(): ByteArray {
        val a = serial.toByteArray()
        val b = boardSerial.toByteArray()
        return ByteArray(3) + ByteArray(8) { (a[it].toInt() xor b[it].toInt()).toByte() } + ByteArray(5)
    }

    private fun cipher(mode: Int, key: ByteArray) = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        .apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16))) }

    /**
     * PKCS5 padding rounds up to whole 16-byte blocks: a 4-byte float encrypts to 16 bytes, and 16
     * bytes encrypt to 32.
     */
    private fun encrypt(value: ByteArray, key: ByteArray): ByteArray = cipher(Cipher.ENCRYPT_MODE, key).doFinal(value)

    /**
     * Any failure, such as bad padding or a length that is not a multiple of 16, yields null.
     */
    private fun decrypt(value: ByteArray, key: ByteArray): ByteArray? =
        runCatching { cipher(Cipher.DECRYPT_MODE, key).doFinal(value) }.getOrNull()

    /** Gen 2 notifications carry a two-byte header before the cipher text. */
    private fun frame(cipher: ByteArray) = byteArrayOf(0x80.toByte(), cipher.size.toByte()) + cipher

    /**
     * Narrows to Float first, so only about seven significant digits survive.
     */
    private fun float(value: Double) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value.toFloat()).array()

    private fun int(value: Int) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()

    /**
     * Keeps only the low 16 bits: 70000 is sent as 4464.
     */
    private fun short(value: Int) = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(value.toShort()).array()

    private fun readShort(bytes: ByteArray) = ByteBuffer.wrap(bytes, 0, 2).order(ByteOrder.LITTLE_ENDIAN).short.toInt() and 0xFFFF
    // endregion

    /** Passes the link's callbacks on to the app and lets the instrument see what the app does. */
    private inner class Relay : BluetoothGattCallback() {
        /**
         * Each callback is re-posted through onLink, so the app receives it on the main looper and
         * settled() counts it.
         */
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = onLink {
            app?.onConnectionStateChange(gatt, status, newState)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = onLink {
            app?.onServicesDiscovered(gatt, status)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // The value is captured now, before the app can change characteristic.value again. The
            // app's write callback runs before the instrument handles the write, so any reply
            // follows it.
            val value = characteristic.value
            onLink {
                app?.onCharacteristicWrite(gatt, characteristic, status)
                // A write with no value still reaches the app, but the instrument ignores it.
                onWrite(characteristic, value ?: return@onLink)
            }
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) = onLink {
            beforeRead(characteristic)
            app?.onCharacteristicRead(gatt, characteristic, characteristic.value ?: value, status)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) = onLink {
            app?.onDescriptorWrite(gatt, descriptor, status)
        }
    }

    companion object {
        private fun base(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")
        /**
         * n must be digits that complete the first group: gen1("3") fills it to 41500003.
         */
        private fun gen1(n: String) = UUID.fromString("4150000$n-d3d9-11e4-b7a4-0002a5d5c51b")
        private fun gen2(n: String) = UUID.fromString("4150000$n-d278-11eb-b8bc-0242ac130003")
        private fun smartRef(n: String) = UUID.fromString("41500$n-a812-11eb-bcbc-0242ac130002")

        val DEVICE_INFORMATION: UUID = base("180a")
        val SERIAL: UUID = base("2a25")
        val HARDWARE: UUID = base("2a27")
        val FIRMWARE: UUID = base("2a26")
        val SOFTWARE: UUID = base("2a28")
        val MODEL: UUID = base("2a24")
        val BATTERY: UUID = base("180f")
        val BATTERY_LEVEL: UUID = base("2a19")

        val ED1_SERVICE: UUID = gen1("0")
        val PARAMETER_1: UUID = gen1("1")
        val TEMPERATURE_1: UUID = gen1("2")
        val OS_COMMAND_1: UUID = gen1("3")
        val OS_REPLY_1: UUID = gen1("4")
        val HEARTBEAT_1: UUID = gen1("5")

        val ED2_SERVICE: UUID = gen2("0")
        val DENSITY_2: UUID = gen2("1")
        val TEMPERATURE_2: UUID = gen2("2")
        val RPC_2: UUID = gen2("3")
        val RESPONSE_2: UUID = gen2("4")

        val SR_INFO_SERVICE: UUID = smartRef("000")
        val SR_BOARD_SERIAL: UUID = smartRef("002")
        val SR_CONTROL_SERVICE: UUID = smartRef("100")
        val SR_STATE: UUID = smartRef("101")
        val SR_CONTROL_POINT: UUID = smartRef("102")
        val SR_LED: UUID = smartRef("103")
        val SR_STAND_BY: UUID = smartRef("104")
        val SR_ERROR: UUID = smartRef("106")
        val SR_WARNING: UUID = smartRef("107")
        val SR_MEASUREMENT_SERVICE: UUID = smartRef("300")
        val SR_REFRACTIVE_INDEX: UUID = smartRef("301")
        val SR_TEMPERATURE: UUID = smartRef("302")
        val SR_ZERO_ADJUSTMENT: UUID = smartRef("305")

        /**
         * Each constant is compared with the control write read as a little-endian int.
         */
        const val POWER_OFF = 0x00010000
        const val SINGLE_MEASUREMENT = 0x00030000
        const val ADJUSTMENT = 0x00030100
        const val TEMPERATURE_MEASUREMENT = 0x00040100
    }
}
