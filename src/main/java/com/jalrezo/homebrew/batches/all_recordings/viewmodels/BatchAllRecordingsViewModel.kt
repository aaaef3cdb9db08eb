/*
 * Runs the screen that lists a batch's active recordings. It reads the project and its recording
 * rows from the local database in background coroutines and applies the results to the adapter and
 * toolbar on the UI thread. The toolbar has a normal mode (export, edit) and an edit mode (delete,
 * move, close); editButtonCallback enters edit mode and cancelEdit or an empty load leaves it. The
 * adapter's item callback fills checkedProjectDataIds, and actionAllowed gates delete and move.
 * Deletion first only marks rows inactive and offers undo in a toast; the rows are removed for
 * good when the toast ends without undo.
 */
package com.jalrezo.homebrew.batches.all_recordings.viewmodels

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.ObservableBoolean
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.batches.all_recordings.adapters.BatchAllRecordingsRecyclerViewAdapter
import com.jalrezo.homebrew.batches.all_recordings.views.BatchAllRecordingsFragment
import com.jalrezo.homebrew.batches.all_recordings.views.BatchAllRecordingsMoreInterface
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.Project
import com.jalrezo.homebrew.database.models.ProjectData
import com.jalrezo.homebrew.home.views.ChooseBatchFragment
import com.jalrezo.homebrew.home.views.ChooseBatchInterface
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.DateUtil
import com.jalrezo.homebrew.utils.MeasurementUnitUtil
import com.jalrezo.homebrew.utils.PremiumMembershipUtil
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.TemperatureUnitUtil
import com.jalrezo.homebrew.utils.ToastUtil
import org.apache.commons.text.StringEscapeUtils
import java.io.File
import java.io.FileWriter
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * projectId selects the batch whose recordings are shown; fragment is compared with the activity's
 * current fragment so loads only touch the toolbar while this screen is visible.
 */
class BatchAllRecordingsViewModel(
    activity: MainActivity,
    view: View,
    var projectId: Int,
    var fragment: BatchAllRecordingsFragment,
    var recyclerViewAdapter: BatchAllRecordingsRecyclerViewAdapter
) :
    BaseViewModel(activity, view) {

    /**
     * Bound flag: set true by a load that returns at least one row, false by an empty load.
     */
    var recordingsAvailable: ObservableBoolean = ObservableBoolean(false)
    /**
     * True from editButtonCallback until cancelEdit or an empty load; the item callback checks it
     * before recolouring buttons or retitling.
     */
    var editMode: ObservableBoolean = ObservableBoolean(false)

    /**
     * Ids ticked in edit mode, without duplicates because itemEnabled checks contains first;
     * cleared after a move or delete finishes.
     */
    var checkedProjectDataIds: ArrayList<Int> = arrayListOf()
    /**
     * Rows from the most recent load, in the order the DAO returned them; both export paths
     * iterate this list, so an export reflects the last load.
     */
    var allRecordings: ArrayList<ProjectData> = arrayListOf()
    /**
     * Null until getProject's result is posted; exports then fall back to "N/A" for the name
     * column.
     */
    var project: Project? = null
    /**
     * True while at least one row is checked; delete, move and the delete and move buttons do
     * nothing while it is false.
     */
    var actionAllowed: Boolean = false

    /**
     * Both loads start their own coroutines and are not ordered, so the rows can arrive before
     * project is set.
     */
    init {
        getProject()
        getProjectDatas()
    }

    /**
     * Reloads on every show so rows changed while another screen was open appear.
     */
    override fun onViewWillShow() {
        super.onViewWillShow()
        getProjectDatas()
    }

    /**
     * Reads the project in the background and assigns it on the UI thread; closing the database
     * afterwards is fine because the posted block only uses the fetched object.
     */
    fun getProject() {
        GlobalScope.launch {
            val db = AppDatabase(activity, "project")
            val project = db.projectDao().get(projectId)

            activity.runOnUiThread {
                this@BatchAllRecordingsViewModel.project = project
            }

            db.close()
        }
    }

    /**
     * Returns early when another fragment is showing, so reloads triggered by move, delete or undo
     * don't rewrite another screen's toolbar.
     */
    fun getProjectDatas() {
        if (activity.currentShownFragment != fragment)
            return

        GlobalScope.launch {
            // Each call opens its own database handle and closes it as soon as the query returns,
            // before any UI work.
            val db = AppDatabase(activity, "projectData")
            val projectDatas = db.projectDataDao().getAllActiveOfProject(projectId)
            db.close()

            // All list, flag and toolbar changes run on the UI thread.
            activity.runOnUiThread {
                allRecordings.clear()

                if (projectDatas.size > 0) {
                    allRecordings.addAll(projectDatas)

                    recordingsAvailable.set(true)
                    recyclerViewAdapter.replaceItems(projectDatas)

                    // Outside edit mode the export and edit buttons are restored. Inside it, the edit toolbar
                    // is applied again; the listener ignores its View argument, so a fresh one is
                    // passed.
                    if (!editMode.get()) {
                        activity.showPrimaryIconButton(R.drawable.ic_export, View.OnClickListener { export() })
                        activity.showSecondaryIconButton(R.drawable.ic_edit, editButtonCallback)
                    }
                    else
                        editButtonCallback.onClick(View(activity))
                } else {
                    // An empty result always leaves edit mode and restores the plain screen.
                    // Example: deleting the last two recordings gives zero active rows, so the
                    // checkboxes, edit toolbar and count title go away without the user tapping
                    // close.
                    recordingsAvailable.set(false)
                    editMode.set(false)
                    recyclerViewAdapter.disableEditMode()
                    activity.hideSecondaryText()
                    activity.hideAllIconButtons()
                    activity.hideStartIcon()
                    activity.setBackButton()
                    activity.title(activity.getString(R.string.project_detail_all_rec_title))
                }
            }
        }
    }

    /**
     * Switches the toolbar into edit mode: export is hidden, delete sits in the third slot and
     * move in the secondary slot, both grey, and the back button becomes a close icon. Their
     * clicks do nothing until actionAllowed is true. It is reapplied on each non-empty reload in
     * edit mode.
     */
    val editButtonCallback: View.OnClickListener =
        View.OnClickListener {
            Analytics.logEvent(Constants.Firebase.Tracking.ALL_MEAS_MORE_EDIT, null)

            activity.hidePrimaryIconButton()
            recyclerViewAdapter.enableEditMode()

            // The third button replaces export visually; its handler checks actionAllowed again
            // even though delete() also checks it.
            activity.showThirdIconButton(R.drawable.ic_delete_outline, View.OnClickListener {
                if (actionAllowed) {
                    Analytics.logEvent(Constants.Firebase.Tracking.ALL_MEAS_MORE_DELETE, null)

                    delete()
                }
            })

            activity.showSecondaryIconButton(R.drawable.ic_move, View.OnClickListener {
                if (actionAllowed) {
                    Analytics.logEvent(Constants.Firebase.Tracking.ALL_MEAS_MORE_MOVE, null)

                    move()
                }
            })

            // Grey marks the buttons as inactive; itemEnabled turns them red once something is
            // checked.
            activity.changeThirdIconButtonColor(ContextCompat.getColor(activity, R.color.fontColor2))
            activity.changeSecondaryIconButtonColor(
                ContextCompat.getColor(
                    activity,
                    R.color.fontColor2
                )
            )
            activity.hideBackButton()

            activity.showStartIcon(R.drawable.ic_close, View.OnClickListener {
                Analytics.logEvent(Constants.Firebase.Tracking.ALL_MEAS_MORE_CANCEL_EDIT, null)

                cancelEdit()
            })

            // The title carries the selection count, e.g. 0 right after entering edit mode with
            // nothing ticked.
            activity.title(
                activity.getString(
                    R.string.project_detail_all_rec_edit_title,
                    checkedProjectDataIds.size
                )
            )
            editMode.set(true)
        }

    /**
     * Handler for the more menu. onExport writes the same columns as export() but always to one
     * fixed cache file, which FileWriter with append set to false truncates each time, and it
     * formats temperature and value without the Locale argument that export() passes. onCancel and
     * onEdit do nothing.
     */
    private val batchAllRecordingsMoreInterface: BatchAllRecordingsMoreInterface =
        object : BatchAllRecordingsMoreInterface {
            override fun onExport() {
                if (allRecordings.size > 0) {
                    // check if premium member in order to save file
                    if (SharedPreferencesUtil.getIsPremiumMember(activity)) {
                        val csv = File(
                            activity.externalCacheDir!!.absolutePath, "/test1.csv"
                        )
                        val fileWriter: FileWriter
                        try {
                            fileWriter = FileWriter(csv, false)
                            fileWriter.append(activity.getString(R.string.csv_column_name))
                            fileWriter.append(',')
                            fileWriter.append(activity.getString(R.string.csv_column_date))
                            fileWriter.append(',')
                            fileWriter.append(activity.getString(R.string.csv_column_time))
                            fileWriter.append(',')
                            fileWriter.append(activity.getString(R.string.csv_column_temp))
                            fileWriter.append(',')
                            fileWriter.append(activity.getString(R.string.csv_column_temp_unit))
                            fileWriter.append(',')
                            fileWriter.append(activity.getString(R.string.csv_column_value))
                            fileWriter.append(',')
                            fileWriter.append(activity.getString(R.string.csv_column_unit))
                            fileWriter.append('\n')

                            // for each recording, store all values in the order of categories
                            for (projectData in allRecordings) {
                                // escapeCsv quotes the project name when it contains a comma,
                                // quote or line break; the other fields are written exactly as the
                                // utilities return them.
                                fileWriter.append(StringEscapeUtils.escapeCsv(project?.name ?: "N/A"))

                                fileWriter.append(',')
                                fileWriter.append(DateUtil.getDateInNumbers(projectData.date))

                                fileWriter.append(',')
                                fileWriter.append(DateUtil.getTime(projectData.date))

                                fileWriter.append(',')
                                fileWriter.append(
                                    TemperatureUnitUtil.getTemperatureString(
                                        projectData.temperature
                                    )
                                )

                                fileWriter.append(',')
                                fileWriter.append(TemperatureUnitUtil.getUnit(activity))

                                fileWriter.append(',')
                                fileWriter.append(
                                    MeasurementUnitUtil.getReadableMeasurementValue(
                                        activity,
                                        projectData.density,
                                        projectData.temperature
                                    )
                                )

                                fileWriter.append(',')
                                fileWriter.append(MeasurementUnitUtil.getReadable(activity))
                                fileWriter.append('\n')
                            }

                            fileWriter.flush()
                            fileWriter.close()
                            // The second argument false makes the file readable by everyone, not
                            // just the owner.
                            csv.setReadable(true, false)

                            // FileProvider only resolves this authority, package name plus
                            // ".provider", if a provider is declared with it; otherwise
                            // getUriForFile throws and the catch below only prints the trace.
                            val uri = FileProvider.getUriForFile(
                                activity,
                                activity.applicationContext.packageName + ".provider",
                                csv
                            )
                            activity.runOnUiThread {
                                val intent = Intent()
                                intent.action = Intent.ACTION_SEND
                                intent.putExtra(Intent.EXTRA_STREAM, uri)
                                intent.type = "*/*"
                                val shareIntent = Intent.createChooser(
                                    intent,
                                    activity.getString(R.string.project_detail_all_save_file)
                                )
                                activity.startActivity(shareIntent)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Non-members get the membership overlay when the utility returns one; a
                        // null fragment means nothing is shown.
                        val fragment = PremiumMembershipUtil.getPremiumMembershipFragmentToShow(activity)

                        if (fragment != null)
                            activity.addOverlayFragment(fragment)
                    }
                }
            }

            override fun onCancel() {
            }

            override fun onEdit() {
            }
        }

    /**
     * Receives checkbox changes from the adapter and keeps the selection, the button colours and
     * the title in step.
     */
    private val recordingItemCallback: BatchAllRecordingsItemInterface =
        object : BatchAllRecordingsItemInterface {
            // Adds the id once, turns both action buttons red and updates the count. Example:
            // ticking ids 4 and 9 gives [4, 9], actionAllowed true and a title count of 2; ticking
            // 9 again leaves the count at 2.
            override fun itemEnabled(id: Int) {
                if (!checkedProjectDataIds.contains(id))
                    checkedProjectDataIds.add(id)

                if (checkedProjectDataIds.size > 0) {
                    actionAllowed = true
                    activity.changeThirdIconButtonColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.jalreZoRed
                        )
                    )
                    activity.changeSecondaryIconButtonColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.jalreZoRed
                        )
                    )
                }

                activity.title(
                    activity.getString(
                        R.string.project_detail_all_rec_edit_title,
                        checkedProjectDataIds.size
                    )
                )
            }

            override fun itemDisabled(id: Int) {
                // Removes the id by value; an id that was not in the list changes nothing.
                checkedProjectDataIds.remove(id)

                // Only a selection that has dropped to zero disables the actions; unchecking one
                // of three leaves them red.
                if (checkedProjectDataIds.size <= 0) {
                    actionAllowed = false

                    // Calls that arrive while edit mode is off leave the button colours and the
                    // title unchanged.
                    if (editMode.get()) {
                        activity.changeThirdIconButtonColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.fontColor2
                            )
                        )
                        activity.changeSecondaryIconButtonColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.fontColor2
                            )
                        )
                    }
                }

                if (editMode.get()) {
                    activity.title(
                        activity.getString(
                            R.string.project_detail_all_rec_edit_title,
                            checkedProjectDataIds.size
                        )
                    )
                }
            }
        }

    /**
     * Target handler for the batch chooser. Picking the current batch does nothing. Otherwise each
     * checked row gets the new project id in the background and disappears from the adapter on the
     * UI thread. A toast then names the target batch, and the screen clears the selection, reloads
     * and leaves edit mode.
     */
    val chooseBatchCallback: ChooseBatchInterface =
        object : ChooseBatchInterface {
            override fun onChosen(pid: Int) {
                if (pid == projectId)
                    return

                GlobalScope.launch {
                    val projectDataDb = AppDatabase(activity, "projectData")

                    for (id in checkedProjectDataIds) {
                        projectDataDb.projectDataDao().updateProjectId(id, pid)

                        activity.runOnUiThread {
                            // Rows are removed from the adapter one by one as each update
                            // finishes, before the full reload below.
                            recyclerViewAdapter.remove(id)
                        }
                    }

                    projectDataDb.close()

                    // Read before the UI block clears the list. Example: moving three rows shows 3
                    // in the toast.
                    val movedCount = checkedProjectDataIds.size

                    val projectDb = AppDatabase(activity, "project")
                    val project = projectDb.projectDao().get(pid)

                    // The toast is skipped when the target project is not found.
                    if (project != null)
                        ToastUtil.show(
                            activity,
                            activity.getString(
                                R.string.project_detail_all_rec_moved_toast,
                                movedCount,
                                project.name
                            )
                        )

                    projectDb.close()

                    activity.runOnUiThread {
                        checkedProjectDataIds.clear()
                        actionAllowed = false
                        // This reload runs before cancelEdit, which triggers another one after
                        // resetting the toolbar.
                        getProjectDatas()
                        activity.title(
                            activity.getString(
                                R.string.project_detail_all_rec_edit_title,
                                checkedProjectDataIds.size
                            )
                        )

                        cancelEdit()
                    }
                }

                // The greying below runs right away on the calling thread, while the move
                // coroutine may still be running.
                activity.changeThirdIconButtonColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.fontColor2
                    )
                )

                activity.changeSecondaryIconButtonColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.fontColor2
                    )
                )
            }

            override fun onCancel() {
            }
        }

    /**
     * Exports every loaded recording of this batch as CSV and opens a share chooser; with no rows
     * loaded it returns without doing anything.
     */
    fun export() {
        if (allRecordings.size <= 0)
            return

        // Check if the user is a premium member in order to save the file
        if (SharedPreferencesUtil.getIsPremiumMember(activity)) {
            // The millisecond timestamp gives each export its own file. Example:
            // "<name>_<millis>.csv", or "N_A_<millis>.csv" if the project has not loaded yet.
            // Slashes in the name become underscores.
            val title = ((project?.name ?: "N/A") + "_" + Date().time).replace('/', '_')
            val csv = File(
                activity.externalCacheDir!!.absolutePath, "/$title.csv"
            )
            val fileWriter: FileWriter
            try {
                // The writer appends, but the title holds the current millisecond, so the file is
                // normally new.
                fileWriter = FileWriter(csv, true)
                fileWriter.append(activity.getString(R.string.csv_column_name))
                fileWriter.append(',')
                fileWriter.append(activity.getString(R.string.csv_column_date))
                fileWriter.append(',')
                fileWriter.append(activity.getString(R.string.csv_column_time))
                fileWriter.append(',')
                fileWriter.append(activity.getString(R.string.csv_column_temp))
                fileWriter.append(',')
                fileWriter.append(activity.getString(R.string.csv_column_temp_unit))
                fileWriter.append(',')
                fileWriter.append(activity.getString(R.string.csv_column_value))
                fileWriter.append(',')
                fileWriter.append(activity.getString(R.string.csv_column_unit))
                fileWriter.append('\n')

                // for each recording, store all values in order of categories
                for (projectData in allRecordings) {
                    fileWriter.append(StringEscapeUtils.escapeCsv(project?.name ?: "N/A"))
                    fileWriter.append(',')
                    fileWriter.append(DateUtil.getDateInNumbers(projectData.date))
                    fileWriter.append(',')
                    fileWriter.append(DateUtil.getTime(projectData.date))
                    fileWriter.append(',')
                    // Locale.ENGLISH is passed to both number columns; the header and the unit
                    // columns still come from the activity's localized strings.
                    fileWriter.append(
                        TemperatureUnitUtil.getTemperatureString(
                            projectData.temperature,
                            Locale.ENGLISH
                        )
                    )
                    fileWriter.append(',')
                    fileWriter.append(TemperatureUnitUtil.getUnit(activity))
                    fileWriter.append(',')
                    fileWriter.append(
                        MeasurementUnitUtil.getReadableMeasurementValue(
                            activity,
                            projectData.density,
                            projectData.temperature,
                            Locale.ENGLISH
                        )
                    )
                    fileWriter.append(',')
                    fileWriter.append(MeasurementUnitUtil.getReadable(activity))
                    fileWriter.append('\n')
                }

                // The writer is flushed and closed before the URI is handed to another app, so the
                // receiver gets the whole file.
                fileWriter.flush()
                fileWriter.close()
                csv.setReadable(true, false)

                // Send the file via Intent
                val uri = FileProvider.getUriForFile(
                    activity,
                    activity.applicationContext.packageName + ".provider",
                    csv
                )

                // Show the pop-up to share the file
                activity.runOnUiThread {
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // The wildcard type leaves the choice of target apps to the chooser.
                        type = "*/*"
                    }
                    val shareIntent = Intent.createChooser(
                        intent,
                        activity.getString(R.string.project_detail_all_save_file)
                    )
                    activity.startActivity(shareIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val fragment = PremiumMembershipUtil.getPremiumMembershipFragmentToShow(activity)

            if (fragment != null)
                activity.addOverlayFragment(fragment)
        }
    }

    /**
     * Opens the batch chooser as a bottom sheet; the actual move happens in
     * chooseBatchCallback.onChosen.
     */
    fun move() {
        if (!actionAllowed)
            return

        val fragment = ChooseBatchFragment(chooseBatchCallback)
        activity.showBottomSheet(fragment)
    }

    /**
     * Hides the selected rows at once and offers undo in a toast; rows are removed for good only
     * when the toast ends without undo.
     */
    fun delete() {
        if (!actionAllowed || !(checkedProjectDataIds.size > 0))
            return

        // Count and ids are copied before the coroutine starts because the UI block clears
        // checkedProjectDataIds; the loop and the undo handlers use the copies.
        val deleteCount = checkedProjectDataIds.size
        val selectedIds = ArrayList(checkedProjectDataIds)

        GlobalScope.launch {
            // delete all selected datas
            val db = AppDatabase(activity, "projectData")

            // Ends up holding the same ids as selectedIds; both toast lambdas capture this list.
            val tempIds = arrayListOf<Int>()

            for (id in selectedIds) {
                tempIds.add(id)

                // Marking a row inactive hides it from getAllActiveOfProject but keeps it, so undo
                // can restore it.
                db.projectDataDao().updateActive(id, false)
            }

            activity.runOnUiThread {
                checkedProjectDataIds.clear()
                actionAllowed = false
                getProjectDatas()
                activity.title(
                    activity.getString(
                        R.string.project_detail_all_rec_edit_title,
                        checkedProjectDataIds.size
                    )
                )

                // Shared by both toast lambdas: undo sets it, and the dismiss handler skips the
                // permanent delete when it is set.
                var actionMade = false

                ToastUtil.show(
                    activity,
                    activity.getString(
                        R.string.project_detail_all_rec_deleted_toast,
                        deleteCount
                    ),
                    activity.getString(
                        R.string.undo
                    ),
                    {
                        actionMade = true

                        // Undo reactivates the same ids and reloads; getProjectDatas starts its
                        // own coroutine, so calling it from this background coroutine is fine.
                        GlobalScope.launch {
                            val undoDb = AppDatabase(activity, "projectData")

                            for (id in tempIds) {
                                undoDb.projectDataDao().updateActive(id, true)
                            }

                            undoDb.close()

                            getProjectDatas()
                        }
                    },
                    {
                        // When the toast ends without undo, the same rows are deleted from the
                        // table and cannot come back.
                        if (!actionMade) {
                            val undoDb = AppDatabase(activity, "projectData")

                            GlobalScope.launch {
                                for (id in tempIds) {
                                    undoDb.projectDataDao().delete(id)
                                }

                                undoDb.close()
                            }
                        }
                    }
                )

                // Closed only after the loop above has finished, since this block runs after it.
                db.close()

                activity.changeThirdIconButtonColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.fontColor2
                    )
                )
                activity.changeSecondaryIconButtonColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.fontColor2
                    )
                )
            }
        }
    }

    /**
     * Leaves edit mode: the checkboxes go away, the toolbar shows only an edit icon with no
     * listener, and the back button and plain title return.
     */
    fun cancelEdit() {
        recyclerViewAdapter.disableEditMode()
        activity.hideAllIconButtons()
        activity.showSecondaryIconButton(R.drawable.ic_edit, null)
        editMode.set(false)
        activity.setBackButton()
        activity.hideStartIcon()
        activity.title(activity.getString(R.string.project_detail_all_rec_title))

        // With editMode now false, a non-empty reload reinstalls the export button and
        // editButtonCallback on the edit icon; an empty reload hides all icons.
        getProjectDatas()
    }

    /**
     * Returns the single private handler created with this view model, so every caller shares one
     * instance.
     */
    fun getBatchAllRecordingsMoreInterface(): BatchAllRecordingsMoreInterface {
        return this.batchAllRecordingsMoreInterface
    }

    /**
     * Returns the single checkbox callback, so every caller updates the same selection.
     */
    fun getRecordingItemCallback(): BatchAllRecordingsItemInterface {
        return this.recordingItemCallback
    }
}
