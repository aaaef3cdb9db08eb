/*
 * Returns the KSerializer stored in ApiAbvRecordingSerializer's serializer field, unchanged.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor15 {
    public final KSerializer serializer() {
        return ApiAbvRecordingSerializer.serializer;
    }
}
