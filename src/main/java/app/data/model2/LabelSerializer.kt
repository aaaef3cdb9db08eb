/*
 * Reads and writes a label record with kotlinx.serialization; the record holds a name, an optional
 * deletion time and a sync state. deserialize collects the three values either in one ordered pass
 * or by index until done, records one bit for each element read, and hands the values and the mask
 * to the Label constructor. serialize hands element writing to Label's
 * write$Self$app_brewmeisterRelease between beginStructure and endStructure.
 */
package app.data.model2

import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.Label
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LabelSerializer : GeneratedSerializer<Label> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.Label", this, 3).apply {
            // Only deletedAt is marked optional. name and syncState are not optional, although
            // syncState's serializer is still nullable: optional means an element may be absent,
            // while nullable means it may hold null.
            addElement("name", false)
            addElement("deletedAt", true)
            addElement("syncState", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // name and deletedAt use the built-in String and Long serializers. Only syncState's
        // serializer comes from Label's `$childSerializers` array, at index 2, and it is cast so
        // it can be made nullable.
        val serializers = Label.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            Long.serializer().nullable,
            (serializers[2] as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): Label {
        val dec = decoder.beginStructure(descriptor)
        val serializers = Label.`$childSerializers`
        // name stays null if the input never carries it, and the mask handed on then has bit 1
        // clear.
        var name: String? = null
        var deletedAt: Long? = null
        var syncState: SyncState? = null
        // Bit mask of the elements that were read
        var seen = 0

        // On the sequential path all three elements are read in index order, and the mask becomes
        // 7.
        if (dec.decodeSequentially()) {
            // decodeStringElement takes no previous value, so a repeated name simply overwrites
            // the earlier one.
            name = dec.decodeStringElement(descriptor, 0)
            deletedAt = dec.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), null)
            syncState = dec.decodeNullableSerializableElement(descriptor, 2, serializers[2], null) as SyncState?
            seen = 7
        } else {
            // On the out-of-order path each index sets its own bit. For example, input with name
            // and syncState but no deletedAt leaves deletedAt null and gives mask 1 or 4, which is
            // 5.
            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        name = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // For nullable elements the current value is passed as the previous one,
                        // so a repeat is decoded together with what was read before.
                        deletedAt = dec.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), deletedAt)
                        seen = seen or 2
                    }
                    2 -> {
                        // The result of the cast serializer is Any?, so it is cast back to
                        // SyncState?.
                        syncState = dec.decodeNullableSerializableElement(descriptor, 2, serializers[2], syncState) as SyncState?
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        dec.endStructure(descriptor)
        // The mask comes first, ahead of the values in descriptor order.
        return Label(seen, name, deletedAt, syncState, null)
    }

    override fun serialize(encoder: Encoder, value: Label) {
        val enc = encoder.beginStructure(descriptor)
        Label.`write$Self$app_brewmeisterRelease`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }
}
