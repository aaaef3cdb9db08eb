/*
 * Turns Style values into and out of kotlinx.serialization formats, describing a Style as a
 * structure of 35 named elements whose position fixes each element's index. Decoding reads
 * elements either strictly in order or by asking the decoder for the next index. It keeps each
 * value in a local variable, records which indices arrived in two bit masks, and passes the masks
 * and values to Style's constructor. Encoding opens a composite encoder and lets Style write its
 * own fields into it. The descriptor, childSerializers, the decode branches and the constructor
 * call all rely on the same index order.
 */
package app.data.model

import com.jalrezo.masterapp.data.model.local.Style
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor are
 * internal kotlinx.serialization API.
 */
@OptIn(InternalSerializationApi::class)
object StyleSerializer : GeneratedSerializer<Style> {
    /**
     * The serial name is Style's fully qualified class name, and 35 is the element count, which
     * must match the number of addElement calls below. StyleSerializer itself is passed so that
     * the descriptor can take its element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.local.Style", StyleSerializer, 35).apply {
            // Each addElement call takes the next index, so name is 0 and notes is 34. The false
            // argument marks the element as not optional, and reordering these lines shifts every
            // index used in deserialize.
            this.addElement("name", false)
            this.addElement("category", false)
            this.addElement("group", false)
            this.addElement("styleIcon", false)
            this.addElement("lastUsedAt", false)
            // Elements 5..8 are the original and final gravity bounds in SG, read as nullable
            // Doubles.
            this.addElement("minOriginalGravitySG", false)
            this.addElement("maxOriginalGravitySG", false)
            this.addElement("minFinalGravitySG", false)
            this.addElement("maxFinalGravitySG", false)
            // Elements 9..12, the bitterness and colour bounds, are the only Int elements; every
            // other numeric range is a Double.
            this.addElement("minBitternessIBU", false)
            this.addElement("maxBitternessIBU", false)
            this.addElement("minColorSRM", false)
            this.addElement("maxColorSRM", false)
            // Elements 13..26 continue as min/max pairs of nullable Doubles. As from element 5 on,
            // each min sits at the odd index directly before its max.
            this.addElement("minABV", false)
            this.addElement("maxABV", false)
            this.addElement("minHarvestBrix", false)
            this.addElement("maxHarvestBrix", false)
            this.addElement("minSugarInHoney", false)
            this.addElement("maxSugarInHoney", false)
            this.addElement("minPotentialAlcohol", false)
            this.addElement("maxPotentialAlcohol", false)
            this.addElement("minTotalAcid", false)
            this.addElement("maxTotalAcid", false)
            this.addElement("minPHValue", false)
            this.addElement("maxPHValue", false)
            this.addElement("minResidualSugar", false)
            this.addElement("maxResidualSugar", false)
            // Elements 27..34 are free-text descriptions held as nullable Strings.
            this.addElement("colorImpression", false)
            this.addElement("clarityImpression", false)
            this.addElement("perceivedMaltAromaAndFlavor", false)
            this.addElement("perceivedHopAromaAndFlavor", false)
            this.addElement("perceivedBitterness", false)
            // Element 32 is the first that no longer fits the 32 bits of seen0, so fermentation,
            // body and notes are tracked in seen1.
            this.addElement("fermentation", false)
            this.addElement("body", false)
            this.addElement("notes", false)
        }

    /**
     * Style takes no type parameters, so there are no parameter serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Returns one serializer per element in descriptor order: 4 non-null Strings, 1 Long, 4
     * Doubles, 4 Ints, 14 Doubles and 8 Strings, 35 in all. The .nullable wrapper lets elements
     * 4..34 carry null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), String.serializer(), String.serializer(), String.serializer(),
            Long.serializer().nullable,
            Double.serializer().nullable, Double.serializer().nullable,
            Double.serializer().nullable, Double.serializer().nullable,
            Int.serializer().nullable, Int.serializer().nullable,
            Int.serializer().nullable, Int.serializer().nullable,
            Double.serializer().nullable, Double.serializer().nullable,
            Double.serializer().nullable, Double.serializer().nullable,
            Double.serializer().nullable, Double.serializer().nullable,
            Double.serializer().nullable, Double.serializer().nullable,
            Double.serializer().nullable, Double.serializer().nullable,
            Double.serializer().nullable, Double.serializer().nullable,
            Double.serializer().nullable, Double.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable
        )
    }

    /**
     * Builds a Style by collecting each element into a local, noting which indices were read, and
     * only then calling the constructor. Because of this, element order in the input does not
     * matter in the index-driven path.
     */
    override fun deserialize(decoder: Decoder): Style {
        // All locals start as null, and an element that never appears in the input passes that
        // null to the constructor. name through styleIcon are nullable here although they are
        // decoded as non-null Strings, because the index loop may never reach them.
        var name: String? = null
        var category: String? = null
        var group: String? = null
        var styleIcon: String? = null
        // lastUsedAt is element 4, the only Long.
        var lastUsedAt: Long? = null
        var minOriginalGravitySG: Double? = null
        var maxOriginalGravitySG: Double? = null
        var minFinalGravitySG: Double? = null
        var maxFinalGravitySG: Double? = null
        // The IBU and SRM bounds are Int, matching the Int serializers at indices 9..12 in
        // childSerializers.
        var minBitternessIBU: Int? = null
        var maxBitternessIBU: Int? = null
        var minColorSRM: Int? = null
        var maxColorSRM: Int? = null
        var minABV: Double? = null
        var maxABV: Double? = null
        var minHarvestBrix: Double? = null
        var maxHarvestBrix: Double? = null
        var minSugarInHoney: Double? = null
        var maxSugarInHoney: Double? = null
        var minPotentialAlcohol: Double? = null
        var maxPotentialAlcohol: Double? = null
        var minTotalAcid: Double? = null
        var maxTotalAcid: Double? = null
        var minPHValue: Double? = null
        var maxPHValue: Double? = null
        var minResidualSugar: Double? = null
        var maxResidualSugar: Double? = null
        // The locals from here to notes hold elements 27..34, all nullable Strings.
        var colorImpression: String? = null
        var clarityImpression: String? = null
        var perceivedMaltAromaAndFlavor: String? = null
        var perceivedHopAromaAndFlavor: String? = null
        var perceivedBitterness: String? = null
        var fermentation: String? = null
        var body: String? = null
        var notes: String? = null
        // Bit masks of the elements that were read: seen0 for elements 0..31, seen1 for 32..34
        var seen0: Int
        // seen1 uses only its low three bits: element 32 sets 1, element 33 sets 2 and element 34
        // sets 4, so all three together give 7.
        var seen1: Int
        // The composite decoder returned here is used for every element read and must be closed
        // with endStructure after the last one.
        val input = decoder.beginStructure(descriptor)
        // decodeSequentially returns true only for formats that deliver every element in index
        // order. This branch therefore reads elements 0..34 one after another without calling
        // decodeElementIndex.
        if (input.decodeSequentially()) {
            // The first four elements use decodeStringElement, which does not accept null.
            name = input.decodeStringElement(descriptor, 0)
            category = input.decodeStringElement(descriptor, 1)
            group = input.decodeStringElement(descriptor, 2)
            styleIcon = input.decodeStringElement(descriptor, 3)
            // null is passed as the previous value because nothing has been decoded for this
            // element yet.
            lastUsedAt = input.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), null)
            minOriginalGravitySG = input.decodeNullableSerializableElement(descriptor, 5, Double.serializer(), null)
            maxOriginalGravitySG = input.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), null)
            minFinalGravitySG = input.decodeNullableSerializableElement(descriptor, 7, Double.serializer(), null)
            maxFinalGravitySG = input.decodeNullableSerializableElement(descriptor, 8, Double.serializer(), null)
            minBitternessIBU = input.decodeNullableSerializableElement(descriptor, 9, Int.serializer(), null)
            maxBitternessIBU = input.decodeNullableSerializableElement(descriptor, 10, Int.serializer(), null)
            minColorSRM = input.decodeNullableSerializableElement(descriptor, 11, Int.serializer(), null)
            maxColorSRM = input.decodeNullableSerializableElement(descriptor, 12, Int.serializer(), null)
            minABV = input.decodeNullableSerializableElement(descriptor, 13, Double.serializer(), null)
            maxABV = input.decodeNullableSerializableElement(descriptor, 14, Double.serializer(), null)
            minHarvestBrix = input.decodeNullableSerializableElement(descriptor, 15, Double.serializer(), null)
            maxHarvestBrix = input.decodeNullableSerializableElement(descriptor, 16, Double.serializer(), null)
            minSugarInHoney = input.decodeNullableSerializableElement(descriptor, 17, Double.serializer(), null)
            maxSugarInHoney = input.decodeNullableSerializableElement(descriptor, 18, Double.serializer(), null)
            minPotentialAlcohol = input.decodeNullableSerializableElement(descriptor, 19, Double.serializer(), null)
            maxPotentialAlcohol = input.decodeNullableSerializableElement(descriptor, 20, Double.serializer(), null)
            minTotalAcid = input.decodeNullableSerializableElement(descriptor, 21, Double.serializer(), null)
            maxTotalAcid = input.decodeNullableSerializableElement(descriptor, 22, Double.serializer(), null)
            minPHValue = input.decodeNullableSerializableElement(descriptor, 23, Double.serializer(), null)
            maxPHValue = input.decodeNullableSerializableElement(descriptor, 24, Double.serializer(), null)
            minResidualSugar = input.decodeNullableSerializableElement(descriptor, 25, Double.serializer(), null)
            maxResidualSugar = input.decodeNullableSerializableElement(descriptor, 26, Double.serializer(), null)
            colorImpression = input.decodeNullableSerializableElement(descriptor, 27, String.serializer(), null)
            clarityImpression = input.decodeNullableSerializableElement(descriptor, 28, String.serializer(), null)
            perceivedMaltAromaAndFlavor =
                input.decodeNullableSerializableElement(descriptor, 29, String.serializer(), null)
            perceivedHopAromaAndFlavor =
                input.decodeNullableSerializableElement(descriptor, 30, String.serializer(), null)
            perceivedBitterness = input.decodeNullableSerializableElement(descriptor, 31, String.serializer(), null)
            fermentation = input.decodeNullableSerializableElement(descriptor, 32, String.serializer(), null)
            body = input.decodeNullableSerializableElement(descriptor, 33, String.serializer(), null)
            notes = input.decodeNullableSerializableElement(descriptor, 34, String.serializer(), null)
            // -1 has all 32 bits set, marking elements 0..31 as read, since this branch reads each
            // of them.
            seen0 = -1
            // 7 is binary 111, which marks elements 32, 33 and 34.
            seen1 = 7
        } else {
            // Here the decoder reports element indices in whatever order the input holds them, so
            // both masks start empty and gain one bit per element read.
            var reading = true
            seen0 = 0
            seen1 = 0
            while (reading) {
                // decodeElementIndex returns the next element's index, or -1 once the structure
                // has no more elements.
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> {
                        // Leaving the loop here leaves every element that never arrived at null,
                        // with its bit still clear.
                        reading = false
                    }

                    0 -> {
                        name = input.decodeStringElement(descriptor, 0)
                        // Element i sets bit i of seen0, that is the value 1 shl i; name is
                        // element 0, hence 1.
                        seen0 = seen0 or 1
                    }

                    1 -> {
                        category = input.decodeStringElement(descriptor, 1)
                        seen0 = seen0 or 2
                    }

                    2 -> {
                        group = input.decodeStringElement(descriptor, 2)
                        seen0 = seen0 or 4
                    }

                    3 -> {
                        styleIcon = input.decodeStringElement(descriptor, 3)
                        seen0 = seen0 or 8
                    }

                    4 -> {
                        // The current value goes in as previousValue, which a format may use if
                        // the same element appears twice in the input; on the first read it is
                        // still null.
                        lastUsedAt =
                            input.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), lastUsedAt)
                        // 0x10 is 1 shl 4, the bit for element 4.
                        seen0 = seen0 or 0x10
                    }

                    5 -> {
                        minOriginalGravitySG = input.decodeNullableSerializableElement(
                            descriptor, 5, Double.serializer(), minOriginalGravitySG
                        )
                        seen0 = seen0 or 0x20
                    }

                    6 -> {
                        maxOriginalGravitySG = input.decodeNullableSerializableElement(
                            descriptor, 6, Double.serializer(), maxOriginalGravitySG
                        )
                        seen0 = seen0 or 0x40
                    }

                    7 -> {
                        minFinalGravitySG = input.decodeNullableSerializableElement(
                            descriptor, 7, Double.serializer(), minFinalGravitySG
                        )
                        seen0 = seen0 or 0x80
                    }

                    8 -> {
                        maxFinalGravitySG = input.decodeNullableSerializableElement(
                            descriptor, 8, Double.serializer(), maxFinalGravitySG
                        )
                        // 0x100 is 256, or 1 shl 8, for element 8; the same pattern continues up
                        // to bit 30 for element 30.
                        seen0 = seen0 or 0x100
                    }

                    9 -> {
                        minBitternessIBU = input.decodeNullableSerializableElement(
                            descriptor, 9, Int.serializer(), minBitternessIBU
                        )
                        seen0 = seen0 or 0x200
                    }

                    10 -> {
                        maxBitternessIBU = input.decodeNullableSerializableElement(
                            descriptor, 10, Int.serializer(), maxBitternessIBU
                        )
                        seen0 = seen0 or 0x400
                    }

                    11 -> {
                        minColorSRM = input.decodeNullableSerializableElement(
                            descriptor, 11, Int.serializer(), minColorSRM
                        )
                        seen0 = seen0 or 0x800
                    }

                    12 -> {
                        maxColorSRM = input.decodeNullableSerializableElement(
                            descriptor, 12, Int.serializer(), maxColorSRM
                        )
                        seen0 = seen0 or 0x1000
                    }

                    13 -> {
                        minABV = input.decodeNullableSerializableElement(
                            descriptor, 13, Double.serializer(), minABV
                        )
                        seen0 = seen0 or 0x2000
                    }

                    14 -> {
                        maxABV = input.decodeNullableSerializableElement(
                            descriptor, 14, Double.serializer(), maxABV
                        )
                        seen0 = seen0 or 0x4000
                    }

                    15 -> {
                        minHarvestBrix = input.decodeNullableSerializableElement(
                            descriptor, 15, Double.serializer(), minHarvestBrix
                        )
                        // 0x8000 is 32768, or 1 shl 15, for element 15.
                        seen0 = seen0 or 0x8000
                    }

                    16 -> {
                        maxHarvestBrix = input.decodeNullableSerializableElement(
                            descriptor, 16, Double.serializer(), maxHarvestBrix
                        )
                        seen0 = seen0 or 0x10000
                    }

                    17 -> {
                        minSugarInHoney = input.decodeNullableSerializableElement(
                            descriptor, 17, Double.serializer(), minSugarInHoney
                        )
                        seen0 = seen0 or 0x20000
                    }

                    18 -> {
                        maxSugarInHoney = input.decodeNullableSerializableElement(
                            descriptor, 18, Double.serializer(), maxSugarInHoney
                        )
                        seen0 = seen0 or 0x40000
                    }

                    19 -> {
                        minPotentialAlcohol = input.decodeNullableSerializableElement(
                            descriptor, 19, Double.serializer(), minPotentialAlcohol
                        )
                        seen0 = seen0 or 0x80000
                    }

                    20 -> {
                        maxPotentialAlcohol = input.decodeNullableSerializableElement(
                            descriptor, 20, Double.serializer(), maxPotentialAlcohol
                        )
                        seen0 = seen0 or 0x100000
                    }

                    21 -> {
                        minTotalAcid = input.decodeNullableSerializableElement(
                            descriptor, 21, Double.serializer(), minTotalAcid
                        )
                        seen0 = seen0 or 0x200000
                    }

                    22 -> {
                        maxTotalAcid = input.decodeNullableSerializableElement(
                            descriptor, 22, Double.serializer(), maxTotalAcid
                        )
                        seen0 = seen0 or 0x400000
                    }

                    23 -> {
                        minPHValue = input.decodeNullableSerializableElement(
                            descriptor, 23, Double.serializer(), minPHValue
                        )
                        seen0 = seen0 or 0x800000
                    }

                    24 -> {
                        maxPHValue = input.decodeNullableSerializableElement(
                            descriptor, 24, Double.serializer(), maxPHValue
                        )
                        seen0 = seen0 or 0x1000000
                    }

                    25 -> {
                        minResidualSugar = input.decodeNullableSerializableElement(
                            descriptor, 25, Double.serializer(), minResidualSugar
                        )
                        seen0 = seen0 or 0x2000000
                    }

                    26 -> {
                        maxResidualSugar = input.decodeNullableSerializableElement(
                            descriptor, 26, Double.serializer(), maxResidualSugar
                        )
                        seen0 = seen0 or 0x4000000
                    }

                    27 -> {
                        colorImpression = input.decodeNullableSerializableElement(
                            descriptor, 27, String.serializer(), colorImpression
                        )
                        seen0 = seen0 or 0x8000000
                    }

                    28 -> {
                        clarityImpression = input.decodeNullableSerializableElement(
                            descriptor, 28, String.serializer(), clarityImpression
                        )
                        seen0 = seen0 or 0x10000000
                    }

                    29 -> {
                        perceivedMaltAromaAndFlavor = input.decodeNullableSerializableElement(
                            descriptor, 29, String.serializer(), perceivedMaltAromaAndFlavor
                        )
                        seen0 = seen0 or 0x20000000
                    }

                    30 -> {
                        perceivedHopAromaAndFlavor = input.decodeNullableSerializableElement(
                            descriptor, 30, String.serializer(), perceivedHopAromaAndFlavor
                        )
                        seen0 = seen0 or 0x40000000
                    }

                    31 -> {
                        perceivedBitterness = input.decodeNullableSerializableElement(
                            descriptor, 31, String.serializer(), perceivedBitterness
                        )
                        // Int.MIN_VALUE is 1 shl 31, the sign bit, standing for element 31. Once
                        // all 32 of these elements are read, seen0 equals -1, the same value the
                        // sequential branch sets.
                        seen0 = seen0 or Int.MIN_VALUE
                    }

                    32 -> {
                        fermentation = input.decodeNullableSerializableElement(
                            descriptor, 32, String.serializer(), fermentation
                        )
                        // Element 32 maps to bit 0 of seen1 (32 - 32), so the value is 1.
                        seen1 = seen1 or 1
                    }

                    33 -> {
                        body = input.decodeNullableSerializableElement(
                            descriptor, 33, String.serializer(), body
                        )
                        seen1 = seen1 or 2
                    }

                    34 -> {
                        notes = input.decodeNullableSerializableElement(
                            descriptor, 34, String.serializer(), notes
                        )
                        // notes, element 34, sets bit 2 of seen1. After all three of these
                        // elements are read, seen1 is 7, as in the sequential branch.
                        seen1 = seen1 or 4
                    }

                    else -> {
                        // Any index other than -1 and 0..34 aborts decoding with
                        // UnknownFieldException. An example is the -3 a format returns for an
                        // unknown key that it does not skip.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Both branches reach this line, so endStructure runs once before the Style is built; a
        // thrown exception skips it.
        input.endStructure(descriptor)
        // The two masks come first, then the 35 values in descriptor order, then a trailing null.
        // Swapping two values of the same type would still compile but would assign them to the
        // wrong fields.
        return Style(
            seen0, seen1, name, category, group, styleIcon, lastUsedAt,
            minOriginalGravitySG, maxOriginalGravitySG, minFinalGravitySG, maxFinalGravitySG,
            minBitternessIBU, maxBitternessIBU, minColorSRM, maxColorSRM,
            minABV, maxABV, minHarvestBrix, maxHarvestBrix, minSugarInHoney, maxSugarInHoney,
            minPotentialAlcohol, maxPotentialAlcohol, minTotalAcid, maxTotalAcid,
            minPHValue, maxPHValue, minResidualSugar, maxResidualSugar,
            colorImpression, clarityImpression, perceivedMaltAromaAndFlavor, perceivedHopAromaAndFlavor,
            perceivedBitterness, fermentation, body, notes, null
        )
    }

    /**
     * Encoding is enclosed by beginStructure and endStructure on the encoder, with the writing of
     * each element left to Style.
     */
    override fun serialize(encoder: Encoder, value: Style) {
        val output = encoder.beginStructure(descriptor)
        // Style's write$Self$app_brewmeisterRelease writes the fields of value into output, using
        // this descriptor for the element indices.
        Style.`write$Self$app_brewmeisterRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
