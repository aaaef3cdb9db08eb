/*
 * Renders one recipe row with ProjectListItem: the fragment supplies the subtitle, the icon comes
 * from the recipe's style icon or else the current app's defaultProjectTitle, and a click runs
 * RecipeItemClickAction.
 */
package com.jalrezo.masterapp.recipes

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import appconfig.current
import com.jalrezo.masterapp.enums.JalreZoApp
import app.ui.components2.ProjectListItem
import app.data.model.RecipeWithStyle
import app.util.drawableOrFallback

@Composable
internal fun RecipeItemComposable(
    item: RecipeWithStyle,
    fragment: RecipesFragment,
    recipeItems: List<RecipeWithStyle>,
) {
    // The row equal to the list's last element is disabled, and the forward arrow is hidden
    // whenever the activity-scoped view model reports fromDialogFragment.
    ProjectListItem(
        item.recipe.name,
        null,
        description = fragment.recipeListItemSubtitle(item),
        icon = (
            item.recipe.styleIcon ?: JalreZoApp.current().defaultProjectTitle
        ).drawableOrFallback(LocalContext.current),
        disabled = item == recipeItems.lastOrNull(),
        showForwardArrow = !fragment.sharedAddBatchViewModel.fromDialogFragment,
        false,
        false,
        onClick = { RecipeItemClickAction(fragment, item).invoke() },
    )
}
