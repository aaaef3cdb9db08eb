/*
 * Converts GlobalSettings to and from kotlinx.serialization formats as four elements. The first is
 * a boolean read and written directly, and the other three are object fields handled by the
 * serializers at indices 1 to 3 of GlobalSettings.childSerializers. serialize writes the four in
 * index order. deserialize collects them into locals, then builds GlobalSettings, and requires the
 * three object fields to be present.
 */
package app.data.model2

import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object GlobalSettingsSerializer : GeneratedSerializer<GlobalSettings> {
  /**
   * Four elements, all declared required. Their indices follow the addElement order and must match
   * the childSerializers slots used below.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.UserPreferences.Global", this, 4)
      .apply {
        addElement("highResolution", false)
        addElement("measurementMode", false)
        addElement("temperatureUnit", false)
        addElement("devices", false)
      }

  override fun serialize(encoder: Encoder, value: GlobalSettings) {
    encoder.beginStructure(descriptor).apply {
      encodeBooleanElement(descriptor, 0, value.highResolution)
      // The child serializer is cast to KSerializer<Any?> so it accepts the value. The cast holds
      // only while slot 1 of GlobalSettings.childSerializers serializes MeasurementMode, and
      // likewise for slots 2 and 3.
      encodeSerializableElement(descriptor, 1, GlobalSettings.childSerializers[1] as KSerializer<Any?>, value.measurementMode)
      encodeSerializableElement(descriptor, 2, GlobalSettings.childSerializers[2] as KSerializer<Any?>, value.temperatureUnit)
      encodeSerializableElement(descriptor, 3, GlobalSettings.childSerializers[3] as KSerializer<Any?>, value.devices)
      endStructure(descriptor)
    }
  }

  override fun deserialize(decoder: Decoder): GlobalSettings =
    decoder.beginStructure(descriptor).run {
      // highResolution starts false and stays false if absent. The other three start null.
      var highResolution = false
      var measurementMode: MeasurementMode? = null
      var temperatureUnit: TemperatureUnit? = null
      var devices: List<MeasureDevice>? = null
      // Bit i is set once index i has been read, so the mask records which fields actually
      // arrived.
      var bitMask = 0

      // In sequential mode all four elements arrive in order, so all four bits are set: 0b1111 =
      // 15.
      if (decodeSequentially()) {
        highResolution = decodeBooleanElement(descriptor, 0)
        measurementMode = decodeSerializableElement(descriptor, 1, GlobalSettings.childSerializers[1]) as MeasurementMode?
        temperatureUnit = decodeSerializableElement(descriptor, 2, GlobalSettings.childSerializers[2]) as TemperatureUnit?
        devices = decodeSerializableElement(descriptor, 3, GlobalSettings.childSerializers[3]) as List<MeasureDevice>?
        bitMask = 0b1111
      } else {
        // Otherwise elements arrive by index in any order until DECODE_DONE. An index other than 0
        // to 3 throws UnknownFieldException.
        while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              highResolution = decodeBooleanElement(descriptor, 0)
              bitMask = bitMask or (1 shl 0)
            }

            1 -> {
              measurementMode = decodeSerializableElement(descriptor, 1, GlobalSettings.childSerializers[1], measurementMode) as MeasurementMode?
              bitMask = bitMask or (1 shl 1)
            }

            2 -> {
              temperatureUnit = decodeSerializableElement(descriptor, 2, GlobalSettings.childSerializers[2], temperatureUnit) as TemperatureUnit?
              bitMask = bitMask or (1 shl 2)
            }

            3 -> {
              devices = decodeSerializableElement(descriptor, 3, GlobalSettings.childSerializers[3], devices) as List<MeasureDevice>?
              bitMask = bitMask or (1 shl 3)
            }

            DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
          }
        }
      }

      endStructure(descriptor)

      // Each !! throws a NullPointerException when measurementMode, temperatureUnit or devices
      // never arrived. A missing highResolution instead becomes false without an error.
      GlobalSettings(
        highResolution = highResolution,
        measurementMode = measurementMode!!,
        temperatureUnit = temperatureUnit!!,
        devices = devices!!
      )
    }

  /**
   * Slot 0 is the Boolean serializer. Slots 1 to 3 reuse GlobalSettings.childSerializers, so
   * encode, decode and this list share one serializer per index.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = GlobalSettings.childSerializers
    return arrayOf(Boolean.serializer(), serializers[1], serializers[2], serializers[3])
  }
}
