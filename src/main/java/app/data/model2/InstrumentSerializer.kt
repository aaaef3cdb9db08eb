/*
 * Converts Instrument to and from kotlinx.serialization formats as an eight-element structure,
 * running from id through latestMeasurementReceivedAt. The descriptor order fixes indices 0 to 7,
 * and childSerializers, both decode paths and the mask bits 0x1 to 0x80 all follow it. type and
 * metadata are the only elements marked required. The serializer for metadata comes from index 5
 * of Instrument's own $childSerializers array, so that array and this descriptor must keep the
 * same order. deserialize fills locals and a mask of seen elements for the Instrument constructor,
 * and serialize wraps Instrument's write routine in beginStructure and endStructure.
 */
package app.data.model2

import com.jalrezo.masterapp.data.model.remote.Instrument
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.InstrumentTypeSerializer

@OptIn(InternalSerializationApi::class)
object InstrumentSerializer: GeneratedSerializer<Instrument> {
    override val descriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.Instrument", this, 8)

    init {
        descriptor.addElement("id", true)
        descriptor.addElement("name", true)
        descriptor.addElement("type", false)
        descriptor.addElement("deactivatedAt", true)
        descriptor.addElement("measurementUnit", true)
        descriptor.addElement("metadata", false)
        descriptor.addElement("ingestionEndpoint", true)
        descriptor.addElement("latestMeasurementReceivedAt", true)
    }

    override fun typeParametersSerializers() = arrayOf<KSerializer<*>>()

    /**
     * The only nullable entries are deactivatedAt and measurementUnit. ingestionEndpoint and
     * latestMeasurementReceivedAt use plain String and Long serializers even though their elements
     * are optional.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val instrumentChildSerializers = Instrument.`$childSerializers`
        return arrayOf(String.serializer(), String.serializer(), InstrumentTypeSerializer,
            Long.serializer().nullable, String.serializer().nullable, instrumentChildSerializers.get(5), String.serializer(), Long.serializer()
        )
    }

    /**
     * The array entry is typed KSerializer<*>, so the cast of its result to Map<String, String>?
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Instrument {
        var bitField0: Int
        // name, deactivatedAt and metadata start unassigned. Both branches give them a value, so
        // they are definitely assigned at the constructor call.
        var name: String?
        var deactivatedAt: Long?
        var metadata: Map<String, String>?
        var id: String? = null
        var type: InstrumentType? = null
        var measurementUnit: String? = null
        var ingestionEndpoint: String? = null
        var latestMeasurementReceivedAt: Long

        val localDescriptor = descriptor
        val instrumentChildSerializers = Instrument.`$childSerializers`
        var localInput = decoder.beginStructure(localDescriptor)
        if (localInput.decodeSequentially()) {
            id = localInput.decodeStringElement(localDescriptor, 0)
            name = localInput.decodeStringElement(localDescriptor, 1)
            type = localInput.decodeSerializableElement(localDescriptor, 2, InstrumentTypeSerializer)
            deactivatedAt = localInput.decodeNullableSerializableElement(localDescriptor, 3, Long.serializer())
            measurementUnit = localInput.decodeNullableSerializableElement(localDescriptor, 4, String.serializer())
            metadata = localInput.decodeSerializableElement(localDescriptor, 5, instrumentChildSerializers.get(5)) as Map<String, String>?
            ingestionEndpoint = localInput.decodeStringElement(localDescriptor, 6)
            latestMeasurementReceivedAt = localInput.decodeLongElement(localDescriptor, 7)
            // All eight elements were read, so every bit from 0x1 to 0x80 is set.
            bitField0 = 0xFF
        } else {
            // ingestionEndpoint and metadata are gathered in these locals and copied over after
            // the loop, together with the mask.
            var decodedIngestionEndpoint: String? = null
            var decodedMetadata: Map<String, String>? = null
            name = null
            deactivatedAt = null
            // latestMeasurementReceivedAt is a primitive Long, so when element 7 is missing the
            // constructor gets 0L with bit 0x80 clear.
            latestMeasurementReceivedAt = 0L
            var decoding = true
            var decodedMask = 0
            // For example, {"type":…,"metadata":{}} visits indices 2 and 5 and gives mask 0x4 |
            // 0x20 = 0x24. id, name and ingestionEndpoint stay null, and
            // latestMeasurementReceivedAt stays 0L.
            while (decoding) {
                val index = localInput.decodeElementIndex(localDescriptor)

                // An index outside 0 to 7 that is not DECODE_DONE aborts with
                // UnknownFieldException.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        decoding = false
                    }

                    0 -> {
                        id = localInput.decodeStringElement(localDescriptor, 0)
                        decodedMask = decodedMask or 0x1
                    }

                    1 -> {
                        name = localInput.decodeStringElement(localDescriptor, 1)
                        decodedMask = decodedMask or 0x2
                    }

                    2 -> {
                        type = localInput.decodeSerializableElement(localDescriptor, 2, InstrumentTypeSerializer, type)
                        decodedMask = decodedMask or 0x4
                    }

                    3 -> {
                        // A null deactivatedAt still sets 0x8, so an explicit null and an absent
                        // element reach the constructor with different masks.
                        deactivatedAt = localInput.decodeNullableSerializableElement(localDescriptor, 3, Long.serializer(), deactivatedAt)
                        decodedMask = decodedMask or 0x8
                    }

                    4 -> {
                        measurementUnit = localInput.decodeNullableSerializableElement(localDescriptor, 4, String.serializer(), measurementUnit)
                        decodedMask = decodedMask or 0x10
                    }

                    5 -> {
                        // The map decoded so far is passed as the previous value. A repeated
                        // metadata element may then be merged into it rather than replace it,
                        // depending on the format and the element's serializer.
                        decodedMetadata = localInput.decodeSerializableElement(localDescriptor, 5, instrumentChildSerializers.get(5), decodedMetadata) as Map<String, String>?
                        decodedMask = decodedMask or 0x20
                    }

                    6 -> {
                        decodedIngestionEndpoint = localInput.decodeStringElement(localDescriptor, 6)
                        decodedMask = decodedMask or 0x40
                    }

                    7 -> {
                        latestMeasurementReceivedAt = localInput.decodeLongElement(localDescriptor, 7)
                        decodedMask = decodedMask or 0x80
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            bitField0 = decodedMask
            ingestionEndpoint = decodedIngestionEndpoint
            metadata = decodedMetadata
        }
        localInput.endStructure(localDescriptor)
        // The seen-fields mask lets the constructor check required fields and apply defaults
        return Instrument(
            bitField0,
            id,
            name,
            type,
            deactivatedAt,
            measurementUnit,
            metadata,
            ingestionEndpoint,
            latestMeasurementReceivedAt,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: Instrument) {
        val localDescriptor = descriptor

        val localOutput = encoder.beginStructure(localDescriptor)
        Instrument.`write$Self$app_brewmeisterRelease`(value, localOutput, localDescriptor)
        localOutput.endStructure(localDescriptor)
    }
}
