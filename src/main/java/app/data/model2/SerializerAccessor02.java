/*
 * Returns the KSerializer held in InstrumentMeasurementsSerializer.INSTANCE, with nothing added.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor02 {
    public final KSerializer serializer() {
        return InstrumentMeasurementsSerializer.INSTANCE;
    }
}
