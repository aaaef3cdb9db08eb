/*
 * Hands out the shared BeerJsonSerializer instance as a KSerializer.
 */
package app.styles.navigation;

import kotlinx.serialization.KSerializer;

public final class FirstSerializerHolder {
    public final KSerializer serializer() {
        return app.styles.navigation.BeerJsonSerializer.INSTANCE;
    }
}
