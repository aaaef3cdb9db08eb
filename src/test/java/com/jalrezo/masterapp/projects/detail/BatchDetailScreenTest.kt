/*
 * Runs Robolectric tests on the project detail screen: the gravity and ABV values, navigation to
 * recordings and to editing, CSV export, the chart web view, the toolbar title, archiving, and
 * back navigation. Each test calls openDetail. It stores one fermenting project with two density
 * readings, plus any ABV readings passed in, then opens the projects tab and taps the project,
 * returning the activity and the single BatchDetailFragment. Most waits are bounded loops of 150
 * rounds that sleep 20 ms and advance the main looper by 50 ms until a text or state appears.
 * Checks go through the fragment's view model, the nav controller, the repository or the
 * activity's shadow.
 */
package com.jalrezo.masterapp.projects.detail

import analytics.DateFormats
import analytics.SettingsRepository
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.test.core.app.ApplicationProvider
import app.data.model.ABVRecording
import app.data.model.Project
import app.data.model.ProjectData
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.projects.recordings.RecordingsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.all
import testutil.click
import testutil.idleUntil
import testutil.openProjectsTab
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.Date
import java.util.UUID

/** A12: a project opened from the projects tab shows its OG, FG and ABV; its recordings row opens the recordings list. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class BatchDetailScreenTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl
    /**
     * Used to store the project's density readings with insertMeasurement.
     */
    private val recordings = component.createUserRepository()

    /** Taps the element that shows [text], waiting for it to appear. */
    private fun click(activity: MainActivity, text: String) = click(activity.window.decorView, text)

    /** Stores "Porter" with two readings (and [abvReadings]), opens the projects tab and taps the project. */
    private fun openDetail(vararg abvReadings: ABVRecording): Pair<MainActivity, BatchDetailFragment> {
        // Fermenting, so the detail shows live values and no completion date.
        val project = Project(name = "Porter", measureType = MeasureType.densitymeter, projectState = ProjectState.fermenting)
        // The fixed timestamp is the x value the chart test later expects for the first point.
        val original = ProjectData(UUID.randomUUID(), project.id, measuredValue = 1.050, temperature = 20.0, deviceType = DeviceType.ED2.type, createdAt = 1_709_287_200_000L)
        val latest = ProjectData(UUID.randomUUID(), project.id, measuredValue = 1.010, temperature = 20.0, deviceType = DeviceType.ED2.type, createdAt = 1_709_892_000_000L)
        // Links the 1.050 reading as original gravity. The 1.010 reading, the newer one, is the
        // one the final gravity assertions below expect.
        project.originalGravityDataId = original.id
        runBlocking {
            val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
            // Plato is set so the detail shows gravities as plain Plato numbers.
            settings.setUnitFor(UnitEnum.plato)
            projects.insert(project)
            recordings.insertMeasurement(original)
            recordings.insertMeasurement(latest)
            // Each ABV reading is given this project's id, because its own project id is random
            // and would match no project.
            abvReadings.forEach { AppComponent.provideAppDao(component).insert(it.copy(projectId = project.id)) }
        }
        val activity = openProjectsTab(component)

        click(activity, "Porter")
        // single() fails if the tap did not open exactly one detail fragment.
        return activity to all(activity.supportFragmentManager).filterIsInstance<BatchDetailFragment>().single()
    }

    @Test
    fun detailShowsTheValuesAndOpensTheRecordings() {
        val (activity, detail) = openDetail()
        var shown = emptyList<String>()
        // The loop always runs 150 rounds and does not stop early. Once the label appears it only
        // rereads the screen without sleeping, so shown keeps the latest text. The longest wait is
        // about 150 × (20 ms real + 50 ms looper).
        repeat(150) {
            shown = StartApp.screenText(detail.requireView())
            if (activity.getString(R.string.original_gravity) !in shown) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        val og = shown.indexOf(activity.getString(R.string.original_gravity))
        // An index of -1 means the values never appeared. The message lists what was shown
        // instead.
        assertTrue(shown.toString(), og >= 0)
        // 1.050 and 1.010 g/cm³ at 20 °C in °Plato, and the ABV between them
        assertEquals(
            listOf(activity.getString(R.string.original_gravity), "12.84", activity.getString(R.string.final_gravity), "3.02",
                activity.getString(R.string.abv), "5.33 %"),
            shown.subList(og, og + 6),
        )

        click(activity, activity.getString(R.string.project_detail_show_all))
        // The show-all row moves to the recordings destination and adds exactly one
        // RecordingsFragment.
        assertEquals(R.id.recordingsFragment, activity.navController.currentDestination!!.id)
        assertEquals(1, all(activity.supportFragmentManager).filterIsInstance<RecordingsFragment>().size)
    }

    @Test
    fun exportWritesTheRecordingsAsCsvAndSharesTheFile() {
        val (activity, detail) = openDetail()
        // The export writes the project that the detail has loaded.
        idleUntil("the project is loaded") { detail.viewModel.projectState.value != null }
        shadowOf(activity).clickMenuItem(R.id.export)
        var shared: Intent? = null
        // nextStartedActivity removes the intent it returns, so the value is kept in shared once
        // it is non-null.
        idleUntil("the file is shared") { shared = shadowOf(activity).nextStartedActivity; shared != null }
        assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
        // The chooser wraps the actual send intent, whose stream extra carries the file's URI.
        val send = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // the provider serves the file written to the external cache
        val lines = File(activity.externalCacheDir, uri.lastPathSegment!!).readLines()
        // a header and one row per reading
        assertEquals(3, lines.size)
    }

    /** Waits until the detail shows [text] and returns the texts on screen. */
    private fun waitFor(detail: BatchDetailFragment, text: String): List<String> {
        var shown = emptyList<String>()
        // Same bounded loop as in the first test: it always runs 150 rounds, and shown ends with
        // the last screen text read.
        repeat(150) {
            shown = StartApp.screenText(detail.requireView())
            if (text !in shown) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        // Fails with the shown text if the wanted text never appeared.
        assertTrue(shown.toString(), text in shown)
        return shown
    }

    /** A batch still fermenting shows no completion date, though it has readings. */
    @Test
    fun fermentingBatchShowsNoCompletionDate() {
        val (activity, detail) = openDetail()
        val shown = waitFor(detail, activity.getString(R.string.original_gravity))
        // Formatting with an empty argument yields the fixed text of the completion line, and any
        // shown line starting with it would be a completion date.
        val completedOn = activity.getString(R.string.batch_completed_at_format, "")
        assertTrue(shown.toString(), shown.none { it.startsWith(completedOn) })
    }

    @Test
    fun abvReadingsSectionListsTheProjectsAbvReadings() {
        // Readings for 1.010 density and refractive index 1.3420 at 20 °C, calculated with the
        // beer method.
        val older = ABVRecording(UUID.randomUUID(), UUID.randomUUID(), density = 1.010, densitymeterTemperature = 20.0,
            refractiveIndex = 1.3420, refractometerTemperature = 20.0, abvCalculationMethod = ABVCalculationMethod.beer, createdAt = 1_709_287_200_000L)
        // Same values as older but created later, so it should be listed first.
        val newer = older.copy(id = UUID.randomUUID(), createdAt = 1_709_892_000_000L)
        val (activity, detail) = openDetail(older, newer)
        // The formatted creation date serves as a marker for each row, in the same format the
        // detail uses.
        val newest = DateFormats.dotDateTimeFormat.format(Date(newer.createdAt))
        val shown = waitFor(detail, newest)
        // newest first, each with its ABV, and no hint
        val title = shown.indexOf(activity.getString(R.string.abv_readings))
        // The section title must come before the newest row.
        assertTrue(title in 0 until shown.indexOf(newest))
        // Newest first: the newer date appears before the older one.
        assertTrue(shown.indexOf(newest) < shown.indexOf(DateFormats.dotDateTimeFormat.format(Date(older.createdAt))))
        // The text just before each date is its ABV value, which must end with the v/v percent
        // unit.
        assertTrue(shown[shown.indexOf(newest) - 1], shown[shown.indexOf(newest) - 1].endsWith(activity.getString(R.string.percentage_v_v)))
        // With readings present, the empty-section hint must not be shown.
        assertTrue(activity.getString(R.string.project_detail_no_abv_measurements_yet) !in shown)
    }

    @Test
    fun chartPageDrawsTheProjectsReadings() {
        val (_, detail) = openDetail()
        // Collects every WebView in the subtree depth-first, so the chart can be found wherever
        // the detail nests it.
        fun webViews(v: View): List<WebView> = if (v is WebView) listOf(v) else (v as? ViewGroup)?.children?.flatMap { webViews(it) }?.toList().orEmpty()
        var chart: WebView? = null
        // The chart page may be composed later than the rest of the detail, so the test polls
        // until a WebView exists.
        idleUntil("the chart shows") { chart = webViews(detail.requireView()).firstOrNull(); chart != null }
        assertEquals("file:///android_asset/graph.html", shadowOf(chart).lastLoadedUrl)
        // The page finished callback is invoked by hand, which makes the client push the readings
        // to the page as a script call.
        shadowOf(chart).webViewClient.onPageFinished(chart, "file:///android_asset/graph.html")
        // The first point uses the original reading's timestamp from openDetail, so the readings
        // are drawn oldest first.
        assertTrue(shadowOf(chart).lastLoadedUrl.startsWith("javascript:drawChartDateIncludingTemp([{x: new Date(1709287200000)"))
    }

    @Test
    fun recentRecordingOpensForEditing() {
        val (activity, _) = openDetail()
        // the original gravity reading is labelled in the recordings section
        click(activity, activity.getString(R.string.original_gravity_abbreviated))
        assertEquals(R.id.editRecordingFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun toolbarTitleFollowsTheProjectsName() {
        val (activity, detail) = openDetail()
        assertEquals("Porter", activity.binding.topBar.toolbar.title.toString())
        // The project id comes from the fragment's navigation arguments, which shows which project
        // the screen holds.
        val project = runBlocking { projects.get(detail.args.projectId)!! }
        project.name = "Stout"
        // The update goes straight to the DAO, so the title can only change if the detail observes
        // the stored project.
        runBlocking { projects.getDao().update(project) }
        // Polls until the toolbar shows the new name, or at most 150 rounds.
        repeat(150) {
            if (activity.binding.topBar.toolbar.title.toString() != "Stout") {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        assertEquals("Stout", activity.binding.topBar.toolbar.title.toString())
    }

    @Test
    fun archiveFromTheMenuStoresTheProjectAsArchivedAndLeaves() {
        val (activity, detail) = openDetail()
        val id = detail.args.projectId
        // Kept so the final check can prove that archiving navigated away.
        val shown = activity.navController.currentDestination!!.id
        repeat(150) {
            // Waits for the project details to load before opening the archive menu.
            if (detail.viewModel.projectDetails.value == null) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        shadowOf(activity).clickMenuItem(R.id.archive)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Archiving is written asynchronously, so the database is polled up to 250 times, 20 ms
        // apart, until archivedAt is set.
        repeat(250) { if (runBlocking { projects.get(id) }?.archivedAt == null) Thread.sleep(20) }

        // The archived project is also flagged for sync as archived.
        assertEquals(SyncState.archived, runBlocking { projects.get(id) }!!.syncState)
        assertNotEquals(shown, activity.navController.currentDestination!!.id)
    }

    @Test
    fun backFromTheDetailNoLongerTitlesTheListWithTheProject() {
        val (activity, _) = openDetail()
        // Back from the detail must return to the projects list and reset the toolbar title to the
        // app name, not leave the project's name there.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.projectsFragment, activity.navController.currentDestination!!.id)
        assertEquals(activity.getString(R.string.app_name), activity.binding.topBar.toolbar.title.toString())
    }
}
