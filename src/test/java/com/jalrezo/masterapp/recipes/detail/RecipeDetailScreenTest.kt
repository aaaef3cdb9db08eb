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
import java.time.Duration

/** A18: a recipe tapped in the recipes tab opens its detail screen, which can delete it. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class RecipeDetailScreenTest {

    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? {
        if (node.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(node)) return node
        return node.children.firstNotNullOfOrNull { clickable(it, text) }
    }

    private fun waitForTexts(activity: MainActivity, wanted: List<String>): List<String> {
        var texts = StartApp.screenText(activity.window.decorView)
        repeat(50) {
            if (texts.containsAll(wanted)) return texts
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRoot(activity.window.decorView)?.measureAndLayoutForTest()
            texts = StartApp.screenText(activity.window.decorView)
        }
        return texts
    }

    /** Starts the app with the recipe stored, taps it in the recipes tab and waits for its detail. */
    private fun openDetail(recipe: RecipeEntity): MainActivity {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        runBlocking { (database().getRecordingLabelsDao() as BaseDao<RecipeEntity>).insert(listOf(recipe)) }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.recipes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitForTexts(activity, listOf(recipe.name))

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
        val activity = openDetail(RecipeEntity(name = "Irish Stout", notes = "Roast barley, dry finish"))

        assertEquals(R.id.recipeDetailFragment, activity.navController.currentDestination!!.id)
        // The recipe card (a recipe without a style shows as a custom one), the notes and the empty
        // list of projects brewed from it.
        val wanted = listOf("Custom style", "Roast barley, dry finish", "No Projects with this recipe yet")
        val texts = waitForTexts(activity, wanted)
        assertTrue(texts.toString(), texts.containsAll(wanted))
    }

    @Test
    fun deleteConfirmedRemovesTheRecipeAndGoesBack() {
        val activity = openDetail(RecipeEntity(name = "Pils"))
        waitForTexts(activity, listOf("No Projects with this recipe yet"))

        shadowOf(activity).clickMenuItem(R.id.delete)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(50) {
            if (activity.navController.currentDestination!!.id == R.id.recipesRootFragment) return@repeat
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        assertEquals(R.id.recipesRootFragment, activity.navController.currentDestination!!.id)
        assertTrue(runBlocking { database().getRecordingLabelsDao().getAll() }.none { it.name == "Pils" })
    }
}
