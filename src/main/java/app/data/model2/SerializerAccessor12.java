/*
 * Returns the KSerializer held in APIRecipeSerializer's instance field, unchanged.
 */
package app.data.model2;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor12 {
    public final KSerializer serializer() {
        return APIRecipeSerializer.instance;
    }
}
