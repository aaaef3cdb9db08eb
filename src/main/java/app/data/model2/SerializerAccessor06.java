/*
 * Returns the KSerializer held in SubscriptionSerializer.INSTANCE, with nothing else.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor06 {
    public final KSerializer serializer() {
        return SubscriptionSerializer.INSTANCE;
    }
}
