/*
 * Reloads recipe data, then clears the loading flag so the empty state can show.
 */
package com.jalrezo.masterapp.recipes

import androidx.compose.runtime.MutableState

internal suspend fun RecipesFragment.reloadRecipes(isLoading: MutableState<Boolean>) {
    viewModel.reloadData()
    isLoading.value = false
}
