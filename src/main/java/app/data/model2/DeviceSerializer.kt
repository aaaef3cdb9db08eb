/*
 * Maps Device to four elements: id as a UUID through UUIDSerializer, deviceName as a string,
 * registeredAt as a Long, and lastSeenAt as an optional, nullable Long. Decoding fills locals and
 * a four-bit seen mask, then builds the Device. Encoding runs Device's own write method between
 * beginStructure and endStructure. CheckinRequestSerializer and CheckinResponseSerializer use this
 * object for their deviceInfo element.
 */
package app.data.model2

import com.jalrezo.masterapp.data.model.remote.Device
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import serializers.UUIDSerializer

public object DeviceSerializer : GeneratedSerializer<Device> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.Device", this, 4).also {
            it.addElement("id", false)
            it.addElement("deviceName", false)
            it.addElement("registeredAt", false)
            // Only lastSeenAt is flagged optional; the other three elements are declared required.
            it.addElement("lastSeenAt", true)
        }

    /**
     * Only index 3 is wrapped as nullable, so it alone is decoded with the nullable call.
     * deviceName and registeredAt use the primitive string and long calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        UUIDSerializer,
        StringSerializer,
        LongSerializer,
        LongSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): Device {
        val descriptor = descriptor
        // Bit n is set once element n has been read.
        var seen = 0
        var id: UUID? = null
        var deviceName: String? = null
        // registeredAt starts at 0L, so keyed input that omits it leaves 0L with bit 2 clear.
        var registeredAt = 0L
        var lastSeenAt: Long? = null

        val composite = decoder.beginStructure(descriptor)
        // In-order formats read all four elements and set the mask to 15, covering bits 0 to 3.
        if (composite.decodeSequentially()) {
            id = composite.decodeSerializableElement(descriptor, 0, UUIDSerializer, null)
            deviceName = composite.decodeStringElement(descriptor, 1)
            registeredAt = composite.decodeLongElement(descriptor, 2)
            lastSeenAt = composite.decodeNullableSerializableElement(descriptor, 3, LongSerializer, null)
            seen = 15
        } else {
            while (true) {
                // Reads keyed elements until -1. Any index outside 0 to 3 throws
                // UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> { id = composite.decodeSerializableElement(descriptor, 0, UUIDSerializer, id); seen = seen or 1 }
                    1 -> { deviceName = composite.decodeStringElement(descriptor, 1); seen = seen or 2 }
                    2 -> { registeredAt = composite.decodeLongElement(descriptor, 2); seen = seen or 4 }
                    3 -> { lastSeenAt = composite.decodeNullableSerializableElement(descriptor, 3, LongSerializer, lastSeenAt); seen = seen or 8 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)

        // Input holding id, deviceName and registeredAt but no lastSeenAt gives mask 7 (1 | 2 | 4)
        // with lastSeenAt null. The trailing null fills the last constructor parameter.
        return Device(seen, id, deviceName, registeredAt, lastSeenAt, null)
    }

    /**
     * Opens a composite with the same descriptor, lets Device's write method emit the elements,
     * then closes it.
     */
    override fun serialize(encoder: Encoder, value: Device) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        Device.`write$Self$app_brewmeisterRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
