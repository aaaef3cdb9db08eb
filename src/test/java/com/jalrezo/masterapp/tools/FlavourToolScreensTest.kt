/*
 * Opens the tools of the wine, lab and coffee flavours from the tools list and checks their
 * screens, results and titles. A new test instance, and so a fresh MainActivity on the tools tab,
 * is made for each test method. open() lets a Tool open itself from the ToolsListFragment and then
 * settles the activity. calculate() also types the inputs into the Compose fields in order,
 * presses Calculate and returns the result screen's texts. The screen qualifiers fix the layout
 * size, so the nodes the tests look for are laid out the same way on every run.
 */
package com.jalrezo.masterapp.tools

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.tools.definitions.BrixAcidCorrectionTool
import com.jalrezo.masterapp.tools.definitions.BrixToCuttingOilTool
import com.jalrezo.masterapp.tools.definitions.CyviZoTool
import com.jalrezo.masterapp.tools.definitions.FreezingPointNaClTool
import com.jalrezo.masterapp.tools.definitions.ResidualSugarTool
import com.jalrezo.masterapp.tools.definitions.TdsToExtractTool
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.definitions.VolumeConversionTool
import com.jalrezo.masterapp.tools.definitions.WeightConversionTool
import com.jalrezo.masterapp.tools.items.brix_acid.ToolBrixAcidMethod
import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilMethod
import com.jalrezo.masterapp.tools.views.ToolsListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.clickNode
import testutil.fields
import testutil.openToolsTab
import testutil.settle
import testutil.shownPage

/** A21: the tools of the wine, lab and coffee flavours, opened as the tools list of their flavour opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class FlavourToolScreensTest {
    /**
     * Initialised per test instance; JUnit builds a new instance for each test, so tests share no
     * activity.
     */
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val activity: MainActivity = openToolsTab(app.generatedComponent() as AppComponent)

    private fun open(tool: Tool<*, *>) {
        // The tool navigates from the list fragment that is currently shown, as a tap in the list
        // would.
        tool.open(activity.shownPage() as ToolsListFragment)
        activity.settle()
    }

    /** Opens the tool, types its inputs and calculates; gives the texts of the result screen. */
    private fun calculate(tool: Tool<*, *>, screen: Int, vararg inputs: String): List<String> {
        open(tool)
        assertEquals(screen, activity.navController.currentDestination!!.id)
        val fields = activity.fields()
        inputs.forEachIndexed { i, input -> fields[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(input)) }
        activity.settle()
        // Calculate must lead to the shared result screen, whatever tool is open.
        activity.clickNode(activity.getString(R.string.calculate))
        assertEquals(R.id.toolsResultFragment, activity.navController.currentDestination!!.id)
        return StartApp.screenText(activity.window.decorView)
    }

    @Test
    fun cuttingOilConcentrationShowsOnTheResultScreen() {
        val texts = calculate(BrixToCuttingOilTool, R.id.brixToCuttingOilFragment, "8", "1.5")
        // The expected text comes from the tool's own method with the same inputs, so this checks
        // what the screen shows rather than the arithmetic.
        val expected = ToolBrixToCuttingOilMethod.calculate(activity, 8.0, 1.5).toolResult.valueToShow
        assertTrue(texts.toString(), expected in texts)
    }

    @Test
    fun acidCorrectedBrixShowsOnTheResultScreen() {
        val texts = calculate(BrixAcidCorrectionTool, R.id.brixAcidCorrectionFragment, "12", "5")
        // 12 + 0.012 + 0.193 × 5 − 0.0004 × 5² = 12.967
        val expected = ToolBrixAcidMethod.calculate(12.0, 5.0, activity).toolResult.valueToShow
        // 12.967 shows as one decimal, "13.0".
        assertEquals("13.0", expected)
        assertTrue(texts.toString(), expected in texts)
    }

    @Test
    fun toolShowsTheDescriptionOfItsTab() {
        open(BrixAcidCorrectionTool)
        val texts = StartApp.screenText(activity.window.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.brix_acid_correction_calculation_description) in texts)
    }

    @Test
    fun eachFlavourToolOpensWithItsInputs() {
        // Each tool is mapped to the destination it must open.
        val screens = mapOf(
            TdsToExtractTool to R.id.tdsToExtractFragment,
            CyviZoTool to R.id.cyviZoFragment,
            FreezingPointNaClTool to R.id.freezingPointNaClFragment,
            ResidualSugarTool to R.id.residualSugarFragment,
        )
        screens.forEach { (tool, screen) ->
            open(tool)
            assertEquals(screen, activity.navController.currentDestination!!.id)
            assertTrue(tool.toString(), activity.fields().isNotEmpty())
            // Popping back to the list before the next tool keeps open() acting on the
            // ToolsListFragment.
            activity.navController.popBackStack()
            activity.settle()
        }
    }

    /** System Back on a tool goes back to the tools list and leaves the app open. */
    @Test
    fun backFromAToolGoesBackToTheToolsList() {
        // The length tool is opened by its label on the list, not through a Tool object.
        activity.clickNode(activity.getString(R.string.length))
        assertEquals(R.id.lengthConversionFragment, activity.navController.currentDestination!!.id)

        activity.onBackPressedDispatcher.onBackPressed()
        activity.settle()
        // Back must pop to the list rather than finish the activity.
        assertFalse(activity.isFinishing)
        assertEquals(R.id.toolsListFragment, activity.navController.currentDestination!!.id)
    }

    /** The converters every flavour has: volume and weight open from the list. */
    @Test
    fun volumeAndWeightToolsOpen() {
        open(VolumeConversionTool)
        assertEquals(R.id.volumeConversionFragment, activity.navController.currentDestination!!.id)
        // navigateUp returns to the list so the next tool can open from it.
        activity.navController.navigateUp()
        activity.settle()
        open(WeightConversionTool)
        assertEquals(R.id.weightConversionFragment, activity.navController.currentDestination!!.id)
    }

    /** Each tool's page is titled with the tool's name instead of keeping the list's title. */
    @Test
    fun eachToolPageIsTitledWithItsName() {
        // Every available tool is checked, and each one returns to the list before the next opens.
        Tool.availableTools.forEach { tool ->
            open(tool)
            assertEquals(activity.getString(tool.titleResId), activity.binding.topBar.toolbar.title.toString())
            activity.navController.navigateUp()
            activity.settle()
        }
    }
}
