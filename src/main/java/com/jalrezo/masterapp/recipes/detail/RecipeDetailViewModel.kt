/*
 * Holds recipe detail state. Calling reload posts an id to currentRecipeId, which switches
 * currentRecipe to the RecipeDao source for that id. delete runs on io and emits Unit once the DAO
 * call returns.
 */
package com.jalrezo.masterapp.recipes.detail

import analytics.DataStoreRepository
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.data.model.RecipeEntity
import app.data.model.RecipeWithStyle
import app.feed.RecipeDao
import app.mvi.BaseViewModel
import java.util.UUID

class RecipeDetailViewModel(
    private val recipeRepository: RecipeDao,
    val dataStoreRepository: DataStoreRepository
) : BaseViewModel() {

    val currentRecipeId = MutableLiveData<UUID>()
    /**
     * neverEqualPolicy makes every assignment count as a change for Compose readers, even when the
     * same value is assigned.
     */
    var faviconLoaded by mutableStateOf(false, neverEqualPolicy())
    
    /**
     * switchMap drops the previous recipe's source when a new id arrives, and distinctUntilChanged
     * filters out repeated equal values.
     */
    val currentRecipe: LiveData<RecipeWithStyle?> = currentRecipeId.switchMap { recipeId ->
        loadRecipe(recipeId).distinctUntilChanged()
    }

    private fun loadRecipe(recipeId: UUID): LiveData<RecipeWithStyle?> = liveData(io) {
        val recipeLiveWithStyle = recipeRepository.getLiveWithStyle(recipeId)!!
        emitSource(recipeLiveWithStyle)
    }

    fun delete(recipe: RecipeEntity): LiveData<Unit> = liveData(io) {
        recipeRepository.deleteAndSync(recipe, true)
        emit(Unit)
    }

    fun reload(recipeId: UUID) {
        // postValue can be called from any thread; observers receive the new id on the main
        // thread.
        currentRecipeId.postValue(recipeId)
    }
}
