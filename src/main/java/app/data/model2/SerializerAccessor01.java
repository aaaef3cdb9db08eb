/*
 * Returns the KSerializer in InstrumentAssociationApiModelSerializer.INSTANCE, with no other
 * logic.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor01 {
    public final KSerializer serializer() {
        return InstrumentAssociationApiModelSerializer.INSTANCE;
    }
}
