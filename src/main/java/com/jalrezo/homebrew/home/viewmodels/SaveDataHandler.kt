/*
 * Saves one temperature and density reading for a project when invoked with two doubles. Valid
 * input launches a GlobalScope coroutine that inserts a ProjectData row, points the project at the
 * new entry and time, toasts the project name, and may then trigger the in-app rating prompt; the
 * Job is returned. NaN in either value shows an error toast and returns Unit.
 */
package com.jalrezo.homebrew.home.viewmodels

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.ProjectData
import com.jalrezo.homebrew.utils.ToastUtil
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SaveDataHandler(private val viewModel: HomeViewModel2, private val projectId: Int) : Function2<Double, Double, Any> {
    override operator fun invoke(temperatureForSave: Double, densityForSave: Double): Any {
        if (!temperatureForSave.isNaN() && !densityForSave.isNaN()) {
            return GlobalScope.launch {
                // Get database
                val database =
                    AppDatabase(viewModel.activity!!, "projectData")
                val projectDatabase =
                    AppDatabase(viewModel.activity!!, "project")

                // Update values
                val time = Date().time
                // The insert's returned row id becomes the entry id passed to updateProjectData,
                // together with the same timestamp.
                val entryId = database.projectDataDao().insert(
                    ProjectData(projectId, temperatureForSave,
                        densityForSave, time, true)
                ).toInt()
                projectDatabase.projectDao().updateProjectData(projectId, entryId, time)

                // Notify gui
                val project = projectDatabase.projectDao().get(projectId)
                if (project != null) ToastUtil.show(
                    viewModel.activity,
                    viewModel.activity!!.getString(
                        R.string.saved_to,
                        project.name
                    )
                )
                // Closed only after the name lookup, since the toast needs the project.
                projectDatabase.close()

                // Check if to show review dialog
                val number = database.projectDataDao().numberOfProjectDatas().toInt()
                database.close()
                // Any integer modulo 1 is 0, so the prompt is requested whenever at least one row
                // exists.
                if (number != 0 && number % 1 == 0) {
                    viewModel.handleInAppRating()
                }
            }
        } else {
            ToastUtil.show(
                viewModel.activity,
                viewModel.activity!!.getString(R.string.home_view_save_wrong_values)
            )
            return Unit
        }
    }
}
