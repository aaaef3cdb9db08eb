/*
 * Renders the recipe screen body as a composable lambda that receives the recipe list. Clicks on
 * the empty state and the drawing of each row are passed back to the owning fragment.
 */
package com.jalrezo.masterapp.recipes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.R
import app.ui.components2.EmptyState
import app.ui.components2.LoadingIndicator
import app.feeddetail.ViewUtils
import lists.LazyColumn
import app.data.model.RecipeWithStyle

class RecipesListContent(private val recipesFragment: RecipesFragment) {
    // Shows a loading indicator while the list is null, an empty state for no recipes, else the list
    val content: @Composable AnimatedContentScope.(List<RecipeWithStyle>?) -> Unit = { recipes ->
        recipes?.let {
            if (it.isEmpty()) {
                EmptyState(
                    title = ViewUtils.getString(currentComposer, R.string.no_recipes_here),
                    subTitle = ViewUtils.getString(currentComposer, R.string.create_your_first_recipe),
                    null,
                    onClick = recipesFragment::onCreateClicked
                )
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Each row is keyed by its recipe id, so ids must be unique within the list,
                    // because a lazy list rejects duplicate keys.
                    items(it, key = { recipe -> recipe.recipe.id }) { recipeWithBatch ->
                        recipesFragment.RecipeCard(recipeWithBatch)
                    }
                }
            }
        } ?: run {
            LoadingIndicator()
        }
    }
}
