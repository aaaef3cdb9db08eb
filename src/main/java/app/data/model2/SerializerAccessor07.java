/*
 * Returns the KSerializer held in UserPreferencesAppSerializer.INSTANCE, with nothing added.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor07 {
    public final KSerializer serializer() {
        return UserPreferencesAppSerializer.INSTANCE;
    }
}
