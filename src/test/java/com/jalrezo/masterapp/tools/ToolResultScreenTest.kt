package com.jalrezo.masterapp.tools

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import app.extract.ReadingBase
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.tools.definitions.BeerAbvTool
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvMethod
import fermentation.FermentationMethodsFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A20: a tool opened from the tools tab shows, on calculate, its result and result cards for the input. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ToolResultScreenTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
    private lateinit var activity: MainActivity

    private fun composeRoots(view: View, out: MutableList<ViewRootForTest> = mutableListOf()): List<ViewRootForTest> {
        if (view.visibility != View.VISIBLE) return out
        if (view is ViewRootForTest) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i), out)
        return out
    }

    private fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        }
    }

    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach(::walk) }
        composeRoots(activity.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** Clicks the innermost clickable node that shows [text]. */
    private fun click(text: String) {
        val node = nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun fields() = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** Opens the beer ABV tool, enters 12 and 3 and calculates. */
    private fun calculate() {
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.tools
        settle()
        assertEquals(R.id.toolsListFragment, activity.navController.currentDestination!!.id)

        click(activity.getString(BeerAbvTool.titleResId))
        assertEquals(R.id.beerAbvFragment, activity.navController.currentDestination!!.id)
        val fields = fields()
        assertEquals(2, fields.size)
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("12"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("3"))
        settle()
        click(activity.getString(R.string.calculate))
        settle()

        assertEquals(R.id.toolsResultFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun resetGoesBackWithTheInputsCleared() {
        calculate()
        activity.findViewById<View>(R.id.resetButton)!!.performClick()
        settle()

        assertEquals(R.id.beerAbvFragment, activity.navController.currentDestination!!.id)
        val texts = fields().map { it.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty() }
        assertEquals(listOf("", ""), texts)
    }

    @Test
    fun calculatedResultOpensWithItsCards() {
        calculate()
        val expected = ToolBeerAbvMethod.plato.calculate(
            activity, 12.0, 3.0, settings, component.blacklistProvider.get() as FermentationMethodsFactory)
        val texts = StartApp.screenText(activity.window.decorView)
        assertTrue(texts.toString(), expected.toolResult.valueToShow in texts)
        val cards = expected.cardItems!!.map { it as ReadingBase }
        assertEquals(2, cards.size)
        cards.forEach { assertTrue(texts.toString(), it.title in texts && it.value in texts) }
    }
}
