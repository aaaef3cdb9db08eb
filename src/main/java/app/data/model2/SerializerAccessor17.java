/*
 * Returns the KSerializer held in CheckinErrorResponseSerializer.INSTANCE, with nothing added.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor17 {
    public final KSerializer serializer() {
        return CheckinErrorResponseSerializer.INSTANCE;
    }
}
