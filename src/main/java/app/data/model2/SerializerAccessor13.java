/*
 * Returns the KSerializer stored in AdditionalValueSerializer's serializer field, unchanged.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor13 {
    public final KSerializer serializer() {
        return AdditionalValueSerializer.serializer;
    }
}
