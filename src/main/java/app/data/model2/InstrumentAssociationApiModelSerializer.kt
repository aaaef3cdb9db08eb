/*
 * Converts InstrumentAssociationApiModel to and from kotlinx.serialization formats as three
 * elements: instrumentId as a string, from as a Long and to as a nullable Long. The descriptor
 * declares all three as required, and its order fixes the indices used by childSerializers and the
 * decode branches. deserialize collects the values and an Int mask of the elements seen, and
 * passes both to the constructor. serialize delegates field output to the model's own write
 * routine, called between beginStructure and endStructure.
 */
package app.data.model2

import com.jalrezo.masterapp.data.model.remote.InstrumentAssociationApiModel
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

@OptIn(InternalSerializationApi::class)
object InstrumentAssociationApiModelSerializer: GeneratedSerializer<InstrumentAssociationApiModel> {
    override val descriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.InstrumentAssociationApiModel", this, 3)

    init {
        descriptor.addElement("instrumentId", false)
        descriptor.addElement("from", false)
        descriptor.addElement("to", false)
    }

    override fun typeParametersSerializers() = arrayOf<KSerializer<*>>()

    override fun childSerializers() = arrayOf<KSerializer<*>>(String.serializer(), Long.serializer(),
        Long.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): InstrumentAssociationApiModel {
        var bitField0: Int
        val localDescriptor = descriptor

        val localInput = decoder.beginStructure(localDescriptor)
        var instrumentId: String? = null
        // from is a primitive with no initial value, so each branch must assign it before the
        // constructor call. The indexed branch starts it at 0, and the constructor receives that 0
        // with bit 0x2 clear if index 1 never arrives.
        var from: Long
        var to: Long? = null

        if (localInput.decodeSequentially()) {
            instrumentId = localInput.decodeStringElement(localDescriptor, 0)
            from = localInput.decodeLongElement(localDescriptor, 1)
            to = localInput.decodeNullableSerializableElement(localDescriptor, 2, Long.serializer())
            bitField0 = 0x7
        } else {
            var done = true
            from = 0
            bitField0 = 0
            while (done) {
                var index = localInput.decodeElementIndex(localDescriptor)

                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        done = false
                    }

                    0 -> {
                        instrumentId = localInput.decodeStringElement(localDescriptor, 0)
                        bitField0 = bitField0 or 0x1
                    }

                    1 -> {
                        from = localInput.decodeLongElement(localDescriptor, 1)
                        bitField0 = bitField0 or 0x2
                    }

                    2 -> {
                        // Passing the current to as the previous value lets the decoder merge or
                        // replace a repeated element, and a null still sets 0x4. For example,
                        // {"instrumentId":"i1","from":5} ends with mask 0x1 | 0x2 = 0x3 and to
                        // null.
                        to = localInput.decodeNullableSerializableElement(localDescriptor, 2, Long.serializer(), to)
                        bitField0 = bitField0 or 0x4
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        localInput.endStructure(localDescriptor)
        // The seen-fields mask lets the constructor check required fields
        return InstrumentAssociationApiModel(bitField0, instrumentId, from, to, null)
    }

    override fun serialize(encoder: Encoder, value: InstrumentAssociationApiModel) {
        val localDescriptor = descriptor

        val localOutput = encoder.beginStructure(localDescriptor)
        InstrumentAssociationApiModel.`write$Self$app_brewmeisterRelease`(value, localOutput, localDescriptor)
        localOutput.endStructure(localDescriptor)
    }
}
