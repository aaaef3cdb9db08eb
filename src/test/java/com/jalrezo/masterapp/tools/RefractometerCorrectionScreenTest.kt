package com.jalrezo.masterapp.tools

import analytics.PreferenceKeys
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
import androidx.navigation.fragment.NavHostFragment
import analytics.SettingsRepository
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import app.extract.ReadingBase
import app.tool.ui.ToolMethodCalculateResult
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.tools.definitions.ToolRefractometerBrixCorrectionDefinition
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A21: the refractometer tool, opened from the tools tab, shows the corrected Brix of the entered reading. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class RefractometerCorrectionScreenTest {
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

    private fun click(text: String) {
        val node = nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun fields() = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** Opens the tool from the tools tab and returns its screen. */
    private fun open(): ToolRefractometerBrixCorrectionFragment {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val settings = (app.generatedComponent() as AppComponent).dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.tools
        settle()
        click(activity.getString(ToolRefractometerBrixCorrectionDefinition.titleResId))
        assertEquals(R.id.refractometerBrixCorrectionFragment, activity.navController.currentDestination!!.id)
        return activity.binding.navHost.getFragment<NavHostFragment>()
            .childFragmentManager.fragments.first() as ToolRefractometerBrixCorrectionFragment
    }

    /** Types [values] into the shown fields in order, calculates and checks the result screen against [expected]. */
    private fun calculateAndCheck(values: List<String>, expected: ToolMethodCalculateResult): List<String> {
        val fields = fields()
        assertEquals(values.size, fields.size)
        fields.zip(values).forEach { (field, value) -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) }
        settle()
        click(activity.getString(R.string.calculate))
        assertEquals(R.id.toolsResultFragment, activity.navController.currentDestination!!.id)
        val texts = StartApp.screenText(activity.window.decorView)
        assertTrue(texts.toString(), expected.toolResult.valueToShow in texts)
        expected.cardItems!!.map { it as ReadingBase }.forEach { assertTrue(texts.toString(), it.title in texts && it.value in texts) }
        return texts
    }

    @Test
    fun wortReadingShowsTheBrixDividedByTheFactor() {
        val vm = open().viewModel
        val expected = ToolRefractometerBrixCorrectionMethod.plato.calculate(
            activity, 8.0, 1.04, null, vm.dataStore, vm.toolSettings, vm.measureUnitsFactory)!!
        calculateAndCheck(listOf("8", "1.04"), expected)
        assertEquals(8.0 / 1.04, expected.toolResult.valueToShow.replace(',', '.').toDouble(), 0.01)
        assertEquals(2, expected.cardItems!!.size)
    }

    @Test
    fun fermentedWortShowsTheAlcoholCorrectedReading() {
        val vm = open().viewModel
        val switch = nodes().single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        val expected = ToolRefractometerBrixCorrectionMethod.plato.calculate(
            activity, 8.0, 1.04, 12.0, vm.dataStore, vm.toolSettings, vm.measureUnitsFactory)!!
        calculateAndCheck(listOf("8", "1.04", "12"), expected)
        // The alcohol in fermented wort raises the reading: the true extract lies below the wort correction.
        assertTrue(expected.toolResult.valueToShow, expected.toolResult.valueToShow.replace(',', '.').toDouble() < 8.0 / 1.04)
        assertEquals(4, expected.cardItems!!.size)
    }
}
