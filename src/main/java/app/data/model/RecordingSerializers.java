/*
 * Exposes StyleSerializer.INSTANCE as this type's KSerializer; every call returns that same shared
 * object.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class RecordingSerializers {
    public final KSerializer serializer() {
        return StyleSerializer.INSTANCE;
    }
}
