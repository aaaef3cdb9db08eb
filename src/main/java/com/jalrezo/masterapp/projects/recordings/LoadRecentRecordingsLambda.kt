/*
 * Loads, filters and emits once the recordings newer than a cutoff taken from the record found by
 * projectId, and is used as a LiveData builder block.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import app.data.model.ProjectWithData
import java.util.UUID

/** Emits the project's recordings that are not deleted and were created after the original gravity recording. */
class LoadRecentRecordingsLambda(
    private val projectId: UUID?,
    private val originalGravityData: ProjectWithData?,
    private val viewModel: PelviRexViewModel,
) : suspend (LiveDataScope<List<ProjectDataWithProject>?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<ProjectDataWithProject>?>) {
        val projectDataSource = viewModel.projectDataSource
        val originalGravity = projectId?.let { projectDataSource.projectDataDao.getById(it) }
        // With no such record the cutoff is 0, so any non-deleted recording with a positive
        // timestamp passes.
        val originalGravityCreatedAt = originalGravity?.projectData?.createdAt ?: 0L
        // A null originalGravityData or a null result from getProjectsData emits null, not an
        // empty list; otherwise the list is newest first.
        val recordings = originalGravityData?.let { data ->
            projectDataSource.getProjectsData(data.project)
                ?.filter {
                    !it.projectData.isDeleted && it.projectData.createdAt > originalGravityCreatedAt
                }
                ?.sortedByDescending { it.projectData.createdAt }
        }
        scope.emit(recordings)
    }
}
