package com.jalrezo.masterapp.styles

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
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A19: the style list shows the styles seeded from the style guide, and a tap opens one's detail. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class StyleGuideTest {

    private fun composeRoots(view: View, out: MutableList<ViewRootForTest> = mutableListOf()): List<ViewRootForTest> {
        if (view is ViewRootForTest) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i), out)
        return out
    }

    private fun settle(root: View, until: (List<String>) -> Boolean): List<String> {
        var texts = StartApp.screenText(root)
        repeat(50) {
            if (until(texts)) return texts
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Lazy rows are composed while measuring, which nothing draws here to trigger.
            composeRoots(root).forEach { it.measureAndLayoutForTest() }
            texts = StartApp.screenText(root)
        }
        return texts
    }

    @Test
    fun styleListShowsTheSeededStylesAndOpensTheDetail() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The styles graph opened at its style list, as its host sets a start destination.
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val navController = host.navController
        navController.setGraph(navController.navInflater.inflate(R.navigation.styles).apply {
            setStartDestination(R.id.stylesFragment)
        }, null)
        val root = host.requireView()

        val seeded = listOf("American IPA", "American Light Lager", "American Pale Ale", "Belgian Tripel", "German Pils")
        val texts = settle(root) { it.containsAll(seeded) }
        assertTrue(texts.toString(), texts.containsAll(seeded))

        val row = composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "American IPA" } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(R.id.styleDetailFragment, navController.currentDestination!!.id)
        assertEquals("American IPA", navController.currentBackStackEntry!!.arguments!!.getString("styleName"))
        // The detail shows the opened style's own notes from the style guide.
        val hops = "Hop aroma and flavour: Prominent to intense American hops."
        val detail = settle(host.childFragmentManager.primaryNavigationFragment!!.requireView()) { hops in it }
        assertTrue(detail.toString(), detail.contains(hops))
    }
}
