/*
 * Converts ApiProject to and from any kotlinx.serialization format as a structure of 23 named
 * elements, from id through instrumentAssociations. The descriptor fixes each element's name and
 * index, and childSerializers lists the serializer for each index. deserialize and serialize both
 * open a composite with that same descriptor. Reading fills one local per element plus a bit mask
 * of the indices seen, then passes both to the ApiProject constructor. Writing hands the open
 * composite to ApiProject's own write method, so output order and omission are decided there.
 */
package app.data.model2

import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import serializers.FermentationEnumSerializer
import serializers.UUIDSerializer

public object ApiProjectSerializer : GeneratedSerializer<ApiProject> {
    /**
     * Each addElement call takes the next index, counted from zero. childSerializers, the decode
     * calls and the seen mask all use that same index, so inserting or reordering an element here
     * shifts every one of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.ApiProject", this, 23).also {
            it.addElement("id", false)
            it.addElement("createdAt", false)
            it.addElement("updatedAt", false)
            it.addElement("archivedAt", false)
            it.addElement("deletedAt", false)
            it.addElement("syncState", false)
            it.addElement("name", false)
            it.addElement("description", false)
            it.addElement("originalGravityId", false)
            // The true flag marks originalGravity as optional. finalGravity is the only other
            // element flagged this way; the rest are declared required.
            it.addElement("originalGravity", true)
            it.addElement("finalGravityId", false)
            it.addElement("finalGravity", true)
            it.addElement("measureType", false)
            it.addElement("zalraNexFactor", false)
            it.addElement("fermentationMethod", false)
            it.addElement("projectState", false)
            it.addElement("styleIcon", false)
            it.addElement("barcode", false)
            it.addElement("lastMeasurement", false)
            it.addElement("lastMeasurements", false)
            it.addElement("lastLanraLia", false)
            it.addElement("recipeId", false)
            it.addElement("instrumentAssociations", false)
        }

    /**
     * Entry i is the serializer for descriptor element i, and .nullable wraps the elements whose
     * value may be null. Entries 5, 12, 15, 19, 20 and 22 come from ApiProject's own
     * $childSerializers table at the same index. Of those, only 12 (measureType) and 15
     * (projectState) are used without the nullable wrapper.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        UUIDSerializer,
        LongSerializer,
        LongSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable,
        ApiProject.`$childSerializers`[5].nullable,
        StringSerializer,
        StringSerializer.nullable,
        UUIDSerializer.nullable,
        MeasurementSerializer.nullable,
        UUIDSerializer.nullable,
        MeasurementSerializer.nullable,
        ApiProject.`$childSerializers`[12],
        DoubleSerializer.nullable,
        FermentationEnumSerializer.nullable,
        ApiProject.`$childSerializers`[15],
        StringSerializer.nullable,
        StringSerializer.nullable,
        MeasurementSerializer.nullable,
        ApiProject.`$childSerializers`[19].nullable,
        ApiProject.`$childSerializers`[20].nullable,
        UUIDSerializer.nullable,
        ApiProject.`$childSerializers`[22].nullable
    )

    /**
     * Reads elements either in fixed order or keyed by index, collecting each into a local that
     * starts as null (0L for createdAt). Any element the input omits reaches the constructor at
     * that start value, with its seen bit clear.
     */
    override fun deserialize(decoder: Decoder): ApiProject {
        val descriptor = descriptor
        // Bit n is set once element n has been read.
        var seen = 0
        var id: UUID? = null
        var createdAt = 0L
        var updatedAt: Long? = null
        var archivedAt: Long? = null
        var deletedAt: Long? = null
        var syncState: SyncState? = null
        var name: String? = null
        var description: String? = null
        var originalGravityId: UUID? = null
        var originalGravity: Measurement? = null
        var finalGravityId: UUID? = null
        var finalGravity: Measurement? = null
        var measureType: MeasureType? = null
        var zalraNexFactor: Double? = null
        var fermentationMethod: FermentationEnum? = null
        var projectState: ProjectState? = null
        var styleIcon: String? = null
        var barcode: String? = null
        var lastMeasurement: Measurement? = null
        var lastMeasurements: List<Nothing>? = null
        var lastLanraLia: List<Nothing>? = null
        var recipeId: UUID? = null
        var instrumentAssociations: List<Nothing>? = null

        // Every decode call below and the closing endStructure go through this composite, always
        // with the same descriptor.
        val composite = decoder.beginStructure(descriptor)
        // Formats that deliver every element in descriptor order take this branch. All 23 elements
        // are read with no index lookup and no previous value. The mask is then set to 8388607,
        // which is 2^23 − 1, so bits 0 to 22 are all set.
        if (composite.decodeSequentially()) {
            id = composite.decodeSerializableElement(descriptor, 0, UUIDSerializer, null)
            createdAt = composite.decodeLongElement(descriptor, 1)
            updatedAt = composite.decodeNullableSerializableElement(descriptor, 2, LongSerializer, null)
            archivedAt = composite.decodeNullableSerializableElement(descriptor, 3, LongSerializer, null)
            deletedAt = composite.decodeNullableSerializableElement(descriptor, 4, LongSerializer, null)
            // Entries taken from $childSerializers are typed only as KSerializer<*>, so the
            // decoded value is cast back to the local's type, here SyncState?.
            syncState = composite.decodeNullableSerializableElement(descriptor, 5, ApiProject.`$childSerializers`[5], null) as SyncState?
            name = composite.decodeStringElement(descriptor, 6)
            description = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, null)
            originalGravityId = composite.decodeNullableSerializableElement(descriptor, 8, UUIDSerializer, null)
            originalGravity = composite.decodeNullableSerializableElement(descriptor, 9, MeasurementSerializer, null)
            finalGravityId = composite.decodeNullableSerializableElement(descriptor, 10, UUIDSerializer, null)
            finalGravity = composite.decodeNullableSerializableElement(descriptor, 11, MeasurementSerializer, null)
            // measureType here and projectState at index 15 use the non-null decode call, matching
            // their unwrapped entries in childSerializers.
            measureType = composite.decodeSerializableElement(descriptor, 12, ApiProject.`$childSerializers`[12], null) as MeasureType?
            zalraNexFactor = composite.decodeNullableSerializableElement(descriptor, 13, DoubleSerializer, null)
            fermentationMethod = composite.decodeNullableSerializableElement(descriptor, 14, FermentationEnumSerializer, null)
            projectState = composite.decodeSerializableElement(descriptor, 15, ApiProject.`$childSerializers`[15], null) as ProjectState?
            styleIcon = composite.decodeNullableSerializableElement(descriptor, 16, StringSerializer, null)
            barcode = composite.decodeNullableSerializableElement(descriptor, 17, StringSerializer, null)
            lastMeasurement = composite.decodeNullableSerializableElement(descriptor, 18, MeasurementSerializer, null)
            lastMeasurements = composite.decodeNullableSerializableElement(descriptor, 19, ApiProject.`$childSerializers`[19], null) as List<Nothing>?
            lastLanraLia = composite.decodeNullableSerializableElement(descriptor, 20, ApiProject.`$childSerializers`[20], null) as List<Nothing>?
            recipeId = composite.decodeNullableSerializableElement(descriptor, 21, UUIDSerializer, null)
            instrumentAssociations = composite.decodeNullableSerializableElement(descriptor, 22, ApiProject.`$childSerializers`[22], null) as List<Nothing>?
            seen = 8388607
        } else {
            // Keyed formats report elements in whatever order they appear in the input. The loop
            // keeps asking for the next index until the decoder returns -1.
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> break
                    // Each branch passes the value read so far as the previous value, so formats
                    // that merge repeated keys can build on it. It then sets that element's bit;
                    // for example, index 0 sets 0x1.
                    0 -> { id = composite.decodeSerializableElement(descriptor, 0, UUIDSerializer, id); seen = seen or 0x1 }
                    1 -> { createdAt = composite.decodeLongElement(descriptor, 1); seen = seen or 0x2 }
                    2 -> { updatedAt = composite.decodeNullableSerializableElement(descriptor, 2, LongSerializer, updatedAt); seen = seen or 0x4 }
                    3 -> { archivedAt = composite.decodeNullableSerializableElement(descriptor, 3, LongSerializer, archivedAt); seen = seen or 0x8 }
                    4 -> { deletedAt = composite.decodeNullableSerializableElement(descriptor, 4, LongSerializer, deletedAt); seen = seen or 0x10 }
                    5 -> { syncState = composite.decodeNullableSerializableElement(descriptor, 5, ApiProject.`$childSerializers`[5], syncState) as SyncState?; seen = seen or 0x20 }
                    6 -> { name = composite.decodeStringElement(descriptor, 6); seen = seen or 0x40 }
                    7 -> { description = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, description); seen = seen or 0x80 }
                    8 -> { originalGravityId = composite.decodeNullableSerializableElement(descriptor, 8, UUIDSerializer, originalGravityId); seen = seen or 0x100 }
                    9 -> { originalGravity = composite.decodeNullableSerializableElement(descriptor, 9, MeasurementSerializer, originalGravity); seen = seen or 0x200 }
                    10 -> { finalGravityId = composite.decodeNullableSerializableElement(descriptor, 10, UUIDSerializer, finalGravityId); seen = seen or 0x400 }
                    11 -> { finalGravity = composite.decodeNullableSerializableElement(descriptor, 11, MeasurementSerializer, finalGravity); seen = seen or 0x800 }
                    12 -> { measureType = composite.decodeSerializableElement(descriptor, 12, ApiProject.`$childSerializers`[12], measureType) as MeasureType?; seen = seen or 0x1000 }
                    13 -> { zalraNexFactor = composite.decodeNullableSerializableElement(descriptor, 13, DoubleSerializer, zalraNexFactor); seen = seen or 0x2000 }
                    14 -> { fermentationMethod = composite.decodeNullableSerializableElement(descriptor, 14, FermentationEnumSerializer, fermentationMethod); seen = seen or 0x4000 }
                    // From here the masks are written in decimal. 32768 is 0x8000, bit 15, and
                    // each later index doubles it, up to 4194304 (bit 22).
                    15 -> { projectState = composite.decodeSerializableElement(descriptor, 15, ApiProject.`$childSerializers`[15], projectState) as ProjectState?; seen = seen or 32768 }
                    16 -> { styleIcon = composite.decodeNullableSerializableElement(descriptor, 16, StringSerializer, styleIcon); seen = seen or 65536 }
                    17 -> { barcode = composite.decodeNullableSerializableElement(descriptor, 17, StringSerializer, barcode); seen = seen or 131072 }
                    18 -> { lastMeasurement = composite.decodeNullableSerializableElement(descriptor, 18, MeasurementSerializer, lastMeasurement); seen = seen or 262144 }
                    19 -> { lastMeasurements = composite.decodeNullableSerializableElement(descriptor, 19, ApiProject.`$childSerializers`[19], lastMeasurements) as List<Nothing>?; seen = seen or 524288 }
                    20 -> { lastLanraLia = composite.decodeNullableSerializableElement(descriptor, 20, ApiProject.`$childSerializers`[20], lastLanraLia) as List<Nothing>?; seen = seen or 1048576 }
                    21 -> { recipeId = composite.decodeNullableSerializableElement(descriptor, 21, UUIDSerializer, recipeId); seen = seen or 2097152 }
                    // Last known index; any other index falls to the else branch and aborts with
                    // UnknownFieldException carrying that index.
                    22 -> { instrumentAssociations = composite.decodeNullableSerializableElement(descriptor, 22, ApiProject.`$childSerializers`[22], instrumentAssociations) as List<Nothing>?; seen = seen or 4194304 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened by beginStructure, whichever branch ran, before the object
        // is built.
        composite.endStructure(descriptor)

        // The constructor takes the seen mask first, then the 23 locals in descriptor order, then
        // null as its last argument. For example, input holding only id, createdAt and name
        // arrives with mask 0x43 (0x1 | 0x2 | 0x40) and every other field at its start value.
        return ApiProject(seen, id, createdAt, updatedAt, archivedAt, deletedAt, syncState, name, description, originalGravityId, originalGravity, finalGravityId, finalGravity, measureType, zalraNexFactor, fermentationMethod, projectState, styleIcon, barcode, lastMeasurement, lastMeasurements, lastLanraLia, recipeId, instrumentAssociations, null)
    }

    /**
     * Writing mirrors reading. It opens a composite with the same descriptor, lets ApiProject's
     * write$Self$app_brewmeisterRelease emit the elements into it, then closes it. The write call
     * has to sit between the two calls because it writes into the open composite.
     */
    override fun serialize(encoder: Encoder, value: ApiProject) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        ApiProject.`write$Self$app_brewmeisterRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * No type-parameter serializers are supplied; the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
