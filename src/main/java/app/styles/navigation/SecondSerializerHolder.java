/*
 * Hands out the shared StyleSerializer instance as a KSerializer.
 */
package app.styles.navigation;

import kotlinx.serialization.KSerializer;

public final class SecondSerializerHolder {
    public final KSerializer serializer() {
        return app.styles.navigation.StyleSerializer.INSTANCE;
    }
}
