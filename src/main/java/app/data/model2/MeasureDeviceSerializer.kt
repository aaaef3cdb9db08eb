/*
 * Converts MeasureDevice to and from kotlinx.serialization formats as three elements:
 * serialNumber, a nullable name, and type. deserialize fills locals and records the elements that
 * arrived in a mask. It then hands both to MeasureDevice's checking constructor, which throws
 * unless all three bits are set.
 */
package app.data.model2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object MeasureDeviceSerializer : GeneratedSerializer<MeasureDevice> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.UserPreferences.Global.MeasureDevice", this, 3)
      .apply {
        // All three elements are declared required, name included, even though its value may be
        // null. Indices 0 to 2 follow this order.
        addElement("serialNumber", false)
        addElement("name", false)
        addElement("type", false)
      }

  override fun serialize(encoder: Encoder, value: MeasureDevice) {
    encoder.beginStructure(descriptor).apply {
      encodeStringElement(descriptor, 0, value.serialNumber)
      encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
      encodeIntElement(descriptor, 2, value.type)
      endStructure(descriptor)
    }
  }

  override fun deserialize(decoder: Decoder): MeasureDevice =
    decoder.beginStructure(descriptor).run {
      var serialNumber: String
      var name: String? = null
      var type = 0
      var bitMask = 0

      if (decodeSequentially()) {
        serialNumber = decodeStringElement(descriptor, 0)
        name = decodeNullableSerializableElement(descriptor, 1, String.serializer())
        type = decodeIntElement(descriptor, 2)
        // Sequential mode reads every element, so the mask is 0b111 = 7, which passes the
        // constructor's check.
        bitMask = 0b111
      } else {
        // Given a value only so the var is definitely assigned on this path. If element 0 never
        // arrives, bit 0 stays clear and the constructor throws, so this value never reaches a
        // returned device.
        serialNumber = ""

        while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              serialNumber = decodeStringElement(descriptor, 0)
              bitMask = bitMask or (1 shl 0)
            }

            1 -> {
              name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
              bitMask = bitMask or (1 shl 1)
            }

            2 -> {
              type = decodeIntElement(descriptor, 2)
              bitMask = bitMask or (1 shl 2)
            }

            // DECODE_DONE ends the loop. Any index outside 0 to 2 throws UnknownFieldException.
            DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
          }
        }
      }

      endStructure(descriptor)

      // Naming bitMask selects the secondary constructor, which checks the mask after building the
      // object.
      MeasureDevice(
        bitMask = bitMask,
        serialNumber = serialNumber,
        name = name,
        type = type
      )
    }

  /**
   * The slots line up with indices 0 to 2: String, nullable String and Int, matching the reads
   * above.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf(stringSerializer, stringSerializer.nullable, Int.serializer())
  }
}
