/*
 * Covers the batches tab: a batch created through the add sheet appears in the list and opens in
 * the detail screen, and adding an eleventh batch shows the premium page instead of the sheet.
 * projects() reads every Project row through offMain and returns the block's result. textViews()
 * gathers the plain text views of the sheet so its create button can be found by its label. The
 * first test relies on the single default batch that exists at start.
 */
package com.jalrezo.homebrew

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.jalrezo.homebrew.batches.views.BatchAddFragment
import com.jalrezo.homebrew.batches.views.BatchDetailFragment
import com.jalrezo.homebrew.batches.views.BatchesFragment
import com.jalrezo.homebrew.database.models.Project
import com.jalrezo.homebrew.settings.premium_member.views.PremiumMembershipFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.jalrezo.homebrew.LegacyApp.batchRow
import com.jalrezo.homebrew.LegacyApp.idle
import com.jalrezo.homebrew.LegacyApp.offMain
import com.jalrezo.homebrew.LegacyApp.openBatchesTab
import com.jalrezo.homebrew.LegacyApp.start
import com.jalrezo.homebrew.LegacyApp.waitFor

@RunWith(RobolectricTestRunner::class)
class BatchesTest {

    /**
     * offMain hands back the block's value, here the full project list.
     */
    private fun projects(): List<Project> = offMain("project") { it.projectDao().getAll() }

    /**
     * Walks the view tree depth-first. EditText is excluded because it extends TextView and its
     * typed text could match a label.
     */
    private fun textViews(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else if (view is TextView && view !is EditText) listOf(view) else emptyList()

    @Test
    fun createdBatchIsListedAndOpens() {
        val activity = start()
        // A fresh start already holds one project with the default batch name, so the list count
        // after one creation is 2.
        assertEquals(activity.getString(R.string.default_batch_name), projects()[0].name)
        openBatchesTab(activity, 1)

        activity.findViewById<View>(R.id.fragment_batches_add_tv).performClick()
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BatchAddFragment>().single()
        // A non-null background means the sheet draws its own background.
        assertNotNull(sheet.requireView().background)
        val name = sheet.requireView().findViewById<EditText>(R.id.fragment_batch_add_name_et)
        // The name field's hint reuses the EasyDens rename title string.
        assertEquals(activity.getString(R.string.change_easydens_name_title), name.hint?.toString())
        name.setText("Pale Ale")
        // The create button is found by its text. single() fails if no view, or more than one
        // view, shows that label.
        textViews(sheet.requireView()).single { it.text == activity.getString(R.string.legacy_create) }.performClick()

        val fragment = activity.currentShownFragment as BatchesFragment
        // Two items are the default batch plus "Pale Ale".
        waitFor("the new batch in the list") { fragment.recyclerViewAdapter.itemCount == 2 }
        assertTrue(projects().any { it.name == "Pale Ale" })

        batchRow(fragment, "Pale Ale").findViewById<TextView>(R.id.item_view_batch_name_tv).performClick()
        idle()

        val detail = activity.currentShownFragment as BatchDetailFragment
        // The detail screen must be opened for the new row's database id, not for the default
        // batch.
        assertEquals(projects().first { it.name == "Pale Ale" }.id, detail.projectId)
        waitFor("the batch title") {
            activity.findViewById<TextView>(R.id.custom_top_navigation_bar_title_tv).text == "Pale Ale"
        }
    }

    @Test
    fun eleventhBatchNeedsPremium() {
        val activity = start()
        // Inserts "Batch 2" through "Batch 10", nine rows, so that with the default batch the list
        // holds ten.
        offMain("project") { db -> for (i in 2..10) db.projectDao().insert(Project("Batch $i", 0L, 0, null, 0, 0)) }
        // The second argument matches the ten batches now stored.
        openBatchesTab(activity, 10)

        activity.findViewById<View>(R.id.fragment_batches_add_tv).performClick()
        idle()

        // At ten batches, the add button must open the overlay with the premium page.
        assertTrue(activity.overlayFragmentVisible)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.activity_main_complete_overlay_frame_layout) is PremiumMembershipFragment)
        // No add sheet may have been created alongside the premium page.
        assertFalse(activity.supportFragmentManager.fragments.any { it is BatchAddFragment })
    }
}
