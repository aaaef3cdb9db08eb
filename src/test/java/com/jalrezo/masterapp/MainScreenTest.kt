/*
 * Tests MainActivity in a started app. Each test that starts the activity first writes
 * firstAppStart false into the settings data store, blocking until the edit is done. The news
 * tests go through startWithNews, which points CloudEnvironment at a LocalBackend holding the
 * given feed items and tears both down afterwards. The last test walks every main tab at a fixed
 * phone size and compares the window rectangles of all visible view and Compose texts.
 */
package com.jalrezo.masterapp

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import app.data.repository2.ProjectRepositoryImpl
import backend.LocalBackend
import com.jalrezo.masterapp.data.network.CloudEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlinx.coroutines.flow.first
import androidx.fragment.app.DialogFragment
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import testutil.all
import testutil.awaitTexts
import testutil.click
import testutil.idleUntil
import testutil.nodes
import testutil.settle
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun withoutConnectedDeviceMainScreenOpensConnectWithBottomNavigation() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val settings = (app.generatedComponent() as AppComponent).dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drains the main looper so navigation settles on its start destination.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.binding.bottomNav.visibility)
        assertEquals(R.id.connectFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun twoOverlappingStartsInsertTheDefaultProjectOnce() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository

        // The second start comes before the first one's work gets back to the main thread.
        Robolectric.buildActivity(MainActivity::class.java).create()
        // create() only: both activities exist before the main looper runs the first one's queued
        // work, so their default-project steps overlap.
        Robolectric.buildActivity(MainActivity::class.java).create()
        // Polls the stored flag instead of idling once, because that work completes outside the
        // main looper.
        idleUntil("the default project is stored") { runBlocking { settings.hasCreatedDefaultProject.first() } }
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one active project shows the overlapping starts stored the default project once.
        assertEquals(1L, runBlocking { (component.deviceRepositoryProvider.get() as ProjectRepositoryImpl).countActiveProjects() })
    }

    /** Starts the app past its first start with [news] (id to forced) published by the backend. */
    private fun startWithNews(vararg news: Pair<String, Boolean>, check: (MainActivity) -> Unit) {
        val backend = LocalBackend()
        // Set before the activity starts so the app reads the local backend's URL; the finally
        // block closes the backend and clears the property even when check throws, so later tests
        // inherit neither.
        System.setProperty(CloudEnvironment.BASE_URL_PROPERTY, backend.baseUrl)
        try {
            // Each pair becomes one feed item with the same timestamps, differing only in id,
            // texts and whether it is forced.
            news.forEach { (id, forced) ->
                backend.publishFeed(buildJsonObject {
                    put("id", id)
                    put("createdAt", 1_000)
                    put("updatedAt", 1_000)
                    put("title", "Title $id")
                    put("description", "Text $id")
                    put("forced", forced)
                })
            }
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            val settings = (app.generatedComponent() as AppComponent).dataStoreRepositoryProvider.get() as SettingsRepository
            runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
            // Started only after the feed is published, so the first load already sees it.
            check(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        } finally {
            backend.close()
            System.clearProperty(CloudEnvironment.BASE_URL_PROPERTY)
        }
    }

    /** A29: the connect screen's news item shows how many news the user has not opened yet. */
    @Test
    fun connectScreenShowsTheCountOfUnseenNews() = startWithNews("brewing" to false, "cleaning" to false) { activity ->
        val badge = { activity.binding.topBar.toolbar.menu.findItem(R.id.feed)?.actionView as TextView? }
        // The badge is the feed menu item's action view; the feed arrives asynchronously, hence
        // polling. Two unforced, unopened items give "2".
        idleUntil("the news badge counts the two news") { badge()?.text?.toString() == "2" }

        assertEquals(R.id.connectFragment, activity.navController.currentDestination!!.id)
        assertEquals(View.VISIBLE, badge()!!.visibility)
    }

    /** A29: a forced news item opens over the started app; the news list opens a news item's detail. */
    @Test
    fun forcedNewsOpensAtStartAndTheListOpensADetail() = startWithNews("hops" to true, "yeast" to false) { activity ->
        val dialog = { all(activity.supportFragmentManager).filterIsInstance<DialogFragment>().last().requireDialog().window!!.decorView }

        // The forced item "hops" opens by itself at start.
        idleUntil("the forced news opens") { activity.navController.currentDestination?.id == R.id.forcedFeedDialog }
        awaitTexts(dialog()) { "Text hops" in it }
        // Closes the forced item, then waits for the feed action view before tapping it.
        activity.navController.navigateUp()
        val badge = { activity.binding.topBar.toolbar.menu.findItem(R.id.feed)?.actionView }
        idleUntil("the news item shows") { badge() != null }
        badge()!!.performClick()
        idleUntil("the news list opens") { activity.navController.currentDestination?.id == R.id.feedListDialog }
        // Tapping an item's title in the list opens its detail on the same forcedFeedDialog
        // destination that forced items use.
        click(dialog(), "Title yeast")
        idleUntil("the news opens") { activity.navController.currentDestination?.id == R.id.forcedFeedDialog }
        awaitTexts(dialog()) { "Text yeast" in it }
    }

    /** A1: each main tab, pictured on a phone from the app's start, shows its texts apart from one another and below the action bar. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mainTabsShowTheirTextsApartAndBelowTheActionBar() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val settings = (app.generatedComponent() as AppComponent).dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        val activity = StartApp.launch() as MainActivity
        val bar = activity.binding.topBar.appBar
        // Every bottom tab is checked in turn; its resource entry name labels the failure
        // messages.
        for (tab in listOf(R.id.measure, R.id.projects, R.id.recipes, R.id.tools, R.id.settings)) {
            activity.binding.bottomNav.selectedItemId = tab
            activity.settle()
            val decor = activity.window.decorView
            // Drawing the whole window into an off-screen bitmap under native graphics mode makes
            // every view go through a real draw pass before rectangles are read.
            decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
            // Each visible text with its rectangle in the window, and whether it belongs to the action bar.
            val texts = mutableListOf<Triple<String, Rect, Boolean>>()
            // Skips invisible views and all their children; inBar turns true below the action bar
            // view and stays true for its whole subtree.
            fun walk(v: View, inBar: Boolean) {
                if (v.visibility != View.VISIBLE) return
                val r = Rect()
                if (v is TextView && v.text.isNotBlank() && v.getGlobalVisibleRect(r)) texts.add(Triple(v.text.toString(), r, inBar))
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), inBar || v === bar)
            }
            walk(decor, false)
            // Compose texts are joined per node, zero-size nodes are skipped, and none counts as
            // part of the action bar.
            activity.nodes().forEach { n ->
                val b = n.boundsInWindow
                val text = n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
                if (!text.isNullOrBlank() && b.width > 0 && b.height > 0) texts.add(Triple(text, Rect(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt()), false))
            }
            val name = activity.resources.getResourceEntryName(tab)
            // Bar top in the window plus its height: a bar at y 48 with height 112 gives 160, so
            // every text outside the bar must start at y ≥ 160.
            val barBottom = IntArray(2).also { bar.getLocationInWindow(it) }[1] + bar.height
            texts.filter { !it.third }.forEach { (text, r) -> assertTrue("$name: \"$text\" $r lies under the action bar", r.top >= barBottom) }
            // Each pair is compared once, action bar texts included; Rect.intersects is false for
            // rectangles that only share an edge, so touching texts pass.
            texts.forEachIndexed { i, (a, ra) ->
                texts.drop(i + 1).forEach { (b, rb) -> assertTrue("$name: \"$a\" $ra overlaps \"$b\" $rb", !Rect.intersects(ra, rb)) }
            }
        }
    }
}
