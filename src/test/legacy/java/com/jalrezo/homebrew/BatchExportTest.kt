/*
 * Checks that exporting a batch's recordings from the batch detail screen's more menu shares a CSV
 * file through a chooser when the EasyDens gen-one flag is set, and opens the premium membership
 * overlay when it is not. The test seeds two recordings and opens the default batch. It waits
 * until both rows are shown, then runs the same menu path twice with the flag flipped between
 * runs. The first run checks the share intents and the written file; the second checks that the
 * overlay appears and that nothing was started.
 */
package com.jalrezo.homebrew

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrezo.homebrew.LegacyApp.batchRow
import com.jalrezo.homebrew.LegacyApp.idle
import com.jalrezo.homebrew.LegacyApp.offMain
import com.jalrezo.homebrew.LegacyApp.openBatchesTab
import com.jalrezo.homebrew.LegacyApp.start
import com.jalrezo.homebrew.LegacyApp.waitFor
import com.jalrezo.homebrew.batches.views.BatchDetailFragment
import com.jalrezo.homebrew.database.models.ProjectData
import com.jalrezo.homebrew.settings.premium_member.views.PremiumMembershipFragment
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class BatchExportTest {

    /**
     * Opens the popup from the first top-bar icon and calls the popup's click listener directly
     * with the item whose title is the export string. single() fails the test if that title is
     * missing or appears more than once.
     */
    private fun exportFromMoreMenu(activity: MainActivity) {
        activity.findViewById<View>(R.id.custom_top_navigation_first_icon_btn_iv).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val menu = popup.menu
        val export = (0 until menu.size()).map { menu.getItem(it) }
            .single { it.title == activity.getString(R.string.project_detail_all_rec_export) }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(export)
        // The caller's checks of started activities and overlays come only after this.
        idle()
    }

    @Test
    fun csvExportIsSharedOnlyWithPremiumOrAnEasyDens() {
        val activity = start()
        offMain("projectData") { db ->
            db.projectDataDao().insert(ProjectData(1, 20.0, 1.050, 1_000L, true))
            db.projectDataDao().insert(ProjectData(1, 20.0, 1.012, 2_000L, true))
        }
        batchRow(openBatchesTab(activity, 1), activity.getString(R.string.default_batch_name))
            .findViewById<TextView>(R.id.item_view_batch_name_tv).performClick()
        idle()
        val detail = activity.currentShownFragment as BatchDetailFragment
        val records = detail.requireView().findViewById<LinearLayout>(R.id.fragment_batch_detail_records_container)
        // The export runs only after both recordings are on screen, so the file holds both of
        // them.
        waitFor("the recordings") { records.childCount == 2 }

        // With this flag set, the export must go ahead without premium.
        SharedPreferencesUtil.usedEasyDensGenOne = true
        exportFromMoreMenu(activity)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real send intent under EXTRA_INTENT. The Class-typed
        // getParcelableExtra overload is the API 33 form.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream is a content URI under the app's provider authority, not a raw file path.
        assertEquals("com.jalrezo.homebrew.provider", uri.authority)

        // single() requires exactly one .csv file in the external cache, so a leftover export from
        // another run would fail here.
        val csv = activity.externalCacheDir!!.listFiles()!!.single { it.name.endsWith(".csv") }.readLines()
        // Three lines are one header plus the two seeded recordings.
        assertEquals(3, csv.size)
        // Each data line must start with the batch name as its first comma-separated field.
        assertTrue(csv.drop(1).all { it.startsWith(activity.getString(R.string.default_batch_name) + ",") })

        // With the flag cleared, the same menu path must show the premium page instead of sharing.
        SharedPreferencesUtil.usedEasyDensGenOne = false
        exportFromMoreMenu(activity)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.activity_main_complete_overlay_frame_layout) is PremiumMembershipFragment)
        // nextStartedActivity removes the entry it returns, and the chooser was already taken
        // above. Null therefore means the second export started nothing.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
