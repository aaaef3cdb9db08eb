/*
 * Reacts to nested navigation destination changes in one of two modes chosen by kind. Mode 0
 * restores the close icon when a dismissable dialog host returns to its start destination. Any
 * other mode retitles an AddRecipeRootFragment host when the add-recipe screen is shown.
 */
package app.ui.base

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.recipes.add.AddRecipeRootFragment

class DestinationListener(
    private val host: NavigableDialogHostFragment<*>,
    private val kind: Int,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        when (kind) {
            0 -> {
                val dialogHost = host
                if (destination.id == dialogHost.startDestinationId && dialogHost.isDismissable()) {
                    dialogHost.toolbar.setNavigationIcon(R.drawable.ic_baseline_close)
                }
            }

            else -> {
                if (destination.id == R.id.addRecipeFragment) {
                    // Any kind other than 0 requires the host to be an AddRecipeRootFragment,
                    // otherwise this cast throws.
                    val recipeHost = host as AddRecipeRootFragment
                    recipeHost.toolbar.title = if (recipeHost.stateViewModel.recipeId != null) {
                        recipeHost.getString(R.string.edit_recipe)
                    } else {
                        recipeHost.getString(R.string.add_recipe)
                    }
                }
            }
        }
    }
}
