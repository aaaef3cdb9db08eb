/*
 * Converts Style to and from a 23-element structure. Indices 0 to 3 are required strings, 4 to 8
 * are nullable MinMax ranges, 9 to 16 are nullable strings, and 17 to 22 are optional nullable
 * MinMax ranges. The descriptor, childSerializers, deserialize and serialize all address elements
 * by these same indices. The MinMax serializers come from the array Style exposes as
 * access$childSerializers, so adding, removing or moving an element means changing all four places
 * here and keeping Style's array aligned. Decoding passes a 23-bit presence mask to Style's
 * constructor together with the values.
 */
package app.styles.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * One object instance serves all Style values; its only state is the descriptor, built once when
 * the object is initialised.
 */
internal object StyleSerializer : GeneratedSerializer<Style> {
    /**
     * Elements are declared in the order their indices are used below. The count of 23 passed to
     * the descriptor must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.styles.StyleGuide.BeerJson.Style", this,
            23).also {
        run {
            it.addElement("name", false)
        }

        run {
            it.addElement("icon", false)
        }

        run {
            it.addElement("group", false)
        }

        run {
            it.addElement("category", false)
        }

        run {
            it.addElement("original_gravity", false)
        }

        run {
            it.addElement("final_gravity", false)
        }

        run {
            it.addElement("alcohol_by_volume", false)
        }

        run {
            it.addElement("international_bitterness_units", false)
        }

        run {
            it.addElement("color", false)
        }

        run {
            it.addElement("color_impression", false)
        }

        run {
            it.addElement("clarity_impression", false)
        }

        run {
            it.addElement("perceived_malt_aroma_and_flavor", false)
        }

        run {
            it.addElement("perceived_hop_aroma_and_flavor", false)
        }

        run {
            it.addElement("perceived_bitterness", false)
        }

        run {
            it.addElement("fermentation", false)
        }

        run {
            it.addElement("body", false)
        }

        run {
            it.addElement("notes", false)
        }

        // From here on, elements are added with isOptional true, which lets serialize leave them
        // out. Indices 0 to 16 above are all reported as required, including the nullable strings.
        run {
            it.addElement("harvest_brix", true)
        }

        run {
            it.addElement("sugar_in_honey", true)
        }

        run {
            it.addElement("potential_alcohol", true)
        }

        run {
            it.addElement("total_acid", true)
        }

        run {
            it.addElement("ph_value", true)
        }

        run {
            it.addElement("residual_sugar", true)
        }
    }

    /**
     * Style has no type parameters, so this array is empty. Its MinMax fields take their element
     * types from Style's child serializers instead.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>()

    /**
     * Builds the array slot by slot. The four required strings use StringSerializer directly.
     * Every other slot is wrapped with nullable so null can be written and read. MinMax slots take
     * Style's serializer at the same index; for example, slot 6 comes from childSerializers[6].
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = Style.`access$childSerializers`
        val stringSerializer = StringSerializer
        return arrayOf<KSerializer<*>>(stringSerializer, stringSerializer, stringSerializer, stringSerializer,
            childSerializers[ 4 ].nullable, childSerializers[ 5 ].nullable,
            childSerializers[ 6 ].nullable, childSerializers[ 7 ].nullable, childSerializers[ 8 ].nullable,
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable, childSerializers[ 17 ].nullable,
            childSerializers[ 18 ].nullable, childSerializers[ 19 ].nullable, childSerializers[ 20 ].nullable,
            childSerializers[ 21 ].nullable, childSerializers[ 22 ].nullable)
    }

    /**
     * Decodes into 23 local holders that start as null, so any element missing from the input
     * reaches the Style constructor as null with its mask bit clear.
     */
    override fun deserialize(decoder: Decoder): Style {
        // beginStructure must come first. Every element read below goes through dec, the composite
        // decoder it returns, rather than through decoder.
        val dec = decoder.beginStructure(descriptor)
        // Style's serializer array is read once per call, so both decoding branches index the same
        // MinMax serializers.
        val childSerializers = Style.`access$childSerializers`
        // Bit mask of the elements that were read
        var bitMask0 = 0
        var i_name: String? = null
        var i_icon: String? = null
        var i_group: String? = null
        var i_category: String? = null
        // Ranges are held as MinMax<*> because each range's element type is fixed by Style's
        // serializer at that index, not by this method.
        var i_originalGravity: MinMax<*>? = null
        var i_finalGravity: MinMax<*>? = null
        var i_abv: MinMax<*>? = null
        var i_ibu: MinMax<*>? = null
        // Holds the element named color at index 8.
        var i_ebc: MinMax<*>? = null
        // The descriptive strings at 9 to 16 are nullable even though the descriptor marks them
        // required.
        var i_colorImpression: String? = null
        var i_clarityImpression: String? = null
        var i_perceivedMaltAromaAndFlavor: String? = null
        var i_perceivedHopAromaAndFlavor: String? = null
        var i_perceivedBitterness: String? = null
        var i_fermentation: String? = null
        var i_body: String? = null
        var i_notes: String? = null
        // The six optional ranges start null and remain null unless their keys appear.
        var i_harvestBrix: MinMax<*>? = null
        var i_sugarInHoney: MinMax<*>? = null
        var i_potentialAlcohol: MinMax<*>? = null
        var i_totalAcid: MinMax<*>? = null
        var i_phValue: MinMax<*>? = null
        var i_residualSugar: MinMax<*>? = null
        // In sequential mode every element is decoded in order with previousValue null. The mask
        // is then set to 8388607, which is 2^23 - 1, with bits 0 through 22 set to mark all 23
        // elements present.
        if (dec.decodeSequentially()) {
          // Elements come in declaration order, no index lookup needed
          i_name = dec.decodeStringElement(descriptor, 0)
          i_icon = dec.decodeStringElement(descriptor, 1)
          i_group = dec.decodeStringElement(descriptor, 2)
          // Index 3 is the last required string; from index 4 onward, every element may hold null.
          i_category = dec.decodeStringElement(descriptor, 3)
          // decodeNullableSerializableElement accepts an explicit null, and the cast recovers
          // MinMax<*> from the Any the call is typed with.
          i_originalGravity = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 4,
              deserializer = childSerializers[ 4 ], previousValue = null) as MinMax<*>?
          i_finalGravity = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 5,
              deserializer = childSerializers[ 5 ], previousValue = null) as MinMax<*>?
          i_abv = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 6,
              deserializer = childSerializers[ 6 ], previousValue = null) as MinMax<*>?
          i_ibu = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 7,
              deserializer = childSerializers[ 7 ], previousValue = null) as MinMax<*>?
          i_ebc = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 8,
              deserializer = childSerializers[ 8 ], previousValue = null) as MinMax<*>?
          i_colorImpression = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 9, deserializer =
              StringSerializer, previousValue = null) as String?
          i_clarityImpression = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 10, deserializer =
              StringSerializer, previousValue = null) as String?
          i_perceivedMaltAromaAndFlavor = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 11, deserializer =
              StringSerializer, previousValue = null) as String?
          i_perceivedHopAromaAndFlavor = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 12, deserializer =
              StringSerializer, previousValue = null) as String?
          i_perceivedBitterness = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 13, deserializer =
              StringSerializer, previousValue = null) as String?
          i_fermentation = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 14, deserializer =
              StringSerializer, previousValue = null) as String?
          i_body = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 15, deserializer =
              StringSerializer, previousValue = null) as String?
          i_notes = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 16, deserializer =
              StringSerializer, previousValue = null) as String?
          i_harvestBrix = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 17, deserializer =
              childSerializers[ 17 ], previousValue = null) as MinMax<*>?
          i_sugarInHoney = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 18, deserializer =
              childSerializers[ 18 ], previousValue = null) as MinMax<*>?
          i_potentialAlcohol = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 19, deserializer =
              childSerializers[ 19 ], previousValue = null) as MinMax<*>?
          i_totalAcid = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 20, deserializer =
              childSerializers[ 20 ], previousValue = null) as MinMax<*>?
          i_phValue = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 21, deserializer =
              childSerializers[ 21 ], previousValue = null) as MinMax<*>?
          i_residualSugar = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 22, deserializer =
              childSerializers[ 22 ], previousValue = null) as MinMax<*>?
          bitMask0 = 8388607
        } else {
          // Otherwise the decoder reports indices in any order until DECODE_DONE. Each branch
          // reads one element and sets bit 1 shl index.
          var flag = true
          var i: Int
          // The loop ends only on DECODE_DONE or on an exception thrown from a branch.
          while (flag) {
            // Only indices outside 0..22 reach the else branch, which throws UnknownFieldException
            // and abandons the whole Style.
            when (dec.decodeElementIndex(descriptor).also { i = it }) {
              DECODE_DONE -> flag = false
              0 -> {
                // Required strings go through decodeStringElement, which has no null path, unlike
                // the nullable elements from index 4 onward.
                i_name = dec.decodeStringElement(descriptor, 0)
                bitMask0 = bitMask0.or(1)
              }
              1 -> {
                i_icon = dec.decodeStringElement(descriptor, 1)
                bitMask0 = bitMask0.or(2)
              }
              2 -> {
                i_group = dec.decodeStringElement(descriptor, 2)
                bitMask0 = bitMask0.or(4)
              }
              3 -> {
                i_category = dec.decodeStringElement(descriptor, 3)
                bitMask0 = bitMask0.or(8)
              }
              4 -> {
                // Passing the current value as previousValue lets a repeated key hand the earlier
                // range to the deserializer instead of dropping it.
                i_originalGravity = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 4,
                    deserializer = childSerializers[ 4 ], previousValue = i_originalGravity) as MinMax<*>?
                bitMask0 = bitMask0.or(16)
              }
              5 -> {
                i_finalGravity = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 5,
                    deserializer = childSerializers[ 5 ], previousValue = i_finalGravity) as MinMax<*>?
                bitMask0 = bitMask0.or(32)
              }
              // The bit for index 6 is 64, that is 1 shl 6; every branch follows the same rule.
              6 -> {
                i_abv = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 6, deserializer = childSerializers[
                    6 ], previousValue = i_abv) as MinMax<*>?
                bitMask0 = bitMask0.or(64)
              }
              7 -> {
                i_ibu = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 7, deserializer = childSerializers[
                    7 ], previousValue = i_ibu) as MinMax<*>?
                bitMask0 = bitMask0.or(128)
              }
              8 -> {
                i_ebc = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 8, deserializer = childSerializers[
                    8 ], previousValue = i_ebc) as MinMax<*>?
                bitMask0 = bitMask0.or(256)
              }
              // Nullable strings use plain StringSerializer, because
              // decodeNullableSerializableElement handles the null case itself.
              9 -> {
                i_colorImpression = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 9, deserializer =
                    StringSerializer, previousValue = i_colorImpression) as String?
                bitMask0 = bitMask0.or(512)
              }
              10 -> {
                i_clarityImpression = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 10, deserializer =
                    StringSerializer, previousValue = i_clarityImpression) as String?
                bitMask0 = bitMask0.or(1024)
              }
              11 -> {
                i_perceivedMaltAromaAndFlavor = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 11, deserializer =
                    StringSerializer, previousValue = i_perceivedMaltAromaAndFlavor) as String?
                bitMask0 = bitMask0.or(2048)
              }
              12 -> {
                i_perceivedHopAromaAndFlavor = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 12, deserializer =
                    StringSerializer, previousValue = i_perceivedHopAromaAndFlavor) as String?
                bitMask0 = bitMask0.or(4096)
              }
              13 -> {
                i_perceivedBitterness = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 13, deserializer =
                    StringSerializer, previousValue = i_perceivedBitterness) as String?
                bitMask0 = bitMask0.or(8192)
              }
              14 -> {
                i_fermentation = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 14, deserializer =
                    StringSerializer, previousValue = i_fermentation) as String?
                bitMask0 = bitMask0.or(16384)
              }
              15 -> {
                i_body = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 15, deserializer =
                    StringSerializer, previousValue = i_body) as String?
                bitMask0 = bitMask0.or(32768)
              }
              // Index 16 is the last nullable string, with bit 65536.
              16 -> {
                i_notes = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 16, deserializer =
                    StringSerializer, previousValue = i_notes) as String?
                bitMask0 = bitMask0.or(65536)
              }
              // Index 17 starts the optional ranges, whose bits run from 131072 (1 shl 17) to
              // 4194304 (1 shl 22).
              17 -> {
                i_harvestBrix = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 17, deserializer =
                    childSerializers[ 17 ], previousValue = i_harvestBrix) as MinMax<*>?
                bitMask0 = bitMask0.or(131072)
              }
              18 -> {
                i_sugarInHoney = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 18, deserializer =
                    childSerializers[ 18 ], previousValue = i_sugarInHoney) as MinMax<*>?
                bitMask0 = bitMask0.or(262144)
              }
              19 -> {
                i_potentialAlcohol = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 19, deserializer =
                    childSerializers[ 19 ], previousValue = i_potentialAlcohol) as MinMax<*>?
                bitMask0 = bitMask0.or(524288)
              }
              20 -> {
                i_totalAcid = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 20, deserializer =
                    childSerializers[ 20 ], previousValue = i_totalAcid) as MinMax<*>?
                bitMask0 = bitMask0.or(1048576)
              }
              21 -> {
                i_phValue = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 21, deserializer =
                    childSerializers[ 21 ], previousValue = i_phValue) as MinMax<*>?
                bitMask0 = bitMask0.or(2097152)
              }
              // Index 22 is the last element. Its bit, 4194304, is the highest of the 23 that the
              // sequential branch sets together as 8388607.
              22 -> {
                i_residualSugar = dec.decodeNullableSerializableElement<Any>(descriptor = descriptor, index = 22, deserializer =
                    childSerializers[ 22 ], previousValue = i_residualSugar) as MinMax<*>?
                bitMask0 = bitMask0.or(4194304)
              }
              else -> throw UnknownFieldException(i)
            }
          }
        }
        // endStructure runs only after DECODE_DONE or after the last sequential element, closing
        // the object before Style is built.
        dec.endStructure(descriptor)
        // The mask comes first. For example, input holding only the four required strings and
        // original_gravity yields 1+2+4+8+16 = 31, which tells the constructor which of the 23
        // values were decoded and which are still the initial null.
        return Style(bitMask0, i_name, i_icon, i_group, i_category, i_originalGravity, i_finalGravity, i_abv, i_ibu, i_ebc,
                i_colorImpression, i_clarityImpression, i_perceivedMaltAromaAndFlavor, i_perceivedHopAromaAndFlavor,
                i_perceivedBitterness, i_fermentation, i_body, i_notes, i_harvestBrix, i_sugarInHoney, i_potentialAlcohol,
                i_totalAcid, i_phValue, i_residualSugar)
    }

    /**
     * Writes elements in index order. Elements 0 to 16 are always written, the nullable ones as
     * null when empty, while 17 to 22 depend on a check below.
     */
    override fun serialize(encoder: Encoder, value: Style) {
        val output = encoder.beginStructure(descriptor = descriptor)
        // Required strings are written with encodeStringElement, which takes non-null values.
        output.encodeStringElement(descriptor = descriptor, index = 0, value = value.name)
        output.encodeStringElement(descriptor = descriptor, index = 1, value = value.icon)
        output.encodeStringElement(descriptor = descriptor, index = 2, value = value.group)
        output.encodeStringElement(descriptor = descriptor, index = 3, value = value.category)
        // Only the MinMax elements from index 4 onward need Style's serializer array.
        val childSerializers = Style.`access$childSerializers`
        // encodeNullableSerializableElement handles a null range itself before the serializer is
        // used.
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 4, serializer =
                childSerializers[ 4 ], value = value.originalGravity)
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 5, serializer =
                childSerializers[ 5 ], value = value.finalGravity)
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 6, serializer =
                childSerializers[ 6 ], value = value.abv)
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 7, serializer =
                childSerializers[ 7 ], value = value.ibu)
        // Index 8, the color element, is written like the other ranges at 4 to 7, even when null.
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 8, serializer =
                childSerializers[ 8 ], value = value.ebc)
        // Strings 9 to 16 are always written, even when null, because they have no
        // shouldEncodeElementDefault check.
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 9, serializer = StringSerializer, value = value.colorImpression)
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 10, serializer = StringSerializer, value = value.clarityImpression)
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 11, serializer = StringSerializer, value =
                value.perceivedMaltAromaAndFlavor)
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 12, serializer = StringSerializer, value =
                value.perceivedHopAromaAndFlavor)
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 13, serializer = StringSerializer, value =
                value.perceivedBitterness)
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 14, serializer = StringSerializer, value = value.fermentation)
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 15, serializer = StringSerializer, value = value.body)
        output.encodeNullableSerializableElement(descriptor = descriptor, index = 16, serializer = StringSerializer, value = value.notes)
        // An optional range is written when it is non-null or when the encoder asks for defaults.
        // For example, with a null harvestBrix and a format that does not encode defaults, the key
        // is left out entirely.
        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 17) || value.harvestBrix != null) {
          output.encodeNullableSerializableElement(descriptor = descriptor, index = 17, serializer = childSerializers[ 17 ], value =
                  value.harvestBrix)
        }

        // The same rule applies to index 18. Each optional element is checked on its own, so any
        // subset of them may appear in the output.
        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 18) || value.sugarInHoney != null) {
          output.encodeNullableSerializableElement(descriptor = descriptor, index = 18, serializer = childSerializers[ 18 ], value =
                  value.sugarInHoney)
        }

        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 19) || value.potentialAlcohol != null) {
          output.encodeNullableSerializableElement(descriptor = descriptor, index = 19, serializer = childSerializers[ 19 ], value =
                  value.potentialAlcohol)
        }

        // Index 20 follows the same rule: write when set, or when the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 20) || value.totalAcid != null) {
          output.encodeNullableSerializableElement(descriptor = descriptor, index = 20, serializer = childSerializers[ 20 ], value =
                  value.totalAcid)
        }

        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 21) || value.phValue != null) {
          output.encodeNullableSerializableElement(descriptor = descriptor, index = 21, serializer = childSerializers[ 21 ], value =
                  value.phValue)
        }

        // Last optional element: a null residualSugar is written as an explicit null only when the
        // encoder asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 22) || value.residualSugar != null) {
          output.encodeNullableSerializableElement(descriptor = descriptor, index = 22, serializer = childSerializers[ 22 ], value =
                  value.residualSugar)
        }

        // Closes the object after the optional checks; this runs whether or not any of elements 17
        // to 22 were written.
        output.endStructure(descriptor)
    }
}
