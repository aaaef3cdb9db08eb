/*
 * Returns the KSerializer stored in AdditionalValueTypeSerializer's serializer field, unchanged.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor14 {
    public final KSerializer serializer() {
        return AdditionalValueTypeSerializer.serializer;
    }
}
