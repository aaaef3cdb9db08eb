/*
 * Hosts the add-recipe navigation graph in a bottom-sheet dialog that cannot be dragged. When the
 * content is ready, it marks the style chooser ready and copies the recipe id from the navigation
 * arguments into the activity-scoped RecipeViewModel. If that id is null, it clears the shared
 * state first. It then listens for destination changes. When the view is destroyed, it removes
 * that listener and clears the shared state again.
 */
package com.jalrezo.masterapp.recipes.add

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import choosestyle.ChooseStyleUiStateViewModel
import app.recipe.edit.AddRecipeRootFragmentArgs
import app.recipe.edit.RecipeViewModel
import app.ui.base.DestinationListener
import app.ui.base.NavigableDialogHostFragment

class AddRecipeRootFragment : NavigableDialogHostFragment<NoViewModel>() {

    override val layoutId = R.layout.fragment_navigable_dialog_host_fragment

    override val graphId = R.navigation.add_recipe
    override val startDestinationId = R.id.addRecipeFragment
    override val startArgs: Bundle? = null

    override val viewModel: NoViewModel by viewModels()

    /**
     * Activity-scoped, so its state outlives this fragment, which is why both onContentReady and
     * onDestroyView reset it.
     */
    private val hostViewModel: RecipeViewModel by activityViewModels()

    private val dialogViewModel: ChooseStyleUiStateViewModel by activityViewModels()

    val stateViewModel by navArgs<AddRecipeRootFragmentArgs>()

    /**
     * A single instance, so the listener that onDestroyView removes is the same one that
     * onContentReady added.
     */
    private val listener = DestinationListener(this, 1)

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)
        // Turns off dragging, so the sheet cannot be swiped away.
        behavior.isDraggable = false
    }

    override fun onDestroyView() {
        val navController = navController
        val listener = listener

        navController.removeOnDestinationChangedListener(listener)

        // postValue hands the null to the main thread later, not during this call.
        hostViewModel.mutableState.postValue(null)
        super.onDestroyView()
    }

    override fun onContentReady() {
        dialogViewModel.isReady = true
        if (stateViewModel.recipeId == null) {
            hostViewModel.mutableState.postValue(null)
        }
        hostViewModel.recipeId = stateViewModel.recipeId
        super.onContentReady()
        // The listener is added only after super.onContentReady has run.
        navController.addOnDestinationChangedListener(listener)
    }
}
