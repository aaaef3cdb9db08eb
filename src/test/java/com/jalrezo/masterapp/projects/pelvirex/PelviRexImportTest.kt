package com.jalrezo.masterapp.projects.pelvirex

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.model.ProjectData
import app.di.AppComponent
import app.di.BaseApplication
import app.tools.beerabv.BeerAbvItemFactory
import app.util.formatTimeAgo
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.definitions.BeerAbvTool
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvFragment
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvItem
import measurement3.MeasureUnitFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.all
import testutil.storeProject
import java.time.Duration
import java.util.UUID

/** A16/A20: a tool's import lists the chosen project's recordings; choosing one fills the tool's input. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class PelviRexImportTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val project = Project(name = "Porter", measureType = MeasureType.densitymeter)
    private val older = ProjectData(UUID.randomUUID(), project.id, measuredValue = 1.0480, deviceType = DeviceType.ED2.type, createdAt = 1_709_287_200_000L)
    private val newer = ProjectData(UUID.randomUUID(), project.id, measuredValue = 1.0120, deviceType = DeviceType.ED2.type, createdAt = 1_709_382_600_000L)
    private lateinit var activity: MainActivity

    init { storeProject(component, project, older, newer) }

    private fun hostFragments(): List<Fragment> = all(activity.supportFragmentManager)

    /** The activity's window and that of the recording picker, when it is shown. */
    private fun windows(): List<View> = listOf(activity.window.decorView) +
        hostFragments().filterIsInstance<PelviRexFragment>().mapNotNull { it.dialog?.window?.decorView }

    private fun composeRoots(view: View, out: MutableList<ViewRootForTest> = mutableListOf()): List<ViewRootForTest> {
        if (view.visibility != View.VISIBLE) return out
        if (view is ViewRootForTest) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i), out)
        return out
    }

    private fun settle() {
        repeat(20) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            windows().flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
        }
    }

    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach(::walk) }
        windows().flatMap { composeRoots(it) }.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)) + children.flatMap { it.texts() }

    private fun shownTexts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun chosenRecordingFillsTheToolInput() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.tools
        settle()
        val toolTitle = activity.getString(BeerAbvTool.titleResId)
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && toolTitle in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertEquals(R.id.beerAbvFragment, activity.navController.currentDestination!!.id)

        // The project chooser hands the chosen project back to the tool under "projectBundle".
        activity.navController.getBackStackEntry(R.id.beerAbvFragment).savedStateHandle["projectBundle"] = bundleOf(
            "projectId" to project.id.toString(),
            "identifier" to ToolBeerAbvItem.originalGravityPlato.name,
            "measureType" to MeasureType.densitymeter.toString(),
        )
        // The tool reads it when it resumes.
        controller.pause().resume()
        settle()
        assertEquals(R.id.pelviRexDialog, activity.navController.currentDestination!!.id)

        // The picker lists both recordings, newest first.
        val times = listOf(newer, older).map { formatTimeAgo(app, it.createdAt) }
        assertEquals(times, shownTexts().filter { it in times })

        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && times[0] in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        assertEquals(R.id.beerAbvFragment, activity.navController.currentDestination!!.id)
        val expected = (component.loggingProvider.get() as MeasureUnitFactory)
            .createFromProject(newer, UnitEnum.plato).getValueStringified(1.0, false)
        val tool = hostFragments().filterIsInstance<ToolBeerAbvFragment>().single()
        assertEquals(expected, (tool.viewModel as BeerAbvItemFactory).valueStrings[ToolBeerAbvItem.originalGravityPlato])
        assertTrue(shownTexts().toString(), nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == expected })
    }
}
