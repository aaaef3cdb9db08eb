/*
 * Reads and writes CheckinErrorResponse as three required elements: two Int counts,
 * maxAllowedDevices and usedDevices, and a Boolean, userIsPremium. Decoding collects them into
 * primitive locals plus a seen mask and builds the object from those. Encoding delegates to
 * CheckinErrorResponse's own write method between beginStructure and endStructure.
 */
package app.data.model2

import com.jalrezo.masterapp.data.model.remote.CheckinErrorResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object CheckinErrorResponseSerializer : GeneratedSerializer<CheckinErrorResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.CheckinErrorResponse", this, 3).also {
            it.addElement("maxAllowedDevices", false)
            it.addElement("usedDevices", false)
            it.addElement("userIsPremium", false)
        }

    /**
     * The order matches descriptor indices 0 to 2. None is wrapped as nullable, so the primitive
     * decode calls are used below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        IntSerializer,
        BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): CheckinErrorResponse {
        val descriptor = descriptor
        // Bit n is set once element n has been read.
        var seen = 0
        // Primitive defaults: an element missing from keyed input stays 0 or false, with its seen
        // bit clear.
        var maxAllowedDevices = 0
        var usedDevices = 0
        var userIsPremium = false

        val composite = decoder.beginStructure(descriptor)
        // In-order formats read all three elements and set the mask to 7, binary 111, covering
        // bits 0 to 2.
        if (composite.decodeSequentially()) {
            maxAllowedDevices = composite.decodeIntElement(descriptor, 0)
            usedDevices = composite.decodeIntElement(descriptor, 1)
            userIsPremium = composite.decodeBooleanElement(descriptor, 2)
            seen = 7
        } else {
            while (true) {
                // Reads keyed elements until -1. Any index other than 0, 1 or 2 throws
                // UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> { maxAllowedDevices = composite.decodeIntElement(descriptor, 0); seen = seen or 1 }
                    1 -> { usedDevices = composite.decodeIntElement(descriptor, 1); seen = seen or 2 }
                    2 -> { userIsPremium = composite.decodeBooleanElement(descriptor, 2); seen = seen or 4 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)

        // Input with only usedDevices gives mask 2, maxAllowedDevices 0 and userIsPremium false.
        // The trailing null fills the last constructor parameter.
        return CheckinErrorResponse(seen, maxAllowedDevices, usedDevices, userIsPremium, null)
    }

    /**
     * Opens a composite, lets CheckinErrorResponse's write method fill it, then closes it with the
     * same descriptor.
     */
    override fun serialize(encoder: Encoder, value: CheckinErrorResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        CheckinErrorResponse.`write$Self$app_brewmeisterRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
