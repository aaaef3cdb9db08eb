/*
 * Encodes an InstrumentType as its apiName string under a string-primitive descriptor, and decodes
 * by searching the entries for the same apiName.
 */
package serializers

import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstrumentTypeSerializer : KSerializer<InstrumentType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("InstrumentType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): InstrumentType {
        val stringValue = decoder.decodeString()
        // Only an exact apiName match succeeds, and the first matching entry is returned. Any
        // other string throws IllegalArgumentException that includes the decoded value.
        return InstrumentType.entries.firstOrNull {
            it.apiName == stringValue
        } ?: throw IllegalArgumentException(
                "Could not parse InstrumentType from decoded string " + stringValue
        )
    }

    override fun serialize(encoder: Encoder, value: InstrumentType) {
        encoder.encodeString(value.apiName)
    }
}
