/*
 * Converts ImageResponse to and from any kotlinx.serialization format as a structure with one
 * string element, url. The descriptor fixes that element's name and index 0, and childSerializers
 * and both decode paths reuse the same index. deserialize reads the value, builds an Int mask of
 * the elements it saw, and passes both to the ImageResponse constructor. serialize leaves the
 * field output to ImageResponse's own write routine, called between beginStructure and
 * endStructure.
 */
package app.data.model2

import com.jalrezo.masterapp.data.model.remote.ImageResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ImageResponseSerializer: GeneratedSerializer<ImageResponse> {
    override val descriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.ImageResponse", this, 1)

    init {
        descriptor.addElement("url", false)
    }

    override fun typeParametersSerializers() = arrayOf<KSerializer<*>>()

    override fun childSerializers() = arrayOf<KSerializer<*>>(String.serializer())

    override fun deserialize(decoder: Decoder): ImageResponse {
        var bitField0: Int
        val localDescriptor = descriptor

        val localInput = decoder.beginStructure(localDescriptor)
        var url: String? = null

        // This is true only for formats that promise every element in descriptor order, so url is
        // read at index 0 and bit 0x1 is set without asking for indices.
        if (localInput.decodeSequentially()) {
            url = localInput.decodeStringElement(localDescriptor, 0)
            bitField0 = 0x1
        } else {
            var done = true
            bitField0 = 0
            // Runs until DECODE_DONE. For example, {"url":"a.png"} gives index 0, then
            // DECODE_DONE, and bitField0 = 1. An empty object leaves url null and bitField0 = 0. A
            // repeated url keeps the last value read.
            while (done) {
                var index = localInput.decodeElementIndex(localDescriptor)

                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        done = false
                    }

                    0 -> {
                        url = localInput.decodeStringElement(localDescriptor, 0)
                        bitField0 = bitField0 or 0x1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        localInput.endStructure(localDescriptor)
        // The seen-fields mask lets the constructor check required fields and apply defaults
        return ImageResponse(bitField0, url, null)
    }

    override fun serialize(encoder: Encoder, value: ImageResponse) {
        val localDescriptor = descriptor

        val localOutput = encoder.beginStructure(localDescriptor)
        ImageResponse.`write$Self$app_brewmeisterRelease`(value, localOutput, localDescriptor)
        localOutput.endStructure(localDescriptor)
    }
}
