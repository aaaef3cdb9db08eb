/*
 * Handles the record picked as final gravity. On a background coroutine it loads that record,
 * stores its id on the project, and reads the project back into the view model. Then, on the UI
 * thread, it clears the cached final-gravity record and reruns fermentation handling. A null
 * choice starts no work.
 */
package com.jalrezo.homebrew.batches.viewmodels

import com.jalrezo.homebrew.batches.views.SelectBatchDataFragmentInterface
import com.jalrezo.homebrew.database.databases.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Stores the record chosen as final gravity of the batch and reloads the project.
 */
class FinalGravityCallback(
    private val model: BatchDetailViewModel
) : SelectBatchDataFragmentInterface {

    override fun onProjectDataChosen(dataId: Int?) {
        // Null means nothing was chosen, so no database access happens.
        if (dataId != null) {
            GlobalScope.launch {
                val db = AppDatabase.invoke(model.activity, "projectData")
                val data = db.projectDataDao().get(dataId)
                // If no record exists for the id, the project is neither updated nor reloaded.
                data?.let {
                    GlobalScope.launch {
                        // store the chosen record as final gravity
                        it.id?.let {
                            val db = AppDatabase.invoke(model.activity, "project")
                            db.projectDao().updateFinalGravityProjectDataId(model.projectId, it)
                            db.close()
                        }

                        val projectDb = AppDatabase.invoke(model.activity, "project")
                        val prjt = projectDb.projectDao().get(model.projectId)
                        prjt?.let {
                            model.project = it
                        }
                        projectDb.close()

                        model.activity.runOnUiThread {
                            // Cleared so that the record cached before the update is not kept
                            // alongside the new project state.
                            model.finalGravityBatchData = null
                            model.project.let {
                                model.handleFermentation()
                            }
                        }
                    }
                }
                db.close()
            }
        }
    }
}
