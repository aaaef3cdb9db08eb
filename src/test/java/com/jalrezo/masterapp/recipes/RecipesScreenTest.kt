/*
 * Drives the recipes tab of MainActivity under Robolectric, with one BackendRule shared by the
 * whole class. It covers listing stored recipes, reaching the recipe limit during a visit, and the
 * empty, signed-out tab. Tests write straight into the app's database or settings store before or
 * during a visit. They then switch the bottom navigation to recipes and wait on looper idling,
 * screen texts, view model values or navigation destinations. Because all tests use the same
 * component, a test that needs an empty list clears the recipes itself.
 */
package com.jalrezo.masterapp.recipes

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.data.model.RecipeEntity
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.recipes.add.AddRecipeRootFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.firebase.auth.FirebaseAuth
import storage.BaseDao
import testutil.BackendRule
import testutil.all
import testutil.idleUntil
import testutil.awaitTexts
import testutil.click
import testutil.pressRecipesAdd
import java.time.Duration

/** A18: the recipes tab of the main screen lists the stored recipes. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class RecipesScreenTest {
    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun recipesTabListsTheStoredRecipes() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        // Marks the first start as done before the activity is created.
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        val db = component.databaseProvider.get() as AppDatabase
        runBlocking {
            (db.getRecipeDao() as BaseDao<RecipeEntity>).insert(
                listOf(RecipeEntity(name = "Irish Stout", projectCount = 1), RecipeEntity(name = "Pils"))
            )
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the activity finish starting before the tab is switched.
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.recipes
        // Gives the tab 2 s of looper time to load the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(R.id.recipesRootFragment, activity.navController.currentDestination!!.id)
        val texts = awaitTexts(activity.window.decorView) { it.containsAll(listOf("Irish Stout", "Pils")) }
        // awaitTexts may return without both names, so this assertion shows the collected texts
        // when they are missing.
        assertTrue(texts.toString(), texts.containsAll(listOf("Irish Stout", "Pils")))
    }

    /** A18: a tenth recipe stored while the list shows makes the next Add open the purchase step. */
    @Test
    fun theTenthRecipeAddedDuringTheVisitReachesTheLimit() {
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
        // pressRecipesAdd is expected to leave the add-recipe dialog open, as the next line
        // checks.
        val activity = pressRecipesAdd(component, "count@mail.example", 9)
        assertEquals(R.id.addRecipeDialog, activity.navController.currentDestination!!.id)
        // The tenth recipe is stored while the form is open, not before the visit.
        runBlocking {
            ((component.databaseProvider.get() as AppDatabase).getRecipeDao() as BaseDao<RecipeEntity>).insert(listOf(RecipeEntity(name = "Tenth")))
        }
        // The form's close button takes the user back to the list.
        val toolbar = all(activity.supportFragmentManager).filterIsInstance<AddRecipeRootFragment>().single().toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        val list = all(activity.supportFragmentManager).filterIsInstance<RecipesFragment>().single()
        // Waits for both conditions: the list view model holds ten recipes and navigation is back
        // on the list.
        idleUntil("the list shows ten recipes") { list.viewModel.recipes.value?.size == 10 && activity.navController.currentDestination!!.id == R.id.recipesRootFragment }

        // With ten recipes stored, Add now leads to the purchase dialog.
        shadowOf(activity).clickMenuItem(R.id.add)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.purchaseDialog, activity.navController.currentDestination!!.id)
    }

    /** A18: signed out and without recipes, the tab offers the first recipe, which starts with the sign-up. */
    @Test
    fun emptyTabSignedOutOffersTheFirstRecipe() {
        // Signs out before the component and activity are used, so the tab starts signed out.
        FirebaseAuth.getInstance().signOut()
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
        val recipes = AppComponent.provideRecipeRepository(component)
        runBlocking {
            (component.dataStoreRepositoryProvider.get() as SettingsRepository).dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
            recipes.getDao().delete(recipes.getAll())  // the database outlasts the class's other tests
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.recipes
        // Waits until the empty-state text appears.
        awaitTexts(activity.window.decorView) { "No recipes here" in it }

        click(activity.window.decorView, "Create your first recipe")
        // Polls until the first-recipe entry leads to the sign-up host.
        idleUntil("the sign-up opens") { activity.navController.currentDestination!!.id == R.id.signUpFlowHostFragment }
    }
}
