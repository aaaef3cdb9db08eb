/*
 * Shows the recipes as a Compose list, with an empty state, a toolbar menu and a sorting popup. A
 * one-time effect reloads the data and clears a loading flag, so the empty state can appear only
 * after that reload. setupUI registers the menu and keeps numberOfRecipes in step with an observed
 * count. onCreateClicked reads that count to pick sign-up, purchase or add-recipe navigation. Each
 * of the popup's five buttons calls a companion handler that changes the sort or navigates, then
 * passes the popup to finalizeSortingUpdate.
 */
package com.jalrezo.masterapp.recipes

import app.addbatch.BarcodeViewModel
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.databinding.DataBindingUtil
import com.jalrezo.masterapp.ActionGlobalAddRecipeDialog
import com.jalrezo.masterapp.ActionGlobalSignUpFlowHostFragment
import com.jalrezo.masterapp.MasterNavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.SortOption
import app.ui.binding.SwitchBinding as LayoutRecipesListViewPopupwindowBinding
import app.util.LiveDataUtils
import app.data.model.RecipeWithStyle
import app.theme.AppTheme
import app.util.navigateSafe

class RecipesFragment : RecipesFragmentBase<RecipesViewModel>() {
    override val viewModel by viewModels<RecipesViewModel>()

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * fromDialogFragment flag.
     */
    val sharedAddBatchViewModel: BarcodeViewModel by activityViewModels()

    /**
     * Null until the count first emits; onCreateClicked treats null as 0, so before that emission
     * the recipe limit cannot trigger.
     */
    private var numberOfRecipes: Long? = null

    @Composable
    override fun ComposeView() {
        AppTheme {
            // Starts as an empty list, so no rows show until the LiveData emits.
            val recipeItems by viewModel.recipes.observeAsState(emptyList())
            // Without this flag the empty state would flash during the first frames, before the
            // reload has finished.
            val isLoading = remember { mutableStateOf(true) }
            // Keyed on Unit, so it runs once each time this composable enters the composition, not
            // on every recomposition.
            LaunchedEffect(Unit) {
                reloadRecipes(isLoading)
            }
            LazyColumn {
                // The whole list is passed along so each row can compare itself with the last
                // element.
                items(recipeItems) { recipe ->
                    RecipeItemComposable(recipe, this@RecipesFragment, recipeItems)
                }
            }
            // Once loaded without recipes, the empty state offers the first one (sign-up first when signed out).
            if (recipeItems.isEmpty() && !isLoading.value) Column(Modifier.padding(24.dp)) {
                Text(stringResource(R.string.no_recipes_here), style = MaterialTheme.typography.titleMedium)
                TextButton(onClick = ::onCreateClicked) { Text(stringResource(R.string.create_your_first_recipe)) }
            }
        }
    }

    override fun setupUI(view: View) {
        // Tied to the view lifecycle at RESUMED, so the menu shows only while the view is resumed
        // and is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        viewModel.numberOfRecipes().observe(viewLifecycleOwner) {
            Log.d("RecipesFragment", "$this - Number of recipes: $it")
            numberOfRecipes = it
        }
    }

    override fun listMoreCallback(menuItem: MenuItem, archivable: Boolean) {
        // Inflated with no parent and not attached, because the PopupWindow below hosts the root
        // view.
        val binding: LayoutRecipesListViewPopupwindowBinding =
            DataBindingUtil.inflate<LayoutRecipesListViewPopupwindowBinding>(layoutInflater, R.layout.layout_list_view_sorting_popupwindow, null, false).apply {
                setValue(viewModel.sortingHandler)
                flag = JalreZoApp.currentApp.supportsRecipes
            }

        val popupWindow = PopupWindow(
            binding.root, WRAP_CONTENT, WRAP_CONTENT, true
        )

        // Finds the toolbar view for the tapped menu item. If there is none, the popup is never
        // shown and no listeners are set.
        val view: View? = activity?.findViewById(menuItem.itemId)

        view?.let {
            popupWindow.showAsDropDown(view)
            popupWindow.elevation = 10f
            // Inside let, this is still the fragment, while each click lambda's it is the clicked
            // view.
            binding.startButton.rootLayout.setOnClickListener { handleCreateClick(this, popupWindow, it) }
            binding.endButton.rootLayout.setOnClickListener { handleStylesClick(this, popupWindow, it) }

            // with changes this to the toggle, so the handlers need this@RecipesFragment.
            with(binding.toggle) {
                centerButton.rootLayout.setOnClickListener {
                    handleAlphabeticalSort(
                        this@RecipesFragment,
                        popupWindow,
                        it
                    )
                }
                leftButton.rootLayout.setOnClickListener { handleCreatedAtSort(this@RecipesFragment, popupWindow, it) }
                rightButton.rootLayout.setOnClickListener { handleUpdatedAtSort(this@RecipesFragment, popupWindow, it) }
            }
            // Consume touches so they don't reach the views below the popup
            binding.root.setOnTouchListener { _, _ -> true }
        }

    }

    private fun onStylesClicked() {
        navigateSafe(
            ActionOnlyNavDirections(R.id.action_global_stylesDialog),
            null
        )
    }

    /**
     * Checks run in order: sign-in first, then premium and count. For example, a signed-in,
     * non-premium user with a count of 10 gets the purchase dialog; with 9, or with a null count,
     * they get the add-recipe dialog.
     */
    override fun onCreateClicked() {
        val recipeCount = numberOfRecipes

        val destination: NavDirections =
            if (!viewModel.isLoggedIn()) {
                ActionGlobalSignUpFlowHostFragment(
                    R.id.signUpFragment,
                    R.id.settingsFragment
                )
            } else if (!(LiveDataUtils.currentValue(
                    viewModel.dataStoreRepository.isPremium
                ) as Boolean) && (recipeCount ?: 0L) >= 10
            ) {
                // Without the unlocked flag, creating more than 10 recipes leads to the purchase dialog
                MasterNavDirections.actionPurchaseDialog()
            } else {
                ActionGlobalAddRecipeDialog(null)
            }

        (parentFragment as? RecipesDialogFragment)?.let { host ->
            host.hostFragment()?.let { navController ->
                navController.navigateSafe(destination, null)
                // Returning here means the destination is opened once, through the dialog host's
                // controller.
                return
            }
        }
        // Reached when the parent is not a RecipesDialogFragment or its hostFragment() is null.
        navigateSafe(destination, null)
    }

    /**
     * Property initializers run while the fragment is constructed, so this is set before setupUI
     * registers it.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.recipes, menu)
        }

        // Returns false for other ids so the menu host can offer the item to other handlers.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.add -> {
                    this@RecipesFragment.onCreateClicked()
                    true
                }

                R.id.more -> {
                    listMoreCallback(menuItem, false)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * A stored projectCount wins, otherwise the size of the projects list, with a null list
     * counting as 0. For example, 0 gives no_projects with the plural word, 1 gives x_projects
     * with the singular, and 3 gives it with the plural.
     */
    internal fun recipeListItemSubtitle(recipe: RecipeWithStyle): String {
        val projectCount = recipe.recipe.projectCount ?: recipe.projects.orEmpty().size

        if (projectCount == 0) {
            return getString(
                R.string.no_projects,
                getString(R.string.project_plural_inline)
            )
        }

        return getString(
            R.string.x_projects,
            projectCount,
            if (projectCount == 1) {
                getString(R.string.project_singular_inline)
            } else {
                getString(R.string.project_plural_inline)
            }
        )
    }

    companion object {
        /**
         * Each sort handler selects one ascending SortOption on the view model's sortingHandler,
         * then calls finalizeSortingUpdate with the popup.
         */
        fun handleUpdatedAtSort(fragment: RecipesFragment, window: PopupWindow, view: View) {
            fragment.viewModel.sortingHandler.selectSort(
                SortOption.updatedAtAsc
            )
            fragment.finalizeSortingUpdate(window)
        }

        fun handleCreatedAtSort(fragment: RecipesFragment, window: PopupWindow, view: View) {
            fragment.viewModel.sortingHandler.selectSort(
                SortOption.createdAtAsc
            )
            fragment.finalizeSortingUpdate(window)
        }

        fun handleAlphabeticalSort(fragment: RecipesFragment, window: PopupWindow, view: View) {
            fragment.viewModel.sortingHandler.selectSort(
                SortOption.alphabeticallyAsc
            )
            fragment.finalizeSortingUpdate(window)
        }

        /**
         * Navigation starts before finalizeSortingUpdate receives the popup.
         */
        fun handleCreateClick(fragment: RecipesFragment, window: PopupWindow, view: View) {
            fragment.onCreateClicked()
            fragment.finalizeSortingUpdate(window)
        }

        fun handleStylesClick(fragment: RecipesFragment, window: PopupWindow, view: View) {
            fragment.onStylesClicked()
            fragment.finalizeSortingUpdate(window)
        }
    }
}
