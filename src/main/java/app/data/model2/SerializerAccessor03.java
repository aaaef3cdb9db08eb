/*
 * Returns the KSerializer held in LabelSerializer.INSTANCE, with nothing else.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor03 {
    public final KSerializer serializer() {
        return LabelSerializer.INSTANCE;
    }
}
