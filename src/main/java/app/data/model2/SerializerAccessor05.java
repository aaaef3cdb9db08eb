/*
 * Returns the KSerializer held in PremiumStatusSerializer.INSTANCE, with nothing else.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor05 {
    public final KSerializer serializer() {
        return PremiumStatusSerializer.INSTANCE;
    }
}
