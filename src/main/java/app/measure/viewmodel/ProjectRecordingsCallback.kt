/*
 * Maps a project id to observable data. Kind 0 observes the project by id through
 * ProjectRepositoryImpl. Any other kind builds a LiveData that loads recordings on the view
 * model's io context.
 */
package app.measure.viewmodel

import androidx.lifecycle.liveData
import app.data.repository2.ProjectRepositoryImpl
import java.util.UUID

class ProjectRecordingsCallback(private val viewModel: MeasureViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val projectId = p1 as UUID?
        when (kind) {
            0 -> {
        // A null id throws NullPointerException here, and a repository of another class fails the
        // cast; the other kind passes the id on unchecked.
        return (viewModel.projectRepository as ProjectRepositoryImpl).observeById(
                    projectId!!,
                )
            }

            else -> {
        return liveData(viewModel.io) {
                    loadRecordings(projectId, viewModel)
                }
            }
        }
    }

}
