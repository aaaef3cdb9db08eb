/*
 * Converts Subscription to and from a structure of three strings: productId, googlePurchaseToken
 * and bundleId, the last marked optional in the descriptor. Decoding gathers the strings into
 * nullable locals, plus a bitmask of which indices appeared, and passes both to a Subscription
 * constructor with a trailing null. Encoding is handed to Subscription.`write$Self`. The element
 * order 0, 1, 2 is shared by the descriptor, childSerializers and both decode paths.
 */
@file:OptIn(InternalSerializationApi::class)

package app.data.model2

import com.jalrezo.masterapp.data.model.remote.Subscription
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SubscriptionSerializer : GeneratedSerializer<Subscription> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.Subscription", this, 3)
            .apply {
                addElement("productId", isOptional = false)
                addElement("googlePurchaseToken", isOptional = false)
                // Optional means the input may omit bundleId; the indexed loop then leaves it null
                // with bit 0x4 clear.
                addElement("bundleId", isOptional = true)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): Subscription {
        var productId: String? = null
        var googlePurchaseToken: String? = null
        // Locals start null, so a field absent from indexed input is still null when handed to the
        // constructor.
        var bundleId: String? = null
        // Bit n is set once element n has been read
        var seen = 0

        decoder.beginStructure(descriptor).run {
            if (decodeSequentially()) {
                productId = decodeStringElement(descriptor, 0)
                googlePurchaseToken = decodeStringElement(descriptor, 1)
                bundleId = decodeStringElement(descriptor, 2)
                // 0x7 sets bits 0 to 2, because sequential decoding reads all three strings.
                seen = 0x7
            } else {
                var done = false
                // Each decoded index ORs in its own bit. Input with productId and bundleId but no
                // token ends with seen = 0x1 or 0x4 = 0x5.
                while (!done) {
                    seen =
                        when (val index = decodeElementIndex(descriptor)) {
                            -1 -> {
                                done = true
                                seen
                            }
                            0 -> {
                                productId = decodeStringElement(descriptor, 0)
                                seen or 0x1
                            }
                            1 -> {
                                googlePurchaseToken = decodeStringElement(descriptor, 1)
                                seen or 0x2
                            }
                            2 -> {
                                bundleId = decodeStringElement(descriptor, 2)
                                seen or 0x4
                            }
                            else -> throw UnknownFieldException(index)
                        }
                }
            }
            endStructure(descriptor)
        }
        // The mask goes first, so the constructor receives which of the three strings were present
        // alongside their values.
        return Subscription(seen, productId, googlePurchaseToken, bundleId, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: Subscription,
    ) {
        encoder.beginStructure(descriptor).run {
            Subscription.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
