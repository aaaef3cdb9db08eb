/*
 * Converts AppSettings to and from a five-element structure serialized under the name
 * UserPreferences.App. The elements are two MeasureTypeSettings values (densitymeter,
 * refractometer), a nullable ABV calculation method, a color unit and a pressure unit. Serializers
 * for the last three come from the shared AppSettings.childSerializers array by index, so that
 * array's positions 2 to 4 must line up with this descriptor. Decoding fills nullable locals and a
 * bitmask of indices read, then builds AppSettings from them. Encoding writes each element itself
 * rather than delegating, so serialize repeats the same index order and serializer choices.
 */
@file:OptIn(InternalSerializationApi::class)

package app.data.model2

import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.PressureUnit
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UserPreferencesAppSerializer : GeneratedSerializer<AppSettings> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.jalrezo.masterapp.data.model.remote.UserPreferences.App",
            this,
            5,
        ).apply {
            addElement("densitymeter", isOptional = false)
            addElement("refractometer", isOptional = false)
            addElement("abvCalculationMethod", isOptional = false)
            addElement("colorUnit", isOptional = false)
            addElement("pressureUnit", isOptional = false)
        }

    /**
     * Index 2 is wrapped with nullable so the reported child serializer matches the nullable
     * decode and encode calls used for abvCalculationMethod.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        with(AppSettings.childSerializers) {
            arrayOf<KSerializer<*>>(
                MeasureTypeSettings.serializer(),
                MeasureTypeSettings.serializer(),
                get(2).nullable,
                get(3),
                get(4),
            )
        }

    override fun deserialize(decoder: Decoder): AppSettings {
        var densitymeter: MeasureTypeSettings? = null
        var refractometer: MeasureTypeSettings? = null
        var abvCalculationMethod: ABVCalculationMethod? = null
        var colorUnit: ColorUnit? = null
        var pressureUnit: PressureUnit? = null
        // Read once so every element below uses the same array. Its entries are typed
        // KSerializer<*>, hence the casts after each decode.
        val childSerializers = AppSettings.childSerializers
        // Bit n is set once element n has been read
        var seen = 0

        decoder.beginStructure(descriptor).run {
            if (decodeSequentially()) {
                // Sequential mode reads all five in order, passing null as the previous value
                // since nothing has been decoded yet.
                densitymeter = decodeSerializableElement(descriptor, 0, MeasureTypeSettings.serializer(), null)
                refractometer = decodeSerializableElement(descriptor, 1, MeasureTypeSettings.serializer(), null)
                // If the serializer at position 2 yields a value that is not an
                // ABVCalculationMethod, this cast fails with ClassCastException.
                abvCalculationMethod = decodeNullableSerializableElement(descriptor, 2, childSerializers[2], null) as ABVCalculationMethod?
                colorUnit = decodeSerializableElement(descriptor, 3, childSerializers[3], null) as ColorUnit
                pressureUnit = decodeSerializableElement(descriptor, 4, childSerializers[4], null) as PressureUnit
                // 0x1f sets bits 0 to 4, one per element.
                seen = 0x1f
            } else {
                var done = false
                while (!done) {
                    seen =
                        when (val index = decodeElementIndex(descriptor)) {
                            -1 -> {
                                done = true
                                seen
                            }
                            0 -> {
                                // The current value is passed as the previous one, which the
                                // decoder may use if index 0 appears more than once in the input.
                                densitymeter = decodeSerializableElement(descriptor, 0, MeasureTypeSettings.serializer(), densitymeter)
                                seen or 0x1
                            }
                            1 -> {
                                refractometer = decodeSerializableElement(descriptor, 1, MeasureTypeSettings.serializer(), refractometer)
                                seen or 0x2
                            }
                            2 -> {
                                abvCalculationMethod = decodeNullableSerializableElement(descriptor, 2, childSerializers[2], abvCalculationMethod) as ABVCalculationMethod?
                                seen or 0x4
                            }
                            3 -> {
                                colorUnit = decodeSerializableElement(descriptor, 3, childSerializers[3], colorUnit) as ColorUnit
                                seen or 0x8
                            }
                            4 -> {
                                pressureUnit = decodeSerializableElement(descriptor, 4, childSerializers[4], pressureUnit) as PressureUnit
                                seen or 0x10
                            }
                            else -> throw UnknownFieldException(index)
                        }
                }
            }
            endStructure(descriptor)
        }
        // Elements missing from indexed input arrive here as null, with their bits clear in seen.
        // For example, input with only colorUnit and pressureUnit gives seen = 0x8 or 0x10 = 0x18.
        return AppSettings(seen, densitymeter, refractometer, abvCalculationMethod, colorUnit, pressureUnit)
    }

    override fun serialize(
        encoder: Encoder,
        value: AppSettings,
    ) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, MeasureTypeSettings.serializer(), value.densitymeter)
            encodeSerializableElement(descriptor, 1, MeasureTypeSettings.serializer(), value.refractometer)
            val childSerializers = AppSettings.childSerializers
            // The unchecked casts turn the star-projected array entries into typed serializers so
            // each field's value can be passed to them.
            encodeNullableSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<ABVCalculationMethod>, value.abvCalculationMethod)
            encodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<ColorUnit>, value.colorUnit)
            encodeSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<PressureUnit>, value.pressureUnit)
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
