/*
 * Converts IngestionEndpoint to and from kotlinx.serialization formats as a four-element
 * structure: id, type, ingestionUri and measurementUnit. The descriptor order sets indices 0 to 3,
 * and childSerializers and both decode paths depend on that order. type is the only element marked
 * required, and it goes through InstrumentTypeSerializer. deserialize gathers the values plus an
 * Int mask with one bit per element seen and hands both to the IngestionEndpoint constructor.
 * serialize wraps IngestionEndpoint's own write routine in beginStructure and endStructure.
 */
package app.data.model2

import com.jalrezo.masterapp.data.model.remote.IngestionEndpoint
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
object IngestionEndpointSerializer: GeneratedSerializer<IngestionEndpoint> {
    override val descriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.IngestionEndpoint", this, 4)

    init {
        descriptor.addElement("id", true)
        descriptor.addElement("type", false)
        descriptor.addElement("ingestionUri", true)
        descriptor.addElement("measurementUnit", true)
    }

    override fun typeParametersSerializers() = arrayOf<KSerializer<*>>()

    /**
     * Entries follow element index order. Only measurementUnit is wrapped as nullable, so a null
     * is accepted there and at no other index.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(String.serializer(), InstrumentTypeSerializer, String.serializer(),
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): IngestionEndpoint {
        var bitField0: Int
        val localDescriptor = descriptor

        val localInput = decoder.beginStructure(localDescriptor)
        var id: String? = null
        var type: InstrumentType? = null
        var ingestionUri: String? = null
        var measurementUnit: String? = null

        // In-order formats supply all four elements, so the mask has every bit set: 0xF.
        if (localInput.decodeSequentially()) {
            id = localInput.decodeStringElement(localDescriptor, 0)
            type = localInput.decodeSerializableElement(localDescriptor, 1, InstrumentTypeSerializer)
            ingestionUri = localInput.decodeStringElement(localDescriptor, 2)
            measurementUnit = localInput.decodeNullableSerializableElement(localDescriptor, 3, String.serializer())
            bitField0 = 0xF
        } else {
            var done = true
            bitField0 = 0
            while (done) {
                var index = localInput.decodeElementIndex(localDescriptor)

                // Any index outside 0 to 3 that is not DECODE_DONE aborts with
                // UnknownFieldException.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        done = false
                    }

                    0 -> {
                        id = localInput.decodeStringElement(localDescriptor, 0)
                        bitField0 = bitField0 or 0x1
                    }

                    1 -> {
                        // The type decoded so far is passed back as the previous value, so the
                        // decoder can merge or replace it when type appears twice.
                        type = localInput.decodeSerializableElement(localDescriptor, 1, InstrumentTypeSerializer, type)
                        bitField0 = bitField0 or 0x2
                    }

                    2 -> {
                        ingestionUri = localInput.decodeStringElement(localDescriptor, 2)
                        bitField0 = bitField0 or 0x4
                    }

                    3 -> {
                        // An explicit null still sets 0x8. For example,
                        // {"type":…,"measurementUnit":null} gives mask 0x2 | 0x8 = 0xA, while
                        // omitting the key gives 0x2, so the two cases reach the constructor with
                        // different masks.
                        measurementUnit = localInput.decodeNullableSerializableElement(localDescriptor, 3, String.serializer(), measurementUnit)
                        bitField0 = bitField0 or 0x8
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        localInput.endStructure(localDescriptor)
        // The seen-fields mask lets the constructor check required fields and apply defaults
        return IngestionEndpoint(bitField0, id, type, ingestionUri, measurementUnit, null)
    }

    override fun serialize(encoder: Encoder, value: IngestionEndpoint) {
        val localDescriptor = descriptor

        val localOutput = encoder.beginStructure(localDescriptor)
        IngestionEndpoint.`write$Self$app_brewmeisterRelease`(value, localOutput, localDescriptor)
        localOutput.endStructure(localDescriptor)
    }
}
