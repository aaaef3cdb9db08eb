package app.pelvirex.nav

import androidx.lifecycle.LiveDataScope

import app.data.model.ProjectWithData

class ObserveRecordingCoroutine(
    private val recording: ProjectWithData?,
    private val viewModel: PelviRexViewModel,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        // With no project this returns before touching scope, so nothing is handed on.
        val projectWithData = recording ?: return
        val project = projectWithData.project
        val dataLiveData =
            viewModel.recordingRepository.observeProjectData(
                project
            )
        scope.b(dataLiveData)
    }
}
