/*
 * Tests the style guide that the recipes tab's menu opens, reading Compose and View content under
 * Robolectric. openStyleGuide skips the first start, launches MainActivity, switches to the
 * recipes tab, opens the More popup and clicks its styles row. It returns the StylesRootFragment,
 * whose nav controller and view the tests use. The tap helper clicks Compose rows through the
 * merged semantics tree. awaitTexts then waits for the next screen's texts before each check.
 */
package com.jalrezo.masterapp.styles

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.awaitTexts
import java.time.Duration

/** A19: the recipes menu opens the style guide; a group lists its seeded styles, and a style opens its detail. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class StyleGuideTest {

    /**
     * Collects every Compose root (ViewRootForTest) in the view tree into the accumulator, a
     * parent before its children.
     */
    private fun composeRoots(view: View, out: MutableList<ViewRootForTest> = mutableListOf()): List<ViewRootForTest> {
        if (view is ViewRootForTest) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i), out)
        return out
    }

    private fun tap(root: View, text: String) {
        // The merged tree (getAllSemanticsNodes(true)) puts a row's text and click action on one
        // node, so a single node must match both the exact text and having a click action.
        val row = composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling one simulated second lets the navigation caused by the tap finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Gathers the text of every TextView below a view, depth-first; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Children are searched before the view itself, so the innermost clickable view whose
     * TextViews include the text wins over its clickable ancestors.
     */
    private fun clickable(view: View, text: String): View? {
        if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it), text) }?.let { return it }
        return view.takeIf { it.hasOnClickListeners() && text in texts(it) }
    }

    /** Opens the style guide from the recipes tab's menu. */
    private fun openStyleGuide(): StylesRootFragment {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        // With firstAppStart set to false, MainActivity opens on its tabs instead of the
        // first-start flow.
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two simulated seconds leave time for the start-up work after setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.binding.bottomNav.selectedItemId = R.id.recipes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The recipes tab's menu opens its popup; the styles row opens the style guide.
        shadowOf(activity).clickMenuItem(R.id.more)
        shadowOf(Looper.getMainLooper()).idle()
        // The popup is reached through the application's latest PopupWindow, as it lies outside
        // the activity's view tree.
        val popup = shadowOf(activity.application).latestPopupWindow!!.contentView
        clickable(popup, activity.getString(R.string.styles))!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Walks every fragment manager recursively, since the styles host is nested below the
        // activity's fragments.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val host = all(activity.supportFragmentManager).filterIsInstance<StylesRootFragment>().single()
        assertEquals(R.id.stylesRootFragment, host.navController.currentDestination!!.id)
        return host
    }

    /** A group's first style shows below the letter header, not under it. */
    @Test
    fun theLetterHeaderCoversNoStyle() {
        val root = openStyleGuide().requireView()
        awaitTexts(root) { "Pale Ale" in it }
        tap(root, "Pale Ale")
        awaitTexts(root) { "American IPA" in it }
        // Node bounds are taken after the group's styles are shown, so the header and the first
        // style are both laid out.
        val nodes = composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        fun bounds(text: String) = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.boundsInRoot
        // For example, a header ending at 120 and a style starting at 120 pass; a style starting
        // at 100 would sit under the header and fail.
        assertTrue("${bounds("A")} ${bounds("American IPA")}", bounds("A").bottom <= bounds("American IPA").top)
    }

    @Test
    fun recipesMenuOpensTheGroupsThenAGroupsStylesThenTheDetail() {
        val host = openStyleGuide()
        val activity = host.requireActivity()
        val navController = host.navController
        // The groups of the seeded styles, after the custom style.
        val groups = listOf(activity.getString(R.string.custom_style), "Lager", "Pale Ale", "Stout and Porter", "Belgian Ale")
        val root = host.requireView()
        val shown = awaitTexts(root) { it.containsAll(groups) }
        assertTrue(shown.toString(), shown.containsAll(groups))

        tap(root, "Pale Ale")
        assertEquals(R.id.stylesFragment, navController.currentDestination!!.id)
        val styles = awaitTexts(root) { "American IPA" in it }
        assertTrue(styles.toString(), styles.containsAll(listOf("American IPA", "American Pale Ale")))
        // A style of another group must not show in the Pale Ale list.
        assertFalse(styles.toString(), "German Pils" in styles)

        tap(root, "American IPA")
        assertEquals(R.id.styleDetailFragment, navController.currentDestination!!.id)
        // The detail gets the opened style's name as its styleName navigation argument.
        assertEquals("American IPA", navController.currentBackStackEntry!!.arguments!!.getString("styleName"))
        // The detail shows the opened style's own notes from the style guide.
        val hops = "Hop aroma and flavour: Prominent to intense American hops."
        val detail = awaitTexts(root) { hops in it }
        assertTrue(detail.toString(), detail.contains(hops))
    }
}
