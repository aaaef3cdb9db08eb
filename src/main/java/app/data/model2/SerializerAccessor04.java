/*
 * Returns the KSerializer held in MeasurementSerializer.INSTANCE, with nothing else.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor04 {
    public final KSerializer serializer() {
        return MeasurementSerializer.INSTANCE;
    }
}
