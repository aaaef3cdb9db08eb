/*
 * Drives recording labels through the add-value sheet and the edit-recording screen of a stored
 * project and checks what the label repository and the recording keep. Both the project, with one
 * SG recording, and a Dry hop label are stored before the activity starts, and the lazy host
 * reaches the recordings screen on first use. Compose nodes are found across every window by
 * reading the window manager's root views, since sheets and alerts do not sit under the activity's
 * decor view. perform() waits for a text, climbs to the nearest node that has the wanted action
 * and runs it; every wait loop calls idle() itself.
 */
package com.jalrezo.masterapp.projects.add_value

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.model.ProjectData
import app.di.AppComponent
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.projects.recordings.RecordingsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil
import testutil.storeProject
import testutil.all
import testutil.click
import java.time.Duration
import java.util.UUID

/** A13: a label picked for a new value is stored on the recording and shown selected on edit; a label named like a default type is refused; a label is deleted from the edit screen. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class RecordingLabelsTest {

    /**
     * The real application is used, so the label repository the tests read is the one the screens
     * write to.
     */
    private val app = ApplicationProvider.getApplicationContext<MasterApp>()
    private val component = app.generatedComponent() as AppComponent
    private val recordings = component.createUserRepository()
    private val project = Project(name = "Porter", measureType = MeasureType.densitymeter)
    /**
     * The single pre-stored recording, which editScreen(stored) opens in the delete test.
     */
    private val stored = ProjectData(
        UUID.randomUUID(), project.id, manualValue = 1.05, manualUnit = "specificGravityBeerCoefficient",
        deviceType = DeviceType.ED2.type, createdAt = 1_709_287_200_000L
    )

    /**
     * Runs before the activity property is set, so the project, its recording and the Dry hop
     * label are stored when MainActivity starts.
     */
    init {
        storeProject(component, project, stored)
        runBlocking { app.recordingLabelRepository.insert(RecordingLabel("Dry hop")) }
    }

    /**
     * setup() takes the activity through to resumed before the tests use it.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    // The projects tab opens the project's detail, whose "show all" opens the recordings.
    private val host by lazy {
        // Selecting the tab and clicking through text reaches the recordings screen; its parent
        // NavHostFragment then serves as the host.
        activity.get().binding.bottomNav.selectedItemId = R.id.projects
        click(activity.get().window.decorView, "Porter")
        click(activity.get().window.decorView, app.getString(R.string.project_detail_show_all))
        all(activity.get().supportFragmentManager).filterIsInstance<RecordingsFragment>().single().parentFragment as NavHostFragment
    }

    /** The Compose roots of every window on screen: sheets and alerts are windows of their own. */
    private fun roots(): List<ViewRootForTest> {
        // WindowManagerGlobal is not public API, so its instance and methods are reached by
        // reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        // Each name identifies one attached window; its root view is fetched by that name below.
        val names = global.getMethod("getViewRootNames").invoke(instance) as Array<*>
        fun walk(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Each window's root view is walked depth-first, and only the Compose roots in it are
        // kept.
        return names.flatMap { walk(global.getMethod("getRootView", String::class.java).invoke(instance, it) as View) }
    }

    /**
     * A single round of sleep, looper time and measuring; callers repeat it inside idleUntil until
     * their condition holds.
     */
    private fun idle() {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        roots().forEach { it.measureAndLayoutForTest() }
    }

    /**
     * Depth-first search of the unmerged tree for the first node whose Text entries include text
     * exactly; a partial match does not count.
     */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull { find(it, text) }

    /**
     * True as soon as any window shows the text, so it cannot tell which screen shows it.
     */
    private fun textShown(text: String) = roots().any { find(it.semanticsOwner.unmergedRootSemanticsNode, text) != null }

    /** Runs [action] of the node showing [text], or of the nearest parent that has it. */
    private fun perform(text: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
        var node: SemanticsNode? = null
        // Waits until the text shows in some window, idling on every check.
        idleUntil("$text shows") { idle(); node = roots().firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode, text) }; node != null }
        var target = node ?: throw AssertionError("$text is not shown")
        // In the unmerged tree the node with the text often lacks the action; parent!! throws once
        // the root is passed without finding one.
        while (target.config.getOrNull(action) == null) target = target.parent!!
        target.config[action].action!!.invoke()
        // Idles once after the action so that its effect is composed before the next step.
        idle()
    }

    /**
     * Depth-first search for the first node that carries the given action, used to find the text
     * field inside a dialog.
     */
    private fun withAction(node: SemanticsNode, action: SemanticsPropertyKey<*>): SemanticsNode? =
        if (node.config.getOrNull(action) != null) node else node.children.firstNotNullOfOrNull { withAction(it, action) }

    private fun stored(): List<ProjectData> = runBlocking { recordings.getProjectData(project) }

    /**
     * Selecting the recording on the list navigates within the host; the wait holds until the edit
     * fragment is attached there.
     */
    private fun editScreen(recording: ProjectData): EditRecordingFragment {
        val list = host.childFragmentManager.fragments.filterIsInstance<RecordingsFragment>().single()
        list.onRecordingSelected(recording)
        idleUntil("the edit screen opens") { idle(); host.childFragmentManager.fragments.any { it is EditRecordingFragment } }
        return host.childFragmentManager.fragments.filterIsInstance<EditRecordingFragment>().single()
    }

    @Test
    fun labelPickedForANewValueIsStoredAndSelectedOnEdit() {
        // Waits until the pre-stored recording is listed, so the list fragment and host are ready
        // before navigating.
        idleUntil("the recordings are listed") { idle(); host.childFragmentManager.fragments.filterIsInstance<RecordingsFragment>().singleOrNull()?.viewModel?.recordings?.value?.isNotEmpty() == true }
        host.navController.navigate(R.id.addValueDialog, Bundle().apply {
            putSerializable("projectId", project.id)
            putSerializable("measureType", MeasureType.densitymeter)
            putSerializable("recordingId", null)
        })
        idleUntil("the sheet opens") { idle(); host.childFragmentManager.fragments.any { it is AddValueFragment } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<AddValueFragment>().single()
        sheet.viewModel.displayedValue.value = "1.012"
        // The label chip is clicked through its semantics, so the label becomes part of the new
        // value.
        perform("Dry hop", SemanticsActions.OnClick)
        assertTrue(sheet.binding!!.headerView.toolbar.menu.performIdentifierAction(R.id.add, 0))

        var added: ProjectData? = null
        // The new recording is the one whose dataId differs from the pre-stored one.
        idleUntil("the value is stored") { idle(); added = stored().firstOrNull { it.dataId != stored.dataId }; added != null }
        assertEquals("Dry hop", added!!.label)
        idleUntil("the sheet closes") { idle(); host.navController.currentDestination!!.id == R.id.recordingsFragment }

        val edit = editScreen(added!!)
        var selected: List<String>? = null
        // The wait ends once some label is selected; the assertion below then requires that it is
        // Dry hop alone.
        idleUntil("the label is selected") { idle(); selected = edit.viewModel.labelOptions.value?.filter { it.isSelected }?.map { it.recordingLabel.apiName }; !selected.isNullOrEmpty() }
        assertEquals(listOf("Dry hop"), selected)
        assertTrue(textShown("Dry hop"))
    }

    @Test
    fun labelTypedInTheSheetIsStoredTrimmedAndCutTo50Characters() {
        idleUntil("the recordings are listed") { idle(); host.childFragmentManager.fragments.filterIsInstance<RecordingsFragment>().singleOrNull()?.viewModel?.recordings?.value?.isNotEmpty() == true }
        host.navController.navigate(R.id.addValueDialog, Bundle().apply {
            putSerializable("projectId", project.id)
            putSerializable("measureType", MeasureType.densitymeter)
            putSerializable("recordingId", null)
        })
        idleUntil("the sheet opens") { idle(); host.childFragmentManager.fragments.any { it is AddValueFragment } }
        // The add-type row opens the dialog in which a new label name is typed.
        perform(app.getString(R.string.add_type_button_title), SemanticsActions.OnClick)
        // Two spaces pad both ends, and the trimmed text is longer than 50 characters.
        val typed = "  Second dry hop addition with Citra and Mosaic, 40 g each  "
        var field: SemanticsNode? = null
        // The field of the sheet, whose window shows the sheet's description.
        val description = app.getString(R.string.custom_type_description)
        idleUntil("the sheet's field shows") {
            idle()
            // Only the window that shows the dialog's description is searched, so a field of the
            // sheet behind it is not picked.
            field = roots().map { it.semanticsOwner.unmergedRootSemanticsNode }.filter { find(it, description) != null }
                .firstNotNullOfOrNull { withAction(it, SemanticsActions.SetText) }
            field != null
        }
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(typed))
        idle()
        perform(app.getString(R.string.general_save), SemanticsActions.OnClick)

        // Trimmed first, the text is then cut to its first 50 characters, which end in "40 " with
        // its trailing space; that space is kept, so the cut comes after the trim.
        val expected = "Second dry hop addition with Citra and Mosaic, 40 "
        var labels = runBlocking { app.recordingLabelRepository.getAll() }
        idleUntil("the label is stored") { idle(); labels = runBlocking { app.recordingLabelRepository.getAll() }; labels.any { it.apiName == expected } }
        // The message lists every stored name when the label is missing.
        assertTrue(labels.map { it.apiName }.toString(), labels.any { it.apiName == expected })
    }

    @Test
    fun labelNamedLikeADefaultTypeIsRefused() {
        idleUntil("the recordings are listed") { idle(); host.childFragmentManager.fragments.filterIsInstance<RecordingsFragment>().singleOrNull()?.viewModel?.recordings?.value?.isNotEmpty() == true }
        // The sheet is not awaited here; perform() itself waits until the add-type text shows.
        host.navController.navigate(R.id.addValueDialog, Bundle().apply { putSerializable("projectId", project.id); putSerializable("measureType", MeasureType.densitymeter); putSerializable("recordingId", null) })
        perform(app.getString(R.string.add_type_button_title), SemanticsActions.OnClick)
        val description = app.getString(R.string.custom_type_description)
        var field: SemanticsNode? = null
        idleUntil("the sheet's field shows") { idle(); field = roots().map { it.semanticsOwner.unmergedRootSemanticsNode }.filter { find(it, description) != null }.firstNotNullOfOrNull { withAction(it, SemanticsActions.SetText) }; field != null }
        // Mixed-case text still leads to the disallowed message below.
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("FinalGRAVITY"))
        idle()
        assertTrue(textShown(app.getString(R.string.this_input_is_disallowed)))
        // Cancel closes the dialog so no label is stored.
        perform(app.getString(R.string.general_cancel), SemanticsActions.OnClick)
    }

    @Test
    fun labelIsDeletedFromTheEditScreen() {
        idleUntil("the recordings are listed") { idle(); host.childFragmentManager.fragments.filterIsInstance<RecordingsFragment>().singleOrNull()?.viewModel?.recordings?.value?.isNotEmpty() == true }
        editScreen(stored)
        // A long click on the label chip on the edit screen offers the delete action confirmed
        // next.
        perform("Dry hop", SemanticsActions.OnLongClick)
        perform(app.getString(R.string.general_delete), SemanticsActions.OnClick)

        var labels = runBlocking { app.recordingLabelRepository.getAll() }
        idleUntil("the label is deleted") { idle(); labels = runBlocking { app.recordingLabelRepository.getAll() }; labels.none { it.apiName == "Dry hop" } }
        assertFalse(labels.any { it.apiName == "Dry hop" })
        // The default labels stay, and the deleted one leaves the screen.
        assertTrue(labels.any { it.defaultType == RecordingLabel.DefaultType.general })
        idleUntil("the label leaves the screen") { idle(); !textShown("Dry hop") }
        assertFalse(textShown("Dry hop"))
    }
}
