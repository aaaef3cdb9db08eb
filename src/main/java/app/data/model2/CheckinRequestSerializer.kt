/*
 * Maps CheckinRequest to a two-element structure: subscriptionInfo, which may be null, and
 * deviceInfo, which may not. Both are nested objects handled by SubscriptionSerializer and
 * DeviceSerializer, so decoding a request also decodes a whole Device through DeviceSerializer.
 * The results and a seen mask go to the CheckinRequest constructor, and writing goes through
 * CheckinRequest's own write method.
 */
package app.data.model2

import com.jalrezo.masterapp.data.model.remote.CheckinRequest
import com.jalrezo.masterapp.data.model.remote.Device
import com.jalrezo.masterapp.data.model.remote.Subscription
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object CheckinRequestSerializer : GeneratedSerializer<CheckinRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.CheckinRequest", this, 2).also {
            it.addElement("subscriptionInfo", false)
            it.addElement("deviceInfo", false)
        }

    /**
     * Index 0 is nullable and index 1 is not. The decode calls below use the matching nullable and
     * non-null forms.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SubscriptionSerializer.nullable,
        DeviceSerializer
    )

    override fun deserialize(decoder: Decoder): CheckinRequest {
        val descriptor = descriptor
        // Bit n is set once element n has been read.
        var seen = 0
        var subscriptionInfo: Subscription? = null
        var deviceInfo: Device? = null

        val composite = decoder.beginStructure(descriptor)
        // In-order formats read both elements and set the mask to 3, covering bits 0 and 1.
        if (composite.decodeSequentially()) {
            subscriptionInfo = composite.decodeNullableSerializableElement(descriptor, 0, SubscriptionSerializer, null)
            deviceInfo = composite.decodeSerializableElement(descriptor, 1, DeviceSerializer, null)
            seen = 3
        } else {
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> break
                    // The current value is passed as the previous value, so formats that merge
                    // repeated keys can build on it.
                    0 -> { subscriptionInfo = composite.decodeNullableSerializableElement(descriptor, 0, SubscriptionSerializer, subscriptionInfo); seen = seen or 1 }
                    1 -> { deviceInfo = composite.decodeSerializableElement(descriptor, 1, DeviceSerializer, deviceInfo); seen = seen or 2 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)

        // Keyed input holding only deviceInfo yields mask 2 with subscriptionInfo null. The
        // trailing null fills the last constructor parameter.
        return CheckinRequest(seen, subscriptionInfo, deviceInfo, null)
    }

    /**
     * Encoding is bracketed by beginStructure and endStructure, with CheckinRequest's write method
     * emitting both elements in between.
     */
    override fun serialize(encoder: Encoder, value: CheckinRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        CheckinRequest.`write$Self$app_brewmeisterRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
