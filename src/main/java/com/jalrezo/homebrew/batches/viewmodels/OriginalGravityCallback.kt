/*
 * Stores a recording picked in the selection sheet as the batch's original gravity; a null id does
 * nothing. The id is looked up in a background coroutine. If the recording exists, a nested
 * coroutine writes its id to the project, clears the final gravity if it no longer comes after the
 * new original gravity, and reloads the project. It then calls fetchProject and handleFermentation
 * on the UI thread.
 */
package com.jalrezo.homebrew.batches.viewmodels

import com.jalrezo.homebrew.batches.views.SelectBatchDataFragmentInterface
import com.jalrezo.homebrew.database.databases.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OriginalGravityCallback(
    private val model: BatchDetailViewModel
) : SelectBatchDataFragmentInterface {
    override fun onProjectDataChosen(id: Int?) {
        id?.let {
            GlobalScope.launch {
                val db = AppDatabase(
                    model.activity,
                    "projectData"
                )
                val projectData = db.projectDataDao().get(it)

                projectData?.let { data ->
                    GlobalScope.launch {
                        data.id?.let { id ->
                            val db = AppDatabase(
                                model.activity,
                                "project"
                            )
                            db.projectDao().updateOriginalGravityProjectDataId(model.projectId, id)

                            // Check if earlier final gravity data is still earlier
                            val batchFinalGravityId: Int = model.project?.finalGravityDataId ?: 0
                            // Ids are compared as an order. With a final gravity id of 7, choosing
                            // 9 clears it and choosing 3 keeps it. With no final gravity (0),
                            // every choice writes 0 again.
                            if (id >= batchFinalGravityId) {
                                model.finalGravityBatchData = null
                                db.projectDao().updateFinalGravityProjectDataId(model.projectId, 0)
                            }

                            // Reload project
                            model.project = db.projectDao().get(model.projectId)

                            db.close()

                            // The in-memory final gravity is cleared even when the stored one was
                            // kept, so it stays null until something sets it again.
                            model.activity.runOnUiThread {
                                model.finalGravityBatchData = null
                                model.fetchProject()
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
