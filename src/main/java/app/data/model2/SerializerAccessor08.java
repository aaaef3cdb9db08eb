/*
 * Returns the KSerializer held in MeasureTypeSettingsSerializer.INSTANCE, with nothing added.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor08 {
    public final KSerializer serializer() {
        return MeasureTypeSettingsSerializer.INSTANCE;
    }
}
