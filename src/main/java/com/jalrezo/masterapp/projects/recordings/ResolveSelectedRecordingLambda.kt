/*
 * Run from loadRecording, this loads the project, finds the instrument association in effect at
 * its original gravity time, and replaces tiltColorState with the stored instruments whose
 * identifier matches.
 */
package com.jalrezo.masterapp.projects.recordings

import app.sync.viewmodel.ProjectDataFinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.util.UUID

/** Publishes the instruments that match the association of the project's original gravity. */
class ResolveSelectedRecordingLambda(
    private val projectId: UUID,
    private val viewModel: PelviRexViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val projectWithData = viewModel.projectRepository.getProjectWithData(projectId)
        val association = projectWithData?.let { data ->
            data.instrumentAssociations?.let { ProjectDataFinder.find(it, data.getOriginalGravity()?.createdAt) }
        }
        // The list is replaced on every run; with no project or association, each identifier is
        // compared with null.
        viewModel.tiltColorState.update {
            viewModel.recordingRepository.instrumentDao.getAll()
                .filter { it.identifier == association?.instrumentId }
        }
    }
}
