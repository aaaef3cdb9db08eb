/*
 * Drives a stored project's original-gravity picker under Robolectric and checks what the pick
 * stores. The fields store one project with two recordings and open the projects tab. The lazy
 * host then clicks through to the picker dialog the first time it is read. settle pumps the main
 * looper and forces Compose layout so the dialog's semantics tree is current, nodes flattens that
 * tree, and click runs the OnClick action of a matching node and settles again. The test picks the
 * instrument, checks the recordings' order, picks the older one and reads the project back from
 * the repository.
 */
package com.jalrezo.masterapp.projects.recordings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.model.ProjectData
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.di.BaseApplication
import app.util.formatTimeAgo
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.storeProject
import testutil.all
import testutil.openProjectsTab
import java.time.Duration
import java.util.UUID

/** A16: the project's "set original gravity" picker: choose the instrument, then the recording that starts fermentation. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class OriginalGravityPickerTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl
    private val project = Project(name = "Porter", measureType = MeasureType.densitymeter)
    /**
     * older has the smaller createdAt, so the picker is expected to list it after newer.
     */
    private val older = ProjectData(UUID.randomUUID(), project.id, measuredValue = 1.0480, deviceType = DeviceType.ED2.type, createdAt = 1_709_287_200_000L)
    private val newer = ProjectData(UUID.randomUUID(), project.id, measuredValue = 1.0120, deviceType = DeviceType.ED2.type, createdAt = 1_709_382_600_000L)

    /**
     * Initializers and init blocks run in declaration order, so the data is stored before the
     * activity field below opens the tab.
     */
    init { storeProject(component, project, older, newer) }

    private val activity = openProjectsTab(component)
    // The planned project's detail offers the picker.
    private val host by lazy {
        testutil.click(activity.window.decorView, "Porter")
        testutil.click(activity.window.decorView, app.getString(R.string.set_original_gravity))
        // single() fails if the click path opened no picker dialog or more than one.
        all(activity.supportFragmentManager).filterIsInstance<PelviRexDialogFragment>().single()
    }

    /**
     * Walks the view tree depth first into one shared list. An invisible view is skipped with its
     * whole subtree, so hidden Compose roots are never searched.
     */
    private fun composeRoots(view: View, out: MutableList<ViewRootForTest> = mutableListOf()): List<ViewRootForTest> {
        if (view.visibility != View.VISIBLE) return out
        if (view is ViewRootForTest) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i), out)
        return out
    }

    /**
     * Each of the 20 rounds sleeps 20 ms of real time for work off the main thread, advances the
     * main looper by 100 ms and lays out every Compose root so lazy content gets composed. Reading
     * host here also triggers the lazy navigation, which is why the test settles before anything
     * else.
     */
    private fun settle() {
        repeat(20) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            host.view?.let { v -> composeRoots(v).forEach { it.measureAndLayoutForTest() } }
        }
    }

    /**
     * Pre-order list of unmerged semantics nodes from every visible Compose root in the dialog.
     * Unmerged keeps each child's text on its own node. If the dialog has no view, the list is
     * empty.
     */
    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach(::walk) }
        host.view?.let { v -> composeRoots(v).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) } }
        return out
    }

    /**
     * Collects the node's own Text values followed by those of all its descendants, so a clickable
     * row matches a label held by a child.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun click(text: String) {
        // last() throws when no clickable node carries the text; among several matches, the one
        // latest in walk order is used.
        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun chosenRecordingBecomesTheOriginalGravity() {
        settle()
        click(app.getString(R.string.easydens_gen_2))
        val times = listOf(newer, older).map { formatTimeAgo(app, it.createdAt) }
        // Keeping only the time labels, in screen order, and comparing them with [newer, older]
        // checks that each label is shown once, newest first.
        assertEquals(times, nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.filter { it in times })

        // times[1] is the label of the older recording.
        click(times[1])
        // !! fails the test if the project is no longer stored.
        val stored = runBlocking { projects.getProjectWithData(project.id) }!!.project
        assertEquals(older.id, stored.originalGravityDataId)
        assertEquals(ProjectState.fermenting, stored.projectState)
        // Once stored, the picker closes.
        assertEquals(R.id.batchDetailRootFragment, activity.navController.currentDestination!!.id)
    }
}
