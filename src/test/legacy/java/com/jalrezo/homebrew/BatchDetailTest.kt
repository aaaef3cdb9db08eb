/*
 * Robolectric tests of a batch's detail page in the legacy app. The tests store batches and their
 * recordings through offMain, open the detail page from the batches tab, and check the ABV, the
 * chosen gravities and their units, the final gravity mark, adding a value by hand, deleting and
 * editing the batch, the chart page, and recreating the screen while a sheet is open. The helpers
 * open either a batch of hand-entered values or the default batch, pick entries from the page's
 * popup menu, and flatten a view tree so shown texts can be searched. The default batch has id 1
 * and is the only batch before a test stores more.
 */
package com.jalrezo.homebrew

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrezo.homebrew.LegacyApp.batchRow
import com.jalrezo.homebrew.LegacyApp.idle
import com.jalrezo.homebrew.LegacyApp.offMain
import com.jalrezo.homebrew.LegacyApp.openBatchesTab
import com.jalrezo.homebrew.LegacyApp.start
import com.jalrezo.homebrew.LegacyApp.waitFor
import com.jalrezo.homebrew.batches.views.BatchDetailFragment
import com.jalrezo.homebrew.batches.views.SelectBatchDataFragment
import com.jalrezo.homebrew.database.models.Project
import com.jalrezo.homebrew.database.models.ProjectData
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.jalrezo.homebrew.batches.add_values.views.AddValueFragment
import com.jalrezo.homebrew.batches.views.BatchesFragment
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.Shadows.shadowOf
import com.jalrezo.homebrew.batches.views.BatchEditFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.webkit.WebView
import com.jalrezo.homebrew.batches.views.BatchChartFragment
import com.jalrezo.homebrew.utils.MeasurementUnitUtil
import java.util.Locale
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BatchDetailTest {

    @Test
    fun detailShowsRecordingsAndAbvFromChosenGravities() {
        val activity = start()
        // Wort at 1.050 g/cm3 and the finished beer at 1.010 g/cm3, both measured at 20 °C.
        val og = offMain("projectData") { it.projectDataDao().insert(ProjectData(0, 20.0, 1.050, 1_000L, true)).toInt() }
        // Recordings are stored first with project id 0, because the batch needs their ids as its
        // chosen gravities. They are moved to the new batch once it exists.
        val fg = offMain("projectData") { it.projectDataDao().insert(ProjectData(0, 20.0, 1.010, 2_000L, true)).toInt() }
        val projectId = offMain("project") { it.projectDao().insert(Project("Stout", 2_000L, fg, "dry hopped", og, fg)).toInt() }
        offMain("projectData") { db ->
            db.projectDataDao().updateProjectId(og, projectId)
            db.projectDataDao().updateProjectId(fg, projectId)
        }

        val list = openBatchesTab(activity, 2)
        batchRow(list, "Stout").findViewById<TextView>(R.id.item_view_batch_name_tv).performClick()
        idle()
        val detail = activity.currentShownFragment as BatchDetailFragment
        assertEquals(projectId, detail.projectId)

        val records = detail.requireView().findViewById<LinearLayout>(R.id.fragment_batch_detail_records_container)
        waitFor("both recordings") { records.childCount == 2 }
        waitFor("the ABV of the chosen gravities") { detail.viewModel.abvText.get()?.toDoubleOrNull() != null }
        val abv = detail.viewModel.abvText.get()!!.toDouble()
        // Only a range is checked, so the test does not depend on the exact digits of the ABV
        // formula.
        assertTrue("ABV $abv", abv in 5.0..5.8)
        val value = views(detail.requireView()).filterIsInstance<TextView>().single { it.isShown && it.text == detail.viewModel.abvText.get() }
        val row = value.parent as ViewGroup
        // The unit is the text view that directly follows the ABV value in the same row, and it
        // must be shown and read "%".
        assertEquals("%", (row.getChildAt(row.indexOfChild(value) + 1) as? TextView)?.takeIf { it.isShown }?.text?.toString())
        assertEquals("dry hopped", detail.viewModel.notes.get())
        assertTrue(detail.viewModel.calculationOfFermentationPossible.get())
    }

    @Test
    fun gravitiesChosenFromValuesEnteredByHandShowTheirValues() {
        val activity = start()
        val root = openBatchOfValues(activity, "Pale Ale", MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP,
            listOf(1.052 to 20.0, 1.031 to 19.0, 1.010 to 18.5), gravitiesChosen = true)
        val shown = { shownOutsideRecordings(root) }
        waitFor("the ABV of the chosen gravities") { "5.6" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("1.052", "1.010", "SG")))
    }

    @Test
    fun gravitiesChosenInSg2020ShowTheirUnit() {
        val activity = start()
        // Opens Settings, then the measurement unit page, and picks the SG 20/20 beer unit there.
        // Both titles are tapped through their parent rows, which take the click.
        activity.findViewById<View>(R.id.activity_main_bottom_nav_settings).performClick()
        idle()
        (activity.findViewById<View>(R.id.fragment_settings_measure_unit_title).parent as View).performClick()
        idle()
        (activity.findViewById<View>(R.id.fragment_measurement_unit_sg_beer_coeff_tv).parent as View).performClick()
        val root = openBatchOfValues(activity, "Stout", MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF,
            listOf(1.048 to 20.0, 1.012 to 19.0), gravitiesChosen = true)
        val shown = { shownOutsideRecordings(root) }
        waitFor("the chosen gravities") { shown().containsAll(listOf("1.048", "1.012")) }
        // Both chosen gravities show their unit, so "SG 20/20" appears exactly twice outside the
        // recordings.
        assertEquals(shown().toString(), 2, shown().count { it == "SG 20/20" })
    }

    @Test
    fun finalGravityMarkTurnsFromGreyToRedOnceAnOriginalGravityIsChosen() {
        val activity = start()
        val root = openBatchOfValues(activity, "Stout", MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP,
            listOf(1.048 to 20.0, 1.012 to 19.0), gravitiesChosen = false)
        val mark = root.findViewById<ImageView>(R.id.fragment_batch_detail_final_gravity_iv)
        val tint = { color: Int -> PorterDuffColorFilter(activity.getColor(color), PorterDuff.Mode.SRC_ATOP) }
        // Tints are compared as filters built from the same color with SRC_ATOP. The mark is grey
        // while no original gravity is chosen.
        waitFor("the grey final gravity mark") { mark.colorFilter == tint(R.color.fontColor2) }
        assertTrue(mark.isShown && mark.drawable != null && mark.height > 0)

        views(root).filterIsInstance<TextView>().single { it.text == activity.getString(R.string.select_original_gravity) }
            .let { it.parent as View }.performClick()
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SelectBatchDataFragment>().single().requireView()
        assertNotNull(sheet.background)
        val choices = sheet.findViewById<LinearLayout>(R.id.fragment_select_batch_data_list_container)
        waitFor("both values to choose from") { choices.childCount == 2 }
        (0 until choices.childCount).map { choices.getChildAt(it) }
            .single { row -> views(row).any { it is TextView && it.text.startsWith("1.048") } }.performClick()

        waitFor("the red final gravity mark") { mark.colorFilter == tint(R.color.jalreZoRed) }
        assertTrue(mark.isShown && mark.drawable != null)
    }

    /**
     * Stores [values] (value to temperature, oldest first) entered by hand in [unit] as the batch
     * [name], with its oldest and newest value chosen as gravities when [gravitiesChosen], and
     * opens its page from the list.
     */
    private fun openBatchOfValues(activity: MainActivity, name: String, unit: String,
                                  values: List<Pair<Double, Double>>, gravitiesChosen: Boolean): View {
        // Each value is stored with a density of 0.0 and its own value and unit, and the
        // timestamps are one second apart from oldest to newest. For example, three values get
        // 1000, 2000 and 3000.
        val ids = values.mapIndexed { i, (value, temperature) ->
            offMain("projectData") { it.projectDataDao().insert(ProjectData(0, temperature, 0.0, 1_000L * (i + 1), true, value, unit)).toInt() }
        }
        // Id 0 stands for no chosen gravity, which is how the test of the final gravity mark
        // starts with nothing chosen.
        val (og, fg) = if (gravitiesChosen) ids.first() to ids.last() else 0 to 0
        // The second and third arguments match the time and id of the newest value. For three
        // values they are 3000 and the last id.
        val projectId = offMain("project") { it.projectDao().insert(Project(name, 1_000L * ids.size, ids.last(), null, og, fg)).toInt() }
        offMain("projectData") { db -> ids.forEach { db.projectDataDao().updateProjectId(it, projectId) } }

        batchRow(openBatchesTab(activity, 2), name).findViewById<TextView>(R.id.item_view_batch_name_tv).performClick()
        idle()
        return (activity.currentShownFragment as BatchDetailFragment).requireView()
    }

    /** The texts shown on a batch page, less those of its recordings. */
    private fun shownOutsideRecordings(root: View): List<String> {
        val records = root.findViewById<LinearLayout>(R.id.fragment_batch_detail_records_container)
        // The recording rows show the same numbers as the chosen gravities, so their views are
        // taken out first. Otherwise a check such as "1.052" could pass on a recording alone.
        return (views(root) - views(records).toSet()).filterIsInstance<TextView>().filter { it.isShown }.map { "${it.text}" }
    }

    private fun openDefaultBatch(activity: MainActivity): BatchDetailFragment {
        // Before a test stores more, the tab lists only the default batch.
        val list = openBatchesTab(activity, 1)
        batchRow(list, activity.getString(R.string.default_batch_name))
            .findViewById<TextView>(R.id.item_view_batch_name_tv).performClick()
        idle()
        return activity.currentShownFragment as BatchDetailFragment
    }

    /**
     * Returns a view and all of its descendants in depth-first order.
     */
    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    @Test
    fun manualValueIsAddedToTheBatch() {
        val activity = start()
        val detail = openDefaultBatch(activity)
        // The default batch starts with no recordings, so its page shows the no-data text.
        assertTrue(views(detail.requireView()).any { it is TextView && it.isShown && it.text == activity.getString(R.string.project_card_view_no_data) })

        detail.viewModel.onAddMeasurementClicked()
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<AddValueFragment>().single()
        val root = sheet.requireView()
        // The value is entered with a decimal comma. The check further down expects 1.048 to be
        // stored.
        root.findViewById<EditText>(R.id.fragment_add_value_value_et).setText("1,048")
        root.findViewById<EditText>(R.id.fragment_add_value_temp_et).setText("18")
        assertTrue(root.background != null)
        (root.findViewById<View>(R.id.fragment_add_value_date_label).parent as View).let { assertTrue(it.hasOnClickListeners() && it.height > 0) }
        views(root).filterIsInstance<TextView>().single { it.text == activity.getString(R.string.general_save) }.performClick()

        // The form saves asynchronously, so the test polls the database until the batch has
        // exactly one active recording.
        waitFor("the manual value") {
            offMain("projectData") { it.projectDataDao().getAllActiveOfProject(detail.projectId) }.size == 1
        }
        val stored = offMain("projectData") { it.projectDataDao().getAllActiveOfProject(detail.projectId) }.single()
        assertEquals(1.048, stored.manualValue!!, 1e-9)
        // The value is stored in the unit currently defined in the settings, together with 18.0 as
        // its temperature.
        assertEquals(SharedPreferencesUtil.getDefinedUnit(activity), stored.manualUnit)
        assertEquals(18.0, stored.temperature, 1e-9)
        idle()
        // After saving, no add-value sheet is still added without being on its way out.
        assertFalse(activity.supportFragmentManager.fragments.any { it is AddValueFragment && it.isAdded && !it.isRemoving })
    }

    @Test
    fun deletedBatchLeavesTheList() {
        val activity = start()
        val detail = openDefaultBatch(activity)

        detail.viewModel.onDelete()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The default batch was the only batch, so deleting it leaves zero batches.
        waitFor("the batch to be deleted") { offMain("project") { it.projectDao().numberOfProjects() } == 0L }
        waitFor("the way back to the list") { activity.currentShownFragment is BatchesFragment }
    }

    @Test
    fun batchDeletedFromTheEditSheetLeavesTheList() {
        val activity = start()
        openEditSheet(activity).findViewById<View>(R.id.fragment_batch_edit_delete_tv).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor("the batch to be deleted") { offMain("project") { it.projectDao().numberOfProjects() } == 0L }
        waitFor("the list without the edit sheet") {
            activity.currentShownFragment is BatchesFragment && activity.currentShownFragment!!.isVisible &&
                activity.supportFragmentManager.fragments.none { it is BatchEditFragment }
        }
    }

    @Test
    fun editedNameAndNotesAreStored() {
        val activity = start()
        val sheet = openEditSheet(activity)
        val name = sheet.findViewById<EditText>(R.id.fragment_batch_edit_name_et)
        waitFor("the stored name in the form") { name.text.toString() == activity.getString(R.string.default_batch_name) }

        name.setText("Weizen")
        sheet.findViewById<EditText>(R.id.fragment_batch_edit_note_et).setText("cold crash")
        sheet.findViewById<View>(R.id.fragment_batch_edit_finish_tv).performClick()

        // Id 1 is the default batch, which the edit sheet opened.
        waitFor("the edited batch") { offMain("project") { it.projectDao().get(1) }.name == "Weizen" }
        assertEquals("cold crash", offMain("project") { it.projectDao().get(1) }.notes)
    }

    /** Opens the default batch and picks the entry with the given title from the page's menu. */
    private fun pickFromBatchMenu(activity: MainActivity, title: Int) {
        openDefaultBatch(activity)
        activity.findViewById<View>(R.id.custom_top_navigation_first_icon_btn_iv).performClick()
        // The popup is not tapped. Instead, its click listener is called with the item whose title
        // matches, just as a tap on that item would.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }
            .single { it.title == activity.getString(title) }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        idle()
    }

    /** Opens the default batch and its edit sheet from the page's menu. */
    private fun openEditSheet(activity: MainActivity): View {
        pickFromBatchMenu(activity, R.string.project_detail_edit)
        return activity.supportFragmentManager.fragments.filterIsInstance<BatchEditFragment>().single().requireView()
    }

    @Test
    fun chartPageDrawsTheBatchRecordings() {
        val activity = start()
        offMain("projectData") { db ->
            db.projectDataDao().insert(ProjectData(1, 20.0, 1.050, 1_000L, true))
            db.projectDataDao().insert(ProjectData(1, 18.0, 1.012, 2_000L, true))
        }
        pickFromBatchMenu(activity, R.string.project_detail_chart)
        val page = activity.currentShownFragment as BatchChartFragment
        val webView = page.requireView().findViewById<WebView>(R.id.fragment_batch_cart_webview)
        waitFor("the chart page") { shadowOf(webView).lastLoadedUrl == "file:///android_asset/graph.html" }

        // Robolectric does not run the page, so the finish callback is called by hand. The client
        // then loads a javascript URL that calls drawChart with the data.
        webView.webViewClient.onPageFinished(webView, "file:///android_asset/graph.html")
        val drawn = shadowOf(webView).lastLoadedUrl
        assertTrue(drawn, drawn.startsWith("javascript:drawChart("))
        listOf(1.050 to 20.0, 1.012 to 18.0).forEach { (density, temperature) ->
            val value = MeasurementUnitUtil.getReadableMeasurementValue(activity, density, temperature, Locale.ENGLISH)
            assertTrue(drawn, drawn.contains("y: $value}"))
        }
    }

    @Test
    fun turningTheScreenOnTheChartPageKeepsTheAppRunning() {
        val activity = start()
        pickFromBatchMenu(activity, R.string.project_detail_chart)
        assertTrue(activity.currentShownFragment is BatchChartFragment)

        // After recreate, MainActivity.instance is the new activity, and it must still show a
        // page.
        activity.recreate()
        idle()
        assertTrue(MainActivity.instance !== activity)
        assertNotNull(MainActivity.instance.currentShownFragment)
    }

    @Test
    fun turningTheScreenWhileAddingAValueClosesTheSheet() {
        val activity = start()
        openDefaultBatch(activity).viewModel.onAddMeasurementClicked()
        idle()
        activity.supportFragmentManager.fragments.filterIsInstance<AddValueFragment>().single()

        // The add-value sheet must not be restored on the recreated activity.
        activity.recreate()
        idle()
        assertTrue(MainActivity.instance !== activity)
        assertEquals(emptyList<AddValueFragment>(), MainActivity.instance.supportFragmentManager.fragments.filterIsInstance<AddValueFragment>())
    }

    @Test
    fun turningTheScreenWhileEditingTheBatchClosesTheSheet() {
        val activity = start()
        openEditSheet(activity)

        // The edit sheet must not be restored on the recreated activity.
        activity.recreate()
        idle()
        assertTrue(MainActivity.instance !== activity)
        assertEquals(emptyList<BatchEditFragment>(), MainActivity.instance.supportFragmentManager.fragments.filterIsInstance<BatchEditFragment>())
    }
}
