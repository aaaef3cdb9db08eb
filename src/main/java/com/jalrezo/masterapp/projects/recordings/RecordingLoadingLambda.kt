package com.jalrezo.masterapp.projects.recordings

import app.data.model.ProjectData
import app.data.model.ProjectWithData
import kotlinx.coroutines.CoroutineScope

/**
 * Starts fermentation from the selected recording and completes the project when the recording
 * is not older than the final gravity, then posts true to [PelviRexViewModel.loadingLiveData].
 */
class RecordingLoadingLambda(
    private val viewModel: PelviRexViewModel,
    private val originalGravityData: ProjectWithData,
    private val selectedRecording: ProjectData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val project = originalGravityData.project
        val projectRepository = viewModel.projectRepository
        // Fermentation is always started, even when the project is completed right after.
        projectRepository.startFermentation(project, selectedRecording, true)

        // Without a final gravity the project keeps fermenting. Equal timestamps complete it.
        if (selectedRecording.createdAt >= (originalGravityData.getFinalGravity()?.createdAt
                ?: Long.MAX_VALUE)
        ) {
            projectRepository.completeProject(project, null, true)
        }

        // Uses postValue because this may run off the main thread.
        viewModel.loadingLiveData.postValue(true)
    }
}
