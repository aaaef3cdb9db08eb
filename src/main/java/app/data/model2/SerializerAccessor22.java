/*
 * Returns the KSerializer held in IngestionEndpointSerializer.INSTANCE, with nothing added.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor22 {
    public final KSerializer serializer() {
        return IngestionEndpointSerializer.INSTANCE;
    }
}
