package com.jalrezo.masterapp.recipes

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import appconfig.config
import com.jalrezo.masterapp.enums.JalreZoApp
import app.ui.components2.ProjectListItem
import app.data.model.RecipeWithStyle
import util.drawableOrFallback

/**
 * isLastInList compares with ==, so an item equal to the last one is also flagged. The chevron is
 * hidden in select mode.
 */
@Composable
internal fun RecipeItemComposable(
    item: RecipeWithStyle,
    fragment: RecipesFragment,
    recipeItems: List<RecipeWithStyle>,
) {
    ProjectListItem(
        item.recipe.name,
        null,
        subtitle = fragment.recipeListItemSubtitle(item),
        icon = drawableOrFallback(
            item.recipe.styleIcon ?: JalreZoApp.config.defaultStyleIcon,
            LocalContext.current
        ),
        isLastInList = item == recipeItems.lastOrNull(),
        showRightChevron = !fragment.sharedAddBatchViewModel.selectMode,
        false,
        false,
        onClick = { fragment.navigateToProjectListAction(item) },
    )
}
