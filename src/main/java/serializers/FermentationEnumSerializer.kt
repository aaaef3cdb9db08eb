/*
 * Writes a FermentationEnum as its apiName text under a string-primitive descriptor and rebuilds
 * it by looking that text up among the entries.
 */
package serializers

import com.jalrezo.masterapp.enums.FermentationEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FermentationEnumSerializer : KSerializer<FermentationEnum> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FermentationEnum", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): FermentationEnum {
        val stringValue = decoder.decodeString()
        // The match must be exact. Duplicate apiName values resolve to the earliest entry, and no
        // match throws IllegalArgumentException naming the string.
        return FermentationEnum.entries.firstOrNull {
            it.apiName == stringValue
        } ?: throw IllegalArgumentException(
                "Could not parse FermentationEnum from decoded string " + stringValue
        )
    }

    override fun serialize(encoder: Encoder, value: FermentationEnum) {
        encoder.encodeString(value.apiName)
    }
}
