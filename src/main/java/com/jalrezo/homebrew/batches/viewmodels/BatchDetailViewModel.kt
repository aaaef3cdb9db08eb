/*
 * Backs the batch detail screen: it holds the loaded project, its recordings and the chosen
 * original and final gravity readings, and exposes observable fields and flags for data binding.
 * onViewWillShow resets this state and reloads it in a background coroutine. After the original
 * gravity callback writes a choice and reloads, handleFermentation and updateFermentationUI
 * recompute ABV and attenuation. The graph tabs turn recordings into JavaScript array literals for
 * a local HTML page in a WebView. export writes the recordings to a CSV file in the external cache
 * and offers it through a share intent. Many steps run in background coroutines and post view work
 * back with runOnUiThread, so project and allRecordings can be read while a reload is still
 * filling them.
 */
package com.jalrezo.homebrew.batches.viewmodels

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.batches.add_values.views.AddValueFragment
import com.jalrezo.homebrew.batches.all_recordings.views.BatchAllRecordingsFragment
import com.jalrezo.homebrew.batches.views.BatchChartFragment
import com.jalrezo.homebrew.batches.views.BatchDetailMoreFragment
import com.jalrezo.homebrew.batches.views.BatchDetailMoreInterface
import com.jalrezo.homebrew.batches.views.BatchEditFragment
import com.jalrezo.homebrew.batches.views.BatchEditInterface
import com.jalrezo.homebrew.batches.views.SelectBatchDataFragment
import com.jalrezo.homebrew.batches.views.SelectBatchDataFragmentInterface
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.Project
import com.jalrezo.homebrew.database.models.ProjectData
import com.jalrezo.homebrew.general.adapters.RecordRecyclerViewAdapter
import com.jalrezo.homebrew.models.MeasureResults
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.AlcoholCalculationUtil
import com.jalrezo.homebrew.utils.Conversion
import com.jalrezo.homebrew.utils.DateUtil
import com.jalrezo.homebrew.utils.Let
import com.jalrezo.homebrew.utils.MeasurementUnitUtil
import com.jalrezo.homebrew.utils.PremiumMembershipUtil
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.TemperatureUnitUtil
import org.apache.commons.text.StringEscapeUtils

import java.io.File
import java.io.FileWriter
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Entry point that passes four names to printStudents, which prints them one per line.
 */
fun main () : Unit = printStudents("Abel", "Bill", "Cindy", "Darla")

/**
 * Takes any number of names and prints each on its own line in the given order; called with none,
 * it prints nothing.
 */
fun printStudents(vararg students: String) {
    for (student in students) {
        println(student)
    }
}

/**
 * View model for one batch, identified by projectId. It uses the activity and view from
 * BaseViewModel for preferences, strings, dialogs, navigation and direct view lookups.
 */
class BatchDetailViewModel(
    activity: MainActivity,
    view: View,
    var projectId: Int,
    var recordingsRecyclerViewAdapter: RecordRecyclerViewAdapter): BaseViewModel(activity, view) {

    /**
     * Stays null from the start of each reload until the background load sets it. Every use goes
     * through a safe call and falls back to a default, such as 0 for gravity ids or "N/A" for the
     * export name.
     */
    var project: Project? = null
    var notes: ObservableField<String> = ObservableField("")
    var recordingsAvailable: ObservableBoolean = ObservableBoolean(false)
    var dataForGraphNotValid: ObservableBoolean = ObservableBoolean(false)
    /**
     * Filled by the background reload. Its order decides the row order of the CSV export and which
     * readings fall inside the ABV graph range.
     */
    var allRecordings: ArrayList<ProjectData> = arrayListOf()
    /**
     * The chosen original and final gravity readings. ABV, attenuation, the ABV graph switch in
     * updateFermentationUI and the CSV ABV column all need both to be non-null.
     */
    var originalGravityBatchData: ProjectData? = null
    var finalGravityBatchData: ProjectData? = null
    var isFermentationUnit: ObservableBoolean = ObservableBoolean(false)
    /**
     * Gates the ABV and attenuation display. fermentationSetup, handleFermentation and
     * UpdateFermentationUi all set it, and handleFermentation does so from a background coroutine.
     */
    var calculationOfFermentationPossible: ObservableBoolean = ObservableBoolean(false)
    var originalGravityText: ObservableField<String> = ObservableField("")
    var gravityUnitText: ObservableField<String> = ObservableField("")
    var finalGravityText: ObservableField<String> = ObservableField("")
    var abvText: ObservableField<String> = ObservableField("")
    var attenuationText: ObservableField<String> = ObservableField("")
    /**
     * Flipped by both onABVClicked and onAttenuationClicked, and recomputed from the gravity unit
     * each time UpdateFermentationUi runs, so a manual toggle lasts only until the next
     * fermentation refresh.
     */
    var isSg2020: ObservableBoolean = ObservableBoolean(false)
    /**
     * After a tab click at most one of the two graph tab flags is true; resetTabBarMeasurement
     * clears both.
     */
    var temperatureGraphChecked: ObservableBoolean = ObservableBoolean(false)
    var abvGraphChecked: ObservableBoolean = ObservableBoolean(false)

    /**
     * Clears the availability and validity flags and forgets the final gravity reading before
     * reloading, so no value from a previous showing carries into the new load.
     */
    override fun onViewWillShow() {
        super.onViewWillShow()
        recordingsAvailable.set(false)
        dataForGraphNotValid.set(false)
        finalGravityBatchData = null
        loadProject()
    }

    /**
     * Both flags start false and become true only when the stored unit is Plato or one of the two
     * specific gravity modes; any other unit, or none, leaves fermentation values unavailable.
     */
    fun fermentationSetup() {
        isFermentationUnit.set(false)
        calculationOfFermentationPossible.set(false)
        val unit = SharedPreferencesUtil.getDefinedUnit(activity)
        if (unit == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF ||
                unit == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP ||
                unit == MeasurementUnitUtil.MODE_PLATO) {
            isFermentationUnit.set(true)
            calculationOfFermentationPossible.set(true)
        }
    }

    /**
     * Reloads the project and its recordings off the main thread (LoadProject.kt).
     */
    fun loadProject() {
        // Clearing the project and recordings synchronously means code that runs during the
        // background load sees null and an empty list, not the previous batch's data.
        project = null
        allRecordings.clear()
        // The load runs off the calling thread, so the project and recordings are not available
        // yet when this method returns.
        GlobalScope.launch { loadProjectAndRecords() }
    }

    /**
     * Reloads the project, for example after a new gravity reading was chosen.
     */
    fun fetchProject() {
        // Behaves exactly like loadProject, so it also sets project to null at once; a caller that
        // reads project right after this call sees null until the load finishes.
        loadProject()
    }

    fun onTemperatureGraphClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.BATCH_DETAIL_GRAPH_TO_TEMP, null)
        // The tap is logged even when the temperature tab is already selected; in that case the
        // method returns without redrawing.
        if (temperatureGraphChecked.get()) { return }

        // When this is called on the UI thread, the runOnUiThread block in resetTabBarMeasurement
        // runs immediately, so it cannot undo the highlight set below.
        resetTabBarMeasurement()
        val tempTabGraphControl = view.findViewById<TextView>(R.id.fragment_batch_detail_temp_graph_tv)
        tempTabGraphControl.background = ContextCompat.getDrawable(activity, R.drawable.segmented_control_item_bg)
        abvGraphChecked.set(false)
        temperatureGraphChecked.set(true)

        SharedPreferencesUtil.setContinuousMeasurementEnabled(activity, false)

        // Draws all recordings, with temperatures as the second series.
        setUpWebView(view, allRecordings)
    }

    fun onABVGraphClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.BATCH_DETAIL_GRAPH_TO_ABV, null)

        // The whole check runs on the UI thread because it changes tab backgrounds and may show a
        // dialog; nested runOnUiThread calls inside it run at once.
        activity.runOnUiThread {
            // Requires a stored original gravity id plus either a stored final gravity id or an
            // in-memory final gravity reading. Otherwise the dialog below asks for a selection and
            // the tabs stay unchanged.
            if ((project?.originalGravityDataId ?: 0) > 0 &&
                    ((project?.finalGravityDataId ?: 0) > 0 ||
                    finalGravityBatchData != null)) {
                resetTabBarMeasurement()
                val abvTabGraphControl = view.findViewById<TextView>(R.id.fragment_batch_detail_abv_graph_tv)
                abvTabGraphControl.background = ContextCompat.getDrawable(activity, R.drawable.segmented_control_item_bg)
                temperatureGraphChecked.set(false)
                abvGraphChecked.set(true)

                // collect the recordings from the final gravity reading up to the original gravity reading
                val yListAbv = ArrayList<ProjectData>()
                // The flag opens at the final gravity recording and closes only after the original
                // gravity recording has been added, so both ends are included. For recordings with
                // ids 9, 7, 5, 3, a final gravity of 7 and an original gravity of 5, the list is
                // 7, 5. If the original gravity recording came first in allRecordings, collection
                // would instead start at the final gravity and run to the end.
                var isInFermentationRange = false
                for (data in allRecordings) {
                    if (data.id == finalGravityBatchData?.id) {
                        isInFermentationRange = true
                    }
                    if (isInFermentationRange) {
                        yListAbv.add(data)
                    }
                    if (data.id == originalGravityBatchData?.id) {
                        isInFermentationRange = false
                    }
                }

                // With fewer than two readings the WebView is left as it was, while the ABV tab
                // stays highlighted.
                if (yListAbv.size > 1) {
                    setUpWebView(view, yListAbv, true)
                }

            } else {
                val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                builder.setTitle(activity.getString(R.string.abv))
                builder.setMessage(activity.getString(R.string.forecast_requires_a_selection))
                builder.setPositiveButton(activity.getString(R.string.general_alert_ok_btn)) { _, _ -> }
                builder.show()
            }
        }
    }

    /**
     * Clears both tab flags and both tab backgrounds. runOnUiThread runs this at once on the UI
     * thread and posts it from any other thread.
     */
    private fun resetTabBarMeasurement() {
        activity.runOnUiThread {
            temperatureGraphChecked.set(false)
            abvGraphChecked.set(false)

            val tempTabGraphControl = view.findViewById<TextView>(R.id.fragment_batch_detail_temp_graph_tv)
            tempTabGraphControl.background = null
            val abvTabGraphControl = view.findViewById<TextView>(R.id.fragment_batch_detail_abv_graph_tv)
            abvTabGraphControl.background = null
        }
    }

    fun handleFermentation() {
        // Returns without changes when no unit is stored. For a unit other than Plato or the two
        // specific gravity modes, it also leaves calculationOfFermentationPossible as it was.
        val unit = SharedPreferencesUtil.getDefinedUnit(activity) ?: return
        if (unit.equals(MeasurementUnitUtil.MODE_PLATO) ||
            unit.equals(MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF) ||
            unit.equals(MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP)
        ) {
            var isOriginalGravitySet = false
            var isFinalGravitySet = false

            // Acts only when a project is loaded; right after loadProject, project is null and
            // this does nothing.
            project?.let { project ->
                GlobalScope.launch {
                    // Both boxes start false and are passed by reference to
                    // updateFinalGravityBatch, so that call can change them before they are read
                    // below.
                    val ogCorrect = Ref.BooleanRef()
                    val fgCorrect = Ref.BooleanRef()
                    // Without a stored original gravity id, the in-memory reading is cleared and
                    // ogCorrect stays false.
                    if (project.originalGravityDataId > 0) {
                        ogCorrect.element = loadOriginalGravity(project)
                    } else {
                        originalGravityBatchData = null
                    }
                    updateFinalGravityBatch(project, ogCorrect, fgCorrect)
                    isOriginalGravitySet = ogCorrect.element
                    isFinalGravitySet = fgCorrect.element
                    // Fermentation values count as possible only when both readings were
                    // confirmed; this observable is set from the background coroutine.
                    calculationOfFermentationPossible.set(isOriginalGravitySet && isFinalGravitySet)
                }
            }
        }
    }

    fun updateFermentationUI() {
        // UpdateFermentationUi changes views, so it is posted to the UI thread; when this is
        // called from another thread, it may run after the ABV graph switch below.
        activity.runOnUiThread(UpdateFermentationUi(this))

        // Switches to the ABV graph only when both readings are set; og and fg are not used inside
        // the block.
        Let.check(originalGravityBatchData, finalGravityBatchData) { og, fg ->
            onABVGraphClicked()
        }

        notifyChange()
    }

    /**
     * A reading starts as MeasureResults.extract of its density and temperature. When both
     * manualValue and manualUnit are set, the manual value replaces it, run through
     * specificGravityToPlato unless its unit is Plato; a manual value without a unit is ignored.
     * For example, a manual 12 in Plato is used as 12.0. The locale only formats the returned
     * string, and the graph and export pass Locale.ENGLISH.
     */
    fun getFermentationABV(og: ProjectData, fg: ProjectData,
                           locale: Locale = Locale.getDefault()): String {

        var originalGravity = MeasureResults.extract(og.density, og.temperature)
        og.manualValue?.let {
            og.manualUnit?.let { fermentationUnit ->
                originalGravity = if (fermentationUnit != MeasurementUnitUtil.MODE_PLATO) {
                    Conversion.specificGravityToPlato(it.toDouble())
                } else {
                    it.toDouble()
                }
            }
        }
        var finalGravity = MeasureResults.extract(fg.density, fg.temperature)
        fg.manualValue?.let {
            fg.manualUnit?.let { fermentationUnit ->
                finalGravity = if (fermentationUnit!= MeasurementUnitUtil.MODE_PLATO ) {
                    Conversion.specificGravityToPlato(it.toDouble())
                } else {
                    it.toDouble()
                }
            }
        }

        return AlcoholCalculationUtil
            .getFermentationABVStringified(originalGravity, finalGravity, locale)
    }

    /**
     * Converts both readings exactly as getFermentationABV does, then returns the attenuation
     * string; unlike that method, it takes no locale.
     */
    fun getFermentationAttenuation(og: ProjectData, fg: ProjectData): String {
        var originalGravity = MeasureResults.extract(og.density, og.temperature)
        og.manualValue?.let {
            og.manualUnit?.let { fermentationUnit ->
                originalGravity = if (fermentationUnit != MeasurementUnitUtil.MODE_PLATO) {
                    Conversion.specificGravityToPlato(it.toDouble())
                } else {
                    it.toDouble()
                }
            }
        }
        var finalGravity = MeasureResults.extract(fg.density, fg.temperature)
        fg.manualValue?.let {
            fg.manualUnit?.let { fermentationUnit ->
                finalGravity = if (fermentationUnit!= MeasurementUnitUtil.MODE_PLATO ) {
                    Conversion.specificGravityToPlato(it.toDouble())
                } else {
                    it.toDouble()
                }
            }
        }

        return AlcoholCalculationUtil.getFermentationAttenuationStringified(
            originalGravity, finalGravity)
    }

    fun onAddMeasurementClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.BATCH_DETAIL_ADD_VALUE, null)
        activity.showBottomSheet(
            AddValueFragment(projectId)
        )
    }

    /**
     * Created once per view model and reused for every original gravity selection; it writes the
     * chosen reading and triggers the reload.
     */
    private val originalGravityCallback = OriginalGravityCallback(this)

    fun onOriginalGravityClicked() {
        Analytics.logEvent(Constants.Firebase.Tracking.BATCH_DETAIL_CHOOSE_OG, null)
        val fragment = SelectBatchDataFragment()
        val bundle = Bundle()
        bundle.putInt("projectId", projectId)
        // The original gravity picker passes 0 as startProjectData, while the final gravity picker
        // passes the original gravity reading's id.
        bundle.putInt("startProjectData", 0)
        bundle.putString("title", activity.getString(R.string.select_original_gravity))
        fragment.arguments = bundle
        fragment.callback = originalGravityCallback
        activity.showBottomSheet(fragment)
    }

    private val finalGravityCallback = FinalGravityCallback(this)

    fun onFinalGravityClicked() {
        // Does nothing until an original gravity reading is chosen; UpdateFermentationUi tints the
        // final gravity label and icon to show this.
        if (originalGravityBatchData != null) {
            Analytics.logEvent(Constants.Firebase.Tracking.BATCH_DETAIL_CHOOSE_FG, null)
            val fragment = SelectBatchDataFragment()
            val bundle = Bundle()
            bundle.putInt("projectId", projectId)
            bundle.putInt(
                "startProjectData",
                originalGravityBatchData?.id ?: 0
            )
            bundle.putString(
                "title",
                activity.getString(R.string.select_final_gravity)
            )
            fragment.arguments = bundle
            fragment.callback = finalGravityCallback
            activity.showBottomSheet(fragment)
        }
    }

    fun onABVClicked() {
        activity.runOnUiThread {
            // This and onAttenuationClicked flip the same flag, so tapping either switches the
            // shared display mode.
            if (isSg2020.get()) {
                isSg2020.set(false)
            } else {
                isSg2020.set(true)
            }
        }
    }

    fun onAttenuationClicked() {
        activity.runOnUiThread {
            if (isSg2020.get()) {
                isSg2020.set(false)
            } else {
                isSg2020.set(true)
            }
        }
    }

    fun onShowAllRecordingsClicked() {
        // Ignored until recordings are marked available; onViewWillShow clears this flag every
        // time the screen is shown.
        if (!recordingsAvailable.get()) { return }
        Analytics.logEvent(Constants.Firebase.Tracking.BATCH_DETAIL_SHOW_ALL, null)
        // Passes the current readings, either of which may be null, along with the batch id.
        val projectDetailFragmentToShow = BatchAllRecordingsFragment(projectId, originalGravityBatchData, finalGravityBatchData)
        activity.addFragment(projectDetailFragmentToShow)
    }

    fun onShowGraphClicked() {
        val projectDetailFragmentToShow = BatchChartFragment(projectId)
        activity.addFragment(projectDetailFragmentToShow)
    }

    fun onDelete() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.project_detail_delete_project))
        builder.setMessage(activity.getString(R.string.project_detail_delete_project_alert_message))
        // Only the positive button deletes; the negative button's empty handler just lets the
        // dialog close.
        builder.setPositiveButton(activity.getString(R.string.general_delete), DeleteClickListener(this))
        builder.setNegativeButton(android.R.string.no) { _, _ -> }
        builder.show()
    }

    fun export() {
        // With no recordings nothing happens, not even the premium prompt.
        if (allRecordings.size  > 0) {

            // Exporting requires premium membership or either of the two usage flags; otherwise a
            // premium fragment is shown if the util returns one.
            if (SharedPreferencesUtil.getIsPremiumMember(activity) || SharedPreferencesUtil.usedEasyDensGenTwo || SharedPreferencesUtil.usedEasyDensGenOne) {
                val builder = StringBuilder()
                builder.append(project?.name ?: "N/A")
                        .append('_')
                        .append(Date().time)

                // Slashes and commas in the name become %, so a slash cannot create a
                // subdirectory. A project named Pale/Ale, v2 gives a file name of Pale%Ale% v2_
                // followed by the current time in milliseconds.
                val filePath = builder.toString().replace("/", "%").replace(",", "%")

                val externalFilePath = activity.externalCacheDir!!.absolutePath + "/" +
                        filePath + ".csv"
                val csvFile = File(externalFilePath)

                try {
                    // Opened in append mode; the timestamp in the name normally makes the file
                    // new, so the header is written once.
                    val writer = FileWriter(csvFile, true)
                    writer.append(
                            activity.getString(R.string.csv_column_name) + ',' +
                            activity.getString(R.string.csv_column_date) + ',' +
                            activity.getString(R.string.csv_column_time) + ',' +
                            activity.getString(R.string.csv_column_temp) + ',' +
                            activity.getString(R.string.csv_column_temp_unit) + ',' +
                            activity.getString(R.string.csv_column_value) + ',' +
                            activity.getString(R.string.csv_column_unit) + ',' +
                            activity.getString(R.string.csv_column_abv)
                    )
                    writer.append('\n')

                    // Writes one row per recording in list order. Numbers are formatted with
                    // Locale.ENGLISH so decimals use a point and do not clash with the comma
                    // separator.
                    allRecordings.forEach { data ->
                        val readableValueForMeasurement =
                            MeasurementUnitUtil.getReadableMeasurementValue(activity, data.density,
                                data.temperature, Locale.ENGLISH)

                        var currentMeasurementReadableString = readableValueForMeasurement
                        // A manual value with its unit replaces the measured reading in the value
                        // column.
                        data.manualValue?.let { manualValue ->
                            data.manualUnit?.let { manualUnit ->
                                currentMeasurementReadableString =
                                    MeasurementUnitUtil.getReadableMeasurementValue(
                                        manualValue.toDouble(), manualUnit,
                                        Locale.ENGLISH)
                            }
                        }

                        var abvValue = MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER
                        val fermentationPossible = SharedPreferencesUtil.getDefinedUnit(activity)
                        // The ABV column stays the placeholder unless all of these hold: the unit
                        // is Plato or a specific gravity mode, both readings have positive ids,
                        // and the recording is not later than the final gravity reading. The ABV
                        // is then computed from the original gravity to this recording, so each
                        // row shows the alcohol reached at that point.
                        if (fermentationPossible == MeasurementUnitUtil.MODE_PLATO ||
                            fermentationPossible == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_2020_BEER_COEFF ||
                            fermentationPossible == MeasurementUnitUtil.MODE_SPECIFIC_GRAVITY_CURRENT_TEMP) {
                            Let.check(originalGravityBatchData, finalGravityBatchData) { og, fg ->
                                if ((og.id ?: 0) > 0 && (fg.id ?: 0) > 0 && data.date <= fg.date) {
                                    abvValue = getFermentationABV(og = og, fg = data,
                                            locale = Locale.ENGLISH)
                                }
                            }
                        }
                        // Only the project name is CSV-escaped; the other columns are written as
                        // returned.
                        writer.append(StringEscapeUtils.escapeCsv(project?.name ?: "N/A"))
                        writer.append(',')

                        writer.append(DateUtil.getDateInNumbers(data.date))
                        writer.append(',')

                        writer.append(DateUtil.getTime(data.date))
                        writer.append(',')

                        writer.append(
                            TemperatureUnitUtil.getTemperatureString(
                                data.temperature,
                                Locale.ENGLISH
                            )
                        )
                        writer.append(',')

                        writer.append(TemperatureUnitUtil.getUnit(activity))
                        writer.append(',')

                        writer.append(currentMeasurementReadableString)
                        writer.append(',')

                        writer.append(MeasurementUnitUtil.getReadable(activity))
                        writer.append(',')

                        writer.append(abvValue)

                        writer.append('\n')
                    }

                    writer.flush()
                    writer.close()

                    // Marks the file readable for everyone, not just the owner.
                    csvFile.setReadable(true, false)

                    // The authority must match a FileProvider declared for the app; otherwise
                    // getUriForFile throws and the catch below reports it.
                    val uri = FileProvider.getUriForFile(activity, "${activity.applicationContext.packageName}.provider", csvFile)
                    activity.runOnUiThread {
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.type = "*/*"
                        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.project_detail_all_save_file)))
                    }

                } catch (e: Exception) {
                    // A failure while writing or sharing is printed and otherwise dropped, so the
                    // user sees no message.
                    e.printStackTrace()
                }
            } else {
                PremiumMembershipUtil.getPremiumMembershipFragmentToShow(activity)?.let { fragment ->
                    activity.addOverlayFragment(fragment)
                }
            }
        }
    }

    val moreButtonCallback = BatchDetailViewModelMoreButtonCallback(this)

    val batchEditCallback = BatchEditCallback(this)

    /**
     * Builds JavaScript array literals from projectDatas and passes them to graph.html once the
     * page has loaded; a null list does nothing. With isAbv, the second series holds each
     * reading's ABV instead of its temperature.
     */
    fun setUpWebView(rootView: View, projectDatas: List<ProjectData>?, isAbv: Boolean = false) {
        activity.runOnUiThread {
            projectDatas?.let {

                val webView = rootView.findViewById<WebView>(R.id.fragment_batch_detail_webview)
                val webSettings = webView.settings
                // JavaScript must be enabled because the data is delivered through a javascript:
                // URL.
                webSettings.javaScriptEnabled = true

                var valuesJs = "["
                var temperaturesJs = "["
                var allPlainValuesJs = "["
                var labelsJs = "["
                var densityToCheckForAbvJs = "["

                // Each reading becomes {x: date, y: value}, and only the last element is written
                // without a trailing separator. Two readings give [{x: d1, y: v1}, {x: d2, y:
                // v2}].
                for (data in it) {
                    val dataDate = data.date
                    val dateJs = DateUtil.getFullDateForJavaScript(dataDate)

                    val readableValueToUse = MeasurementUnitUtil.getReadableMeasurementValue(
                        activity,
                        data.density,
                        data.temperature,
                        Locale.ENGLISH
                    )

                    var extracted = TemperatureUnitUtil.getTemperatureString(data.temperature, Locale.ENGLISH)

                    // With the list built in onABVGraphClicked, the last entry is the original
                    // gravity reading, so each point is the ABV from that reading to this one.
                    if (isAbv) {
                        // the ABV graph shows the alcohol content relative to the last entry of the list
                        extracted = getFermentationABV(it[it.size - 1], data, locale = Locale.ENGLISH)
                    }

                    val manualValue = data.manualValue
                    val manualUnit = data.manualUnit
                    var currentReadableValue = readableValueToUse
                    // As in export, a manual value with its unit replaces the measured reading.
                    if (manualValue != null && manualUnit != null) {
                        currentReadableValue = MeasurementUnitUtil.getReadableMeasurementValue(
                            manualValue.toDouble(), manualUnit, Locale.ENGLISH)
                    }

                    // check for valid values
                    val validReadableValueToUse = currentReadableValue

                    // One invalid reading, or in ABV mode one invalid ABV, marks the data as not
                    // valid and leaves the whole lambda. No page is loaded and the earlier graph
                    // stays.
                    if (validReadableValueToUse == MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER) {
                        dataForGraphNotValid.set(true)
                        return@runOnUiThread
                    } else {
                        if (extracted == MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER && isAbv) {
                            dataForGraphNotValid.set(true)
                            return@runOnUiThread
                        }
                    }

                    if (data == it.last()) {
                        allPlainValuesJs += "{y: $validReadableValueToUse}"
                        valuesJs += "{x: $dateJs, y: $validReadableValueToUse}"
                        temperaturesJs += "{x: $dateJs, y: $extracted}"
                        densityToCheckForAbvJs += "{x: $dateJs, y: 1.01}"

                        val entryLabel = DateUtil.getLongDateAndTime(dataDate)
                        labelsJs += "{label: \"$entryLabel\" , y: $validReadableValueToUse}"
                    } else {
                        allPlainValuesJs += "{y: $validReadableValueToUse}, "
                        valuesJs += "{x: $dateJs, y: $validReadableValueToUse}, "
                        temperaturesJs += "{x: $dateJs, y: $extracted},"
                        densityToCheckForAbvJs += "{x: $dateJs, y: 1.01}, "

                        val entryLabel = DateUtil.getLongDateAndTime(dataDate)
                        labelsJs += "{label: \"$entryLabel\", y: $validReadableValueToUse}, "
                    }
                }

                allPlainValuesJs += "]"
                valuesJs += "]"
                temperaturesJs += "]"
                labelsJs += "]"
                densityToCheckForAbvJs += "]"

                // Both labels are placed inside single quotes in the script call below.
                val measurementText = MeasurementUnitUtil.getReadableForMeasurement(activity)
                var graphUnit = TemperatureUnitUtil.getTempeartureUnitForGraph(activity)
                // In ABV mode, the second series is labeled with the ABV string instead of the
                // temperature unit.
                if (isAbv) {
                    graphUnit = activity.getString(R.string.abv)
                }

                // The client is set before the page is loaded, so setSg is called only after
                // graph.html has finished loading; the arrays are captured as built above.
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        view.loadUrl("javascript:setSg($valuesJs, $temperaturesJs, '$measurementText', '$graphUnit')")
                    }
                }

                webView.loadUrl("file:///android_asset/graph.html")
            }
        }
    }

    /**
     * Returns the sum of a and b; Int overflow wraps around.
     */
    fun add(a: Int, b: Int): Int {
        return a + b
    }

}
