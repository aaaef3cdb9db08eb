/*
 * Reads and writes a measurement record of fifteen elements with kotlinx.serialization. The
 * descriptor fixes the names and indices 0 to 14. deserialize starts every element at null, zero
 * or false. It then fills them either in one ordered pass or by index until done, setting bit 1
 * shl index in a mask, and passes all the values with the mask to the Measurement constructor.
 * serialize hands element writing to Measurement's write$Self$app_brewmeisterRelease between
 * beginStructure and endStructure, so writing and reading share one descriptor.
 */
package app.data.model2

import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.Measurement
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.UUIDSerializer
import java.util.UUID

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MeasurementSerializer : GeneratedSerializer<Measurement> {
    /**
     * Only manualValue, manualUnit, wortAlcoholCorrected and additionalValues are marked optional.
     * The rest are not optional, even the nullable ones such as updatedAt, deletedAt, description
     * and label, because optional concerns absence and nullable concerns holding null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.Measurement", this, 15).apply {
            // (0) id: UUID
            addElement("id", false)
            // (1) createdAt: Long
            addElement("createdAt", false)
            // (2) updatedAt: Long?
            addElement("updatedAt", false)
            // (3) deletedAt: Long?
            addElement("deletedAt", false)
            // (4) syncState: SyncState?
            addElement("syncState", false)
            // (5) projectId: UUID
            addElement("projectId", false)
            // (6) value: Double?
            addElement("value", false)
            // (7) temperature: Double
            addElement("temperature", false)
            // (8) deviceType: Int
            addElement("deviceType", false)
            // (9) manualValue: Double?
            addElement("manualValue", true)
            // (10) manualUnit: String?
            addElement("manualUnit", true)
            // (11) wortAlcoholCorrected: Boolean
            addElement("wortAlcoholCorrected", true)
            // (12) description: String?
            addElement("description", false)
            // (13) label: String?
            addElement("label", false)
            // (14) additionalValues: List?
            addElement("additionalValues", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only syncState at 4 and additionalValues at 14 take their serializers from Measurement's
        // `$childSerializers`. The others are built-in serializers or UUIDSerializer. The array
        // order must match the descriptor's indices.
        val serializers = Measurement.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            UUIDSerializer,
            Long.serializer(),
            Long.serializer().nullable,
            Long.serializer().nullable,
            (serializers[4] as KSerializer<Any>).nullable,
            UUIDSerializer,
            Double.serializer().nullable,
            Double.serializer(),
            Int.serializer(),
            Double.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            (serializers[14] as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): Measurement {
        val dec = decoder.beginStructure(descriptor)
        val serializers = Measurement.`$childSerializers`
        // id and projectId are nullable here even though their serializer is not, so an input that
        // lacks either one leaves null with its bit clear.
        var id: UUID? = null
        // Primitive elements start at 0, 0.0 and false, and these values reach the constructor
        // whenever the element was absent. So the mask, not the value, tells whether an element
        // was read.
        var createdAt = 0L
        var updatedAt: Long? = null
        var deletedAt: Long? = null
        var syncState: SyncState? = null
        var projectId: UUID? = null
        var value: Double? = null
        var temperature = 0.0
        var deviceType = 0
        var manualValue: Double? = null
        var manualUnit: String? = null
        var wortAlcoholCorrected = false
        var description: String? = null
        var label: String? = null
        var additionalValues: List<*>? = null
        // Bit mask of the elements that were read
        var seen = 0

        // Sequential formats give all fifteen elements in index order, so the mask is set to
        // 32767, which is 2^15 - 1 with one bit for each element.
        if (dec.decodeSequentially()) {
            id = dec.decodeSerializableElement(descriptor, 0, UUIDSerializer, null)
            // createdAt, temperature, deviceType and wortAlcoholCorrected use the primitive
            // decoders, which take no previous value.
            createdAt = dec.decodeLongElement(descriptor, 1)
            updatedAt = dec.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), null)
            deletedAt = dec.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), null)
            syncState = dec.decodeNullableSerializableElement(descriptor, 4, serializers[4], null) as SyncState?
            projectId = dec.decodeSerializableElement(descriptor, 5, UUIDSerializer, null)
            value = dec.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), null)
            temperature = dec.decodeDoubleElement(descriptor, 7)
            deviceType = dec.decodeIntElement(descriptor, 8)
            manualValue = dec.decodeNullableSerializableElement(descriptor, 9, Double.serializer(), null)
            manualUnit = dec.decodeNullableSerializableElement(descriptor, 10, String.serializer(), null)
            wortAlcoholCorrected = dec.decodeBooleanElement(descriptor, 11)
            description = dec.decodeNullableSerializableElement(descriptor, 12, String.serializer(), null)
            label = dec.decodeNullableSerializableElement(descriptor, 13, String.serializer(), null)
            additionalValues = dec.decodeNullableSerializableElement(descriptor, 14, serializers[14], null) as List<*>?
            seen = 32767
        } else {
            // Elements may come in any order. For example, input with only id, createdAt and
            // projectId gives mask 1 + 2 + 0x20 = 0x23, and every other value keeps its starting
            // default.
            loop@ while (true) {
                // decodeElementIndex returns the next element's index, or DECODE_DONE when the
                // structure ends; any index outside 0 to 14 throws UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // Reference elements pass their current value as the previous one, so a
                        // repeated element is decoded with what was read before. Primitives at 1,
                        // 7, 8 and 11 simply overwrite.
                        id         = dec.decodeSerializableElement(descriptor, 0, UUIDSerializer, id)
                        seen = seen or 1
                    }
                    1 -> {
                        createdAt  = dec.decodeLongElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        updatedAt  = dec.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), updatedAt)
                        seen = seen or 4
                    }
                    3 -> {
                        deletedAt  = dec.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), deletedAt)
                        seen = seen or 8
                    }
                    // From here the bits are written in hex: 0x10 is 1 shl 4, and so on up to
                    // 0x4000 for index 14.
                    4 -> {
                        // The cast serializer returns Any?, so the result is cast back to
                        // SyncState?; additionalValues is cast back to List<*> in the same way.
                        syncState  = dec.decodeNullableSerializableElement(descriptor, 4, serializers[4], syncState) as SyncState?
                        seen = seen or 0x10
                    }
                    5 -> {
                        projectId  = dec.decodeSerializableElement(descriptor, 5, UUIDSerializer, projectId)
                        seen = seen or 0x20
                    }
                    6 -> {
                        value      = dec.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), value)
                        seen = seen or 0x40
                    }
                    7 -> {
                        temperature= dec.decodeDoubleElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        deviceType = dec.decodeIntElement(descriptor, 8)
                        seen = seen or 0x100
                    }
                    9 -> {
                        manualValue = dec.decodeNullableSerializableElement(descriptor, 9, Double.serializer(), manualValue)
                        seen = seen or 0x200
                    }
                    10 -> {
                        manualUnit = dec.decodeNullableSerializableElement(descriptor, 10, String.serializer(), manualUnit)
                        seen = seen or 0x400
                    }
                    11 -> {
                        wortAlcoholCorrected = dec.decodeBooleanElement(descriptor, 11)
                        seen = seen or 0x800
                    }
                    12 -> {
                        description = dec.decodeNullableSerializableElement(descriptor, 12, String.serializer(), description)
                        seen = seen or 0x1000
                    }
                    13 -> {
                        label = dec.decodeNullableSerializableElement(descriptor, 13, String.serializer(), label)
                        seen = seen or 0x2000
                    }
                    14 -> {
                        // additionalValues is the last index, so its bit 0x4000 is the highest one
                        // that 32767 covers.
                        additionalValues = dec.decodeNullableSerializableElement(
                            descriptor, 14, serializers[14], additionalValues
                        ) as List<*>?
                        seen = seen or 0x4000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure closes the structure before the object is built. The mask goes to the
        // constructor first, ahead of the fifteen values in descriptor order.
        dec.endStructure(descriptor)
        return Measurement(
            seen,
            id,
            createdAt,
            updatedAt,
            deletedAt,
            syncState,
            projectId,
            value,
            temperature,
            deviceType,
            manualValue,
            manualUnit,
            wortAlcoholCorrected,
            description,
            label,
            additionalValues,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: Measurement) {
        val enc = encoder.beginStructure(descriptor)
        // Writing is left to Measurement's own write$Self$app_brewmeisterRelease. It receives this
        // descriptor, so the element indices agree with deserialize.
        Measurement.`write$Self$app_brewmeisterRelease`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }
}
