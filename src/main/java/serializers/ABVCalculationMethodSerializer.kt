/*
 * Stores an ABVCalculationMethod as its apiName string under a string-primitive descriptor and
 * reads it back by matching that string. Encoded data therefore depends on the apiName values.
 */
package serializers

import com.jalrezo.masterapp.enums.ABVCalculationMethod
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ABVCalculationMethodSerializer : KSerializer<ABVCalculationMethod> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ABVCalculationMethod", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ABVCalculationMethod {
        val stringValue = decoder.decodeString()
        // The first entry in declaration order with an equal apiName wins. An unknown or
        // differently cased string throws IllegalArgumentException with the decoded text.
        return ABVCalculationMethod.entries.firstOrNull {
            it.apiName == stringValue
        } ?: throw IllegalArgumentException(
                "Could not parse ABVCalculationMethod from decoded string " + stringValue
        )
    }

    override fun serialize(encoder: Encoder, value: ABVCalculationMethod) {
        encoder.encodeString(value.apiName)
    }
}
