/*
 * Checks a project's recordings screen under Robolectric: order, unit labels, deleting, moving to
 * another project, the toolbar edit button, and deleting with nothing checked. init stores two
 * recordings of one project before the MainActivity is set up. The lazy fragment walks from the
 * projects tab to the single RecordingsFragment the first time a test reads it. shownTimes polls
 * the screen for the recordings' time labels, and checkNewest puts the view model into editing and
 * selects the first listed recording. Tests then act through the view model, or through the
 * saved-state handle and a pause/resume, and read results back from the screen or the repository.
 */
package com.jalrezo.masterapp.projects.recordings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.appcompat.widget.ActionMenuView
import org.junit.Assert.assertNotEquals
import org.robolectric.annotation.GraphicsMode
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.model.ProjectData
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.capture.getAppConfig
import app.di.BaseApplication
import app.util.formatTimeAgo
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.runBlocking
import measurement3.MeasureUnitFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.storeProject
import testutil.all
import testutil.click
import java.time.Duration
import java.util.UUID

/** A13: a project's recordings screen lists its recordings, newest first, and moves or deletes checked ones. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class RecordingsScreenTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl
    private val recordings = component.createUserRepository()
    private val project = Project(name = "Porter", measureType = MeasureType.densitymeter)
    /**
     * Ascending, so times.first() is the older recording and times.last() the newer one.
     */
    private val times = listOf(1_709_287_200_000L, 1_709_382_600_000L)

    /**
     * The spread turns the mapped list into varargs, one ProjectData per time, all with the same
     * value and device type.
     */
    init {
        storeProject(component, project, *times.map { at ->
            ProjectData(UUID.randomUUID(), project.id, measuredValue = 1.05, deviceType = DeviceType.ED2.type, createdAt = at)
        }.toTypedArray())
    }

    /**
     * setup() drives the activity up to resumed.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    // The projects tab opens the project's detail, whose "show all" opens this screen.
    private val fragment by lazy {
        activity.get().binding.bottomNav.selectedItemId = R.id.projects
        click(activity.get().window.decorView, "Porter")
        click(activity.get().window.decorView, app.getString(R.string.project_detail_show_all))
        all(activity.get().supportFragmentManager).filterIsInstance<RecordingsFragment>().single()
    }

    /**
     * Returns the first ViewRootForTest found depth first, or null if there is none. Visibility is
     * not checked.
     */
    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The recordings' times as the list shows them, in its order. */
    private fun shownTimes(): List<String> {
        // Only these labels are kept from the screen text, so other text cannot disturb the order
        // check.
        val wanted = times.map { formatTimeAgo(app, it) }
        var shown = emptyList<String>()
        // All 50 rounds always run; the result is the last snapshot, taken after about 1 s of real
        // sleep and 5 s of looper time.
        repeat(50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Lazy rows are composed while measuring, which nothing draws here to trigger.
            composeRoot(fragment.requireView())?.measureAndLayoutForTest()
            shown = StartApp.screenText(fragment.requireView()).filter { it in wanted }
        }
        return shown
    }

    /**
     * Editing is switched on before the selection. recordings.value!! fails if the view model has
     * no list yet, and first() fails on an empty one.
     */
    private fun checkNewest() {
        fragment.viewModel.isEditing.value = true
        fragment.onRecordingSelected(fragment.viewModel.recordings.value!!.first().projectData)
    }

    @Test
    fun listsTheRecordingsNewestFirstAndDeletesTheCheckedOne() {
        // reversed() puts the newer time first, matching the newest-first order.
        assertEquals(times.reversed().map { formatTimeAgo(app, it) }, shownTimes())
        // With no unit chosen yet, the rows show their values in the app's default unit.
        val unit = (component.loggingProvider.get() as MeasureUnitFactory).createForUnit(JalreZoApp.getAppConfig().defaultUnit)
        val texts = StartApp.screenText(fragment.requireView())
        // Asserted together so the failure message shows all texts: no "--" placeholder, and the
        // default unit's label appears exactly twice, once per row.
        assertEquals(texts.toString(), listOf(false, 2), listOf("--" in texts, texts.count { it == unit.readableUnit(app) }))

        checkNewest()
        fragment.viewModel.archive()
        // Only the older recording is left, so the checked one was the newest.
        assertEquals(listOf(formatTimeAgo(app, times.first())), shownTimes())
    }

    @Test
    fun movesTheCheckedRecordingToTheChosenProject() {
        // Waits until both rows are listed before checking one.
        assertEquals(2, shownTimes().size)
        val other = Project(name = "Stout", measureType = MeasureType.densitymeter)
        runBlocking { projects.insert(other) }

        checkNewest()
        // The project dialog hands its choice back under "projectId"; the screen reads it on resume.
        activity.get().navController.getBackStackEntry(R.id.recordingsFragment).savedStateHandle["projectId"] = other.id
        // Pausing and resuming makes the screen read the handed-back projectId.
        activity.pause().resume()
        assertEquals(listOf(formatTimeAgo(app, times.first())), shownTimes())
        // The other project now holds exactly the newer recording.
        assertEquals(listOf(times.last()), runBlocking { recordings.getProjectData(other) }.map { it.createdAt })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theEditButtonThatStartsTheSelectionShowsOnTheToolbar() {
        // Reading the view forces the lazy navigation, so the toolbar carries this screen's menu.
        fragment.requireView()
        val toolbar = activity.get().binding.topBar.toolbar
        // single() fails unless the toolbar holds exactly one ActionMenuView; its first child is
        // taken as the edit button.
        val items = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ActionMenuView>().single()
        val edit = items.getChildAt(0)
        val screen = activity.get().window.decorView
        // NATIVE graphics mode makes this draw produce real pixels to compare.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // Window coordinates of the button's top-left corner. One pixel is sampled 4 px left of
        // that corner and compared with the button's centre.
        val at = IntArray(2).also { edit.getLocationInWindow(it) }
        // the button's centre stands out from the bar beside it
        assertNotEquals(bitmap.getPixel(at[0] - 4, at[1] + 4), bitmap.getPixel(at[0] + edit.width / 2, at[1] + edit.height / 2))
    }

    /** Delete with nothing checked deletes nothing and does not stay loading. */
    @Test
    fun deleteWithNothingCheckedDoesNotStayLoading() {
        assertEquals(2, shownTimes().size)
        // archive() runs with no recording checked.
        fragment.viewModel.archive()
        assertEquals(2, shownTimes().size)
        // ?. turns a missing value into null, which also fails against true.
        assertEquals(true, fragment.viewModel.delete.value?.isError)
    }
}
