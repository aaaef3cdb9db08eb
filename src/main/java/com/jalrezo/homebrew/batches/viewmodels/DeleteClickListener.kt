/*
 * Deletes the batch when the dialog button is pressed. A background coroutine removes the project
 * row and then every recording of the project, each through its own AppDatabase that is closed
 * after use. Only then does it navigate back on the UI thread.
 */
package com.jalrezo.homebrew.batches.viewmodels

import android.content.DialogInterface
import com.jalrezo.homebrew.database.databases.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class DeleteClickListener(
    private val model: BatchDetailViewModel
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, index: Int) {
        GlobalScope.launch {
            // Delete project
            val db = AppDatabase(model.activity, "project")
            db.projectDao().delete(model.projectId)
            db.close()

            // Delete project data
            val dbProjectData = AppDatabase(model.activity, "projectData")
            dbProjectData.projectDataDao().deleteAllOfProject(model.projectId)
            dbProjectData.close()

            // Navigate back
            model.activity.runOnUiThread { model.activity.navigateBack() }
        }
    }
}
