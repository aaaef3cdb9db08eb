/*
 * Declares the recipe queries. One-shot reads are suspend calls, while the LiveData ones go on
 * emitting as the data changes. Syncing with the backend comes from ApiSyncable.
 */
package app.feed

import androidx.lifecycle.LiveData
import app.data.model.RecipeEntity
import app.data.model.RecipeWithFullData
import app.data.model.RecipeWithStyle
import com.jalrezo.masterapp.enums.SortOption
import sync.ApiSyncable
import java.util.UUID

/**
 * Kotlin form of RecipeDao.java: the recipes, kept in step with the backend.
 */
interface RecipeDao : ApiSyncable {
    suspend fun get(recipeId: UUID): RecipeEntity?

    suspend fun getAll(): List<RecipeEntity>

    fun getAllLiveWithData(sortOption: SortOption): LiveData<List<RecipeWithFullData>>

    suspend fun getAllSyncable(): List<RecipeEntity>

    fun getLive(id: UUID): LiveData<RecipeEntity?>

    /**
     * Both the LiveData and the value it holds are nullable, so callers must check each.
     */
    fun getLiveWithStyle(id: UUID): LiveData<RecipeWithStyle?>?

    suspend fun loadRecipes(): List<RecipeEntity>?

    suspend fun numberOfRecipes(): Long

    suspend fun deleteAndSync(model: RecipeEntity, sync: Boolean)
}
