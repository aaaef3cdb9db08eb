/*
 * Exercises the tools result screen through the beer ABV tool under Robolectric, taking settings
 * and factories from the app's own component so they match the running screen. calculate() opens
 * the tool from the tools tab, enters 12 and 3, presses calculate and asserts the result
 * destination. choose() then picks a stored project in the open chooser by binding and clicking
 * its row directly. The tests save a result and read it back from the database, leave and re-enter
 * the tab, reset, compare the shown texts and cards with a direct calculation, check layout and
 * colours by drawing the window, and import a stored reading through the project and recording
 * pickers.
 */
package com.jalrezo.masterapp.tools

import analytics.SettingsRepository
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties.ContentDescription
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import app.data.model.Project
import app.data.model.ProjectData
import app.extract.ReadingBase
import app.styles.navigation.ProjectListAdapter
import app.ui.base.SwipeableInfoCardsFragment
import app.tools.beerabv.BeerAbvItemFactory
import app.util.formatTimeAgo
import app.util.parseDecimal
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.tools.views.ToolsResultFragment
import kotlinx.coroutines.runBlocking
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment
import com.jalrezo.masterapp.projects.pelvirex.PelviRexFragment
import com.jalrezo.masterapp.tools.definitions.BeerAbvTool
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvFragment
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvItem
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvMethod
import measurement3.MeasureUnitFactory
import fermentation.FermentationMethodsFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testutil.all
import testutil.click
import testutil.clickNode
import testutil.fields
import testutil.hasText
import testutil.nodes
import testutil.openToolsTab
import testutil.settle
import testutil.storeProject
import testutil.waitFor
import java.util.UUID

/**
 * A20/A16/A21: a tool opened from the tools tab shows, on calculate, its result and result cards for the
 * input, and saves the result to a chosen project; an input's import takes a project's recording (PelviRex);
 * calculate is enabled only once a filled value parses.
 */
@RunWith(RobolectricTestRunner::class)
class ToolResultScreenTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    /**
     * The repository the app itself uses, so the direct calculations below follow the screen's
     * settings.
     */
    private val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
    /**
     * Set by calculate() or by the test itself before any helper reads it.
     */
    private lateinit var activity: MainActivity

    /** Opens the beer ABV tool, enters 12 and 3 and calculates. */
    private fun calculate() {
        activity = openToolsTab(component)
        // The tools tab opens on the list of tools.
        assertEquals(R.id.toolsListFragment, activity.navController.currentDestination!!.id)

        activity.clickNode(activity.getString(BeerAbvTool.titleResId))
        assertEquals(R.id.beerAbvFragment, activity.navController.currentDestination!!.id)
        val fields = activity.fields()
        assertEquals(2, fields.size)
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("12"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("3"))
        activity.settle()
        activity.clickNode(activity.getString(R.string.calculate))
        // A second settle lets navigation to the result finish before the destination is checked.
        activity.settle()

        assertEquals(R.id.toolsResultFragment, activity.navController.currentDestination!!.id)
    }

    /** Picks [project] in the open project chooser. */
    private fun choose(project: Project) {
        assertEquals(R.id.chooseProjectDialog, activity.navController.currentDestination!!.id)
        // all() gathers fragments across the activity's fragment managers; the chooser must be the
        // only one.
        val chooser = all(activity.supportFragmentManager).filterIsInstance<ChooseProjectFragment>().single()
        val list = chooser.binding!!.optionsList
        // The list arrives asynchronously, so the test waits until the adapter holds the project.
        waitFor { (list.adapter as ProjectListAdapter?)?.currentList?.any { it.id == project.id } == true }
        val adapter = list.adapter as ProjectListAdapter
        // A view holder is made and bound to the project's position by hand and its row clicked,
        // so no RecyclerView layout pass is needed.
        adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, adapter.currentList.indexOfFirst { p -> p.id == project.id }) }
            .itemView.performClick()
        activity.settle()
    }

    @Test
    fun savedResultIsStoredInTheChosenProject() {
        val project = Project(name = "Pils", measureType = MeasureType.densitymeter)
        storeProject(component, project)
        calculate()
        val screen = all(activity.supportFragmentManager).filterIsInstance<ToolsResultFragment>().single()
        // This button opens the project chooser that choose() expects.
        activity.findViewById<View>(R.id.buttonContainer)!!.performClick()
        activity.settle()
        choose(project)

        // The expected toast text, built from the alcohol value's title under the bar pressure
        // unit.
        val saved = activity.getString(R.string.saved_as, RecordingCustomValueDefaultType.alcohol.title(activity, PressureUnit.bar))
        // Toasts are recorded per screen name; the wait gives the save time to finish.
        waitFor { activity.toastsByView[screen.viewName].orEmpty().any { it.title == saved } }
        val db = AppDatabase.instance!!
        // single() requires exactly one recording for the project, and the next line exactly one
        // value on it.
        val recording = runBlocking { db.getProjectDataDao().getAllForProject(project.id) }.single()
        val value = runBlocking { db.getRecordingAdditionalValueDao().getAllByRecordingId(recording.id) }.single()
        assertEquals("alcohol", value.typeIdentifier)
        // The stored value must equal the number in the screen's name text, parsed back.
        assertEquals(screen.viewModel.nameText.get()!!.parseDecimal()!!, value.value, 1e-9)
    }

    /** Leaving the tools tab and coming back shows the result with one set of cards. */
    @Test
    fun resultCardsShowOnceAfterComingBackToTheToolsTab() {
        calculate()
        // Leaves the tools tab for settings and returns, as a user would.
        activity.binding.bottomNav.selectedItemId = R.id.settings
        activity.settle()
        activity.binding.bottomNav.selectedItemId = R.id.tools
        activity.settle()

        assertEquals(R.id.toolsResultFragment, activity.navController.currentDestination!!.id)
        val screen = all(activity.supportFragmentManager).filterIsInstance<ToolsResultFragment>().single()
        // Exactly one cards fragment may sit in the result screen's child fragment manager.
        assertEquals(1, screen.childFragmentManager.fragments.filterIsInstance<SwipeableInfoCardsFragment>().size)
    }

    @Test
    fun resetGoesBackWithTheInputsCleared() {
        calculate()
        activity.findViewById<View>(R.id.resetButton)!!.performClick()
        activity.settle()

        assertEquals(R.id.beerAbvFragment, activity.navController.currentDestination!!.id)
        // A field without editable text counts as empty.
        val texts = activity.fields().map { it.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty() }
        assertEquals(listOf("", ""), texts)
    }

    @Test
    fun calculatedResultOpensWithItsCards() {
        calculate()
        // The expected result uses the same settings and the fermentation factory that the
        // component's blacklistProvider supplies.
        val expected = ToolBeerAbvMethod.plato.calculate(
            activity, 12.0, 3.0, settings, component.blacklistProvider.get() as FermentationMethodsFactory)
        val texts = StartApp.screenText(activity.window.decorView)
        assertTrue(texts.toString(), expected.toolResult.valueToShow in texts)
        val cards = expected.cardItems!!.map { it as ReadingBase }
        assertEquals(2, cards.size)
        cards.forEach { assertTrue(texts.toString(), it.title in texts && it.value in texts) }
    }

    /** The calculated value, moved down beside its unit, is drawn inside its row rather than cut off. */
    @Test
    fun calculatedValueIsNotCutOff() {
        calculate()
        val value = ToolBeerAbvMethod.plato.calculate(
            activity, 12.0, 3.0, settings, component.blacklistProvider.get() as FermentationMethodsFactory).toolResult.valueToShow
        fun textViews(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) } else listOfNotNull(v as? TextView)
        // Exactly one TextView must show the value; its parent is taken as the row.
        val shown = textViews(activity.window.decorView).single { it.text.toString() == value }
        val row = shown.parent as ViewGroup
        // Passes when the row does not clip to its padding; otherwise the value's bottom plus its
        // translation must stay inside the padded area, e.g. a 100 px row with 8 px bottom padding
        // allows up to 92.
        assertTrue(!row.clipToPadding || shown.bottom + shown.translationY <= row.height - row.paddingBottom)
    }

    /** Whether the calculate button (drawn always, with or without input) takes a click. */
    private fun calculateEnabled(): Boolean {
        // The text node sits inside the button, so the walk climbs parents to the node that takes
        // clicks; running out of parents throws.
        var node = activity.nodes().first(hasText(activity.getString(R.string.calculate)))
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        // Enabled means the Disabled property is absent from that clickable node.
        return SemanticsProperties.Disabled !in node.config
    }

    @Test
    fun calculateWaitsForAFilledValueThatParses() {
        activity = openToolsTab(component)
        activity.clickNode(activity.getString(BeerAbvTool.titleResId))
        // Before any input the button is drawn but takes no click.
        assertFalse(calculateEnabled())
        // "1,2,3" has two separators and must not parse, while "1,5" must parse with a comma as
        // decimal separator.
        for ((value, enabled) in listOf("1,2,3" to false, "1,5" to true)) {
            activity.fields()[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            activity.settle()
            assertEquals(value, enabled, calculateEnabled())
        }
    }

    /** The calculate button's ground, drawn on a phone, and the colour of its word that stands out most from it. */
    private fun calculateColours(): Pair<Int, Int> {
        val decor = activity.window.decorView
        // Relies on the native graphics mode set on the test, so drawing the window gives real
        // pixels.
        val picture = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
        var node = activity.nodes().first(hasText(activity.getString(R.string.calculate)))
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        val b = node.boundsInWindow
        // The sample leaves out one button height at each end: a button 300 px wide and 48 px high
        // is sampled from x = left + 48 to right − 48, over its full height.
        val pixels = (b.left.toInt() + b.height.toInt() until b.right.toInt() - b.height.toInt())
            .flatMap { x -> (b.top.toInt() until b.bottom.toInt()).map { y -> picture.getPixel(x, y) } }
        // The most frequent colour in the sample is taken as the ground.
        val ground = pixels.groupingBy { it }.eachCount().maxBy { it.value }.key
        // The word is the sampled pixel that contrasts most with that ground.
        return ground to pixels.maxBy { contrast(ground, it) }
    }

    /**
     * Ratio of the two luminances plus 0.05, larger over smaller, so it is at least 1: white on
     * black gives 1.05 / 0.05 = 21.
     */
    private fun contrast(a: Int, b: Int) = listOf(a, b).map { Color.luminance(it) + 0.05 }.sorted().let { it[1] / it[0] }

    /** The calculate button's word reads on its ground, and the button shows whether it takes a click. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun calculateButtonWordReadsOnItsGroundAndShowsWhenItIsEnabled() {
        activity = openToolsTab(component)
        activity.clickNode(activity.getString(BeerAbvTool.titleResId))
        val disabled = calculateColours()
        activity.fields()[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("12"))
        activity.settle()
        val enabled = calculateColours()

        // A changed ground is what shows the enabled state.
        assertNotEquals(disabled.first, enabled.first)
        // 4.5 is the WCAG minimum contrast for normal text, required in both states.
        for ((ground, word) in listOf(disabled, enabled)) assertTrue(contrast(ground, word).toString(), contrast(ground, word) >= 4.5)
    }

    @Test
    fun importFillsTheInputFromAChosenProjectsRecording() {
        val project = Project(name = "Porter", measureType = MeasureType.densitymeter)
        // A fixed creation time lets the test compute the recording's time-ago label to click
        // below.
        val reading = ProjectData(UUID.randomUUID(), project.id, measuredValue = 1.0480, deviceType = DeviceType.ED2.type, createdAt = 1_709_287_200_000L)
        storeProject(component, project, reading)
        activity = openToolsTab(component)
        activity.clickNode(activity.getString(BeerAbvTool.titleResId))

        // The original gravity's import icon opens the project chooser.
        val download = activity.getString(R.string.download)
        // The import icon is found by a content description containing the download text; the loop
        // then climbs to its clickable node.
        var icon = activity.nodes().first { it.config.getOrNull(ContentDescription)?.contains(download) == true }
        while (icon.config.getOrNull(SemanticsActions.OnClick) == null) icon = icon.parent!!
        icon.config[SemanticsActions.OnClick].action!!.invoke()
        activity.settle()
        choose(project)

        // The chosen project's recordings are offered; the one tapped fills the input.
        assertEquals(R.id.pelviRexDialog, activity.navController.currentDestination!!.id)
        val picker = all(activity.supportFragmentManager).filterIsInstance<PelviRexFragment>().single()
        // The recording is tapped by the label formatTimeAgo gives for its creation time.
        click(picker.dialog!!.window!!.decorView, formatTimeAgo(app, reading.createdAt))
        activity.settle()

        assertEquals(R.id.beerAbvFragment, activity.navController.currentDestination!!.id)
        // The expected text converts the stored reading to Plato through the MeasureUnitFactory
        // from the component's loggingProvider.
        val expected = (component.loggingProvider.get() as MeasureUnitFactory)
            .createFromProject(reading, UnitEnum.plato).getValueStringified(1.0, false)
        val inputs = (all(activity.supportFragmentManager).filterIsInstance<ToolBeerAbvFragment>().single().viewModel as BeerAbvItemFactory).valueStrings
        // The import fills the map asynchronously, so the test waits for the original gravity
        // entry before comparing.
        waitFor { inputs[ToolBeerAbvItem.originalGravityPlato] != null }
        assertEquals(expected, inputs[ToolBeerAbvItem.originalGravityPlato])
    }
}
