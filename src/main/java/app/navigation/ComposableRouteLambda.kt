package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.data.model.RecipeWithStyle
import app.ui.components2.LoadingIndicator
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment

/** Destination content that passes the back stack entry on to [content]. */
fun entryRouteContent(
    content: @Composable (NavBackStackEntry) -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    content(navBackStackEntry)
}

/** Destination content that does not need the back stack entry. */
fun plainRouteContent(
    content: @Composable () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    content()
}

/** Shows the recipe once it is available and a loading indicator until then. */
fun RecipeDetailFragment.recipeDetailContent(): @Composable AnimatedContentScope.(RecipeWithStyle?) -> Unit =
    { recipe ->
        if (recipe != null) {
            // ContentView is reached only with a non-null recipe, so it never has to handle a
            // missing one.
            ContentView(recipe)
        } else {
            // Shown for every null value, so a recipe that never arrives keeps the indicator on
            // screen.
            LoadingIndicator()
        }
    }
