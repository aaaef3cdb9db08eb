package app.pelvirex.nav

import androidx.lifecycle.LiveDataScope

import app.data.model.ProjectData
import app.data.model.ProjectWithData

class ObserveRecordingCoroutine(
    private val recording: ProjectWithData?,
    private val viewModel: PelviRexViewModel,
) : suspend (LiveDataScope<List<ProjectData>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<ProjectData>>) {
        // With no project this returns before touching scope, so nothing is handed on.
        val projectWithData = recording ?: return
        val project = projectWithData.project
        val dataLiveData =
            viewModel.recordingRepository.observeProjectData(
                project
            )
        scope.emitSource(dataLiveData)
    }
}
