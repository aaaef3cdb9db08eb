/*
 * Returns the KSerializer held in ApiProjectSerializer.INSTANCE, with nothing else.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor16 {
    public final KSerializer serializer() {
        return ApiProjectSerializer.INSTANCE;
    }
}
