/*
 * Converts AdditionalValue to and from any kotlinx.serialization format by hand, as a structure of
 * type, value and an optional unit. The descriptor fixes the element indices 0 to 2. Serialize and
 * deserialize both use those indices, so all three must stay in step. Deserialize collects
 * elements into nullable locals and builds the object only after the structure ends.
 */
package app.data.model2

import com.jalrezo.masterapp.data.model.remote.AdditionalValue
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object AdditionalValueSerializer : KSerializer<AdditionalValue> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.jalrezo.masterapp.data.model.remote.AdditionalValue"
    ) {
        // The order of these element calls sets the indices: type is 0, value is 1 and unit is 2.
        element<String>("type")
        element<Double>("value")
        // Marked optional, so a keyed format may leave unit out; the local then stays null.
        element<String?>("unit", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): AdditionalValue =
        decoder.decodeStructure(descriptor) {
            var type: String? = null
            var value: Double? = null
            var unit: String? = null
            if (decodeSequentially()) {
                // Formats that always write every element in declaration order
                type = decodeStringElement(descriptor, 0)
                value = decodeDoubleElement(descriptor, 1)
                unit = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            } else {
                loop@ while (true) {
                    // decodeElementIndex returns -1 once the structure is exhausted. Elements may
                    // arrive in any order, and a repeated index overwrites the earlier value. Any
                    // index other than 0 to 2 throws UnknownFieldException.
                    when (val i = decodeElementIndex(descriptor)) {
                        -1 -> break@loop
                        0 -> type = decodeStringElement(descriptor, i)
                        1 -> value = decodeDoubleElement(descriptor, i)
                        2 -> unit = decodeNullableSerializableElement(descriptor, i, String.serializer(), unit)
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            // requireNotNull throws IllegalArgumentException with the field's message if type or
            // value never arrived, for example when the input holds only a unit.
            AdditionalValue(
                type = requireNotNull(type) { "Missing required field 'type'" },
                value = requireNotNull(value) { "Missing required field 'value'" },
                unit = unit,
            )
        }

    override fun serialize(encoder: Encoder, value: AdditionalValue) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.type)
            encodeDoubleElement(descriptor, 1, value.value)
            // unit is written on every call, even when null, through the nullable String
            // serializer.
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.unit)
        }
    }
}
