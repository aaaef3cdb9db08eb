package com.jalrezo.masterapp.recipes

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.BaseDao
import testutil.awaitTexts
import java.time.Duration

/** A18: the recipes tab of the main screen lists the stored recipes. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class RecipesScreenTest {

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
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        val db = component.databaseProvider.get() as AppDatabase
        runBlocking {
            (db.getRecordingLabelsDao() as BaseDao<RecipeEntity>).insert(
                listOf(RecipeEntity(name = "Irish Stout", projectCount = 1), RecipeEntity(name = "Pils"))
            )
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.recipes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(R.id.recipesRootFragment, activity.navController.currentDestination!!.id)
        val texts = awaitTexts(activity.window.decorView) { it.containsAll(listOf("Irish Stout", "Pils")) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Irish Stout", "Pils")))
    }
}
