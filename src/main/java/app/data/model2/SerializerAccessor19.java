/*
 * Returns the KSerializer held in CheckinResponseSerializer.INSTANCE, with nothing added.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor19 {
    public final KSerializer serializer() {
        return CheckinResponseSerializer.INSTANCE;
    }
}
