/*
 * Chooses the final gravity record for the batch detail view model, using the project's stored id
 * or else the newest active record, and reports success through fgCorrect. It opens the
 * projectData database, sets finalGravityBatchData, refreshes the fermentation UI when a record is
 * picked, and closes the database.
 */
package com.jalrezo.homebrew.batches.viewmodels

import android.util.Log

import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.Project
import com.jalrezo.homebrew.database.models.ProjectData

import kotlin.jvm.internal.Ref

fun BatchDetailViewModel.updateFinalGravityBatch(
    project: Project,
    ogCorrect: Ref.BooleanRef,
    fgCorrect: Ref.BooleanRef,
) {
    val db = AppDatabase.invoke(activity, "projectData")
    // The newest active record by id, counting a null id as 0, or null if the project has none.
    val givenGravityData: ProjectData? = db.projectDataDao().getAllActiveOfProject(projectId).maxByOrNull { it.id ?: 0 }

    if (project.finalGravityDataId > 0) {
        val dataFinal = db.projectDataDao().get(project.finalGravityDataId)
        if (dataFinal != null) {
            this.finalGravityBatchData = dataFinal
            Log.d("RecordItem", "settings finalgravity batch")
            fgCorrect.element = true
            updateFermentationUI()
        } else if (givenGravityData != null) {
            // A fallback record counts as final gravity only if it is newer than the original
            // gravity record; for example, with OG id 5, a newest id of 8 selects it, while a
            // newest id of 5 clears the selection.
            if ((givenGravityData.id ?: 0) > project.originalGravityDataId) {
                this.finalGravityBatchData = givenGravityData
                Log.d("RecordItem", "settings finalgravity batch")
                fgCorrect.element = true
                updateFermentationUI()
            } else {
                this.finalGravityBatchData = null
                fgCorrect.element = false
            }
        }
    } else if (finalGravityBatchData == null && givenGravityData != null) {
        if ((givenGravityData.id ?: 0) > project.originalGravityDataId) {
            this.finalGravityBatchData = givenGravityData
            Log.d("RecordItem", "settings finalgravity batch")
            updateFermentationUI()
            fgCorrect.element = true
        } else {
            this.finalGravityBatchData = null
            fgCorrect.element = false
        }
    }
    db.close()
}
