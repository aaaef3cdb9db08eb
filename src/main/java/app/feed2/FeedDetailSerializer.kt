/*
 * Serializes FeedDetail as a structure with one required string element, id, under the serial name
 * FeedDetail declares. Decoding reads sequentially when the decoder allows it, otherwise by
 * element index until the end marker, and closes the structure before checking that id was found.
 */
package app.feed2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FeedDetailSerializer : GeneratedSerializer<FeedDetail> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.feed.FeedNavigation.FeedDetail", this, 1).apply {
            addElement("id", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): FeedDetail {
        val descriptor = this.descriptor
        val bitMask0 = decoder.beginStructure(descriptor)
        var id: String?
        if (bitMask0.decodeSequentially()) {
            id = bitMask0.decodeStringElement(descriptor, 0)
        } else {
            id = null
            var decodingIndex = true
            while (decodingIndex) {
                val index = bitMask0.decodeElementIndex(descriptor)
                // -1 is the end-of-structure marker that ends the loop.
                if (index != -1) {
                    if (index == 0) {
                        id = bitMask0.decodeStringElement(descriptor, 0)
                    } else {
                        // Only index 0 exists in the descriptor, so any other index is an unknown
                        // element.
                        throw UnknownFieldException(index)
                    }
                } else {
                    decodingIndex = false
                }
            }
        }
        bitMask0.endStructure(descriptor)
        // id stays null only if the indexed loop never met element 0, for example in an empty
        // structure.
        return FeedDetail(id ?: throw MissingFieldException("id", descriptor.serialName))
    }

    override fun serialize(encoder: Encoder, value: FeedDetail) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.endStructure(descriptor)
    }
}
