/*
 * Lists a project's active data entries whose id is above a starting id as tappable rows, showing
 * each entry's reading and date. Loading starts from the constructor: the query runs on a
 * background coroutine, then rows are built on the UI thread. Tapping a row logs an event, reports
 * that entry's id through the fragment's callback and dismisses the fragment. dataAvailable is set
 * to true once any qualifying entry exists.
 */
package com.jalrezo.homebrew.batches.viewmodels

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.batches.views.SelectBatchDataFragment
import com.jalrezo.homebrew.batches.views.SelectBatchDataItemView
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.DateUtil
import com.jalrezo.homebrew.utils.MeasurementUnitUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SelectBatchDataViewModel: BaseViewModel {

    var projectId = 0
    var startProjectData = 0
    var title = ObservableField<String>("")
    var dataAvailable = ObservableBoolean(false)

    lateinit var fragment: SelectBatchDataFragment

    constructor(activity: MainActivity, view: View, projectId: Int, startProjectData: Int, title: String, fragment: SelectBatchDataFragment): super(activity, view) {
        this.projectId = projectId
        this.startProjectData = startProjectData
        this.title.set(title)
        this.fragment = fragment

        loadProjectData()
    }

    fun loadProjectData() {
        GlobalScope.launch {
            val db = AppDatabase.invoke(activity, "projectData")
            val data = db.projectDataDao().getAllActiveOfProject(projectId)
            db.close()

            for (d in data) {
                // With startProjectData 5 and ids 3, 5 and 7, only id 7 qualifies, because ids
                // equal to the start are excluded. Null ids never count. Each match posts its own
                // UI-thread update, and repeated updates all write true.
                if (d.id != null && d.id!! > startProjectData) {
                    activity.runOnUiThread {
                        dataAvailable.set(true)
                    }
                }
            }

            activity.runOnUiThread {
                for (d in data) {
                    if (d.id != null && d.id!! > startProjectData) {
                        // The reading converted from density and temperature is the default. An
                        // entry with both manualValue and manualUnit shows the manual reading
                        // instead.
                        var text = MeasurementUnitUtil.getReadableMeasurementValue(activity, d.density, d.temperature)
                        if (d.manualValue != null && d.manualUnit != null)
                            text = MeasurementUnitUtil.getReadableMeasurementValue(d.manualValue!!, d.manualUnit!!)
                        val dateString = DateUtil.getLongDateAndTime(d.date)

                        val selectDataView = SelectBatchDataItemView(activity, text, dateString)
                        // Rows are appended without clearing the container, so running this method
                        // again adds every row a second time.
                        view.findViewById<LinearLayout>(R.id.fragment_select_batch_data_list_container).addView(selectDataView)

                        selectDataView.setOnClickListener {
                            Analytics.logEvent(Constants.Firebase.Tracking.SELECT_BATCH_DATA_CHOSEN, null)
                            fragment.callback?.onProjectDataChosen(d.id)
                            fragment.dismiss()
                        }

                        // Runs once for each added row, not once per load.
                        notifyChange()
                    }
                }
            }
        }
    }
}
