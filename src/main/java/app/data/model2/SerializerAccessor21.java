/*
 * Returns the KSerializer held in ImageResponseSerializer.INSTANCE, with nothing else.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor21 {
    public final KSerializer serializer() {
        return ImageResponseSerializer.INSTANCE;
    }
}
