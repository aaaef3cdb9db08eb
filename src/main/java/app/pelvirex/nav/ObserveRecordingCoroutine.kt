/*
 * Backs a LiveData with one project's recordings. It takes the project id from the given project
 * and attaches the repository's observed stream with emitSource, so later updates reach observers.
 */
package app.pelvirex.nav

import androidx.lifecycle.LiveDataScope

import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.projects.recordings.observeRecordings
import app.data.model.ProjectWithData

class ObserveRecordingCoroutine(
    private val recording: ProjectWithData?,
    private val viewModel: PelviRexViewModel,
) : suspend (LiveDataScope<List<ProjectDataWithProject>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<ProjectDataWithProject>>) {
        // A null recording returns without emitting or attaching any source.
        val projectWithData = recording ?: return
        val project = projectWithData.project
        val dataLiveData =
            viewModel.recordingRepository.observeRecordings(
                project.projectId
            )
        scope.emitSource(dataLiveData)
    }
}
