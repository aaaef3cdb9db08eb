/*
 * Converts UserPreferences to and from a structure of two elements. The first is app, an
 * AppSettings handled by UserPreferencesAppSerializer that may be null; the second is global,
 * handled by GlobalPreferencesSerializer. Decoding collects both into nullable locals with a
 * bitmask of indices read and passes them to a UserPreferences constructor with a trailing null.
 * Encoding is handed to UserPreferences.`write$Self`.
 */
@file:OptIn(InternalSerializationApi::class)

package app.data.model2

import com.jalrezo.masterapp.data.model.remote.UserPreferences
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UserPreferencesSerializer : GeneratedSerializer<UserPreferences> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.UserPreferences", this, 2)
            .apply {
                addElement("app", isOptional = false)
                addElement("global", isOptional = false)
            }

    /**
     * Index 0 is reported through the nullable wrapper because app may be null; global is not
     * wrapped.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            UserPreferencesAppSerializer.nullable,
            GlobalPreferencesSerializer,
        )

    override fun deserialize(decoder: Decoder): UserPreferences {
        var app: AppSettings? = null
        var global: GlobalSettings? = null
        // Bit n is set once element n has been read
        var seen = 0

        decoder.beginStructure(descriptor).run {
            if (decodeSequentially()) {
                // The nullable decode call accepts a null app in the input and uses the plain
                // serializer only for a present value; global goes through the non-nullable call.
                app = decodeNullableSerializableElement(descriptor, 0, UserPreferencesAppSerializer, null)
                global = decodeSerializableElement(descriptor, 1, GlobalPreferencesSerializer, null)
                // Both bits are set, because sequential input carries both elements.
                seen = 0x3
            } else {
                var done = false
                while (!done) {
                    // Indexed input may omit either element; with only global present the loop
                    // ends with seen = 0x2 and app still null.
                    seen =
                        when (val index = decodeElementIndex(descriptor)) {
                            -1 -> {
                                done = true
                                seen
                            }
                            0 -> {
                                app = decodeNullableSerializableElement(descriptor, 0, UserPreferencesAppSerializer, app)
                                seen or 0x1
                            }
                            1 -> {
                                global = decodeSerializableElement(descriptor, 1, GlobalPreferencesSerializer, global)
                                seen or 0x2
                            }
                            else -> throw UnknownFieldException(index)
                        }
                }
            }
            endStructure(descriptor)
        }
        return UserPreferences(seen, app, global, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: UserPreferences,
    ) {
        encoder.beginStructure(descriptor).run {
            // write$Self receives the composite encoder already opened above, and endStructure
            // then closes it.
            UserPreferences.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
