/*
 * Exercises RecipesViewModel and RecipeDetailViewModel directly on a plain Application, without
 * the app's component. The fields build a database, a settings store with its own file, a
 * LocalBackend, an API client, a user provider and a recipe repository. Each of these is built
 * from the ones declared before it. The one test stores three recipes and checks the count, the
 * chosen sort order and that this order is saved for a new view model. It then opens one recipe in
 * the detail, deletes it and checks the list. close shuts down the backend and the database after
 * each test.
 */
package com.jalrezo.masterapp.recipes

import analytics.SettingsRepository
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.data.model.RecipeEntity
import app.data.model.RecipeWithStyle
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.data.repository2.LogRepositoryImpl
import app.data.repository2.RecipeRepositoryImpl
import backend.LocalBackend
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.enums.SortOption
import com.jalrezo.masterapp.recipes.detail.RecipeDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.backendApi
import org.robolectric.annotation.Config
import testutil.idleUntil
import java.io.File

/** A18: the recipe list in the chosen order (kept for the next visit), its count, the detail and delete. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = LocalBackend()
    private val db = AppDatabase.buildDatabase(context)
    private val logs = LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO)
    /**
     * The store gets its own file name, so it does not mix with other preference files in the test
     * context.
     */
    private val settings = SettingsRepository(context, Json, PreferenceDataStoreFactory.create { File(context.filesDir, "recipes.preferences_pb") })
    private val api: ApiService = backendApi(backend.baseUrl, logs)
    /**
     * The user provider gets the API through a lambda returning the api built above.
     */
    private val users = UserProvider(context, db, settings) { api }
    private val recipes = RecipeRepositoryImpl(users, logs, settings, db.getRecipeDao(), api)

    @After
    fun close() {
        backend.close()
        db.close()
    }

    /**
     * observeForever makes the LiveData active so it starts delivering values; the observer is
     * never removed. With the default check, a null value keeps it waiting, since value?.let gives
     * null.
     */
    private fun <T> LiveData<T>.await(done: (T) -> Boolean = { true }): T? {
        observeForever { }
        idleUntil("the value is given") { value?.let(done) == true }
        return value
    }

    @Test
    fun listSortsCountsOpensAndDeletesRecipes() {
        val stout = RecipeEntity(name = "Stout", styleName = "Irish Stout", createdAt = 1)
        // createdAt 1 to 3 give the three recipes distinct creation times.
        runBlocking { recipes.insert(listOf(RecipeEntity(name = "amber", createdAt = 2), stout, RecipeEntity(name = "Pils", createdAt = 3))) }

        val list = RecipesViewModel(users, recipes, settings)
        assertFalse(list.isLoggedIn())
        assertEquals(3L, list.numberOfRecipes().await())
        list.sortingHandler.selectSort(SortOption.alphabeticallyDesc)
        // The check waits for the re-sorted three-item list with "Stout" first, not for the list
        // as it was before sorting.
        assertEquals(listOf("Stout", "Pils", "amber"), list.recipes.await { it.size == 3 && it[0].recipe.name == "Stout" }!!.map { it.recipe.name })
        // The list reopens in the order chosen last, once the choice is stored.
        idleUntil("the sort option is stored") { runBlocking { settings.recipeSortOption.first() } == SortOption.alphabeticallyDesc }
        // A fresh view model's sort value is read at once, showing it starts from the stored
        // choice.
        assertEquals(SortOption.alphabeticallyDesc, RecipesViewModel(users, recipes, settings).sortingHandler.sortLiveData.value)

        val detail = RecipeDetailViewModel(recipes, settings)
        // The detail loads the recipe by the id of the stored Stout entity.
        detail.reload(stout.id)
        val shown: RecipeWithStyle = detail.currentRecipe.await()!!
        assertEquals("Stout", shown.recipe.name)

        // delete returns a LiveData; awaiting a non-null value shows the deletion finished.
        assertNotNull(detail.delete(shown.recipe).await())
        // The list drops Stout and keeps the descending order of the other two.
        assertEquals(listOf("Pils", "amber"), list.recipes.await { it.size == 2 }!!.map { it.recipe.name })
    }
}
