/*
 * Returns the KSerializer held in DeviceSerializer.INSTANCE, with nothing else.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor20 {
    public final KSerializer serializer() {
        return DeviceSerializer.INSTANCE;
    }
}
