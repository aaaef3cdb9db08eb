/*
 * Hand-written kotlinx.serialization converter for ApiAbvRecording, described as an eleven-element
 * structure. It holds two UUIDs through UUIDSerializer, Long timestamps, a nullable SyncState,
 * four Double readings and an ABVCalculationMethod through its own serializer. Serialize writes
 * the elements strictly in index order 0 to 10. Deserialize accepts them in that order or keyed by
 * index, collecting each into a nullable local. When the structure ends, eight fields are required
 * and updatedAt, deletedAt and syncState may be null. The index of each field must match across
 * the descriptor, serialize and both decode branches.
 */
package app.data.model2

import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.ApiAbvRecording
import com.jalrezo.masterapp.enums.ABVCalculationMethod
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
import kotlinx.serialization.serializer
import serializers.ABVCalculationMethodSerializer
import serializers.UUIDSerializer
import java.util.UUID

@OptIn(ExperimentalSerializationApi::class)
object ApiAbvRecordingSerializer : KSerializer<ApiAbvRecording> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.jalrezo.masterapp.data.model.remote.ApiAbvRecording"
    ) {
        // id and projectId both use UUIDSerializer's descriptor, so the format sees them in
        // whatever shape that serializer defines.
        element("id", UUIDSerializer.descriptor)
        element<Long>("createdAt")
        // updatedAt, deletedAt and syncState are nullable but not marked optional. If a keyed
        // format omits them, their locals simply stay null.
        element<Long?>("updatedAt")
        element<Long?>("deletedAt")
        element<SyncState?>("syncState")
        element("projectId", UUIDSerializer.descriptor)
        element<Double>("density")
        element<Double>("temperatureDensity")
        element<Double>("refractiveIndex")
        element<Double>("temperatureRefractiveIndex")
        // Last element, index 10. Adding an element after it needs matching cases in serialize and
        // in both decode branches.
        element("abvCalculationMethod", ABVCalculationMethodSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): ApiAbvRecording =
        decoder.decodeStructure(descriptor) {
            // Every local starts null, the numeric ones included. This lets a field that never
            // arrived be told apart from one decoded as 0 or 0.0.
            var id: UUID? = null
            var createdAt: Long? = null
            var updatedAt: Long? = null
            var deletedAt: Long? = null
            var syncState: SyncState? = null
            var projectId: UUID? = null
            var density: Double? = null
            var temperatureDensity: Double? = null
            var refractiveIndex: Double? = null
            var temperatureRefractiveIndex: Double? = null
            var abvCalculationMethod: ABVCalculationMethod? = null
            if (decodeSequentially()) {
                // Formats that always write every element in declaration order
                id = decodeSerializableElement(descriptor, 0, UUIDSerializer, null)
                createdAt = decodeLongElement(descriptor, 1)
                updatedAt = decodeNullableSerializableElement(descriptor, 2, Long.serializer(), null)
                deletedAt = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), null)
                syncState = decodeNullableSerializableElement(descriptor, 4, serializer<SyncState>(), null)
                projectId = decodeSerializableElement(descriptor, 5, UUIDSerializer, null)
                density = decodeDoubleElement(descriptor, 6)
                temperatureDensity = decodeDoubleElement(descriptor, 7)
                refractiveIndex = decodeDoubleElement(descriptor, 8)
                temperatureRefractiveIndex = decodeDoubleElement(descriptor, 9)
                abvCalculationMethod = decodeSerializableElement(descriptor, 10, ABVCalculationMethodSerializer, null)
            } else {
                loop@ while (true) {
                    // -1 marks the end, each index maps to the element declared at the same
                    // position in the descriptor, and any other index throws
                    // UnknownFieldException. A repeated index overwrites the earlier value: the
                    // UUID and nullable cases get the current local as the old value, and the
                    // primitives are reassigned.
                    when (val i = decodeElementIndex(descriptor)) {
                        -1 -> break@loop
                        0  -> id = decodeSerializableElement(descriptor, i, UUIDSerializer, id)
                        1  -> createdAt = decodeLongElement(descriptor, i)
                        2  -> updatedAt = decodeNullableSerializableElement(descriptor, i, Long.serializer(), updatedAt)
                        3  -> deletedAt = decodeNullableSerializableElement(descriptor, i, Long.serializer(), deletedAt)
                        4  -> syncState = decodeNullableSerializableElement(descriptor, i, serializer<SyncState>(), syncState)
                        5  -> projectId = decodeSerializableElement(descriptor, i, UUIDSerializer, projectId)
                        6  -> density = decodeDoubleElement(descriptor, i)
                        7  -> temperatureDensity = decodeDoubleElement(descriptor, i)
                        8  -> refractiveIndex = decodeDoubleElement(descriptor, i)
                        9  -> temperatureRefractiveIndex = decodeDoubleElement(descriptor, i)
                        10 -> abvCalculationMethod = decodeSerializableElement(descriptor, i, ABVCalculationMethodSerializer, abvCalculationMethod)
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            // Arguments are evaluated top to bottom, so the first absent required field decides
            // the error. Input carrying only id and createdAt throws IllegalArgumentException
            // "Missing required field 'projectId'" before density is checked.
            ApiAbvRecording(
                id = requireNotNull(id) { "Missing required field 'id'" },
                createdAt = requireNotNull(createdAt) { "Missing required field 'createdAt'" },
                updatedAt = updatedAt,
                deletedAt = deletedAt,
                syncState = syncState,
                projectId = requireNotNull(projectId) { "Missing required field 'projectId'" },
                density = requireNotNull(density) { "Missing required field 'density'" },
                temperatureDensity = requireNotNull(temperatureDensity) { "Missing required field 'temperatureDensity'" },
                refractiveIndex = requireNotNull(refractiveIndex) { "Missing required field 'refractiveIndex'" },
                temperatureRefractiveIndex = requireNotNull(temperatureRefractiveIndex) { "Missing required field 'temperatureRefractiveIndex'" },
                abvCalculationMethod = requireNotNull(abvCalculationMethod) { "Missing required field 'abvCalculationMethod'" },
            )
        }

    override fun serialize(encoder: Encoder, value: ApiAbvRecording) {
        encoder.encodeStructure(descriptor) {
            // Every element, null ones included, is written on each call in the order 0 to 10,
            // which is the order the sequential decode branch expects.
            encodeSerializableElement(descriptor, 0, UUIDSerializer, value.id)
            encodeLongElement(descriptor, 1, value.createdAt)
            encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.updatedAt)
            encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.deletedAt)
            encodeNullableSerializableElement(descriptor, 4, serializer<SyncState>(), value.syncState)
            encodeSerializableElement(descriptor, 5, UUIDSerializer, value.projectId)
            encodeDoubleElement(descriptor, 6, value.density)
            encodeDoubleElement(descriptor, 7, value.temperatureDensity)
            encodeDoubleElement(descriptor, 8, value.refractiveIndex)
            encodeDoubleElement(descriptor, 9, value.temperatureRefractiveIndex)
            encodeSerializableElement(descriptor, 10, ABVCalculationMethodSerializer, value.abvCalculationMethod)
        }
    }
}
