/*
 * Reads the project and its active records on the calling coroutine, each through its own
 * short-lived database handle. It then moves to the UI thread to set up fermentation, show the
 * notes and list the records. Only the first five records get item views, which are inflated after
 * a 100 ms delay, while the web view setup receives the full list.
 */
package com.jalrezo.homebrew.batches.viewmodels

import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.databinding.ItemViewRecordBinding
import com.jalrezo.homebrew.general.viewmodels.RecordItemViewModel
import java.util.Locale

/**
 * Loads the project and its active records and fills the detail view.
 */
internal suspend fun BatchDetailViewModel.loadProjectAndRecords() {
    // load Project
    val projectDb = AppDatabase.invoke(activity, "project")
    val project = projectDb.projectDao().get(projectId)
    projectDb.close()

    // If the project is missing, a null name goes to the title and a null project goes to the view
    // model.
    activity.title(project?.name)
    this.project = project

    val db = AppDatabase.invoke(activity, "projectData")
    val listOfValues = db.projectDataDao().getAllActiveOfProject(projectId)
    db.close()

    // The records are appended to the existing collection, which is not cleared here.
    allRecordings.addAll(listOfValues)

    activity.runOnUiThread {

        // handle fermentation
        fermentationSetup()

        // handle fermentation
        Log.d("RecordItem", "calling handle fermentation")
        handleFermentation()
        updateFermentationUI()

        val lang = Locale.getDefault().language

        // set Notes
        val notes = if (project?.notes != null) {
            project.notes
        } else {
            // Uses a localized placeholder when the project has no notes.
            activity.getString(R.string.project_detail_no_notes_yet)
        }

        this@loadProjectAndRecords.notes.set(notes)

        // input Records
        val ll =
            view.findViewById<LinearLayout>(R.id.fragment_batch_detail_records_container)
        // The container is emptied first, so reloading does not stack duplicate record views.
        ll.removeAllViews()

        val firstMaxRecords = 5

        if (listOfValues.size > 0) {
            recordingsAvailable.set(true)
            // Twelve records, for example, are cut to the first five; three records are used as
            // they are.
            val smallerList = if (listOfValues.size > firstMaxRecords) {
                listOfValues.take(firstMaxRecords)
            } else {
                listOfValues
            }

            activity.runOnUiThread {
                // The Handler is created on the UI thread, so the rows are built there 100
                // milliseconds later, after the surrounding setup has run.
                Handler().postDelayed({
                    // populate first records
                    for (item in smallerList) {
                        val recordItemBinding =
                            DataBindingUtil.inflate<ItemViewRecordBinding>(
                                LayoutInflater.from(activity),
                                R.layout.item_view_record,
                                view.findViewById<LinearLayout>(R.id.fragment_batch_detail_records_container),
                                false
                            )

                        val recordItemView = recordItemBinding.root
                        // Each row gets the gravity records as they stand when the delayed block
                        // runs, not as they were when loading started.
                        val model = RecordItemViewModel(
                            activity,
                            recordItemView,
                            item,
                            originalGravityBatchData,
                            finalGravityBatchData,
                            false
                        )
                        recordItemBinding.viewModel = model

                        view.findViewById<LinearLayout>(R.id.fragment_batch_detail_records_container)
                            .addView(recordItemBinding.root)
                    }

                    // The extra flag is passed only when both gravity records are present.
                    if (originalGravityBatchData == null || finalGravityBatchData == null) {
                        setUpWebView(view, listOfValues)
                    } else {
                        setUpWebView(view, listOfValues, true)
                    }
                }, 100)
            }
        } else {
            // With no active records, the container stays empty.
            recordingsAvailable.set(false)
        }
    }
    projectDb.close()
}
