/*
 * Reads and writes an instrument measurements record with kotlinx.serialization; the record has
 * three nullable list elements. The descriptor fixes the element names and indices 0 to 2.
 * deserialize fills local values either in one ordered pass or by index until the decoder reports
 * done, keeps a bit mask of the elements that appeared, and hands the values and the mask to the
 * model's constructor. Writing is left to the model's write$Self$app_brewmeisterRelease method,
 * placed between beginStructure and endStructure.
 */
package app.data.model2

import com.jalrezo.masterapp.data.model.remote.InstrumentMeasurements
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InstrumentMeasurementsSerializer : GeneratedSerializer<InstrumentMeasurements> {
    /**
     * All three elements are marked optional, so the input may leave out any of them. The order of
     * the addElement calls sets the indices 0, 1 and 2 that deserialize matches on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.InstrumentMeasurements", this, 3).apply {
            addElement("measuredAt", true)
            addElement("temperatureCelsius", true)
            addElement("specificGravity", true)
        }

    /**
     * Each entry from the model's `$childSerializers` array is cast to an Any serializer so it can
     * be wrapped as nullable, which matches elements that may hold null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = InstrumentMeasurements.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            (serializers[0] as KSerializer<Any>).nullable,
            (serializers[1] as KSerializer<Any>).nullable,
            (serializers[2] as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): InstrumentMeasurements {
        val dec = decoder.beginStructure(descriptor)
        val serializers = InstrumentMeasurements.`$childSerializers`

        // Each element starts as null and stays null when the input never carries it.
        var measuredAt: List<*>? = null
        var temperatureCelsius: List<*>? = null
        var specificGravity: List<*>? = null
        // Bit mask of the elements that were read
        var seen = 0

        // Sequential formats give every element in index order, so all three are read at once and
        // the mask becomes 7, which is bits 1, 2 and 4 together.
        if (dec.decodeSequentially()) {
            measuredAt = dec.decodeNullableSerializableElement(descriptor, 0, serializers[0], null) as List<*>?
            temperatureCelsius = dec.decodeNullableSerializableElement(descriptor, 1, serializers[1], null) as List<*>?
            specificGravity = dec.decodeNullableSerializableElement(descriptor, 2, serializers[2], null) as List<*>?
            seen = 7
        } else {
            // Elements may come in any order or not at all. An absent element keeps null and its
            // bit stays clear, so input with only specificGravity gives mask 4.
            loop@ while (true) {
                // decodeElementIndex returns the next element's index, or DECODE_DONE when the
                // structure ends; any index outside 0 to 2 throws UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The current value is passed as the previous one, so if the element
                        // repeats, the decoder receives what was already read.
                        measuredAt = dec.decodeNullableSerializableElement(descriptor, 0, serializers[0], measuredAt) as List<*>?
                        seen = seen or 1
                    }
                    1 -> {
                        temperatureCelsius = dec.decodeNullableSerializableElement(descriptor, 1, serializers[1], temperatureCelsius) as List<*>?
                        seen = seen or 2
                    }
                    2 -> {
                        specificGravity = dec.decodeNullableSerializableElement(descriptor, 2, serializers[2], specificGravity) as List<*>?
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // endStructure must come after the last element is read and before the object is built.
        dec.endStructure(descriptor)
        return InstrumentMeasurements(seen, measuredAt, temperatureCelsius, specificGravity, null)
    }

    /**
     * The descriptor passed to write$Self$app_brewmeisterRelease is the same one deserialize reads
     * with, so the indices agree in both directions.
     */
    override fun serialize(encoder: Encoder, value: InstrumentMeasurements) {
        val enc = encoder.beginStructure(descriptor)
        InstrumentMeasurements.`write$Self$app_brewmeisterRelease`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }
}
