/*
 * Hands out the shared StyleGuideSerializer instance as a KSerializer.
 */
package app.styles.navigation;

import kotlinx.serialization.KSerializer;

public final class ThirdSerializerHolder {
    public final KSerializer serializer() {
        return app.styles.navigation.StyleGuideSerializer.INSTANCE;
    }
}
