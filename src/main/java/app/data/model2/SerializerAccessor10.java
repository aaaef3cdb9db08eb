/*
 * Returns the KSerializer held in GlobalPreferencesSerializer's instance field, unchanged.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor10 {
    public final KSerializer serializer() {
        return GlobalPreferencesSerializer.instance;
    }
}
