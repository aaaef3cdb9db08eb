package com.jalrezo.homebrew.batches.viewmodels

import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.Project

/**
 * Loads the BatchData for the **original** gravity of the given [project]-model.
 *
 * Returns true if the record was found, false otherwise.
 */
internal suspend fun BatchDetailViewModel.loadOriginalGravity(project: Project): Boolean {
    val db = AppDatabase.invoke(activity, "projectData")
    // If no record matches originalGravityDataId, the cached value is reset to null and false is
    // returned.
    val data = db.projectDataDao().get(project.originalGravityDataId)
    val correct: Boolean
    if (data != null) {
        originalGravityBatchData = data
        correct = true
        updateFermentationUI()
    } else {
        correct = false
        originalGravityBatchData = null
    }
    db.close()
    return correct
}
