/*
 * Hand-written kotlinx.serialization converter for AdditionalValueType, laid out as a structure of
 * name, deletedAt and syncState at indices 0, 1 and 2. Serialize writes the three in index order.
 * Deserialize reads them either in that fixed order or keyed by index. It then requires only name
 * and lets the other two stay null. The descriptor and both methods must agree on those indices.
 */
package app.data.model2

import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.AdditionalValueType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

@OptIn(ExperimentalSerializationApi::class)
object AdditionalValueTypeSerializer : KSerializer<AdditionalValueType> {
    override val descriptor = buildClassSerialDescriptor(
        "com.jalrezo.masterapp.data.model.remote.AdditionalValueType"
    ) {
        element<String>("name")
        // Marked optional, so a keyed format may leave deletedAt out; syncState below is nullable
        // but not marked optional.
        element<Long?>("deletedAt", isOptional = true)
        // The SyncState serializer is looked up by reified type and wrapped as nullable, so this
        // descriptor matches the nullable element encoded and decoded at index 2.
        val syncStateDescriptor = serializer<SyncState>().nullable.descriptor
        element("syncState", syncStateDescriptor)
    }

    override fun serialize(encoder: Encoder, value: AdditionalValueType) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.name)
            encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.deletedAt)
            encodeNullableSerializableElement(
                descriptor,
                2,
                serializer<SyncState>(),
                value.syncState
            )
        }
    }

    override fun deserialize(decoder: Decoder): AdditionalValueType =
        decoder.decodeStructure(descriptor) {
            var name: String? = null
            var deletedAt: Long? = null
            var syncState: SyncState? = null
            if (decodeSequentially()) {
                // Formats that always write every element in declaration order
                name = decodeStringElement(descriptor, 0)
                deletedAt = decodeNullableSerializableElement(descriptor, 1, Long.serializer(), null)
                syncState = decodeNullableSerializableElement(descriptor, 2, serializer<SyncState>(), null)
            } else {
                loop@ while (true) {
                    // In the keyed branch, each nullable element gets its current local as the old
                    // value, and -1 ends the loop. Any index outside 0 to 2 throws
                    // UnknownFieldException.
                    when (val i = decodeElementIndex(descriptor)) {
                        -1 -> break@loop
                        0 -> name = decodeStringElement(descriptor, i)
                        1 -> deletedAt = decodeNullableSerializableElement(descriptor, i, Long.serializer(), deletedAt)
                        2 -> syncState = decodeNullableSerializableElement(descriptor, i, serializer<SyncState>(), syncState)
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            // Only name is checked: a missing name throws IllegalArgumentException with the
            // message below. An absent deletedAt or syncState just builds the object with nulls.
            AdditionalValueType(
                name = requireNotNull(name) { "Missing required field 'name'" },
                deletedAt = deletedAt,
                syncState = syncState,
            )
        }
}
