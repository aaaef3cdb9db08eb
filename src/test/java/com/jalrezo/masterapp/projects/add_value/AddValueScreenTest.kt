/*
 * Drives the add-value sheet and the edit-recording screen of a stored project through a
 * Robolectric-run MainActivity and checks what reaches the recording repository and what the
 * recordings list shows. Each test starts from one stored SG reading of 1.05, so a newly added
 * value is told apart by a different dataId and the list holds two entries. The lazy host walks
 * the projects tab to the recordings screen on first use, and the idle helper pumps the main
 * looper and forces Compose measuring, since lazy rows are only composed while measuring. Values
 * are written straight into view-model fields, and the toolbar or activity menu action then saves
 * them.
 */
package com.jalrezo.masterapp.projects.add_value

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.model.ProjectData
import app.data.model.RecordingValueType
import app.di.AppComponent
import app.di.BaseApplication
import app.util.formatTimeAgo
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.projects.recordings.RecordingsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.awaitNode
import testutil.hasText
import testutil.idleUntil
import testutil.storeProject
import testutil.all
import testutil.click
import java.time.Duration
import java.util.UUID

/** A13: a value added to a project is stored and listed, with its custom values; an edited recording keeps its new value and notes, and an instrument's reading is edited in the project's unit. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class AddValueScreenTest {

    /**
     * The application is the real one, so the stored recordings and custom types come from its own
     * dependency graph.
     */
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    /**
     * This repository reads and writes the recordings that stored() and the tests check.
     */
    private val recordings = component.createUserRepository()
    private val project = Project(name = "Porter", measureType = MeasureType.densitymeter)
    /**
     * The single pre-stored recording: a manual SG of 1.05 on an ED2 device, which the edit test
     * expects to show as 12.39 °P.
     */
    private val stored = ProjectData(
        UUID.randomUUID(), project.id, manualValue = 1.05, manualUnit = "specificGravityBeerCoefficient",
        deviceType = DeviceType.ED2.type, createdAt = 1_709_287_200_000L
    )

    /**
     * The init block runs before the activity property below is initialised, so the project and
     * its recording are already stored when MainActivity starts and lists them.
     */
    init { storeProject(component, project, stored) }

    /**
     * setup() takes the activity through create, start and resume before any test code runs.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    // The projects tab opens the project's detail, whose "show all" opens the recordings.
    private val host by lazy {
        // The recordings screen is reached by two text clicks, so its NavHostFragment is looked up
        // only once it is shown; single() fails if none or several are found.
        activity.get().binding.bottomNav.selectedItemId = R.id.projects
        click(activity.get().window.decorView, "Porter")
        click(activity.get().window.decorView, app.getString(R.string.project_detail_show_all))
        all(activity.get().supportFragmentManager).filterIsInstance<RecordingsFragment>().single().parentFragment as NavHostFragment
    }

    /**
     * Twenty rounds of a short real sleep, so background database work can finish, then 100 ms of
     * main-looper time and a measure pass over the activity's views and every fragment in the
     * host.
     */
    private fun idle() {
        repeat(20) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRoots(activity.get().window.decorView.rootView)
            // Reading host here triggers the lazy navigation on the first idle() of a test.
            host.childFragmentManager.fragments.forEach { f -> f.view?.let { composeRoots(it) } }
        }
    }

    /** Lazy rows and dialogs are composed while measuring, which nothing draws here to trigger. */
    private fun composeRoots(view: View) {
        // The view is measured even when it is a group, and the recursion then continues into its
        // children, so nested Compose roots are reached as well.
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i))
    }

    /**
     * Blocks on the repository so that assertions see what was really stored, not what the
     * view-model holds.
     */
    private fun stored(): List<ProjectData> = runBlocking { recordings.getProjectData(project) }

    /**
     * Idles first so that the host has reached the recordings screen before it navigates; the null
     * recordingId is passed explicitly under its key.
     */
    private fun openSheet(): AddValueFragment {
        idle()
        host.navController.navigate(R.id.addValueDialog, Bundle().apply {
            putSerializable("projectId", project.id)
            putSerializable("measureType", MeasureType.densitymeter)
            putSerializable("recordingId", null)
        })
        idle()
        // Exactly one sheet must be open; a second or missing one makes single() throw.
        return host.childFragmentManager.fragments.filterIsInstance<AddValueFragment>().single()
    }

    @Test
    fun addsAValueThatIsStoredAndListed() {
        val sheet = openSheet()
        // The sheet opens with room temperature filled in; the value is typed.
        assertEquals("20.0", sheet.viewModel.temperatureInput.value!!.replace(',', '.'))
        sheet.viewModel.displayedValue.value = "1.012"
        idle()
        // performIdentifierAction returns true only when the add item exists and was handled.
        assertTrue(sheet.binding!!.headerView.toolbar.menu.performIdentifierAction(R.id.add, 0))

        var added: ProjectData? = null
        // The new recording is the first one whose dataId differs from the pre-stored one.
        idleUntil("the value is stored") { added = stored().firstOrNull { it.dataId != stored.dataId }; added != null }
        assertEquals(1.012, added!!.manualValue!!, 1e-9)
        assertEquals(20.0, added!!.temperature, 1e-9)

        val list = host.childFragmentManager.fragments.filterIsInstance<RecordingsFragment>().single()
        idle()
        // The list is expected to show the new recording's creation time in the same relative form
        // that formatTimeAgo produces.
        assertTrue(formatTimeAgo(app, added!!.createdAt) in StartApp.screenText(list.requireView()))
        // Two entries: the pre-stored recording plus the one just added.
        assertEquals(2, list.viewModel.recordings.value!!.size)
    }

    @Test
    fun theSheetClosesWithAMessageOnlyOnceTheValueIsStored() {
        val sheet = openSheet()
        // Without a value nothing is stored, and the sheet stays open.
        assertTrue(sheet.binding!!.headerView.toolbar.menu.performIdentifierAction(R.id.add, 0))
        idle()
        assertEquals(R.id.addValueDialog, host.navController.currentDestination!!.id)
        sheet.viewModel.displayedValue.value = "1.012"
        assertTrue(sheet.binding!!.headerView.toolbar.menu.performIdentifierAction(R.id.add, 0))
        val added = app.getString(R.string.data_added)
        // The message is looked up among the activity's toasts under its global popups key,
        // matched by title.
        idleUntil("the value is announced") { activity.get().toastsByView[activity.get().globalPopupsKey]?.any { it.title == added } == true }
        idleUntil("the sheet closes") { host.navController.currentDestination!!.id == R.id.recordingsFragment }
    }

    @Test
    fun editsTheValueAndNotesOfARecording() {
        idle()
        val list = host.childFragmentManager.fragments.filterIsInstance<RecordingsFragment>().single()
        idleUntil("the recordings are listed") { !list.viewModel.recordings.value.isNullOrEmpty() }
        list.onRecordingSelected(list.viewModel.recordings.value!!.single().projectData)
        idle()
        val edit = host.childFragmentManager.fragments.filterIsInstance<EditRecordingFragment>().single()
        // The screen shows the stored value in the project's °P before it is changed.
        assertEquals(12.39, edit.viewModel.displayedValue.value!!.replace(',', '.').toDouble(), 1e-9)
        edit.viewModel.displayedValue.value = "1.02"
        edit.viewModel.notesInput.value = "Racked"
        // Save is an activity menu item, so it is clicked through the activity's shadow rather
        // than the sheet toolbar.
        assertTrue(shadowOf(activity.get()).clickMenuItem(R.id.save))

        // The wait starts from the old value of 1.05 and ends once the stored manualValue differs
        // from it.
        var saved = stored.manualValue
        idleUntil("the value is saved") { saved = stored().single().manualValue; saved != 1.05 }
        // The typed 1.02 is expected back as the stored manualValue, within 1e-9.
        assertEquals(1.02, saved!!, 1e-9)
        assertEquals("Racked", stored().single().notes)
        // Once stored, the edit screen closes back to the recordings.
        idleUntil("the edit screen closes") { host.navController.currentDestination!!.id != R.id.editRecordingFragment }
        assertEquals(R.id.recordingsFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun anInstrumentReadingIsEditedInTheProjectsUnitAsListed() {
        // An instrument reading carries measuredValue rather than manualValue, so it exercises the
        // other source of the displayed number.
        val reading = ProjectData(UUID.randomUUID(), project.id, temperature = 20.0, measuredValue = 1.0456, deviceType = DeviceType.ED2.type)
        runBlocking { recordings.insertMeasurement(reading) }
        idle()
        val list = host.childFragmentManager.fragments.filterIsInstance<RecordingsFragment>().single()
        // Two recordings: the pre-stored one and this reading.
        idleUntil("the recordings are listed") { list.viewModel.recordings.value?.size == 2 }
        // The list text is captured before the edit screen opens so that both screens can be
        // compared.
        val listed = StartApp.screenText(list.requireView())
        list.onRecordingSelected(reading)
        idle()
        val edit = host.childFragmentManager.fragments.filterIsInstance<EditRecordingFragment>().single()
        idleUntil("the reading is shown") { edit.viewModel.displayedValue.value != null }
        // The stored density shows in the project's °P, as the list shows it.
        val shown = edit.viewModel.displayedValue.value!!
        // A measured 1.0456 is expected to show as 11.79, and that exact string must also be in
        // the list text.
        assertEquals(11.79, shown.replace(',', '.').toDouble(), 1e-9)
        assertTrue(shown in listed)
    }

    @Test
    fun aValueEnteredInSgKeepsItsValueWhenOnlyItsNoteIsEdited() {
        val reading = ProjectData(
            UUID.randomUUID(), project.id, temperature = 20.0, manualValue = 1.0456,
            manualUnit = "specificGravityBeerCoefficient", deviceType = DeviceType.ED2.type
        )
        runBlocking { recordings.insertMeasurement(reading) }
        idle()
        val list = host.childFragmentManager.fragments.filterIsInstance<RecordingsFragment>().single()
        idleUntil("the recordings are listed") { list.viewModel.recordings.value?.size == 2 }
        // A manual SG of 1.0456 is expected to be listed as 11.34, a different figure from the
        // measured reading above.
        assertTrue("11.34" in StartApp.screenText(list.requireView()))
        list.onRecordingSelected(reading)
        idle()
        val edit = host.childFragmentManager.fragments.filterIsInstance<EditRecordingFragment>().single()
        idleUntil("the reading is shown") { edit.viewModel.displayedValue.value != null }
        // The value shows in the project's °P, as listed, and only the note is typed.
        assertEquals(11.34, edit.viewModel.displayedValue.value!!.replace(',', '.').toDouble(), 1e-9)
        edit.viewModel.notesInput.value = "Racked"
        assertTrue(shadowOf(activity.get()).clickMenuItem(R.id.save))

        // Only the note changes, so the wait is on the notes of this recording's dataId.
        idleUntil("the note is saved") { stored().single { it.dataId == reading.dataId }.notes == "Racked" }
        idleUntil("the edit screen closes") { host.navController.currentDestination!!.id == R.id.recordingsFragment }
        idle()
        val listed = host.childFragmentManager.fragments.filterIsInstance<RecordingsFragment>().single()
        // After the save the list is read again from the freshly found fragment and must still
        // show 11.34, so saving the note did not rewrite the value.
        assertTrue("11.34" in StartApp.screenText(listed.requireView()))
    }

    @Test
    fun aValueEnteredInTheShownUnitKeepsAllItsDigitsWhenOnlyItsNoteIsEdited() {
        // A value stored in plato with four decimals, more digits than the screen shows.
        val reading = ProjectData(UUID.randomUUID(), project.id, temperature = 20.0, manualValue = 11.3456, manualUnit = "plato", deviceType = DeviceType.ED2.type)
        runBlocking { recordings.insertMeasurement(reading) }
        idle()
        val list = host.childFragmentManager.fragments.filterIsInstance<RecordingsFragment>().single()
        idleUntil("the recordings are listed") { list.viewModel.recordings.value?.size == 2 }
        list.onRecordingSelected(reading)
        idle()
        val edit = host.childFragmentManager.fragments.filterIsInstance<EditRecordingFragment>().single()
        idleUntil("the reading is shown") { edit.viewModel.displayedValue.value != null }
        edit.viewModel.notesInput.value = "Racked"
        assertTrue(shadowOf(activity.get()).clickMenuItem(R.id.save))

        idleUntil("the note is saved") { stored().single { it.dataId == reading.dataId }.notes == "Racked" }
        // The 1e-9 tolerance fails if saving a note stores the rounded displayed value in place of
        // 11.3456.
        assertEquals(11.3456, stored().single { it.dataId == reading.dataId }.manualValue!!, 1e-9)
    }

    @Test
    fun aCustomValueTypedForANewValueIsStoredAndShownOnEdit() {
        // The custom type is stored before the sheet opens, so the sheet lists it among its custom
        // values.
        runBlocking { (app as MasterApp).recordingCustomValueRepository.insert(RecordingValueType("Hop oil")) }
        val sheet = openSheet()
        sheet.viewModel.displayedValue.value = "1.012"
        // The custom value's row takes the number typed beside its name.
        val row = awaitNode({ sheet.requireView() }, hasText("Hop oil")).parent!!
        // The one child of the row that has a SetText action is taken as the field.
        row.children.single { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("12.5"))
        idle()
        assertTrue(sheet.binding!!.headerView.toolbar.menu.performIdentifierAction(R.id.add, 0))

        var added: ProjectData? = null
        // Fifty attempts, each a full idle(), stop as soon as a recording other than the
        // pre-stored one appears.
        repeat(50) { if (added == null) { idle(); added = stored().firstOrNull { it.dataId != stored.dataId } } }
        host.childFragmentManager.fragments.filterIsInstance<RecordingsFragment>().single().onRecordingSelected(added!!)
        idle()
        val edit = host.childFragmentManager.fragments.filterIsInstance<EditRecordingFragment>().single()
        var shown: String? = null
        // The edit screen's view-model must offer exactly one option whose apiName is Hop oil, and
        // its value state must carry the typed 12.5.
        repeat(50) { if (shown == null) { idle(); shown = edit.viewModel.measureOptions.value?.singleOrNull { it.recordingCustomValue.apiName == "Hop oil" }?.valueState?.value } }
        assertEquals("12.5", shown)
        // Besides the view-model state, the number must also appear in the rendered text of the
        // edit screen.
        assertTrue("12.5" in StartApp.screenText(edit.requireView()))
    }

    @Test
    fun aNewValueListsEachLabelOnceWithGeneralReadingMarked() {
        val sheet = openSheet()
        val general = app.getString(R.string.recording_general_reading)
        awaitNode({ sheet.requireView() }, hasText(general))
        idle()
        // The general reading label must appear exactly once in the sheet's text, with no
        // duplicate row.
        assertEquals(1, StartApp.screenText(sheet.requireView()).count { it == general })
        // For a new value the general reading is the only selected label.
        assertEquals(listOf(general), sheet.viewModel.labelOptions.value!!.filter { it.isSelected }.map { it.recordingLabel.title })
    }

    @Test
    fun theSheetsSectionsStandOneBelowTheOther() {
        val sheet = openSheet()
        val date = awaitNode({ sheet.requireView() }, hasText(app.getString(R.string.date_and_time)))
        // The section header is searched in upper case, the form in which the sheet shows it.
        val additional = awaitNode({ sheet.requireView() }, hasText(app.getString(R.string.additional_value_section_header).uppercase()))
        // The additional section must start at or below the bottom edge of the date row, measured
        // in root coordinates.
        assertTrue(additional.positionInRoot.y >= date.positionInRoot.y + date.size.height)
    }
}
