/*
 * Returns the KSerializer held in UserPreferencesSerializer.INSTANCE, with nothing added.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor09 {
    public final KSerializer serializer() {
        return UserPreferencesSerializer.INSTANCE;
    }
}
