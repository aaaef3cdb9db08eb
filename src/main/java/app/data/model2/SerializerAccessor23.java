/*
 * Returns the KSerializer held in InstrumentSerializer.INSTANCE, with nothing else.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor23 {
    public final KSerializer serializer() {
        return InstrumentSerializer.INSTANCE;
    }
}
