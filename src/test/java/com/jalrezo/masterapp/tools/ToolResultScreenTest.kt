package com.jalrezo.masterapp.tools

import analytics.SettingsRepository
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.clickNode
import testutil.fields
import testutil.nodes
import testutil.openToolsTab
import testutil.settle

/** A20: a tool opened from the tools tab shows, on calculate, its result and result cards for the input. */
@RunWith(RobolectricTestRunner::class)
class ToolResultScreenTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
    private lateinit var activity: MainActivity

    /** Opens the beer ABV tool, enters 12 and 3 and calculates. */
    private fun calculate() {
        activity = openToolsTab(component)
        assertEquals(R.id.toolsListFragment, activity.navController.currentDestination!!.id)

        activity.clickNode(activity.getString(BeerAbvTool.titleResId))
        assertEquals(R.id.beerAbvFragment, activity.navController.currentDestination!!.id)
        val fields = activity.fields()
        assertEquals(2, fields.size)
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("12"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("3"))
        activity.settle()
        activity.clickNode(activity.getString(R.string.calculate))
        activity.settle()

        assertEquals(R.id.toolsResultFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun resetGoesBackWithTheInputsCleared() {
        calculate()
        activity.findViewById<View>(R.id.resetButton)!!.performClick()
        activity.settle()

        assertEquals(R.id.beerAbvFragment, activity.navController.currentDestination!!.id)
        val texts = activity.fields().map { it.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty() }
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
