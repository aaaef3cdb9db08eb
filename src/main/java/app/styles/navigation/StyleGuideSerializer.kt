/*
 * Reads and writes StyleGuide as a one-element structure whose beerjson element is handled by
 * BeerJsonSerializer. Decoding builds StyleGuide from a presence mask and the decoded BeerJson.
 * Encoding hands the open encoder to StyleGuide's write$Self, which decides what is written
 * between beginStructure and endStructure.
 */
package app.styles.navigation

import com.jalrezo.masterapp.styles.StyleGuide
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object StyleGuideSerializer : GeneratedSerializer<StyleGuide> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.styles.StyleGuide", this, 1).also {
        run {
            it.addElement("beerjson", false)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>()

    /**
     * The single child is BeerJsonSerializer, matching the beerjson element at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(BeerJsonSerializer)

    override fun deserialize(decoder: Decoder): StyleGuide {
        val dec = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read
        var bitMask0 = 0
        var i_beerjson: BeerJson? = null
        if (dec.decodeSequentially()) {
          // Elements come in declaration order, no index lookup needed
          i_beerjson = dec.decodeSerializableElement<BeerJson>(descriptor = descriptor, index = 0, deserializer = BeerJsonSerializer, previousValue = null)
          bitMask0 = 1
        } else {
          var flag = true
          var i: Int
          while (flag) {
            // With only one element, the mask is assigned 1 rather than ORed. A repeated beerjson
            // key passes the earlier value as previousValue, and any other index throws
            // UnknownFieldException.
            when (dec.decodeElementIndex(descriptor).also { i = it }) {
              DECODE_DONE -> flag = false
              0 -> {
                i_beerjson = dec.decodeSerializableElement<BeerJson>(descriptor = descriptor, index = 0, deserializer = BeerJsonSerializer, previousValue = i_beerjson)
                bitMask0 = 1
              }
              else -> throw UnknownFieldException(i)
            }
          }
        }
        dec.endStructure(descriptor)
        // If beerjson never appeared, the mask stays 0 and the value stays null. The third
        // constructor argument is always passed as null.
        return StyleGuide(bitMask0, i_beerjson, null)
    }

    override fun serialize(encoder: Encoder, value: StyleGuide) {
        val output = encoder.beginStructure(descriptor = descriptor)
        // Writing the fields is left to write$Self, which receives the already opened output
        // together with this descriptor.
        StyleGuide.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
