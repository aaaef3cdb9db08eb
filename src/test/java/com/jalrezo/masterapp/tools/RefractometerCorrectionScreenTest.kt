/*
 * Drives the refractometer Brix correction tool through its Compose screen under Robolectric and
 * compares the result screen with a result computed directly. open() navigates from the tools tab,
 * stores the activity and returns the tool's fragment. That fragment's view model lends its data
 * store, tool settings and measure unit factory to
 * ToolRefractometerBrixCorrectionMethod.plato.calculate, so the expected result follows the same
 * settings as the screen. calculateAndCheck then fills the fields, presses calculate and looks for
 * the value and every card in the screen's text; it reads activity, so open() must run first.
 * Turning on the fermented-wort switch adds a third field that feeds the alcohol-corrected
 * calculation.
 */
package com.jalrezo.masterapp.tools

import alcoholcorrectionscreen.AlcoholCorrectionViewModel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import app.extract.ReadingBase
import app.tool.ui.ToolMethodCalculateResult
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.tools.definitions.ToolRefractometerBrixCorrectionDefinition
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionMethod
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.clickNode
import testutil.fields
import testutil.idleUntil
import testutil.nodes
import testutil.openToolsTab
import testutil.settle

/** A21: the refractometer tool, opened from the tools tab, shows the corrected Brix of the entered reading. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RefractometerCorrectionScreenTest {
    /**
     * Set by open(); both helpers and the tests read it, so each test calls open() before anything
     * else.
     */
    private lateinit var activity: MainActivity

    /** Opens the tool from the tools tab and returns its screen. */
    private fun open(): ToolRefractometerBrixCorrectionFragment {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        activity = openToolsTab(app.generatedComponent() as AppComponent)
        activity.clickNode(activity.getString(ToolRefractometerBrixCorrectionDefinition.titleResId))
        // Checked before the cast below, so a wrong navigation fails here with the destination ids
        // rather than with a ClassCastException.
        assertEquals(R.id.refractometerBrixCorrectionFragment, activity.navController.currentDestination!!.id)
        // The nav host's first child fragment is taken as the screen on display; the cast fails if
        // it is not the refractometer tool.
        return activity.binding.navHost.getFragment<NavHostFragment>()
            .childFragmentManager.fragments.first() as ToolRefractometerBrixCorrectionFragment
    }

    /** Types [values] into the shown fields in order, calculates and checks the result screen against [expected]. */
    private fun calculateAndCheck(values: List<String>, expected: ToolMethodCalculateResult): List<String> {
        val fields = activity.fields()
        // Equal sizes matter because zip stops at the shorter list: an extra or missing field
        // would otherwise go unfilled without notice.
        assertEquals(values.size, fields.size)
        fields.zip(values).forEach { (field, value) -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) }
        // Lets Compose take up the new texts before the calculate button is looked up and pressed.
        activity.settle()
        activity.clickNode(activity.getString(R.string.calculate))
        assertEquals(R.id.toolsResultFragment, activity.navController.currentDestination!!.id)
        val texts = StartApp.screenText(activity.window.decorView)
        assertTrue(texts.toString(), expected.toolResult.valueToShow in texts)
        // Every card must be a ReadingBase, and both its title and its value have to appear
        // somewhere in the screen's text.
        expected.cardItems!!.map { it as ReadingBase }.forEach { assertTrue(texts.toString(), it.title in texts && it.value in texts) }
        // Returned so a caller can also check for text that must not be shown.
        return texts
    }

    @Test
    fun wortReadingShowsTheBrixDividedByTheFactor() {
        val vm = open().viewModel
        // Null as the fourth argument leaves out the original gravity, giving the wort correction
        // alone.
        val expected = ToolRefractometerBrixCorrectionMethod.plato.calculate(
            activity, 8.0, 1.04, null, vm.dataStore, vm.toolSettings, vm.measureUnitsFactory)!!
        calculateAndCheck(listOf("8", "1.04"), expected)
        // The shown value may use a comma as decimal separator, hence the replace; 8 / 1.04 =
        // 7.692, so a shown 7.7 lies within the 0.01 tolerance.
        assertEquals(8.0 / 1.04, expected.toolResult.valueToShow.replace(',', '.').toDouble(), 0.01)
        assertEquals(2, expected.cardItems!!.size)
    }

    /** The corrected value is drawn in type large enough to read. */
    @Test
    fun correctedValueShowsInReadableType() {
        val vm = open().viewModel
        val expected = ToolRefractometerBrixCorrectionMethod.plato.calculate(
            activity, 8.0, 1.04, null, vm.dataStore, vm.toolSettings, vm.measureUnitsFactory)!!
        calculateAndCheck(listOf("8", "1.04"), expected)
        // Walks the view tree depth-first and keeps each view that is not a ViewGroup but is a
        // TextView, so the value is looked for in a classic view.
        fun textViews(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) } else listOfNotNull(v as? TextView)
        val shown = textViews(activity.window.decorView).single { it.text.toString() == expected.toolResult.valueToShow }
        // textSize is in pixels, so 12 sp is scaled by scaledDensity: under the xhdpi qualifier at
        // font scale 1 that is 12 × 2 = 24 px or more.
        assertTrue(shown.textSize.toString(), shown.textSize >= 12 * activity.resources.displayMetrics.scaledDensity)
    }

    @Test
    fun fermentedWortShowsTheAlcoholCorrectedReading() {
        val vm = open().viewModel
        // The switch is the single node with a toggleable state; a second toggle on the screen
        // would make single() throw.
        val switch = activity.nodes().single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        // Settling lets the third field appear, which calculateAndCheck counts.
        activity.settle()
        val expected = ToolRefractometerBrixCorrectionMethod.plato.calculate(
            activity, 8.0, 1.04, 12.0, vm.dataStore, vm.toolSettings, vm.measureUnitsFactory)!!
        calculateAndCheck(listOf("8", "1.04", "12"), expected)
        // The alcohol in fermented wort raises the reading: the true extract lies below the wort correction.
        assertTrue(expected.toolResult.valueToShow, expected.toolResult.valueToShow.replace(',', '.').toDouble() < 8.0 / 1.04)
        assertEquals(4, expected.cardItems!!.size)
    }

    /** With either correction formula, a reading of 8 at factor 1.04 gives the ABV of its corrected reading at factor 1. */
    @Test
    fun abvOfAReadingWithAFactorIsTheAbvOfItsCorrectedReading() {
        val vm = open().viewModel
        // Returns the ABV card's value as shown text, so the comparisons below hold at display
        // precision.
        fun abv(brix: Double, factor: Double) = ToolRefractometerBrixCorrectionMethod.plato.calculate(
            activity, brix, factor, 12.0, vm.dataStore, vm.toolSettings, vm.measureUnitsFactory)!!
            .cardItems!!.map { it as ReadingBase }.single { it.title == activity.getString(R.string.abv) }.value
        assertEquals(abv(8.0 / 1.04, 1.0), abv(8.0, 1.04))
        // A second view model writes the formula choice into the same data store the tool reads.
        AlcoholCorrectionViewModel(vm.dataStore).selectCorrectionMethod(FermentationEnum.refractometerSeanTerrill)
        // The write is asynchronous; without waiting, the next calculation could still use the
        // former formula.
        idleUntil("the formula is stored") { runBlocking { vm.dataStore.refractometerFermentationMethod.first() } == FermentationEnum.refractometerSeanTerrill }
        assertEquals(abv(8.0 / 1.04, 1.0), abv(8.0, 1.04))
    }

    @Test
    fun fermentedWortSwitchedOffAgainShowsTheWortCorrectionOnly() {
        val vm = open().viewModel
        fun toggleSwitch() {
            activity.nodes().single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            activity.settle()
        }
        toggleSwitch()
        // The alcohol field is filled while the switch is on, so switching off must keep this 12
        // out of the result.
        activity.fields().zip(listOf("8", "1.04", "12")).forEach { (field, value) -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) }
        activity.settle()
        // Switching off must hide the third field again, since calculateAndCheck below expects
        // exactly two.
        toggleSwitch()
        val expected = ToolRefractometerBrixCorrectionMethod.plato.calculate(
            activity, 8.0, 1.04, null, vm.dataStore, vm.toolSettings, vm.measureUnitsFactory)!!
        val texts = calculateAndCheck(listOf("8", "1.04"), expected)
        // The alcohol-corrected label must be absent, showing the stale 12 has no effect.
        assertTrue(texts.toString(), activity.getString(R.string.wort_and_alcohol_corrected) !in texts)
    }
}
