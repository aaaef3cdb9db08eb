/*
 * Opens stored recipes' detail screens in MainActivity under Robolectric and checks their text,
 * that delete removes the row and that the edit form saves back to the same id. Recipes are
 * inserted through the DAO and the first-start preference is set to false before the activity is
 * built. Compose rows are tapped by finding the Compose root view, walking its unmerged semantics
 * tree and invoking a node's OnClick action directly. openDetail, openForm and save build on one
 * another, idling the main looper between steps, and the database is looked up from the
 * application component on each use.
 */
package com.jalrezo.masterapp.recipes.detail

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.data.model.RecipeEntity
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.recipes.add.AddRecipeFragment
import com.jalrezo.masterapp.recipes.add.AddRecipeRootFragment
import com.jalrezo.masterapp.recipes.add.finalGravityText
import com.jalrezo.masterapp.recipes.add.name
import com.jalrezo.masterapp.recipes.add.originalGravityText
import com.jalrezo.masterapp.recipes.add.style
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import storage.BaseDao
import testutil.all
import testutil.tapRow
import testutil.waitFor
import testutil.awaitTexts
import testutil.idleUntil
import java.time.Duration
import java.util.UUID

/** A18: a recipe tapped in the recipes tab opens its detail screen, which can edit or delete it. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class RecipeDetailScreenTest {

    /**
     * Depth-first search of the view tree for the first view that is a Compose test root; null
     * when no Compose content is attached.
     */
    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * The node's own Text values come first, then those of its descendants in tree order; a node
     * without Text adds nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Parents are checked before their children, so the outermost clickable node whose subtree
     * shows the text wins, for example a whole recipe row rather than its title.
     */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? {
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(node)) return node
        return node.children.firstNotNullOfOrNull { clickable(it, text) }
    }

    /** Starts the app with the recipe stored, taps it in the recipes tab and waits for its detail. */
    private fun openDetail(recipe: RecipeEntity): MainActivity {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        // Written inside runBlocking so the flag is stored before the activity starts reading
        // settings.
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        // The recipe DAO is cast to BaseDao to use its list insert.
        runBlocking { (database().getRecipeDao() as BaseDao<RecipeEntity>).insert(listOf(recipe)) }

        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.recipes
        // Moving the clock two seconds lets delayed work for the tab switch run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The list loads off the main thread, so the semantics tree is searched only once the name
        // is on screen.
        awaitTexts(activity.window.decorView) { recipe.name in it }

        // The unmerged tree keeps the text node and its clickable row as separate nodes; both !!
        // turn a missing root or row into a test failure.
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        clickable(root, recipe.name)!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun database(): AppDatabase {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        return (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
    }

    @Test
    fun tappingARecipeOpensItsDetail() {
        // No styleName is given, which is why the detail is expected to show the custom-style
        // label.
        val activity = openDetail(RecipeEntity(name = "Irish Stout", notes = "Roast barley, dry finish"))

        assertEquals(R.id.recipeDetailFragment, activity.navController.currentDestination!!.id)
        // The recipe card (a recipe without a style shows as a custom one), the notes and the empty
        // list of projects brewed from it.
        val wanted = listOf("Custom style", "Roast barley, dry finish", "No Projects with this recipe yet")
        val texts = awaitTexts(activity.window.decorView) { it.containsAll(wanted) }
        assertTrue(texts.toString(), texts.containsAll(wanted))
    }

    @Test
    fun deleteConfirmedRemovesTheRecipeAndGoesBack() {
        val activity = openDetail(RecipeEntity(name = "Pils"))
        // Waits for the detail content so the menu click reaches the detail screen's menu.
        awaitTexts(activity.window.decorView) { "No Projects with this recipe yet" in it }

        shadowOf(activity).clickMenuItem(R.id.delete)
        shadowOf(Looper.getMainLooper()).idle()
        // The delete item is expected to open a confirmation AlertDialog; the latest dialog shown
        // is taken to be that one.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button confirms; the recipe must then be gone and the recipes list shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("the detail closes") { activity.navController.currentDestination!!.id == R.id.recipesRootFragment }

        assertEquals(R.id.recipesRootFragment, activity.navController.currentDestination!!.id)
        assertTrue(runBlocking { database().getRecipeDao().getAll() }.none { it.name == "Pils" })
    }

    /** Opens the stored recipe's detail once it shows [shown], then its edit form. */
    private fun openForm(recipe: RecipeEntity, shown: String): Pair<AddRecipeRootFragment, AddRecipeFragment> {
        val activity = openDetail(recipe)
        awaitTexts(activity.window.decorView) { shown in it }
        shadowOf(activity).clickMenuItem(R.id.edit)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Edit opens the same dialog destination that the add flow uses.
        assertEquals(R.id.addRecipeDialog, activity.navController.currentDestination!!.id)
        val host = all(activity.supportFragmentManager).filterIsInstance<AddRecipeRootFragment>().single()
        val form = all(host.childFragmentManager).filterIsInstance<AddRecipeFragment>().single()
        // The form opens with the stored recipe's values and offers save instead of create.
        waitFor { form.viewModel.name.value == recipe.name }
        return host to form
    }

    /** Saves the form and waits for the recipe's detail; the recipe as stored. */
    private fun save(host: AddRecipeRootFragment, id: UUID): RecipeEntity {
        // Idles first so the save item's enabled state reflects the latest form changes.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.toolbar.menu.findItem(R.id.save).isEnabled)
        host.toolbar.menu.performIdentifierAction(R.id.save, 0)
        val activity = host.requireActivity() as MainActivity
        // Saving returns to the detail screen, not to the recipes list.
        waitFor { activity.navController.currentDestination!!.id == R.id.recipeDetailFragment }
        assertEquals(R.id.recipeDetailFragment, activity.navController.currentDestination!!.id)
        // Looked up by the original id, so the returned row is the one the form edited, not a new
        // one.
        return runBlocking { database().getRecipeDao().getAll() }.single { it.id == id }
    }

    @Test
    fun editSavesTheChangesToTheSameRecipe() {
        val recipe = RecipeEntity(name = "Pils", originalGravitySG = 1.048, finalGravitySG = 1.010, fermentationDays = 21)
        val (host, form) = openForm(recipe, "No Projects with this recipe yet")
        // The stored whole number 21 comes back as the text "21" in the days field.
        assertEquals("21", form.viewModel.fermentationDaysInput.value)

        form.viewModel.name.value = "Czech Pils"
        val stored = save(host, recipe.id)
        assertEquals("Czech Pils", stored.name)
        // A delta of 0.0 demands the exact stored gravity, since the form never touched it.
        assertEquals(1.048, stored.originalGravitySG, 0.0)
        assertEquals(21, stored.fermentationDays)
    }

    /** A19: the style guide's custom style drops the recipe's style; its values are then typed. */
    @Test
    fun customStyleFromTheStyleGuideDropsTheRecipesStyle() {
        val recipe = RecipeEntity(name = "Porch Ale", styleName = "American Pale Ale", originalGravitySG = 1.050, finalGravitySG = 1.012, fermentationDays = 14)
        // The detail is awaited until it shows the style name, so the form opens with that style
        // loaded.
        val (host, form) = openForm(recipe, "American Pale Ale")
        assertEquals("American Pale Ale", form.viewModel.style.value?.name)

        // Tapping the picked style's row in the form reopens the style groups.
        tapRow(host.requireView(), "American Pale Ale")
        assertEquals(R.id.styleGroupFragment, host.navController.currentDestination!!.id)
        tapRow(host.requireView(), host.getString(R.string.custom_style))
        waitFor { host.navController.currentDestination!!.id == R.id.addRecipeFragment }
        // The custom-style row clears the view model's style to null instead of picking one.
        assertEquals(null, form.viewModel.style.value)

        // With no style supplying gravities, they are typed as text.
        form.viewModel.originalGravityText.value = "1.052"
        form.viewModel.finalGravityText.value = "1.010"
        // The activity is taken before save, while the host fragment is still attached.
        val activity = host.requireActivity() as MainActivity
        val stored = save(host, recipe.id)
        // The cleared style is stored as a null styleName, and the detail then shows the
        // custom-style label.
        assertEquals(null, stored.styleName)
        assertEquals(1.052, stored.originalGravitySG, 0.0)
        awaitTexts(activity.window.decorView) { "Custom style" in it }
    }
}
