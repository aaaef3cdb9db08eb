/*
 * Robolectric tests of the legacy app's page that lists all recordings of a batch. Each test
 * starts the app, stores a batch named "Porter" with two active recordings, opens it from the
 * batches tab, and goes through its detail page to the full list. The private helpers build on
 * each other in this order: open the full list, switch to edit mode with the rows laid out, then
 * select the first row. The tests cover the row layout, the edit-mode check boxes, deleting with
 * undo, moving a recording to another batch, CSV export that needs premium, and recreating the
 * screen while the batch chooser is open. Results are read back from the database as counts of
 * active recordings.
 */
package com.jalrezo.homebrew

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalrezo.homebrew.LegacyApp.batchRow
import com.jalrezo.homebrew.LegacyApp.idle
import com.jalrezo.homebrew.LegacyApp.offMain
import com.jalrezo.homebrew.LegacyApp.openBatchesTab
import com.jalrezo.homebrew.LegacyApp.start
import com.jalrezo.homebrew.LegacyApp.waitFor
import com.jalrezo.homebrew.batches.all_recordings.views.BatchAllRecordingsFragment
import com.jalrezo.homebrew.batches.views.BatchDetailFragment
import com.jalrezo.homebrew.database.models.Project
import com.jalrezo.homebrew.database.models.ProjectData
import com.jalrezo.homebrew.databinding.ItemViewAllRecordingsRecordBinding
import com.jalrezo.homebrew.home.views.ChooseBatchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatchAllRecordingsTest {

    /**
     * Counts only the active recordings of the batch, so a recording that was set aside by a
     * delete no longer counts, but it counts again once undo restores it.
     */
    private fun active(projectId: Int) =
        offMain("projectData") { it.projectDataDao().getAllActiveOfProject(projectId) }.size

    /** Opens "Porter" (two recordings) in all recordings. */
    private fun porterInAllRecordings(activity: MainActivity): Pair<Int, BatchAllRecordingsFragment> {
        // The insert returns the new row id, which becomes Porter's project id. The two recordings
        // below are stored under that id, both active, and one second apart.
        val projectId = offMain("project") { it.projectDao().insert(Project("Porter", 0L, 0, null, 0, 0)).toInt() }
        offMain("projectData") { db ->
            db.projectDataDao().insert(ProjectData(projectId, 19.0, 1.052, 1_000L, true))
            db.projectDataDao().insert(ProjectData(projectId, 19.0, 1.012, 2_000L, true))
        }
        // With the default batch and Porter stored, the batches tab lists two batches. Tapping the
        // name text of Porter's row opens its detail page.
        batchRow(openBatchesTab(activity, 2), "Porter").findViewById<TextView>(R.id.item_view_batch_name_tv).performClick()
        idle()
        val detail = activity.currentShownFragment as BatchDetailFragment
        val records = detail.requireView().findViewById<LinearLayout>(R.id.fragment_batch_detail_records_container)
        // The detail page shows one record row per recording, so the count of two confirms that
        // both recordings loaded before the full list is opened.
        waitFor("the recordings of the batch") { records.childCount == 2 }

        // Calls the view model's handler directly instead of tapping a view, and then idles so the
        // navigation to the full list can finish.
        detail.viewModel.onShowAllRecordingsClicked()
        idle()
        val all = activity.currentShownFragment as BatchAllRecordingsFragment
        waitFor("the list of all recordings") { all.recyclerViewAdapter.itemCount == 2 }
        return projectId to all
    }

    /** Opens "Porter" in all recordings, in edit mode, with its rows laid out. */
    private fun porterInEditMode(activity: MainActivity): Pair<Int, RecyclerView> {
        val (projectId, all) = porterInAllRecordings(activity)
        // In the full list, the second top-bar button switches to edit mode. Once a row is
        // selected, the same button opens the batch chooser instead (see the test that moves a
        // recording).
        activity.findViewById<View>(R.id.custom_top_navigation_second_icon_btn_iv).performClick()
        idle()
        val list = all.requireView().findViewById<RecyclerView>(R.id.fragment_batch_all_recordings_recycler_view)
        // Robolectric does not lay out the list on its own. This measure, followed by a layout to
        // a 1080 by 1920 frame, creates the row views, and without it getChildAt(0) would find no
        // row.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return projectId to list
    }

    /** Opens "Porter" in all recordings, in edit mode with its first row selected. */
    private fun porterWithFirstRecordingSelected(activity: MainActivity): Int {
        val (projectId, list) = porterInEditMode(activity)
        // Selects the first row through its bound view model, which is the same handler a tap on
        // the row calls.
        DataBindingUtil.getBinding<ItemViewAllRecordingsRecordBinding>(list.getChildAt(0))!!.viewModel!!.onItemClicked()
        return projectId
    }

    @Test
    fun eachRecordingStandsOnOneRowUnderButtonsThatSayWhatTheyDo() {
        val activity = start()
        val (_, all) = porterInAllRecordings(activity)
        val list = all.requireView().findViewById<RecyclerView>(R.id.fragment_batch_all_recordings_recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        // When the value and the temperature share the same top edge, they sit on one row rather
        // than stacked.
        assertEquals(row.findViewById<View>(R.id.item_view_all_recordings_record_recordings_value_tv).top,
            row.findViewById<View>(R.id.item_view_all_recordings_record_recordings_temp_tv).top)
        assertEquals(activity.getString(R.string.project_detail_all_rec_export),
            activity.findViewById<TextView>(R.id.custom_top_navigation_first_icon_btn_iv).text)
    }

    @Test
    fun inEditModeEachRowShowsABoxThatFillsWhenTheRowIsChecked() {
        val activity = start()
        val (_, list) = porterInEditMode(activity)
        val box = list.getChildAt(0).findViewById<ViewGroup>(R.id.item_view_all_recordings_record_checkbox_container)
        // The box holds the unchecked image as its first child and the checked image as its
        // second, and only one of them is shown at a time.
        val (unchecked, checked) = box.getChildAt(0) to box.getChildAt(1)
        assertEquals(View.GONE, checked.visibility)
        assertTrue(unchecked.isShown && unchecked.width > 0 && unchecked.height > 0)
        assertEquals(R.drawable.all_recordings_checkbox_unchecked_bg, shadowOf(unchecked.background).createdFromResId)

        (box.parent.parent as View).performClick()
        idle()
        // Lays out the list again so that the visibility and the sizes after the click are up to
        // date before they are checked.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(View.GONE, unchecked.visibility)
        assertTrue(checked.isShown && checked.width > 0 && checked.height > 0)
        assertEquals(R.drawable.all_recordings_checkbox_checked_bg, shadowOf(checked.background).createdFromResId)
    }

    @Test
    fun deletedRecordingComesBackWithUndo() {
        val activity = start()
        val projectId = porterWithFirstRecordingSelected(activity)
        // The third top-bar button deletes the selected recording.
        activity.findViewById<View>(R.id.custom_top_navigation_third_icon_btn_iv).performClick()

        // The count of active recordings drops from two to one while the undo toast is up, so the
        // recording is set aside rather than gone.
        waitFor("the recording to be set aside") { active(projectId) == 1 }
        waitFor("the undo toast") { activity.findViewById<View>(R.id.custom_toast_btn_tv) != null }
        activity.findViewById<View>(R.id.custom_toast_btn_tv).performClick()
        waitFor("the recording to come back") { active(projectId) == 2 }
    }

    @Test
    fun selectedRecordingMovesToTheChosenBatch() {
        val activity = start()
        val projectId = porterWithFirstRecordingSelected(activity)
        activity.findViewById<View>(R.id.custom_top_navigation_second_icon_btn_iv).performClick()
        idle()

        // The chooser lists the other batch as well as Porter, which makes two entries. Picking
        // the default batch moves the selected recording there.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ChooseBatchFragment>().single().requireView()
        val batches = sheet.findViewById<LinearLayout>(R.id.fragment_choose_batch_batches_container)
        waitFor("both batches to choose from") { batches.childCount == 2 }
        (0 until batches.childCount).map { batches.getChildAt(it) as TextView }
            .single { it.text == activity.getString(R.string.default_batch_name) }.performClick()

        // The default batch has id 1. After the move it holds one active recording and Porter
        // keeps the other.
        waitFor("the recording in the other batch") { active(1) == 1 }
        assertEquals(1, active(projectId))
    }

    @Test
    fun exportSharesAllRecordingsOnlyWithPremium() {
        val activity = start()
        porterInAllRecordings(activity)
        val export = activity.findViewById<View>(R.id.custom_top_navigation_first_icon_btn_iv)

        export.performClick()
        idle()
        // Without premium, export opens the premium membership page in the full-screen overlay and
        // starts no share activity.
        val overlay = activity.supportFragmentManager.findFragmentById(R.id.activity_main_complete_overlay_frame_layout)
        assertTrue(overlay is com.jalrezo.homebrew.settings.premium_member.views.PremiumMembershipFragment)
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)

        // Once the premium flag is set, the same button shares a CSV file through a chooser.
        com.jalrezo.homebrew.utils.SharedPreferencesUtil.setIsPremiumMember(activity, true)
        export.performClick()
        idle()
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        val csv = activity.externalCacheDir!!.listFiles()!!.single { it.name.endsWith(".csv") }.readLines()
        // The file has three lines: a header and one line per recording, and each recording line
        // starts with the batch name.
        assertEquals(3, csv.size)
        assertTrue(csv.drop(1).all { it.startsWith("Porter,") })
    }

    @Test
    fun turningTheScreenWhileChoosingABatchClosesTheChooser() {
        val activity = start()
        porterWithFirstRecordingSelected(activity)
        activity.findViewById<View>(R.id.custom_top_navigation_second_icon_btn_iv).performClick()
        idle()
        activity.supportFragmentManager.fragments.filterIsInstance<ChooseBatchFragment>().single()

        // After recreate, MainActivity.instance points to the new activity. The chooser must not
        // be restored on that new activity.
        activity.recreate()
        idle()
        assertTrue(MainActivity.instance !== activity)
        assertEquals(emptyList<ChooseBatchFragment>(), MainActivity.instance.supportFragmentManager.fragments.filterIsInstance<ChooseBatchFragment>())
    }
}
