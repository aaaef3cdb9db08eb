/*
 * Supplies the recipe screen's data. It starts a repository load when it is created and exposes
 * the recipes as LiveData. Whenever sortingHandler emits a new sort option, that LiveData switches
 * to a fresh repository query. Each sort change is also saved to the settings datastore, and the
 * first sort option is read back from the stored value.
 */
package com.jalrezo.masterapp.recipes

import analytics.SettingsRepository
import analytics.WriteSortOrderOrdinal
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.enums.SortOption
import app.feed.RecipeDao
import util.currentValue
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.mvi.BaseViewModel
import androidx.datastore.preferences.core.edit
import app.brewing.SortOptionState
import app.data.repository.UserProvider
import app.data.model.RecipeWithStyle

class RecipesViewModel(
    private val userProvider: UserProvider,
    private val recipeRepository: RecipeDao,
    val dataStoreRepository: SettingsRepository,
) : BaseViewModel() {

    init {
        viewModelScope.launch {
            reloadData()
        }
    }

    /**
     * Seeded from the stored sort option, so the list opens in the last saved order.
     */
    override val sortingHandler = SortOptionState(dataStoreRepository.recipeSortOption.currentValue)
    val recipes = sortingHandler.sortLiveData.switchMap(::recipesForSort)

    fun isLoggedIn() = userProvider.getUser() != null

    /**
     * Derived from recipes, so it re-emits on each list change and only while it is observed.
     */
    fun numberOfRecipes() = recipes.map { it.size.toLong() }

    suspend fun reloadData() {
        recipeRepository.loadRecipes()
    }

    private fun recipesForSort(option: SortOption?): LiveData<List<RecipeWithStyle>> {
        // Persists the chosen sort option without blocking the main thread: an edit runs its transform in its caller's context
        viewModelScope.launch { dataStoreRepository.dataStore.edit(WriteSortOrderOrdinal(option!!, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit) }

        // The option!! throws if sortLiveData ever emits null.
        return recipeRepository.getAllLiveWithData(option!!)
    }
}
