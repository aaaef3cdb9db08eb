package com.jalrezo.masterapp.recipes.add

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.data.model.RecipeEntity
import app.data.repository.UserProvider
import app.di.AppComponent
import app.di.BaseApplication
import backend.LocalBackend
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.account.LoginProvider
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.jalrezo.masterapp.iap.views.PremiumProFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.BaseDao
import java.time.Duration

/** A18: the recipes tab's add button opens the recipe form for a signed-in user; ten recipes are the limit without premium. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class AddRecipeScreenTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent

    companion object {
        private lateinit var backend: LocalBackend

        /** The app's component reads the backend address when the application starts. */
        @BeforeClass
        @JvmStatic
        fun start() {
            backend = LocalBackend()
            System.setProperty(CloudEnvironment.BASE_URL_PROPERTY, backend.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            backend.close()
            System.clearProperty(CloudEnvironment.BASE_URL_PROPERTY)
        }
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun composeRoots(view: View, out: MutableList<ViewRootForTest> = mutableListOf()): List<ViewRootForTest> {
        if (view is ViewRootForTest) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i), out)
        return out
    }

    /** Waits until [text] shows under [root], then taps the row that shows it. */
    private fun tap(root: View, text: String) {
        repeat(50) {
            if (text in StartApp.screenText(root)) return@repeat
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRoots(root).forEach { it.measureAndLayoutForTest() }
        }
        val row = composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Signs in with [email], stores [stored] recipes and presses the recipes tab's add button. */
    private fun pressAdd(email: String, stored: Int): MainActivity {
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        val db = component.databaseProvider.get() as AppDatabase
        runBlocking {
            settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
            MasterApp.instance.scope.coroutineContext[Job]!!.children.forEach { it.join() }
            val user = FirebaseEnvironment.production.firebaseAuth.createUserWithEmailAndPassword(email, "secret1").await().user!!
            assertTrue((component.userProvider.get() as UserProvider).login(user, LoginProvider.email))
            @Suppress("UNCHECKED_CAST")
            (db.getRecordingLabelsDao() as BaseDao<RecipeEntity>).insert(List(stored) { RecipeEntity(name = "Recipe $it") })
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.recipes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shadowOf(activity).clickMenuItem(R.id.add)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun aNewRecipeWithAPickedStyleIsSavedFromTheFormAndListed() {
        val activity = pressAdd("add@mail.example", 1)
        assertEquals(R.id.addRecipeDialog, activity.navController.currentDestination!!.id)
        val host = all(activity.supportFragmentManager).filterIsInstance<AddRecipeRootFragment>().single()
        val form = all(host.childFragmentManager).filterIsInstance<AddRecipeFragment>().single()
        form.viewModel.name.value = "Porch Ale"

        // The style row opens the style groups; a group's style goes back to the form.
        tap(host.requireView(), activity.getString(R.string.pick_beer_style))
        assertEquals(R.id.styleGroupFragment, host.navController.currentDestination!!.id)
        tap(host.requireView(), "Pale Ale")
        assertEquals(R.id.stylesFragment, host.navController.currentDestination!!.id)
        tap(host.requireView(), "American Pale Ale")
        repeat(50) {
            if (host.navController.currentDestination!!.id == R.id.addRecipeFragment) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(R.id.addRecipeFragment, host.navController.currentDestination!!.id)
        assertEquals("American Pale Ale", form.viewModel.style.value?.name)

        form.viewModel.fermentationDaysText.value = "10"
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.toolbar.menu.findItem(R.id.create).isEnabled)
        host.toolbar.menu.performIdentifierAction(R.id.create, 0)

        var texts = StartApp.screenText(activity.window.decorView)
        repeat(100) {
            if ("Porch Ale" in texts && activity.navController.currentDestination!!.id == R.id.recipesRootFragment) return@repeat
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRoot(activity.window.decorView)?.measureAndLayoutForTest()
            texts = StartApp.screenText(activity.window.decorView)
        }
        assertEquals(R.id.recipesRootFragment, activity.navController.currentDestination!!.id)
        assertTrue(texts.toString(), texts.containsAll(listOf("Porch Ale", "Recipe 0")))
        val db = component.databaseProvider.get() as AppDatabase
        val saved = runBlocking { db.getRecordingLabelsDao().getAll() }.single { it.name == "Porch Ale" }
        assertEquals("American Pale Ale", saved.styleName)
        // The sliders start in the middle of the style's original gravity range.
        assertTrue(saved.originalGravitySG.toString(), saved.originalGravitySG in 1.045..1.060)
    }

    @Test
    fun theEleventhRecipeNeedsPremium() {
        val activity = pressAdd("limit@mail.example", 10)
        assertEquals(R.id.purchaseDialog, activity.navController.currentDestination!!.id)
        assertTrue(all(activity.supportFragmentManager).any { it is PremiumProFragment })
    }
}
