/*
 * Reads and writes BeerJson as a two-element structure: a float named version at index 0 and a
 * list of Style named styles at index 1. The descriptor, childSerializers, deserialize and
 * serialize all address elements by these same indices, so they must change together. Decoding
 * collects both values and a mask of which elements were seen, and passes all three to the
 * BeerJson constructor without checking presence itself.
 */
package app.styles.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object BeerJsonSerializer : GeneratedSerializer<BeerJson> {
    /**
     * Both elements are added with isOptional false, so this descriptor reports each of them as
     * required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.styles.StyleGuide.BeerJson", this,
            2).also {
        run {
            it.addElement("version", false)
        }

        run {
            it.addElement("styles", false)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>()

    /**
     * The order matches the descriptor: index 0 is the float version, and index 1 uses the
     * serializer BeerJson exposes at slot 1 for styles.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(FloatSerializer, BeerJson.`access$childSerializers`[ 1 ])

    override fun deserialize(decoder: Decoder): BeerJson {
        val childSerializers = BeerJson.`access$childSerializers`
        val dec = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read
        var bitMask0 = 0
        var i_version: Float = 0.0F
        var i_styles: List<Style>? = null
        if (dec.decodeSequentially()) {
          // Elements come in declaration order, no index lookup needed
          i_version = dec.decodeFloatElement(descriptor, 0)
          i_styles = dec.decodeSerializableElement<Any>(descriptor = descriptor, index = 1, deserializer =
              childSerializers[1], previousValue = null) as List<Style>?
          bitMask0 = 3
        } else {
          var flag = true
          var i: Int
          while (flag) {
            // Each reported index decodes one element and sets its bit. A repeated styles key
            // passes the earlier list as previousValue, while a repeated version is simply
            // overwritten. Any index other than 0 or 1 throws UnknownFieldException.
            when (dec.decodeElementIndex(descriptor).also { i = it }) {
              DECODE_DONE -> flag = false
              0 -> {
                i_version = dec.decodeFloatElement(descriptor, 0)
                bitMask0 = bitMask0.or(1)
              }
              1 -> {
                i_styles = dec.decodeSerializableElement<Any>(descriptor = descriptor, index = 1, deserializer =
                    childSerializers[1], previousValue = i_styles) as List<Style>?
                bitMask0 = bitMask0.or(2)
              }
              else -> throw UnknownFieldException(i)
            }
          }
        }
        dec.endStructure(descriptor)
        // An absent version stays 0.0F and absent styles stay null. The mask tells the constructor
        // which values were actually decoded; for example, it is 1 when only version was read.
        return BeerJson(bitMask0, i_version, i_styles)
    }

    override fun serialize(encoder: Encoder, value: BeerJson) {
        val childSerializers = BeerJson.`access$childSerializers`
        val output = encoder.beginStructure(descriptor = descriptor)
        // Both elements are always written, in index order, with no check for defaults.
        output.encodeFloatElement(descriptor = descriptor, index = 0, value = value.version)

        output.encodeSerializableElement<Any>(descriptor = descriptor, index = 1, serializer =
                childSerializers[1], value = value.styles)
        output.endStructure(descriptor)
    }
}
