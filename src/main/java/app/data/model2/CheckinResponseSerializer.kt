/*
 * Wraps a single required element, deviceInfo, which is decoded through DeviceSerializer. Decoding
 * records in a one-bit mask whether the element was seen and passes that, with the Device, to the
 * CheckinResponse constructor. Encoding defers to CheckinResponse's own write method inside an
 * open composite.
 */
package app.data.model2

import com.jalrezo.masterapp.data.model.remote.CheckinResponse
import com.jalrezo.masterapp.data.model.remote.Device
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object CheckinResponseSerializer : GeneratedSerializer<CheckinResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.CheckinResponse", this, 1).also {
            it.addElement("deviceInfo", false)
        }

    /**
     * A single, non-nullable entry for index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DeviceSerializer)

    override fun deserialize(decoder: Decoder): CheckinResponse {
        val descriptor = descriptor
        // Bit 0 is set once the element has been read.
        var seen = 0
        var deviceInfo: Device? = null

        val composite = decoder.beginStructure(descriptor)
        // In-order formats read the one element directly, so the mask becomes 1.
        if (composite.decodeSequentially()) {
            deviceInfo = composite.decodeSerializableElement(descriptor, 0, DeviceSerializer, null)
            seen = 1
        } else {
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> break
                    // With only one element, assigning 1 sets the same bit that or-ing would. A
                    // repeated key is read again, with the earlier Device passed as the previous
                    // value.
                    0 -> { deviceInfo = composite.decodeSerializableElement(descriptor, 0, DeviceSerializer, deviceInfo); seen = 1 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)

        // Input with no deviceInfo key leaves the mask at 0 and deviceInfo null.
        return CheckinResponse(seen, deviceInfo, null)
    }

    /**
     * Opens a composite, lets CheckinResponse's write method fill it, then closes it.
     */
    override fun serialize(encoder: Encoder, value: CheckinResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        CheckinResponse.`write$Self$app_brewmeisterRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
