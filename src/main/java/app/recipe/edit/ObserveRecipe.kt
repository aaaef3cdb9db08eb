/*
 * Looks up the recipe-with-style LiveData for an id and forwards its values into the caller's
 * scope; a null lookup throws.
 */
package app.recipe.edit

import androidx.lifecycle.LiveDataScope
import app.data.model.RecipeWithStyle
import java.util.UUID

suspend fun BeerColorConverterViewModel.observeRecipe(
    id: UUID,
    collectorScope: LiveDataScope<RecipeWithStyle?>,
) {
    val liveData = userPreferences.getLiveWithStyle(id)!!
    collectorScope.emitSource(liveData)
}
