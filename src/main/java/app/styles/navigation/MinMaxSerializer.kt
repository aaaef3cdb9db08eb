/*
 * Converts MinMax<T> to and from a two-element structure of minimum and maximum. Each bound goes
 * through the Content serializer built from the element serializer given at construction. One
 * instance serves one T, so callers get it through MinMax.serializer with the matching
 * KSerializer. Unlike the other structures here, deserialize checks by itself that both bounds
 * were read.
 */
package app.styles.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal class MinMaxSerializer<T>(
  val typeSerial0: KSerializer<T>
) : GeneratedSerializer<MinMax<T>> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.styles.StyleGuide.BeerJson.Style.MinMax",
            this, 2).also {
        run {
            it.addElement("minimum", false)
        }

        run {
            it.addElement("maximum", false)
        }
    }

    /**
     * Reports typeSerial0 as the serializer for the single type parameter T, whereas the
     * non-generic serializers in this package return an empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(typeSerial0)

    /**
     * Both slots hold an equal Content serializer because minimum and maximum share the type T.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Content.serializer(typeSerial0),
        Content.serializer(typeSerial0))

    override fun deserialize(decoder: Decoder): MinMax<T> {
        val dec = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were read
        var bitMask0 = 0
        var i_minimum: Content<T>? = null
        var i_maximum: Content<T>? = null
        if (dec.decodeSequentially()) {
          // Elements come in declaration order, no index lookup needed
          i_minimum = dec.decodeSerializableElement<Content<T>>(descriptor = descriptor, index = 0, deserializer =
              Content.serializer<T>(typeSerial0), previousValue = null)
          i_maximum = dec.decodeSerializableElement<Content<T>>(descriptor = descriptor, index = 1, deserializer =
              Content.serializer<T>(typeSerial0), previousValue = null)
          bitMask0 = 3
        } else {
          var decodeLoop = true
          var i: Int
          while (decodeLoop) {
            // A repeated key passes the earlier bound as previousValue. Any index other than 0 or
            // 1 throws UnknownFieldException.
            when (dec.decodeElementIndex(descriptor).also { i = it }) {
              DECODE_DONE -> decodeLoop = false
              0 -> {
                i_minimum = dec.decodeSerializableElement<Content<T>>(descriptor = descriptor, index = 0, deserializer =
                    Content.serializer<T>(typeSerial0), previousValue = i_minimum)
                bitMask0 = bitMask0.or(1)
              }
              1 -> {
                i_maximum = dec.decodeSerializableElement<Content<T>>(descriptor = descriptor, index = 1, deserializer =
                    Content.serializer<T>(typeSerial0), previousValue = i_maximum)
                bitMask0 = bitMask0.or(2)
              }
              else -> throw UnknownFieldException(i)
            }
          }
        }
        // The structure is closed before the null checks. An object holding only minimum, for
        // example, is fully consumed and then fails with MissingFieldException for maximum.
        dec.endStructure(descriptor)
        // A missing bound is still null here and is reported as a missing field.
        return MinMax(i_minimum ?: throw MissingFieldException("minimum", descriptor.serialName),
            i_maximum ?: throw MissingFieldException("maximum", descriptor.serialName))
    }

    /**
     * Content.serializer(typeSerial0) is called for each element, so every write builds its
     * Content serializer from the same element serializer. Both bounds are always written.
     */
    override fun serialize(encoder: Encoder, value: MinMax<T>) {
        val output = encoder.beginStructure(descriptor = descriptor)
        output.encodeSerializableElement<Content<T>>(descriptor = descriptor, index = 0, serializer =
                Content.serializer<T>(typeSerial0), value = value.minimum)
        output.encodeSerializableElement<Content<T>>(descriptor = descriptor, index = 1, serializer =
                Content.serializer<T>(typeSerial0), value = value.maximum)
        output.endStructure(descriptor)
    }
}
