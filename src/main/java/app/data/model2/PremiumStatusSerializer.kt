/*
 * Converts PremiumStatus to and from a two-element structure through kotlinx.serialization's
 * GeneratedSerializer interface. Index 0 is a boolean isPremium and index 1 is a long expiresAt.
 * The descriptor fixes those names and indices, and childSerializers, deserialize and serialize
 * all follow that order. Writing is handed to PremiumStatus.`write$Self`. Reading collects the
 * fields locally and passes them, with a bitmask of the elements actually read, to a PremiumStatus
 * constructor.
 */
@file:OptIn(InternalSerializationApi::class)

package app.data.model2

import com.jalrezo.masterapp.data.model.remote.PremiumStatus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PremiumStatusSerializer : GeneratedSerializer<PremiumStatus> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.jalrezo.masterapp.data.model.remote.PremiumStatus",
            this,
            2,
        ).apply {
            addElement("isPremium", isOptional = false)
            addElement("expiresAt", isOptional = false)
        }

    /**
     * Same order as the descriptor: index 0 is the boolean, index 1 the long.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer(),
            Long.serializer(),
        )

    override fun deserialize(decoder: Decoder): PremiumStatus {
        // These defaults remain for any element the input leaves out, and the mask below records
        // which values were actually read.
        var isPremium = false
        var expiresAt = 0L
        // Bit n is set once element n has been read
        var seen = 0

        decoder.beginStructure(descriptor).run {
            // In sequential mode the decoder delivers every element in descriptor order, so both
            // are read directly and both mask bits (0x3) are set.
            if (decodeSequentially()) {
                isPremium = decodeBooleanElement(descriptor, 0)
                expiresAt = decodeLongElement(descriptor, 1)
                seen = 0x3
            } else {
                var done = false
                // Otherwise elements arrive by index until decodeElementIndex returns -1. Input
                // holding only expiresAt ends with seen = 0x2 and isPremium still false.
                while (!done) {
                    seen =
                        when (val index = decodeElementIndex(descriptor)) {
                            -1 -> {
                                done = true
                                seen
                            }
                            0 -> {
                                isPremium = decodeBooleanElement(descriptor, 0)
                                seen or 0x1
                            }
                            1 -> {
                                expiresAt = decodeLongElement(descriptor, 1)
                                seen or 0x2
                            }
                            else -> throw UnknownFieldException(index)
                        }
                }
            }
            // Closes the structure opened above, after the last element has been read.
            endStructure(descriptor)
        }
        return PremiumStatus(seen, isPremium, expiresAt, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: PremiumStatus,
    ) {
        encoder.beginStructure(descriptor).run {
            PremiumStatus.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
