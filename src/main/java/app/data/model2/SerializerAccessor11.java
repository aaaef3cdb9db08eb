/*
 * Returns the KSerializer held in MeasureDeviceSerializer's instance field, unchanged.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor11 {
    public final KSerializer serializer() {
        return MeasureDeviceSerializer.instance;
    }
}
