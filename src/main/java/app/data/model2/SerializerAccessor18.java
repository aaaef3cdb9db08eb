/*
 * Returns the KSerializer held in CheckinRequestSerializer.INSTANCE, with nothing added.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor18 {
    public final KSerializer serializer() {
        return CheckinRequestSerializer.INSTANCE;
    }
}
